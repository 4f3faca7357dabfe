/*
 * Checks click counting through console lines: clicks fill the open panel at once, and the alert
 * for reaching the limit comes one tick later to ops only. Alerts on one player are 40 ticks apart
 * and skip bypass holders. Each second resets the count, while the panel shows ping and online
 * time.
 */
package fr.telviza.cpsverif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ClickTest extends ServerTest {

	@Test
	public void clicksShowInThePanelAndRaiseTheAlertOnTheNextTick() throws Exception {
		run("join Alice op", "join Bob", "join Carol", "Bob ping 42", "Alice /cpsverif Bob", "Bob click 15");
		assertEquals(15, player("Alice").getOpenInventory().getItem(0).getAmount());
		assertEquals("§6§lNombre(s) de clic(s) : §e§l15", slot("Alice", 0));
		// The alert waits for the tick; the panel did not.
		assertTrue(player("Alice").messages.isEmpty());

		run("tick 1");
		assertEquals(Arrays.asList("§c[CPSVerif] §eBob §cclique §e15 §cfois par seconde (ping : 42 ms) !"),
				player("Alice").messages);
		assertTrue(player("Carol").messages.isEmpty());
	}

	@Test
	public void oneAlertPer40TicksAtTheLimitAndNoneForBypass() throws Exception {
		run("join Alice op", "join Bob", "join Carol cpsverif.bypass", "Bob click 14", "Carol click 30", "tick 1");
		assertTrue(player("Alice").messages.isEmpty());

		// Ticks 2–21 and then 22–41 pass: the 16 clicks alert once, the next 15 fall within 40
		// ticks of that alert and give none, and the single tick that follows is tick 42.
		run("Bob click 2", "tick 20", "Bob click 15", "tick 20");
		assertEquals(1, player("Alice").messages.size());
		run("Bob click 15", "tick 1");
		assertEquals(2, player("Alice").messages.size());
		assertEquals(2, (int) Main.getInstance().alert.get(player("Bob")));
	}

	@Test
	public void everySecondClicksResetThePingShowsAndTheOnlineTimeCounts() throws Exception {
		run("join Alice op", "join Bob", "Bob ping 42", "Bob click 3", "Alice /cpsverif Bob", "tick 20");
		assertEquals(0, (int) Main.getInstance().cps.get(player("Bob")));
		assertEquals(42, player("Alice").getOpenInventory().getItem(2).getAmount());
		assertEquals("§9§oPing : 42", slot("Alice", 2));

		run("Alice /cpsverif Bob");
		assertEquals("§2En ligne depuis §a1§2 seconde(s).", slot("Alice", 3));
		// 20 + 1180 = 1200 ticks, which is 60 seconds at 20 ticks a second.
		run("tick 1180", "Alice /cpsverif Bob");
		assertEquals("§2En ligne depuis §a1§2 minute(s).", slot("Alice", 3));
	}
}
