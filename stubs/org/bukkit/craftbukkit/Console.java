/*
 * Stand-in (stubs/) for the server console: starts the stand-in Server, which loads and enables the plug-in, then
 * reads one action a line from standard input (see the README).
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Console {

	private static final List<String> ARMOR = Arrays.asList("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET");

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) run(server, line.trim());
			} catch (Exception e) {
				System.out.println("Error in \"" + line + "\": " + e);
			}
		}
	}

	/** Performs one console line. */
	public static void run(Server server, String line) throws Exception {
		String[] w = line.split(" +");
		if (w[0].equals("tick")) {
			server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 20);
		} else if (w[0].equals("join")) {
			Player player = server.join(w[1]);
			for (String node : Arrays.copyOfRange(w, 2, w.length)) {
				if (node.equals("op")) player.op = true;
				else player.permissions.add(node);
			}
		} else if (w[0].equals("quit")) {
			server.quit(w[1]);
		} else if (w[0].startsWith("/")) {
			// Replies to console commands are printed with a [console] prefix and kept nowhere;
			// the sender is a bare CommandSender, not Bukkit's ConsoleCommandSender.
			server.dispatchCommand(message -> System.out.println("[console] " + message), line.substring(1));
		} else {
			Player player = server.getPlayer(w[0]);
			if (player == null) throw new IllegalArgumentException(w[0] + " is not online");
			if (w[1].startsWith("/")) {
				// A player's slash command is dispatched at once, with no command event fired
				// first as Bukkit does.
				server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			} else if (w[1].equals("click")) {
				for (int i = w.length > 2 ? Integer.parseInt(w[2]) : 1; i > 0; i--) {
					server.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
				}
			} else if (w[1].equals("slot")) {
				InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(w[2]));
				server.callEvent(event);
				System.out.println("[" + player.getName() + "] click on slot " + w[2] + (event.isCancelled() ? " cancelled" : " let through"));
			} else if (w[1].equals("look")) {
				System.out.println("[" + player.getName() + "] sees " + player.getOpenInventory());
			} else if (w[1].equals("ping")) {
				((CraftPlayer) player).getHandle().ping = Integer.parseInt(w[2]);
			} else if (w[1].equals("stat")) {
				player.statistics.put(Statistic.valueOf(w[2]), Integer.parseInt(w[3]));
			} else if (w[1].equals("hold")) {
				player.itemInHand = new ItemStack(Material.valueOf(w[2]));
			} else if (w[1].equals("give")) {
				player.getInventory().setItem(player.getInventory().firstEmpty(), new ItemStack(Material.valueOf(w[2])));
			} else if (w[1].equals("wear")) {
				player.getInventory().armor[ARMOR.indexOf(w[2].substring(w[2].lastIndexOf('_') + 1))] = new ItemStack(Material.valueOf(w[2]));
			} else {
				throw new IllegalArgumentException("unknown action " + w[1]);
			}
		}
	}
}
