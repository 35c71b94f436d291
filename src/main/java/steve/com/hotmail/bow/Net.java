/*
 * Gives the hit entity the usual damage by constructing Normal with the same arguments, then turns
 * the block where that entity stands into cobweb.
 */
package steve.com.hotmail.bow;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

import steve.com.hotmail.task.CleanUpBlocksTask;

public class Net extends MoArrow
{
	protected Net(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		//the mesh prison: a cobweb at the hit, taken away after 200 ticks
		Block block = h.getLocation().getBlock();
		block.setType(Material.WEB);
		List<Block> toRemove = new ArrayList<Block>();
		toRemove.add(block);
		// Scheduled under the plug-in named MoArrows; the block is air again on tick 200.
		new CleanUpBlocksTask(toRemove).runTaskLater(Bukkit.getPluginManager().getPlugin("MoArrows"), 200);
	}
}
