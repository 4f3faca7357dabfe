/* Stand-in (stubs/) for Bukkit's ItemStack: compared by value, its meta handed out as a copy. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private final short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {this(type, 1, (short) 0);}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {return type;}
	public int getAmount() {return amount;}
	public void setAmount(int amount) {this.amount = amount;}
	/**
	 * Gives a meta even for AIR, where Bukkit gives null.
	 */
	public ItemMeta getItemMeta() {return meta.clone();}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.meta = meta;
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack other = (ItemStack) o;
		return type == other.type && amount == other.amount && damage == other.damage && meta.equals(other.meta);
	}

	@Override
	public int hashCode() {return Objects.hash(type, amount, damage, meta);}

	@Override
	public String toString() {return type + (damage != 0 ? ":" + damage : "") + " x" + amount + meta;}
}
