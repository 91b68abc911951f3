/*
 * Each test empties plugins/LordPermissions, enables the plug-in, then types console lines and
 * checks the printed reply, players.yml and the live player's nodes. Node checks use Alex, since
 * an operator such as Steve gets true for any node.
 */
package me.Cyletro.GPermissions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Steve is an operator who has joined; Alex is not an operator. */
class JoinAndChatTest {

	private TestServer server;

	@BeforeEach
	void start() throws Exception {
		server = new TestServer();
		server.type("op Steve", "join Steve");
	}

	@Test
	void loginWritesTheEntryAndJoinGrantsTheGroupsNodes() {
		// The group node is added before Alex joins, so the attachment made at his join already
		// holds it.
		server.type("Steve /lord group permission add Default build.place", "join Alex");
		assertEquals("Default", TestServer.file("players.yml").getString("Alex.Group"));
		assertEquals(List.of("gpermissions.test", "gpermissions.test2"), TestServer.file("players.yml").getStringList("Alex.SpecialPermissions"));
		assertTrue(server.player("Alex").hasPermission("build.place"));
		assertTrue(server.player("Alex").hasPermission("gpermissions.test2"));
		assertFalse(server.player("Alex").hasPermission("build.break"));
	}

	@Test
	void anotherLoginKeepsTheGroupThatWasSet() {
		server.type("Steve /lord group create Admin", "Steve /lord group set Steve Admin", "join Alex");
		assertEquals("Admin", TestServer.file("players.yml").getString("Steve.Group"));
	}

	@Test
	void playerPermissionAddAndRemove() {
		server.type("join Alex");
		assertEquals("[Steve] §7[§cLordPermissions§7] §aThe permission was added.\n", server.type("Steve /lord player permission add Alex fly"));
		// Each join makes a new Player with no attachments and replaces the old one in the online
		// map, so Alex must join again before the added node shows on him.
		server.type("join Alex");
		assertTrue(server.player("Alex").hasPermission("fly"));
		server.type("Steve /lord player permission remove Alex fly");
		assertFalse(TestServer.file("players.yml").getStringList("Alex.SpecialPermissions").contains("fly"));
		assertEquals("[Steve] Wrong arguments! Type /lord to see the usage.\n", server.type("Steve /lord player permission"));
	}

	@Test
	void chatShowsTheGroupsPrefixAndSuffix() {
		// The printed line is the chat format the plug-in sets, filled with the name and the
		// message, with the Default group's & codes turned into §.
		assertEquals("§7[§eDefault§7] Steve: §6hi\n", server.type("chat Steve hi"));
	}
}
