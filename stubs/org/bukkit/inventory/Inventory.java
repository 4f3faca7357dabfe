/* Stand-in (stubs/) for Bukkit's Inventory: getItem gives the slot's own stack, setItem stores a copy. */
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	/**
	 * Any size is taken; Bukkit.createInventory refuses chest sizes that are not a multiple of 9.
	 */
	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {return name;}
	public ItemStack getItem(int slot) {return items[slot];}
	public void setItem(int slot, ItemStack item) {items[slot] = item == null ? null : item.clone();}
	public ItemStack[] getContents() {return items.clone();}

	public void setContents(ItemStack[] contents) {
		for (int slot = 0; slot < contents.length; slot++) setItem(slot, contents[slot]);
	}

	public int firstEmpty() {return java.util.Arrays.asList(items).indexOf(null);}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name + " (" + items.length + " slots)");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text.append("\n  ").append(slot).append(": ").append(items[slot]);
		}
		return text.toString();
	}
}
