/*
 * Sets each block in its list to air when run; the list is held, not copied, so changes made to it
 * before then count.
 */
package steve.com.hotmail.task;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class CleanUpBlocksTask extends BukkitRunnable
{
	private List<Block> blocks;
	
	public CleanUpBlocksTask(List<Block> blocks)
	{
		this.blocks = blocks;
	}
	
	@Override
	public void run()
	{
		for(Block b : blocks)
		{
			b.setType(Material.AIR);
		}
	}
}
