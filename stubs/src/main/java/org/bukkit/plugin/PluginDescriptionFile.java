// Stand-in for org.bukkit.plugin.PluginDescriptionFile: name, version, main class and commands from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    public final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Object> yml;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream in) {
        yml = new Yaml().load(in);
        Map<String, Map<String, Object>> c = (Map<String, Map<String, Object>>) yml.get("commands");
        if (c != null) c.forEach((name, v) -> commands.put(name, new Command(name, String.valueOf(v.get("usage")))));
    }

    /**
     * A missing name, version or main gives "null" here; Bukkit rejects such a file.
     */
    public String getName() { return String.valueOf(yml.get("name")); }
    public String getVersion() { return String.valueOf(yml.get("version")); }
    public String getMain() { return String.valueOf(yml.get("main")); }
}
