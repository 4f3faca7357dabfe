/* Stand-in (stubs/) for Bukkit's static entry point: hands every call on to the stand-in Server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	static Server server;

	public static Server getServer() {return server;}
	public static Server getPluginManager() {return server;}
	public static Server getScheduler() {return server;}
	public static Collection<Player> getOnlinePlayers() {return server.getOnlinePlayers();}
	public static Player getPlayer(String name) {return server.getPlayer(name);}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		// Drops the holder, which Bukkit keeps.
		return new Inventory(size, title);
	}
}
