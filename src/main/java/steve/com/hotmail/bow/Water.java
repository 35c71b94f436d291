/*
 * Records the normal hit damage, turns the block at the hit entity's location into water, and
 * hands that block to a cleanup task.
 */
package steve.com.hotmail.bow;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

import steve.com.hotmail.moarrows.MoArrows;
import steve.com.hotmail.task.CleanUpBlocksTask;

public class Water extends MoArrow
{
	protected Water(Arrow arrow, String type, Entity h, Double original_damage)
	{
		Location loc = h.getLocation();
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		MoArrows plugin = (MoArrows)Bukkit.getPluginManager().getPlugin("MoArrows");
		// The block is replaced whatever it held before.
		Block block = loc.getBlock();
		block.setType(Material.WATER);
		List<Block> toRemove = new ArrayList<Block>();
		toRemove.add(block);
		// The delay is in ticks: 200 ticks is 10 seconds at the standard 20 ticks per second.
		new CleanUpBlocksTask(toRemove).runTaskLater(plugin, 200);
	}
}
