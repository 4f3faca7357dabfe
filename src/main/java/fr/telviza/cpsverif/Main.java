/*
 * Plugin entry point that holds per-player state maps, which the GUI, command and listener classes
 * reach through the static instance, and that runs itself as a once-per-second task. onEnable must
 * run first: it sets the instance, loads the config, registers the listeners and the command, and
 * schedules run. Each run zeroes every click counter, refreshes the ping slot of any open CPSVerif
 * panel and adds one second to each online player's counter.
 */
package fr.telviza.cpsverif;

import fr.telviza.cpsverif.cmd.CPSVerifCmd;
import fr.telviza.cpsverif.listeners.ClickListener;
import fr.telviza.cpsverif.listeners.InventoryClick;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Runnable{

	public HashMap<Player, Integer> cps = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> alert = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> ping = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> online = new HashMap<Player, Integer>();

	public ArrayList<Player> alertTime = new ArrayList<Player>();
	public ArrayList<Player> alertCooldown = new ArrayList<Player>();

	public int autoclickLimit;
	public String messageAlert;

	static Main instance;
	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getInstance() {return instance;}

	@Override
	public void onEnable() {
		instance = this;
		defaultConfigSave();
		Bukkit.getPluginManager().registerEvents(new ClickListener(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
		getCommand("cpsverif").setExecutor(new CPSVerifCmd());
		// The task runs on the main thread every 20 ticks, about once per second, as it changes
		// these maps and open inventories.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, this, 20, 20);
	}

	/**
	 * Reads the ping field of the server's own player object through the v1_7_R4 CraftBukkit
	 * classes, so it depends on that server build.
	 */
	public int getPing(Player p) {
		CraftPlayer cp = (CraftPlayer) p;
		EntityPlayer ep = cp.getHandle();
		return ep.ping;
	}

	/**
	 * Missing keys read as 0 for autoclickLimit and null for messageAlert; the file path is
	 * relative to the server's working directory.
	 */
	public void defaultConfigSave(){
		reloadConfig();
		File f = new File("plugins//CPSVerif//config.yml");
		if (f.exists()){
			autoclickLimit = getConfig().getInt("autoclickLimit");
			messageAlert = getConfig().getString("messageAlert");
		}else {
			// Copies the bundled config.yml only when no file exists, so edits on disk are kept.
			saveDefaultConfig();
			autoclickLimit = getConfig().getInt("autoclickLimit");
			messageAlert = getConfig().getString("messageAlert");
		}
	}


	@Override
	public void run() {
		// Only existing keys are put, which replaces values without changing the key set, so
		// iterating keySet while writing does not fail.
		for(Player pls : cps.keySet()) {
			cps.put(pls, 0);
		}

		for (Player pls : Bukkit.getOnlinePlayers()) {
			if (pls.getOpenInventory()!=null && pls.getOpenInventory().getTitle().startsWith("§6§oCPSVerif")) {
				String[] invName = pls.getOpenInventory().getTitle().split(" ", 2);
				String playerVerif = invName[1];
				Player pv = Bukkit.getPlayer(playerVerif);

				if (pv!= null) {
					// The stack size shows the ping too: a ping of 45 gives a stack of 45.
					pls.getOpenInventory().getItem(2).setAmount(getPing(pv));

					ItemMeta m = pls.getOpenInventory().getItem(2).getItemMeta();
					m.setDisplayName("§9§oPing : "+getPing(pv));
					pls.getOpenInventory().getItem(2).setItemMeta(m);
				}
			}
		}
		for(Player pls : Bukkit.getOnlinePlayers()) {
			if(getInstance().online.get(pls) == null) {
				getInstance().online.put(pls, 1);
			} else {
				getInstance().online.put(pls, getInstance().online.get(pls) + 1);
			}
		}
	}
}
