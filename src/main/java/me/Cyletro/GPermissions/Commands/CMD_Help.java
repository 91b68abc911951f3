package me.Cyletro.GPermissions.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Prints a fixed info box to the sender, a player or the console, and ignores every argument.
 */
public class CMD_Help implements CommandExecutor{
	
	
	/**
	 * Shows some Information about the Plugin
	 */
	
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		p.sendMessage("§7§l╔══════§6§oGPermissions §7§l══════╗");
		p.sendMessage(" §7GPermissions coded by:");
		p.sendMessage(" §8> §3Alex Sample");
		p.sendMessage(" §7Last Update:");
		p.sendMessage(" §8> §a30.12.2015");
		p.sendMessage(" §7Plugin Version:");
		p.sendMessage(" §8> §33.0.0");
		p.sendMessage("§7§l╚══════§6§oGPermissions §7§l══════╝");
		return true;
	}
}
