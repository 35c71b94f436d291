// Stand-in for a Minecraft server with one player: loads the plug-in from plugin.yml into ./plugins and turns typed lines
// into the archer's commands and actions, printing each line before what it causes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.load();
        World world = new World();
        Player archer = new Player("archer", new Location(world, 0, 64, 0));
        Map<String, LivingEntity> targets = new HashMap<>();
        targets.put("zombie", new LivingEntity("zombie", new Location(world, 10, 64, 0)));
        targets.put("knight", new Player("knight", new Location(world, 12, 64, 0)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Time passes only through wait, at 20 ticks a second, never by itself as on a real
        // server.
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].startsWith("/")) server.command(archer, line.trim());
                else if (w[0].equals("perm") && w.length == 2) {
                    if (!archer.permissions.remove(w[1])) archer.permissions.add(w[1]);
                    System.out.println("archer's permissions: " + archer.permissions);
                } else if (w[0].equals("give") && w.length == 3)
                    archer.getInventory().addItem(new ItemStack(Material.valueOf(w[1].toUpperCase()), Integer.parseInt(w[2]), (short) 0));
                else if (w[0].equals("sneak")) archer.setSneaking(!archer.isSneaking());
                else if (w[0].equals("click")) server.pluginManager.callEvent(new PlayerInteractEvent(archer, Action.LEFT_CLICK_AIR));
                else if (line.trim().matches("shoot (zombie|knight|ground)")) {
                    LivingEntity target = targets.get(w[1]);
                    // Unlike a real server, the arrow does not fly: it lands at once where the
                    // target stands, or at (20,64,0) for ground.
                    server.shoot(archer, target == null ? new Location(world, 20, 64, 0) : target.getLocation(), target);
                } else if (w[0].equals("wait") && w.length == 2) server.tick(20 * Long.parseLong(w[1]));
                else throw new IllegalArgumentException();
            } catch (IllegalArgumentException e) {
                System.out.println("Say: /moarrows ..., perm NODE, give MATERIAL AMOUNT, sneak, click, shoot zombie|knight|ground, wait SECONDS");
            }
        }
    }
}
