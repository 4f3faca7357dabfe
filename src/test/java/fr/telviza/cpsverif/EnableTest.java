/*
 * Checks that enabling writes and reads the default config, with a limit of 15, and that /cpsverif
 * with no name answers with the usage.
 */
package fr.telviza.cpsverif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class EnableTest extends ServerTest {

	@Test
	public void enableWritesTheDefaultConfigReadsItAndRegistersTheCommand() throws Exception {
		assertTrue(server.plugin instanceof Main);
		assertTrue(CONFIG.exists());
		assertEquals(15, Main.getInstance().autoclickLimit);
		assertTrue(Main.getInstance().messageAlert.startsWith("&c[CPSVerif] &e%player%"));

		run("join Alice op", "Alice /cpsverif");
		assertEquals(Arrays.asList("§cErreur, utilise la commande /cpsverif <player>"), player("Alice").messages);
	}
}
