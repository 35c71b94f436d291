// Stand-in for org.bukkit.Bukkit: hands out the running stand-in Server's parts.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static void log(String line) { server.log(line); }
}
