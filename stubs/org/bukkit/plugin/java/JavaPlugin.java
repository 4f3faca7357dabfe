/* Stand-in (stubs/) for Bukkit's JavaPlugin: its config lives in plugins/<name>/config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	public String name;
	public final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;

	public void onEnable() {}

	/** The plugin.yml command of that name, or null. */
	public Command getCommand(String name) {return commands.get(name);}

	/** Read from disk on first use and kept until reloadConfig(). */
	public FileConfiguration getConfig() {
		// The bundled config.yml gives no defaults here, unlike Bukkit.
		if (config == null) config = new FileConfiguration(configFile());
		return config;
	}

	public void reloadConfig() {config = null;}

	/** Copies the bundled config.yml to the plug-in's folder when none is there. */
	public void saveDefaultConfig() {
		File file = configFile();
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File configFile() {return new File("plugins/" + name, "config.yml");}
}
