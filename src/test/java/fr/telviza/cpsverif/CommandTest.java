/*
 * Checks /cpsverif: the panel opens only for another online player, wrong forms give the usage or
 * the offline message, and reload rereads the config.
 */
package fr.telviza.cpsverif;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class CommandTest extends ServerTest {

	private static final String USAGE = "§cErreur, utilise la commande /cpsverif <player>";

	@Test
	public void verifOpensThePanelOfAnotherOnlinePlayerOnly() throws Exception {
		run("join Alice op", "join Bob", "join Carol cpsverif.verif", "Alice /cpsverif Bob");
		assertEquals("§6§oCPSVerif Bob", title("Alice"));
		assertEquals("§cAvertir le joueur !", slot("Alice", 4));

		// Two names give the usage, and Dave is offline. alice is Alice herself in lower case. Bob
		// lacks the permission. Carol's cpsverif.verif gets her past the permission check, where
		// reload is read as a player name. The console line sends nothing to players.
		run("Alice /cpsverif Bob Bob", "Alice /cpsverif Dave", "Alice /cpsverif alice", "Bob /cpsverif Alice",
				"Carol /cpsverif reload", "/cpsverif Bob");
		assertEquals(Arrays.asList(USAGE, "§cErreur, le joueur Dave n'est pas en ligne...",
				"§cErreur, le joueur alice n'est pas en ligne..."), player("Alice").messages);
		assertEquals(Arrays.asList(USAGE), player("Bob").messages);
		assertEquals(Arrays.asList("§cErreur, le joueur reload n'est pas en ligne..."), player("Carol").messages);
		assertEquals("container.crafting", title("Bob"));
	}

	@Test
	public void reloadReadsTheChangedLimit() throws Exception {
		// The @Before start has already written the default config, so reload must pick up this
		// overwrite.
		Files.write(CONFIG.toPath(), "autoclickLimit: 3\nmessageAlert: '&c%player% %click%'\n".getBytes("UTF-8"));
		run("join Alice op", "join Bob", "Alice /cpsverif reload", "Bob click 3", "tick 1");
		assertEquals(Arrays.asList("§aPlugin reload avec succès!", "§cBob 3"), player("Alice").messages);
	}
}
