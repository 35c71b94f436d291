/*
 * Enables the plugin: it sets up ConfigManager first, then registers four event listeners and the
 * moarrows command executor, and starts a repeating task that counts down the cooldown map held by
 * the MoArrow singleton. Config setup runs before the listeners are registered, so it is loaded
 * before any event reaches them.
 */
package steve.com.hotmail.moarrows;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import steve.com.hotmail.bow.MoArrow;
import steve.com.hotmail.listener.BowShootListener;
import steve.com.hotmail.listener.CommandListener;
import steve.com.hotmail.listener.EntityDamageListener;
import steve.com.hotmail.listener.InteractListener;
import steve.com.hotmail.listener.ProjectileHitListener;

public class MoArrows extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		ConfigManager.getInstance().setup(this);
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new BowShootListener(), this);
		pm.registerEvents(new EntityDamageListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new ProjectileHitListener(), this);
		getCommand("moarrows").setExecutor(new CommandListener(this));
		//each second, counts the shooters' cooldowns down and lets go of those that ran out
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				MoArrow.getInstance().getCooldowns().replaceAll((player, seconds) -> seconds - 1);
				// This runs after the decrement, so a player at 1 drops to 0 and leaves the map in
				// the same run.
				MoArrow.getInstance().getCooldowns().values().removeIf(seconds -> seconds <= 0);
			}
		}.runTaskTimer(this, 20, 20);
	}
}
