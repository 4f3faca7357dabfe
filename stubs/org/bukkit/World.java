/* Stand-in (stubs/) for Bukkit's World: the server has one, named "world". */
package org.bukkit;

public class World {

	public String getName() {return "world";}
}
