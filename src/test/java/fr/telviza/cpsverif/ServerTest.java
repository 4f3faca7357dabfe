package fr.telviza.cpsverif;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Before;

/** Starts the stand-in server on a fresh default config, and drives it with console lines. */
public abstract class ServerTest {

	/**
	 * Relative to the working directory, as JavaPlugin places it.
	 */
	protected static final File CONFIG = new File("plugins/CPSVerif/config.yml");

	protected Server server;

	@Before
	public void start() throws Exception {
		// Otherwise a config left by an earlier test, such as limit 3, would replace the default.
		CONFIG.delete();
		server = new Server();
	}

	protected void run(String... lines) throws Exception {
		for (String line : lines) Console.run(server, line);
	}

	protected Player player(String name) {return server.getPlayer(name);}

	protected String title(String name) {return player(name).getOpenInventory().getTitle();}

	/** The display name of a slot in what the player has open. */
	protected String slot(String name, int slot) {
		return player(name).getOpenInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	/** Clicks a slot of what the player has open; true when the click is cancelled. */
	protected boolean cancelled(String name, int slot) throws Exception {
		// Goes straight to the listeners, unlike the console's slot action, which also prints.
		InventoryClickEvent click = new InventoryClickEvent(player(name).getOpenInventory(), slot);
		server.callEvent(click);
		return click.isCancelled();
	}
}
