/* Stand-in (stubs/) for Bukkit's Statistic: the ones CPSVerif reads. */
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS, DEATHS, MOB_KILLS, LEAVE_GAME
}
