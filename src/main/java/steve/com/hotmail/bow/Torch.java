/*
 * Places temporary torches in the vertical block column through the hit entity and schedules those
 * blocks for cleanup.
 */
package steve.com.hotmail.bow;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

import steve.com.hotmail.moarrows.MoArrows;
import steve.com.hotmail.task.CleanUpBlocksTask;

public class Torch extends MoArrow
{
	protected Torch(Arrow arrow, String type, Entity h, Double original_damage)
	{
		Location loc = h.getLocation();
		// The plugin instance is needed only as the owner of the scheduled cleanup task.
		MoArrows plugin = (MoArrows)Bukkit.getPluginManager().getPlugin("MoArrows");
		World w = h.getWorld();
		
		int range = 13; // vertical span around the hit searched for torch spots
		
		// Halving 13 with integer division gives 6, so a hit at y 64 scans y 58 through 70.
		int minY = (loc.getBlockY() - range/2);
		int x = (int)loc.getX();
		int z = (int)loc.getZ();
		List<Block> toRemove = new ArrayList<Block>();
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		
		for(int y = minY; y < (minY + range); y++)
		{
			Block b = w.getBlockAt(x, y, z);
			Block below = w.getBlockAt(x, y-1, z);
			
			// A torch placed at y makes y+1 fail this test, because its block below is now a
			// torch, so a run of air above solid ground gets a single torch at its bottom.
			boolean canBePlaced = (b.getType() == Material.AIR) & (below.getType() != Material.AIR) & (below.getType() != Material.TORCH);
			//you can't place it two times on one block
			if(canBePlaced)
			{
				b.setType(Material.TORCH);
				toRemove.add(b);
			}
		}
		// Only placed blocks are handed to the cleanup task, which runs 200 ticks (10 seconds)
		// later; nothing is scheduled when no torch was placed.
		if(toRemove.size() > 0)
		{
			new CleanUpBlocksTask(toRemove).runTaskLater(plugin, 200);
		}
	}
}
