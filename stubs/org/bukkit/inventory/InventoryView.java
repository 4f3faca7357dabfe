/* Stand-in (stubs/) for Bukkit's InventoryView: what a player has open. */
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {return player;}
	public String getTitle() {return top.getName();}
	public Inventory getTopInventory() {return top;}
	/**
	 * Top slots only, unlike Bukkit's raw slots.
	 */
	public ItemStack getItem(int slot) {return top.getItem(slot);}

	@Override
	public String toString() {return top.toString();}
}
