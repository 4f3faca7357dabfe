/* Stand-in (stubs/) for Bukkit's Player, holding the state that the console sets and CPSVerif's panels read. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	public boolean op;
	public final Set<String> permissions = new HashSet<String>();
	public final Map<Statistic, Integer> statistics = new HashMap<Statistic, Integer>();
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view;

	public Player(String name) {
		this.name = name;
		view = new InventoryView(this, new Inventory(5, "container.crafting"));
	}

	public String getName() {return name;}
	public boolean isOp() {return op;}
	public boolean hasPermission(String node) {return op || permissions.contains(node);}

	@Override
	public void sendMessage(String message) {
		// Kept in the list and printed, not sent to a client.
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		System.out.println("[" + name + "] opens " + view);
		return view;
	}

	public void closeInventory() {
		view = new InventoryView(this, new Inventory(5, "container.crafting"));
		System.out.println("[" + name + "] closes the view");
	}

	public InventoryView getOpenInventory() {return view;}
	public PlayerInventory getInventory() {return inventory;}
	public ItemStack getItemInHand() {return itemInHand;}

	public int getStatistic(Statistic statistic) {
		Integer value = statistics.get(statistic);
		return value == null ? 0 : value;
	}

	/**
	 * Fixed here at 20 health, 20 food and level 0; Bukkit reports the player's current values.
	 */
	public double getHealth() {return 20;}
	public int getFoodLevel() {return 20;}
	public int getLevel() {return 0;}
	public String getCustomName() {return null;}
	public World getWorld() {return new World();}
}
