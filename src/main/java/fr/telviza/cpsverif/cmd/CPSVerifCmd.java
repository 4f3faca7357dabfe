/*
 * Handles /cpsverif for players only. With the cpsverif.verif permission and exactly one argument,
 * an op's "reload" re-reads the config. Any other argument is looked up as an online player whose
 * panel is opened, and the sender cannot target themself.
 */
package fr.telviza.cpsverif.cmd;

import fr.telviza.cpsverif.CPSVerifManager;
import fr.telviza.cpsverif.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CPSVerifCmd implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {return true;}
		Player p = (Player)sender;

		if(p.hasPermission("cpsverif.verif") && args.length==1) {
			// A non-op typing reload falls through, and the word is treated as a player name.
			if(args[0].equalsIgnoreCase("reload") && p.isOp()) {
				p.sendMessage("§aPlugin reload avec succès!");
				Main.getInstance().defaultConfigSave();
				return true;
			}

			if(p!=null) {
				Player t = Bukkit.getPlayer(args[0]);
				if(t!=null && t != p){
					CPSVerifManager.CPSVerifGUI(p, t);
				}
				else p.sendMessage("§cErreur, le joueur "+args[0]+" n'est pas en ligne...");
			}
		}
		else {
			p.sendMessage("§cErreur, utilise la commande /cpsverif <player>");
		}
		return true;
	}
}
