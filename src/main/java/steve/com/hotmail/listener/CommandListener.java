/*
 * Serves the /moarrows command. With one argument it shows help, the plugin version or selected
 * config values, reloads the configuration, or toggles an enabled arrow type for the player who
 * sent it. With help plus an arrow type, it prints that arrow's description and required items.
 * Other argument counts fall back to the help menu. A failed permission check returns false, which
 * Bukkit answers with the command's usage message.
 */
package steve.com.hotmail.listener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;

import steve.com.hotmail.bow.MoArrow;
import steve.com.hotmail.moarrows.ConfigManager;
import steve.com.hotmail.moarrows.MoArrows;

public class CommandListener extends MoArrow implements CommandExecutor {
	
	/**
	 * Static, so each new CommandListener replaces the plugin reference shared by every instance.
	 * onCommand reads it before any check, so it must be set first.
	 */
	private static MoArrows plugin;
	
	public CommandListener(MoArrows plugin) {
		CommandListener.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		PluginDescriptionFile pdf = plugin.getDescription();
		// Any other command name skips every branch and returns true, so no usage message is
		// shown.
		if(cmd.getName().equalsIgnoreCase("moarrows")) {
			if(args.length >= 1) {
				if(args.length == 1) {
					boolean hasPermission;
					// Matching here is case-sensitive, so "Help" falls to the default branch,
					// where the argument is lowercased and treated as an arrow name.
					switch (args[0]) {
						case "help":
							hasPermission = sender.hasPermission("moarrows.help");
							if(hasPermission == true) {
								sendHelp(sender);
							} else {
								return false;
							}
							break;
						case "version":
							sender.sendMessage(ChatColor.BLUE + "MoArrows version is " + ChatColor.YELLOW + pdf.getVersion());
							break;
						case "list":
							// The list view is guarded by the help permission, so anyone allowed
							// to see help can also see these config values.
							hasPermission = sender.hasPermission("moarrows.help");
							if(hasPermission == true) {
								showImportantInformation(sender);
							} else {
								return false;
							}
							break;
						case "reload":
							hasPermission = sender.hasPermission("moarrows.reload");
							if(hasPermission == true) {
								// Both reloads run: first the plugin's own configuration, then the
								// ConfigManager singleton that the list and toggle branches read
								// from.
								plugin.reloadConfig();
								ConfigManager.getInstance().reloadConfig();
								sender.sendMessage(ChatColor.GREEN + "MoArrows config has been reloaded successfully!");
							} else {
								return false;
							}
							break;
						default:
							// Console senders and names missing from the enabled-arrows list fall
							// through with no reply. The lowercased argument is what gets checked,
							// so "FIRE" toggles "fire".
							if(sender instanceof Player && ConfigManager.getInstance().getEnabledArrows().contains(args[0].toLowerCase())) {
								// The return value is taken as the new disabled state and picks
								// the wording of the confirmation.
								boolean disabled = toggleArrow((Player) sender, args[0].toLowerCase());
								sender.sendMessage(ChatColor.BLUE + "The " + args[0].toLowerCase() + " arrow is now " + ChatColor.YELLOW + (disabled ? "disabled" : "enabled again"));
							}
							break;						
					}
				} else if(args.length == 2) {
					// Two arguments only act when the first is help, in any case. Any exception
					// while building the arrow information returns false, so the usage message is
					// shown.
					if(args[0].equalsIgnoreCase("help")) {
						try {
							showArrowInformation(sender, args[1].toLowerCase());
						} catch (Exception e) {
							return false;
						}
					}
				} else {
					// Three or more arguments show the help menu.
					sendHelp(sender);
				}
			} else {
				sendHelp(sender);
			}
		}
		return true;
	}
	
	/**
	 * Builds the menu as one string with newline separators, so every line goes out in a single
	 * sendMessage call.
	 */
	public void sendHelp(CommandSender sender) {
		String toSend = ChatColor.BLUE + "[" + ChatColor.AQUA + "MoArrows" + ChatColor.BLUE + "]";
		toSend += ChatColor.DARK_AQUA + "\n/moarrows [arrowtype] - " + ChatColor.YELLOW + "disables or re-enables arrow types in the selection sequence at the user level";
		toSend += ChatColor.DARK_AQUA + "\n/moarrows list - " + ChatColor.YELLOW + "lists important config values";
		toSend += ChatColor.DARK_AQUA + "\n/moarrows help - " + ChatColor.YELLOW + "shows this menu";
		toSend += ChatColor.DARK_AQUA + "\n/moarrows help [arrowtype] - " + ChatColor.YELLOW + "displays arrow summary and required materials";
		toSend += ChatColor.DARK_AQUA + "\n/moarrows reload - " + ChatColor.YELLOW + "reloads the config values";
		toSend += ChatColor.DARK_AQUA + "\n/moarrows version - " + ChatColor.YELLOW + "displays the server's version of MoArrows";
		sender.sendMessage(toSend);
	}
	
	/**
	 * An unknown type gets no description, but the Required Items header is still printed,
	 * followed by whatever getRequiredItems returns for that name.
	 */
	public void showArrowInformation(CommandSender sender, String type) {
		String message = "";
		switch (type) {
			case "explosive":
				message += ChatColor.BLUE + "Explosive Arrow\n" + ChatColor.YELLOW + "A small powder charge is affixed just behind the arrowhead with a pressurized blasting cap at the tip. This arrow explodes on impact. It's not as powerful as a TNT blast, but a direct hit could be fatal.";
				break;
			case "water":
				message += ChatColor.BLUE + "Water Arrow\n" + ChatColor.YELLOW + "A marvel of physics! This arrow gathers the moisture from surrounding air and condenses it to water. ";
				break;
			case "fire":
				message += ChatColor.BLUE + "Fire Arrow\n" + ChatColor.YELLOW + "Set your enemies ablaze with this flaming arrow! A bit of wool, a bit of charcoal, and a zippo to light it up makes this simple weapon a deadly choice.";
				break;
			case "torch":
				message += ChatColor.BLUE + "Torch Arrow\n" + ChatColor.YELLOW + "The nock of this arrow ignites as it leaves the bow string. On ground impact, it stays lit for quite a while. It's only real use is to illuminate low places from a distance.";
				break;
			case "net":
				message += ChatColor.BLUE + "Net Arrow\n" + ChatColor.YELLOW + "This projectile resembles more of a spool of string than an arrow. The strengthened twine tightly woven around the shaft of this arrow unravels mid-flight to capture the target in a mesh prison. Useful in catching dinner, or catching foes!";
				break;
			case "teleport":
				message += ChatColor.BLUE + "Teleport Arrow\n" + ChatColor.YELLOW + "Using the secrets of the ender, this arrow has been crafted in such a way that it will teleport you to where it lands!";
				break;
			case "poison":
				message += ChatColor.BLUE + "Poison Arrow\n" + ChatColor.YELLOW + "At first glance, this arrow looks innocent enough, but on closer inspection, you notice a strange green residue coating the leading edge of this projectile. It's been specially treated with a highly toxic mix of chemical agents specifically designed to bring it's target to the brink of death.";
				break;
			case "slow":
				message += ChatColor.BLUE + "Slow Arrow\n" + ChatColor.YELLOW + "Much like the poison arrow, this isn't much to look at and the treatment process is very similar. However, the neurotoxins coating this arrow have a paralyzing effect on its victim. It's perfect for fleeing enemies when your running low on arrows and want to get in close with your bladed weapon of choice.";
				break;
			case "compression":
				message += ChatColor.BLUE + "Compression Arrow\n" + ChatColor.YELLOW + "This arrow closely resembles the explosive arrow but uses a special mix of explosives. It emits a high intensity shock wave that damages players and mobs, but not blocks. ";
				break;
			case "lightning":
				message += ChatColor.BLUE + "Lightning Arrow\n" + ChatColor.YELLOW + "With a redstone tip, 3 foot metal shaft, and superconducting core, this arrows calls lightning from the heavens wherever it lands. It may look funny, but the pain it brings is no laughing matter.";
				break;
			case "piercing":
				message += ChatColor.BLUE + "Piercing Arrow\n" + ChatColor.YELLOW + "A further step up from the razor arrow. The amazing sharpness on this arrowhead cuts though even the toughest of armor. It has the same critical hit rate as a normal arrow, but it will behave as though your target is butt-ass-naked! (negates the target's armor damage reduction)";
				break;
			case "razor":
				message += ChatColor.BLUE + "Razor Arrow\n" + ChatColor.YELLOW + "A step up from the normal arrow, this projectile's arrow head has been sharpened to an incredible level. It cuts through flesh like a hot knife through butter, so the chance for critical hits and massive damage is increased. Only one out of several arrows can be honed to this degree, so making them is a hit-and-miss process.";
				break;
			case "doombringer":
				message += ChatColor.BLUE + "Doombringer Arrow\n" + ChatColor.YELLOW + "The pinnacle of projectile craftsmanship.. This arrow takes weeks to manufacture and perfect. Aerodynamic engineering and arcane magic combine to produce the most destructive arrow to date. Firing this arrow is not to be done carelessly. It will obliterate whatever it hits, but also render the shooter deathly ill for a very long time. This is truly a weapon of mass destruction!";
				break;
			case "normal":
				message += ChatColor.BLUE + "Normal Arrow\n" + ChatColor.YELLOW + "This is the standard minecraft arrow available to all players. Don't be fooled by it's ordinary nature; with the MoArrows damage system, it can still be very deadly!";
				break;
			default:
				break;
		}
		message += ChatColor.BLUE + "\nRequired Items: ";
		for(ItemStack i : getRequiredItems(type)) {
			// Prints the lowercased material name and amount; e.g. a requirement of 3 string
			// prints "- string 3".
			message += ChatColor.YELLOW + "\n- " + i.getType().toString().toLowerCase() + " " + i.getAmount();
		}
		sender.sendMessage(message);
	}
	
	public void showImportantInformation(CommandSender sender) {
		String message = ChatColor.BLUE + "[" + ChatColor.AQUA + "MoArrows" + ChatColor.BLUE + "]";
		// Prints each of these eight keys with its raw value from ConfigManager's configuration. A
		// missing key prints as null through string concatenation.
		for(String key : new String[] {"enabled-arrows", "base-damage", "crouch-damage", "allow-crit", "base-crit", "base-crit-chance", "allow-penalty", "allow-explosion-damage"}) {
			message += ChatColor.DARK_AQUA + "\n" + key + " - " + ChatColor.YELLOW + ConfigManager.getInstance().getConfig().get(key);
		}
		sender.sendMessage(message);
	}
}
