/*
 * Handles clicks in the plugin's two menu kinds, which it recognises by their title prefixes, and
 * cancels those clicks so no item can be moved. On each click it rebuilds reference buttons and
 * matches the clicked item against them with ItemStack.equals. The target player's name is read
 * from the title after its first space. The buttons open the info menu, go back to the CPS menu,
 * send the target a warning under a per-sender cooldown, close the menu, or show a 54-slot copy of
 * the target's inventory. If the target is offline, the clicker's inventory is closed instead.
 */
package fr.telviza.cpsverif.listeners;

import fr.telviza.cpsverif.CPSVerifManager;
import fr.telviza.cpsverif.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick implements Listener{

	@EventHandler
	  public void onInventoryClick(InventoryClickEvent e) {
			// CPSVerif menus cancel every click, while VerifInfo menus cancel only clicks on an
			// actual item.
			if(e.getInventory().getName().startsWith("§6§oCPSVerif") || (e.getInventory().getName().startsWith("§6§oVerifInfo") && e.getCurrentItem() != null)) {
				e.setCancelled(true);
				
				// Matching uses ItemStack.equals, so each reference must agree in material, damage
				// value, amount and display name with the button placed in the menu.
				ItemStack ii = new ItemStack(Material.EYE_OF_ENDER);
				ItemMeta iiM = ii.getItemMeta();
				iiM.setDisplayName("§aPlus d'informations...");
				ii.setItemMeta(iiM);
				
				ItemStack f2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
				ItemMeta f2M = f2.getItemMeta();
				f2M.setDisplayName("§o§cRetour...");
				f2.setItemMeta(f2M);
				
				ItemStack ad = new ItemStack(Material.BLAZE_ROD);
				ItemMeta adM = ad.getItemMeta();
				adM.setDisplayName("§cAvertir le joueur !");
				ad.setItemMeta(adM);
				
				// This pane and f2 share material and damage value 14, so only the display name
				// tells "back" from "close".
				ItemStack ff2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
				ItemMeta ff2M = ff2.getItemMeta();
				ff2M.setDisplayName("§o§cFermer l'interface...");
				ff2.setItemMeta(ff2M);
				
				ItemStack v = new ItemStack(Material.BOOK);
				ItemMeta vM = v.getItemMeta();
				vM.setDisplayName("§8Visualiser son inventaire...");
				v.setItemMeta(vM);
				    
				    Player p = (Player)e.getWhoClicked();
				    if(e.getCurrentItem() != null && e.getCurrentItem().equals(ii)) {
				    	String[] ss = e.getInventory().getName().split(" ", 2);
				    	Player t = Bukkit.getPlayer(ss[1]);
				    	if(t!=null){
				    		CPSVerifManager.InfoVerifGUI(p, t);
				    	}else{
				    		p.closeInventory();
				    	}
				    }else if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().equals(f2)) {
				    	String[] ss = e.getInventory().getName().split(" ", 2);
				    	Player t = Bukkit.getPlayer(ss[1]);
				    	if(t!=null){
				    		CPSVerifManager.CPSVerifGUI(p, t);
				    	}else{
				    		p.closeInventory();
				    	}
				    }else if(e.getCurrentItem() != null && e.getCurrentItem().equals(ad)) {
				    	// The cooldown lasts 80 ticks per sender. While it runs, the sender only
				    	// gets a reminder and the target receives nothing.
				    	if(Main.getInstance().alertCooldown.contains(p)) {
				    		p.sendMessage("§cMerci de ne pas spam le système d'avertissement...");
				    	}else {
				    		Main.getInstance().alertCooldown.add(p);
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

								@Override
								public void run() {
									Main.getInstance().alertCooldown.remove(p);
								}
								
							}, 80);
					    	String[] ss = e.getInventory().getName().split(" ", 2);
					    	Player t = Bukkit.getPlayer(ss[1]);
					    	if(t!=null){
					    		t.sendMessage("§4§lAttention ! Un membre de la modération ta averti pour : AutoClick ");
					    	}else{
					    		p.closeInventory();
					    	}
				    	}
				    }else if(e.getCurrentItem() != null && e.getCurrentItem().equals(ff2)) {
				    	p.closeInventory();
				    }else if(e.getCurrentItem() != null && e.getCurrentItem().equals(v)) {
				    	String[] ss = e.getInventory().getName().split(" ", 2);
				    	Player t = Bukkit.getPlayer(ss[1]);
				    	if(t!=null){
				    		// The VerifInfo prefix sends clicks in this copy back to this handler,
				    		// where they are cancelled and the back pane works.
				    		Inventory inv = Bukkit.createInventory(null, 54, "§6§oVerifInfo " + t.getName());
				    		inv.setContents(t.getInventory().getContents());
				    		int i = 0;
				    		// Armour pieces fill the slots just before the last one
				    		for(ItemStack is : t.getInventory().getArmorContents()) {
				    			if(is != null) {
				    				i++;
				    				// Each non-null armour piece goes one slot lower, so the first
				    				// lands in 52 and the fourth in 49, with no gaps left for null
				    				// pieces. Slot 53 stays free for the back pane.
				    				inv.setItem(53-i, is);
				    			}
				    		}
				    		// Clicking this pane reaches the f2 branch, which reopens the CPS menu
				    		// for the name in this copy's title.
				    		inv.setItem(53, f2);
				    		p.openInventory(inv);
				    	}else{
				    		p.closeInventory();
				    	}
				    }
			}
	  }
}
