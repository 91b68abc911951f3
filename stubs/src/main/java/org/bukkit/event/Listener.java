// Stand-in for the Bukkit API (see the README): marks a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
