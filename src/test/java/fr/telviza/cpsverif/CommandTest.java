package fr.telviza.cpsverif;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class CommandTest extends ServerTest {

	@Test
	public void reloadReadsTheChangedLimit() throws Exception {
		Files.write(CONFIG.toPath(), "autoclickLimit: 3\nmessageAlert: '&c%player% %click%'\n".getBytes("UTF-8"));
		run("join Alice op", "join Bob", "Alice /cpsverif reload", "Bob click 3", "tick 1");
		assertEquals(Arrays.asList("§aPlugin reload avec succès!", "§cBob 3"), player("Alice").messages);
	}
}
