/* Stand-in (stubs/) for Bukkit's InventoryClickEvent: a click on one slot of a player's open view. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final InventoryView view;
	private final int slot;
	private boolean cancelled;

	/**
	 * Only view and slot; Bukkit's also takes slot type, click and action.
	 */
	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public Player getWhoClicked() {return view.getPlayer();}
	public Inventory getInventory() {return view.getTopInventory();}
	public ItemStack getCurrentItem() {return view.getItem(slot);}
	public boolean isCancelled() {return cancelled;}
	public void setCancelled(boolean cancelled) {this.cancelled = cancelled;}
}
