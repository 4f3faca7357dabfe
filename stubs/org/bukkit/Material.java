/* Stand-in (stubs/) for Bukkit's Material: the items CPSVerif builds, plus armour for the console and tests. */
package org.bukkit;

public enum Material {
	AIR, ARROW, BLAZE_ROD, BOOK, DIAMOND_SWORD, EYE_OF_ENDER, GOLD_BLOCK, IRON_BLOCK, LAPIS_BLOCK, REDSTONE_BLOCK,
	SKULL_ITEM, STAINED_GLASS_PANE, DIAMOND_BOOTS, DIAMOND_LEGGINGS, DIAMOND_CHESTPLATE, DIAMOND_HELMET
}
