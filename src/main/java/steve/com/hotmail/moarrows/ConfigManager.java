/*
 * Holds one shared copy of the plugin's config: setup, called from MoArrows.onEnable, caches the
 * plugin's FileConfiguration, and the typed getters read through that cache. Before setup runs,
 * config is null and those getters throw NullPointerException.
 */
package steve.com.hotmail.moarrows;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager
{
	private static ConfigManager instance = new ConfigManager();
	
	private MoArrows plugin;
	private FileConfiguration config;
	
	public static ConfigManager getInstance()
	{
		return instance;
	}
	
	public void setup(MoArrows plugin)
	{
		this.plugin = plugin;
		// Copies the bundled config.yml only when no file exists yet, so a server owner's edits
		// survive restarts.
		plugin.saveDefaultConfig();
		reloadConfig();
	}
	
	//takes the plugin's config again, after MoArrows.reloadConfig()
	public void reloadConfig()
	{
		config = plugin.getConfig();
	}
	
	public FileConfiguration getConfig()
	{
		return config;
	}
	
	public int getInt(String path)
	{
		return config.getInt(path);
	}
	
	public double getDouble(String path)
	{
		return config.getDouble(path);
	}
	
	public boolean getBool(String path)
	{
		return config.getBoolean(path);
	}
	
	public List<String> getEnabledArrows()
	{
		return config.getStringList("enabled-arrows");
	}
}
