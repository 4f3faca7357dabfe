/*
 * Checks the panel a moderator opens on a player: the statistics view and its way back, warnings
 * limited per moderator, the copy of the target's inventory, and which clicks are cancelled.
 */
package fr.telviza.cpsverif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class PanelTest extends ServerTest {

	private static final String WARNING = "§4§lAttention ! Un membre de la modération ta averti pour : AutoClick ";

	@Test
	public void moreInfoShowsTheStatisticsBackReturnsAndCloseCloses() throws Exception {
		run("join Alice op", "join Bob", "Bob stat PLAYER_KILLS 2", "Bob stat DEATHS 3", "Bob stat MOB_KILLS 4",
				"Bob stat LEAVE_GAME 5", "Bob hold DIAMOND_SWORD", "Alice /cpsverif Bob", "Alice slot 7");
		assertEquals("§6§oVerifInfo Bob", title("Alice"));
		// The rejoin count shows LEAVE_GAME plus one, so 5 gives 6.
		assertEquals(Arrays.asList("§6Kill(s) :§c 2", "§6Mort(s) :§c 3", "§6Mob(s) tué(s) :§c 4",
				"§6Serveur rejoin(s) §c6 §6fois."),
				Arrays.asList(slot("Alice", 10), slot("Alice", 12), slot("Alice", 14), slot("Alice", 16)));
		assertTrue(player("Alice").getOpenInventory().getItem(22).getItemMeta().getLore()
				.containsAll(Arrays.asList("§6Item dans la main : §cDIAMOND_SWORD", "§6OP : §cNon")));

		// Slot 26 of the statistics view goes back to the panel, and slot 8 of the panel closes
		// it.
		run("Alice slot 26");
		assertEquals("§6§oCPSVerif Bob", title("Alice"));
		run("Alice slot 8");
		assertEquals("container.crafting", title("Alice"));
	}

	@Test
	public void warnReachesTheTargetOncePer80TicksOfTheSameModerator() throws Exception {
		// Warnings at tick 0 and tick 80 reach Bob; the one at tick 79 is refused, and Alice is
		// told not to spam.
		run("join Alice op", "join Bob", "Alice /cpsverif Bob", "Alice slot 4", "tick 79", "Alice slot 4", "tick 1",
				"Alice slot 4");
		assertEquals(Arrays.asList(WARNING, WARNING), player("Bob").messages);
		assertEquals(Arrays.asList("§cMerci de ne pas spam le système d'avertissement..."), player("Alice").messages);
	}

	@Test
	public void inventoryButtonShowsACopyWithThePresentArmour() throws Exception {
		run("join Alice op", "join Bob", "Bob give DIAMOND_SWORD", "Bob wear DIAMOND_BOOTS", "Bob wear DIAMOND_HELMET",
				"Alice /cpsverif Bob", "Alice slot 5");
		Inventory copy = player("Alice").getOpenInventory().getTopInventory();
		assertEquals("§6§oVerifInfo Bob", copy.getName());
		assertEquals(Material.DIAMOND_SWORD, copy.getItem(0).getType());
		assertEquals(Material.DIAMOND_BOOTS, copy.getItem(52).getType());
		// Armour lands at the end of the copy: boots in 52 and helmet in 51, with 53 kept for the
		// back button.
		assertEquals(Material.DIAMOND_HELMET, copy.getItem(51).getType());
		assertEquals("§o§cRetour...", slot("Alice", 53));
	}

	@Test
	public void clicksInTheViewsAreCancelledButOnEmptySlotsAndATargetWhoLeftClosesTheView() throws Exception {
		run("join Alice op", "join Bob", "Alice /cpsverif Bob");
		assertTrue(cancelled("Alice", 3));
		run("Alice slot 7");
		assertTrue(cancelled("Alice", 0));
		run("Alice slot 26", "Alice slot 5");
		// Slot 1 of Bob's copied inventory is empty, and a click on an empty slot goes through.
		assertFalse(cancelled("Alice", 1));

		// With Bob gone, the back button closes Alice's view rather than reopening his panel.
		run("quit Bob", "Alice slot 53");
		assertEquals("container.crafting", title("Alice"));
	}
}
