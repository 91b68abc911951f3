// Stand-in for the Bukkit API (see the README): a player on the stand-in server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender {

	private final String name;
	private final Server server;
	private final List<PermissionAttachment> attachments = new ArrayList<>();

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.getConsoleSender().sendMessage("[" + name + "] " + message);
	}

	/** True for an operator, or where one of the attachments sets the node true. */
	@Override
	public boolean hasPermission(String node) {
		if (node == null) {
			throw new IllegalArgumentException("Permission node cannot be null");
		}
		if (server.isOp(name)) {
			return true;
		}
		for (PermissionAttachment attachment : attachments) {
			if (Boolean.TRUE.equals(attachment.getPermissions().get(node))) {
				return true;
			}
		}
		return false;
	}

	public PermissionAttachment addAttachment(Plugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment();
		attachments.add(attachment);
		return attachment;
	}

	public void kickPlayer(String reason) {
		server.kick(this, reason);
	}
}
