/*
 * Counts each player's air left-clicks in the shared cps map on Main and pushes the new count into
 * any open CPSVerif menu that watches that player. The menu's title carries the watched player's
 * name after its first space, and slot 0 of the top inventory shows the count. When the count
 * reaches Main's autoclickLimit, it raises at most one alert per 40-tick window. Each alert
 * increments the player's entry in the alert map and then messages every online holder of
 * cpsverif.alert.
 */
package fr.telviza.cpsverif.listeners;

import fr.telviza.cpsverif.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class ClickListener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
	    Player p = e.getPlayer();
		String playerName = p.getName();
		// Only air left-clicks count, and holders of cpsverif.bypass are neither counted nor
		// alerted.
		if (e.getAction().equals(Action.LEFT_CLICK_AIR) && !p.hasPermission("cpsverif.bypass")) {
			if (p == null)
				return;
				if (Main.getInstance().cps.get(p) != null) 
					Main.getInstance().cps.put(p, Main.getInstance().cps.get(p) + 1);
				else {
					// The first click only seeds the counter at 1 and returns, so neither the menu
					// refresh nor the limit check runs for it.
					Main.getInstance().cps.put(p, 1);
					return;
				}
				for (Player pls : Bukkit
						.getOnlinePlayers()) {
					if (pls.getOpenInventory() != null) {
						if (pls.getOpenInventory().getTitle().startsWith("§6§oCPSVerif")) {
							// The split stops at the first space, so a title of the prefix, a
							// space and "Steve" yields "Steve" at index 1, which is then compared
							// with the clicker's name.
							String[] invName = pls.getOpenInventory().getTitle().split(" ", 2);
							String playerVerif = invName[1];
							if (playerName.equals(playerVerif)) {
								// The stack size mirrors the counter, so the viewer sees the count
								// both as the item amount and in its name.
								pls.getOpenInventory().getTopInventory().getItem(0)
										.setAmount(Main.getInstance().cps.get(p));
								ItemMeta m = pls.getOpenInventory().getTopInventory().getItem(0)
										.getItemMeta();
								m.setDisplayName("§6§lNombre(s) de clic(s) : §e§l"
										+ Main.getInstance().cps.get(p));
								pls.getOpenInventory().getTopInventory().getItem(0).setItemMeta(m);
							}
						}
					}
				}
			if(Main.getInstance().cps.get(p) >= Main.getInstance().autoclickLimit) {
				// The player stays in alertTime until the delayed task removes them 40 ticks
				// later, so clicks above the limit during that window raise no further alert.
				if(!Main.getInstance().alertTime.contains(p)) {
					Main.getInstance().alertTime.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){
	
						@Override
						public void run() {
							Main.getInstance().alertTime.remove(p);
						}
						
					}, 40);
					if (Main.getInstance().alert.get(p) == null) Main.getInstance().alert.put(p, 1);
					else Main.getInstance().alert.put(p, Main.getInstance().alert.get(p)+1);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){
		
						@Override
						public void run() {
							for (Player pls: Bukkit.getOnlinePlayers()) {
								if (pls.hasPermission("cpsverif.alert")) {
									// '&' becomes '§' for colour codes, and a missing count shows
									// as "0" instead of "null".
									pls.sendMessage(Main.getInstance().messageAlert.replace('&', '§').replaceAll("%player%", p.getName()).replaceAll("%click%", (Main.getInstance().cps.get(p)+"").replaceAll("null", "0")).replaceAll("%ping%", Main.getInstance().getPing(p)+""));
								}
							}
						}
						
					}, 0L);
				}
			}
		}
	}
}
