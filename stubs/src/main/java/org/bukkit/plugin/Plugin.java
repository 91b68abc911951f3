// Stand-in for the Bukkit API (see the README): what a plug-in is, to the server.
package org.bukkit.plugin;

public interface Plugin {
}
