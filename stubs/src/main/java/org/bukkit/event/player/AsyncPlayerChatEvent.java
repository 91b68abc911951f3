// Stand-in for the Bukkit API (see the README): a chat line, printed by filling its format
// with the player's name (%1$s) and the message (%2$s).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {

	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getLine() {
		return String.format(format, getPlayer().getName(), message);
	}
}
