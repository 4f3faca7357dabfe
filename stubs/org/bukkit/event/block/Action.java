/* Stand-in (stubs/) for Bukkit's Action: the one the console sends. */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_AIR
}
