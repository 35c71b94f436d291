// Stand-in for the Minecraft server that loads a Bukkit plug-in: reads plugin.yml, enables the plug-in,
// sends command lines to their executors, shoots arrows, runs scheduled tasks tick by tick and keeps the log.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    public final PluginManager pluginManager = new PluginManager();
    public final List<String> log = new ArrayList<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public long ticks;
    private final Map<String, Command> commands = new HashMap<>();
    private final File pluginsFolder;

    /**
     * Each new Server replaces Bukkit's, so every test starts afresh; Bukkit's own setServer
     * refuses a second server.
     */
    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; Bukkit.server = this; }

    public void log(String line) { System.out.println(line); log.add(line); }

    public JavaPlugin load() throws ReflectiveOperationException {
        PluginDescriptionFile d = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin p = (JavaPlugin) Class.forName(d.getMain()).getDeclaredConstructor().newInstance();
        p.init(d, new File(pluginsFolder, d.getName()));
        pluginManager.add(p);
        commands.putAll(d.commands);
        p.onEnable();
        return p;
    }

    public void command(CommandSender sender, String line) {
        String[] w = line.replaceFirst("^/", "").trim().split("\\s+");
        Command c = commands.get(w[0]);
        if (c == null) sender.sendMessage("Unknown command");
        else c.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    // The shooter's arrow lands at `at`, hitting target (or the ground when null) with a base damage of 6.
    public boolean shoot(Player shooter, Location at, LivingEntity target) {
        Arrow arrow = new Arrow(at, shooter);
        EntityShootBowEvent shot = new EntityShootBowEvent(shooter, arrow);
        pluginManager.callEvent(shot);
        if (shot.isCancelled()) {
            at.getWorld().getEntities().remove(arrow);
            log("the shot is cancelled");
            return false;
        }
        pluginManager.callEvent(new ProjectileHitEvent(arrow));
        if (target != null) {
            // Every hit starts at a fixed 6 damage, where a real server derives it from the
            // arrow's speed.
            EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(arrow, target, 6.0);
            pluginManager.callEvent(hit);
            target.setHealth(Math.max(0, target.getHealth() - hit.getDamage()));
        }
        return true;
    }

    public void tick(long n) {
        for (long i = 0; i < n; i++) {
            ticks++;
            for (BukkitRunnable r : new ArrayList<>(tasks)) r.tick(ticks);
        }
    }
}
