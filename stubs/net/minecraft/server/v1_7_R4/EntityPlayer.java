/* Stand-in (stubs/) for the server's own player object: only its ping, in milliseconds. */
package net.minecraft.server.v1_7_R4;

public class EntityPlayer {

	public int ping;
}
