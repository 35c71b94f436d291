/*
 * Handles a player's bow shot. It reads the player's selected arrow type, cancels the shot while
 * the player has a cooldown entry, and passes the arrow with its lowercase type to addArrow. It
 * then cancels the shot unless the player holds that type's permission or the wildcard one.
 * Without the bypass permission, every required item must be matched in the inventory before the
 * items are removed; otherwise the shot is cancelled.
 */
package steve.com.hotmail.listener;

import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import steve.com.hotmail.bow.MoArrow;

public class BowShootListener extends MoArrow implements Listener {
	
	/**
	 * Reloaded from getCooldowns() on each shot. Any player present as a key is blocked, and the
	 * mapped value is shown as the seconds to wait.
	 */
	private static HashMap<Player, Integer> cooldowns;
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onShoot(EntityShootBowEvent event) {
		if(!(event.getEntity() instanceof Player)) return;
		if(!(event.getProjectile() instanceof Arrow)) return;
		Player player = (Player) event.getEntity();
		String playerArrow = getPlayerArrow(player);
		String arrowType = null;
		Arrow arrow = (Arrow) event.getProjectile();
		try {
			arrowType = playerArrow.toUpperCase();
		} catch (IllegalArgumentException e) { return; }
		if(arrowType != null) {
			cooldowns = getCooldowns();
			if(cooldowns.containsKey(player)) {
				player.sendMessage("Please wait for " + cooldowns.get(player) + " seconds before trying again!");
				event.setCancelled(true);
				return;
			} else {
				addArrow(arrowType.toLowerCase(), arrow);
			}
			boolean hasArrowPermission = player.hasPermission("moarrows.use." + arrowType.toLowerCase());
			boolean hasAllPermission = player.hasPermission("moarrows.use.*");
			if(hasArrowPermission == false && hasAllPermission == false) {
				player.sendMessage(ChatColor.RED + "This bow prevents those who are not skilled enough to use this arrow!");
				event.setCancelled(true);
				return;
			}
			boolean bypassMaterials = player.hasPermission("moarrows.bypassmaterials");
			if(bypassMaterials == false) {
				List<ItemStack> requireditems = getRequiredItems(arrowType);
				int matched = 0;
				if(requireditems.size() > 0) {
					PlayerInventory inventory = player.getInventory();
					// Each requirement counts at most once, and only when one stack of the same
					// material holds at least the required amount; e.g. needing 5 string with
					// stacks of 3 and 4 does not match.
					for(ItemStack checking : requireditems) {
						for(ItemStack stack : inventory.getContents()) {
							if(stack == null) continue;
							if(stack.getType() == checking.getType()) {
								if(stack.getAmount() >= (checking.getAmount())) {
									// one matching stack is enough for this requirement
									matched++;
									break;
								}
							}
						}
					}
				}
				// An empty requirement list gives 0 == 0 and passes with nothing removed.
				if(requireditems.size() != matched) {
					player.sendMessage("You required more items to cast this arrow!, type /moarrows help <arrowtype>");
					event.setCancelled(true);
				} else {
					for(ItemStack removing : requireditems) {
						player.getInventory().removeItem(removing);
						player.updateInventory();
					}
				}
			}
		}
	}
}
