/*
 * Runs each /lord subcommand as Steve on a freshly enabled plug-in, then checks the reply text and
 * the groups.yml or players.yml entry the command leaves, including refusals and error replies.
 * TestServer.type clears the captured output first, so each assertion sees only the lines from
 * that call.
 */
package me.Cyletro.GPermissions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Steve is an operator and holds every node; Alex holds none of the command nodes. */
class LordCommandTest {

	/**
	 * A player's message reaches the output with the player's name in brackets in front. Success
	 * replies end this prefix with §a and failures with §c.
	 */
	private static final String OK = "[Steve] §7[§cLordPermissions§7] §a";
	private static final String FAIL = "[Steve] §7[§cLordPermissions§7] §c";

	private TestServer server;

	@BeforeEach
	void start() throws Exception {
		server = new TestServer();
		// Both join so that each has a players.yml entry before any command runs.
		server.type("op Steve", "join Steve", "join Alex");
	}

	@Test
	void usageListOnlyForTheInfoNode() {
		assertTrue(server.type("Steve /lord").contains("[Steve] §4>> §c/lord player permission add [Name] [Permission]"));
		String out = server.type("Alex /lord");
		assertEquals("[Alex] You don't have the permission to do that.\n", out);
	}

	@Test
	void groupCreate() {
		assertEquals(OK + "The group was created.\n", server.type("Steve /lord group create Admin"));
		assertEquals("&7[&eAdmin&7]", TestServer.file("groups.yml").getString("Admin.Prefix"));
		assertEquals("&f", TestServer.file("groups.yml").getString("Admin.Suffix"));
		assertEquals(List.of("gpermissions.test", "gpermissions.test2"), TestServer.file("groups.yml").getStringList("Admin.Permissions"));
		// A second create with the same name is refused and does not overwrite the group.
		assertEquals(FAIL + "This group already exists.\n", server.type("Steve /lord group create Admin"));
	}

	@Test
	void groupSet() {
		server.type("Steve /lord group create Admin");
		assertEquals(OK + "The player's group was set.\n", server.type("Steve /lord group set Alex Admin"));
		assertEquals("Admin", TestServer.file("players.yml").getString("Alex.Group"));
		// Bob never joined, so he has no entry, and this reply comes without the coloured prefix.
		assertEquals("[Steve] This player has never played on this server.\n", server.type("Steve /lord group set Bob Admin"));
	}

	@Test
	void groupEditDefault() {
		server.type("Steve /lord group create Admin");
		assertEquals(OK + "The default group was set.\n", server.type("Steve /lord group edit Admin default"));
		assertEquals("Admin", TestServer.file("groups.yml").getString("Globalsettings.Default"));
		// Bob joins only after the default was changed, so his new entry takes Admin instead of
		// Default.
		server.type("join Bob");
		assertEquals("Admin", TestServer.file("players.yml").getString("Bob.Group"));
	}

	@Test
	void groupEditPrefixAndSuffix() {
		assertEquals(OK + "The group's prefix was set.\n", server.type("Steve /lord group edit Default prefix &c[Boss]"));
		assertEquals(OK + "The group's suffix was set.\n", server.type("Steve /lord group edit Default suffix &b"));
		assertEquals("&c[Boss]", TestServer.file("groups.yml").getString("Default.Prefix"));
		assertEquals("&b", TestServer.file("groups.yml").getString("Default.Suffix"));
		assertEquals(FAIL + "This group doesn't exist.\n", server.type("Steve /lord group edit Nobody prefix &c"));
	}

	@Test
	void groupPermissionAddAndRemove() {
		assertEquals(OK + "The permission was added.\n", server.type("Steve /lord group permission add Default build.place"));
		assertTrue(TestServer.file("groups.yml").getStringList("Default.Permissions").contains("build.place"));
		assertEquals(OK + "The permission was removed.\n", server.type("Steve /lord group permission remove Default build.place"));
		assertFalse(TestServer.file("groups.yml").getStringList("Default.Permissions").contains("build.place"));
	}

	@Test
	void reloadKicksEveryoneFromAPlayerOrTheConsole() {
		String out = server.type("Steve /lord reload");
		// The plug-in kicks every online player, the sender included. The kicks remove them from
		// the online map, which is why Alex's chat then finds nobody.
		assertTrue(out.contains("Steve was kicked: §7[§cLordPermissions§7] §aThe plug-in was reloaded."), out);
		assertTrue(out.contains("Alex was kicked: §7[§cLordPermissions§7] §aThe plug-in was reloaded."), out);
		assertEquals("Alex is not online\n", server.type("chat Alex hi"));
		String reloaded = "§7[§cLordPermissions§7] §aThe plug-in was reloaded.\n";
		server.type("join Alex");
		// From the console, only Alex is online again, so one kick line appears. The console then
		// gets the same message directly, with no name in brackets.
		assertEquals("Alex was kicked: " + reloaded + reloaded, server.type("/lord reload"));
	}
}
