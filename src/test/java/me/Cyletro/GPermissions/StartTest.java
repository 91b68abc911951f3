/*
 * Building the TestServer is enough to enable the plug-in, which writes config.yml, players.yml
 * and the default groups.yml entries. A joined player who is not an operator then gets /help
 * output but is refused /lord.
 */
package me.Cyletro.GPermissions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void enablingWritesTheFilesAndBindsTheCommands() throws Exception {
		TestServer server = new TestServer();
		assertTrue(new File("plugins/LordPermissions/config.yml").exists());
		assertTrue(new File("plugins/LordPermissions/players.yml").exists());
		assertEquals("Default", TestServer.file("groups.yml").getString("Globalsettings.Default"));
		assertEquals("&7[&eDefault&7]", TestServer.file("groups.yml").getString("Default.Prefix"));
		String out = server.type("join Steve", "Steve /help", "Steve /lord");
		assertTrue(out.contains("[Steve]  §8> §33.0.0"), out);
		assertTrue(out.contains("[Steve] You don't have the permission to do that."), out);
	}
}
