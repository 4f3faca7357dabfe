/* Stand-in (stubs/) for Bukkit's PlayerInventory: 36 slots and 4 armour slots (boots, leggings, chestplate, helmet). */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {super(36, "container.inventory");}

	public ItemStack[] getArmorContents() {return armor.clone();}
}
