/*
 * On a left click with a bow in hand, moves the player's selected arrow forward through the
 * enabled-arrows list. It skips types the player lacks permission for or has disabled, and
 * announces the first usable one. If no type in one full pass qualifies, the selection stays
 * unchanged.
 */
package steve.com.hotmail.listener;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import steve.com.hotmail.bow.MoArrow;
import steve.com.hotmail.moarrows.ConfigManager;
import steve.com.hotmail.util.ArrayUtil;

public class InteractListener extends MoArrow implements Listener {
	
	private ArrayUtil arrayutil = new ArrayUtil();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		List<String> enabledarrows = ConfigManager.getInstance().getEnabledArrows();
		String playerarrow = getPlayerArrow(event.getPlayer());
		if(event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			Player p = event.getPlayer();
			ItemStack iteminhand = p.getItemInHand();
			if(iteminhand.getType() == Material.BOW) {
				String skipped = "";
				String next = "";
				try {
					// cycle to the next enabled arrow the player is allowed to use
					for(int i = 0; i < enabledarrows.size(); i++) {
						// After a skip, the search continues from the skipped name instead of the
						// current arrow, so each step moves one further along the list. At most
						// one step is taken per enabled arrow.
						next = arrayutil.getNextString(enabledarrows, skipped.equals("") ? playerarrow : skipped);
						if(!skipped.equals("")) skipped = "";
						boolean hasArrowPermission = p.hasPermission("moarrows.use." + next.toLowerCase());
						boolean hasAllPermission = p.hasPermission("moarrows.use.*");
						if((hasArrowPermission == false && hasAllPermission == false) || isDisabledArrow(p, next)) {
							skipped = next;
							next = "";
						}
						if(next != "") {
							setPlayerArrow(p, next);
							// Capitalises only the first letter, e.g. "fire" becomes "Fire"; this
							// needs a non-empty name.
							p.sendMessage(ChatColor.BLUE + "Now using " + next.substring(0, 1).toUpperCase() + next.substring(1).toLowerCase());
							return;
						}
					}
					return;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
