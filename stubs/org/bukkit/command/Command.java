/* Stand-in (stubs/) for Bukkit's Command and PluginCommand: a plugin.yml command and its executor. */
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {this.executor = executor;}

	/**
	 * With no executor set this throws; Bukkit falls back to the plugin.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// As in Bukkit, a false answer sends the usage, which is "/" and the command by default.
		if (!executor.onCommand(sender, this, label, args)) sender.sendMessage("/" + label);
		return true;
	}
}
