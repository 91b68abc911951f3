/*
 * Sets up each player's data and permissions when they connect, using the Players and Groups
 * helpers built once in the constructor. Bukkit fires PlayerLoginEvent before PlayerJoinEvent, so
 * the player's record exists before group permissions are granted.
 */
package me.Cyletro.GPermissions.Listener;

import me.Cyletro.GPermissions.Files.Groups;
import me.Cyletro.GPermissions.Files.Players;
import me.Cyletro.GPermissions.Main.GPermissions;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class Event_JoinServer implements Listener{

	private GPermissions plugin;
	private	Groups groups;
	private Players players;
		
	public Event_JoinServer(GPermissions plugin) {
		this.plugin = plugin;
		players = new Players(plugin);
		groups = new Groups(plugin);
	}
	
	@EventHandler
	public void createPData(PlayerLoginEvent e) {
		// A record is only created for a player that Players does not already contain, so a
		// returning player keeps their stored data.
		if(!this.players.containsPlayer(e.getPlayer())) {
			this.players.createPData(e.getPlayer());
		}
	}
	
	@EventHandler
	public void givePPermission(PlayerJoinEvent e) {
		this.groups.givePlayerPermissions(e.getPlayer());
	}
}
