/*
 * Builds two chest menus about a target player t and opens them for viewer p. CPSVerifGUI makes a
 * 9-slot panel from the plugin's shared per-player maps (alert count, seconds online) plus fixed
 * placeholders. InfoVerifGUI makes a 27-slot panel from the target's server statistics and live
 * state. Each places items at fixed slots, then fills every still-empty slot with a blank glass
 * pane. Main's repeating task finds open CPSVerif panels by their title and rewrites slot 2 with
 * the current ping.
 */
package fr.telviza.cpsverif;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CPSVerifManager {

	public static void CPSVerifGUI(Player p, Player t){
		// The title must stay "§6§oCPSVerif " followed by the target's name, because Main.run
		// matches this prefix and splits on the first space to find the player whose ping it
		// shows.
		Inventory inv = Bukkit.createInventory(null, 9, "§6§oCPSVerif "+t.getName());


		ItemStack f = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta fM = f.getItemMeta();
		fM.setDisplayName(" ");
		f.setItemMeta(fM);


		ItemStack c = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta cM = c.getItemMeta();
		cM.setDisplayName("§6§lNombre(s) de clic(s) : §e§l0");
		c.setItemMeta(cM);

		inv.setItem(0, c);

		ItemStack a = new ItemStack(Material.REDSTONE_BLOCK);

		// The stack size mirrors the alert count, so 3 alerts show a stack of 3; with no entry the
		// default stack of 1 is kept.
		if (Main.getInstance().alert.get(t)!=null) a.setAmount(Main.getInstance().alert.get(t));

		ItemMeta aM = a.getItemMeta();
		// With no map entry the concatenation produces the text "null", which replaceAll turns
		// into 0.
		aM.setDisplayName(("§4§lNombre(s) d'alert(s) : §c§l"+Main.getInstance().alert.get(t)).replaceAll("null","0"));
		a.setItemMeta(aM);

		inv.setItem(1, a);


		ItemStack pp = new ItemStack(Material.LAPIS_BLOCK);
		ItemMeta ppM = pp.getItemMeta();
		// Slot 2 is the one Main.run overwrites each second with the target's real ping, so this
		// item must stay in slot 2.
		ppM.setDisplayName("§9§oPing : 0");
		pp.setItemMeta(ppM);

		inv.setItem(2, pp);

		ItemStack ii = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta iiM = ii.getItemMeta();
		iiM.setDisplayName("§aPlus d'informations...");
		ii.setItemMeta(iiM);

		inv.setItem(7, ii);

		ItemStack v = new ItemStack(Material.BOOK);
		ItemMeta vM = v.getItemMeta();
		vM.setDisplayName("§8Visualiser son inventaire...");
		v.setItemMeta(vM);

		inv.setItem(5, v);

		// Online time is shown only once the repeating task has counted the target at least once;
		// otherwise slot 3 is left for the filler.
		if(Main.getInstance().online.get(t)!=null){

			ItemStack l = new ItemStack(Material.IRON_BLOCK);
			ItemMeta lM = l.getItemMeta();

			// Integer division drops the remainder, so 150 seconds shows as 2 minutes, while 59
			// seconds still shows as 59 seconds.
			if(Main.getInstance().online.get(t) >= 60){
				lM.setDisplayName("§2En ligne depuis §a"+Main.getInstance().online.get(t) / 60+"§2 minute(s).");
			}else{
				lM.setDisplayName("§2En ligne depuis §a"+Main.getInstance().online.get(t)+"§2 seconde(s).");
			}

			l.setItemMeta(lM);

			inv.setItem(3, l);
		}

		ItemStack ad = new ItemStack(Material.BLAZE_ROD);
		ItemMeta adM = ad.getItemMeta();
		adM.setDisplayName("§cAvertir le joueur !");
		ad.setItemMeta(adM);

		inv.setItem(4, ad);


		ItemStack f2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta f2M = f2.getItemMeta();
		f2M.setDisplayName("§o§cFermer l'interface...");
		f2.setItemMeta(f2M);

		inv.setItem(8, f2);

		// Slot 6 always gets the blank pane, and slot 3 gets it too when there is no online time.
		for(int i = 0; i < 9; i++){
			if(inv.getItem(i) == null){
				inv.setItem(i, f);
			}

		}

		p.openInventory(inv);

	}

	@SuppressWarnings("deprecation")
	public static void InfoVerifGUI(Player p, Player t){
		Inventory inv = Bukkit.createInventory(null, 27, "§6§oVerifInfo "+t.getName());

		ItemStack f = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta fM = f.getItemMeta();
		fM.setDisplayName(" ");
		f.setItemMeta(fM);

		ItemStack f2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta f2M = f2.getItemMeta();
		f2M.setDisplayName("§o§cRetour...");
		f2.setItemMeta(f2M);

		inv.setItem(26, f2);

		ItemStack k = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta kM = k.getItemMeta();
		kM.setDisplayName("§6Kill(s) :§c "+t.getStatistic(Statistic.PLAYER_KILLS));

		k.setItemMeta(kM);

		inv.setItem(10, k);

		ItemStack d = new ItemStack(Material.SKULL_ITEM);
		ItemMeta dM = d.getItemMeta();
		dM.setDisplayName("§6Mort(s) :§c "+t.getStatistic(Statistic.DEATHS));

		d.setItemMeta(dM);

		inv.setItem(12, d);

		ItemStack m = new ItemStack(Material.SKULL_ITEM, 1, (short) 4);
		ItemMeta mM = m.getItemMeta();
		mM.setDisplayName("§6Mob(s) tué(s) :§c "+t.getStatistic(Statistic.MOB_KILLS));

		m.setItemMeta(mM);

		inv.setItem(14, m);

		ItemStack r = new ItemStack(Material.ARROW);
		ItemMeta rM = r.getItemMeta();

		// The number of times the player left the game, plus one for the current session, serves
		// as the join count, so 4 leaves show as 5.
		int l = t.getStatistic(Statistic.LEAVE_GAME);

		l++;

		rM.setDisplayName("§6Serveur rejoin(s) §c"+l+" §6fois.");

		r.setItemMeta(rM);

		inv.setItem(16, r);

		ItemStack pi = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		ItemMeta piM = pi.getItemMeta();
		piM.setDisplayName("§6Informations diverses");
		// Health and food are halved into hearts and drumsticks, so food 17 shows as 8. The
		// replacements map AIR, null and the booleans to readable words.
		piM.setLore(Arrays.asList(new String[]{"§6Vie : §c"+t.getHealth() / 2.0+" coeur(s)", "§6Nourriture : §c"+t.getFoodLevel() / 2+" gigot(s)", "§6Level d'XP : §c"+t.getLevel()+"", "§6Item dans la main : §c"+t.getItemInHand().getType().toString().replaceAll("AIR", "Rien"), ("§6Pseudo customisé : §c"+t.getCustomName()).replaceAll("null", "Non"), "§6Monde : §c"+t.getWorld().getName()+"", ("§6OP : §c"+t.isOp()).replaceAll("false", "Non").replaceAll("true", "Oui")}));

		pi.setItemMeta(piM);

		inv.setItem(22, pi);


		for(int i = 0; i < 27; i++){
			if(inv.getItem(i) == null){
				inv.setItem(i, f);
			}

		}

		p.openInventory(inv);
	}

}
