/*
 * Formats each chat line with the sender's group prefix and suffix. The player's name is looked up
 * in the Players configuration to get a group name, and that group name is looked up in the Groups
 * configuration to get the prefix and suffix.
 */
package me.Cyletro.GPermissions.Listener;

import me.Cyletro.GPermissions.Files.Groups;
import me.Cyletro.GPermissions.Files.Players;
import me.Cyletro.GPermissions.Main.GPermissions;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Event_PlayerChat implements Listener{

	private Players players;
	private Groups groups;
	private GPermissions plugin;
	
	public Event_PlayerChat(GPermissions plugin) {
		this.plugin = plugin;
		this.players = new Players(plugin);
		this.groups = new Groups(plugin);
	}
	
	@EventHandler
	public void playerAsyncChat(AsyncPlayerChatEvent e) {
		// New Groups and Players objects are built on every chat message, replacing the ones made
		// in the constructor.
		this.groups = new Groups(plugin);
		this.players = new Players(plugin);
		// For example, if Players holds Alex.Group: Admin and Groups holds Admin.Prefix:
		// "&c[Admin]", the & codes become colour codes. A missing prefix or suffix falls back to
		// "".
		String prefix = ChatColor.translateAlternateColorCodes('&', groups.getConfiguration().getString(players.getConfiguration().getString(e.getPlayer().getName() + ".Group") + ".Prefix", ""));
		String suffix = ChatColor.translateAlternateColorCodes('&', groups.getConfiguration().getString(players.getConfiguration().getString(e.getPlayer().getName() + ".Group") + ".Suffix", ""));
	    // In Bukkit's format, %1$s is the sender's display name and %2$s is the message, which
	    // gives "[Admin] Alex: hello" with the suffix placed just before the message.
	    e.setFormat(prefix + " %1$s: " + suffix + "%2$s");
	}
}
