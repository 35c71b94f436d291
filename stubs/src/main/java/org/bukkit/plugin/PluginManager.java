// Stand-in for org.bukkit.plugin.PluginManager: the enabled plug-ins and their listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void add(JavaPlugin plugin) { plugins.put(plugin.getDescription().getName(), plugin); }
    public JavaPlugin getPlugin(String name) { return plugins.get(name); }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
    }

    // Runs each handler whose parameter takes the event; like Bukkit, a handler's failure is logged and the rest still run.
    public void callEvent(Object event) {
        handlers.forEach((m, listener) -> {
            if (!m.getParameterTypes()[0].isInstance(event)) return;
            try { m.invoke(listener, event); }
            catch (ReflectiveOperationException e) { Bukkit.log("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause()); }
        });
    }
}
