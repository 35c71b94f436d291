// Stand-in for org.bukkit.event.Listener.
package org.bukkit.event;

public interface Listener {}
