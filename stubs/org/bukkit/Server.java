/*
 * Stand-in (stubs/) for a CraftBukkit 1.7.10 server, not the real one: it loads the plug-in that plugin.yml names,
 * keeps the online players, hands events to @EventHandler methods, dispatches commands and runs scheduled tasks
 * tick by tick. It is also the plugin manager and the scheduler.
 */
package org.bukkit;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<long[]> taskTimes = new ArrayList<long[]>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long tick;
	public final JavaPlugin plugin;

	/** Loads and enables the plug-in described by plugin.yml on the classpath. */
	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			plugin.commands.put(command, new Command());
		}
		plugin.onEnable();
	}

	public Server getScheduler() {return this;}

	public Collection<Player> getOnlinePlayers() {return players.values();}

	/**
	 * Needs the whole name here; Bukkit's getPlayer also takes a name's start.
	 */
	public Player getPlayer(String name) {return players.get(name.toLowerCase());}

	public Player join(String name) {
		Player player = new CraftPlayer(name);
		players.put(name.toLowerCase(), player);
		return player;
	}

	public void quit(String name) {players.remove(name.toLowerCase());}

	/** Runs a command line typed without its slash, as Bukkit's dispatchCommand does. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}

	/** Hands the event to every @EventHandler method whose parameter takes it. */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A delay of 0 is the next tick. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		taskTimes.add(new long[] {tick + Math.max(delay, 1), period});
		return tasks.size();
	}

	/** Lets ticks pass, running each task when its tick comes, repeating ones again each period. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (int t = 0; t < tasks.size(); t++) {
				long[] time = taskTimes.get(t);
				if (time[0] != tick) continue;
				tasks.get(t).run();
				time[0] = time[1] > 0 ? tick + time[1] : -1;
			}
		}
	}
}
