/*
 * Handles a chat color command by picking a branch from the argument count and then from what each
 * argument holds: a color code, a modifier code, an online player's name, or the word "global".
 * Each accepted form builds a string of § formatting codes and passes it to ColorUtils.setColor
 * for the sender, one target player, or every online player. Permission nodes gate each form, and
 * the self-change node wraps all of them. Every branch sends its own reply or help text and
 * returns true, so the caller never falls back to a generic usage message.
 */
package com.lorraria.chatcolor.commands;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.ColorUtils;

/**
 * Stateless executor: the code lists and the prefix are rebuilt on every call, so nothing is
 * shared between invocations.
 */
public class ChatColorCommand
implements CommandExecutor
{
    /**
     * Name lookups use the String overload of getPlayer, which the Bukkit API marks deprecated;
     * the annotation silences that warning.
     */
    @SuppressWarnings("deprecation")
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
    	// Formatted prefix put in front of most replies so they are recognisable in chat.
    	String colorchat = "§5§l[§6Chat§a§lC§b§lo§c§ll§d§lo§e§lr§5§l]";
    	
    	// Console and other non-player senders are turned away, since every later path casts the
    	// sender to Player.
    	if(!(sender instanceof Player))
    	{
    		sender.sendMessage(colorchat + " §cOnly a player can run that command!");
    		
    		return true;
    	}
    	
        Player player = (Player) sender;
        
		// Membership uses List.contains, so matching is exact and case-sensitive: "a" is accepted
		// but "A" is not. The sixteen entries are the hex digits Minecraft uses for colors.
		List<String> colors = Arrays.asList("a", "b", "c", "d", "e", "f", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
		// Only these five letters count as modifiers; the reset code "r" is not among them.
		List<String> modifiers = Arrays.asList("k", "l", "m", "n", "o");
		
		// Every form sits inside this check, so the others, global and modifier nodes only matter
		// for players who also hold chatcolor.change.self.
		if(player.hasPermission("chatcolor.change.self"))
		{
	        if(args.length == 0)
	        {
	        	player.sendMessage(colorchat + " §cNot enough arguments!");
	        	player.sendMessage("§8 - Usage: /chatcolor <color> [modifier]");
	        	
	        	return true;
	        }
	        else if(args.length == 1)
	        {	
	        	// Example: args {"a"} gives newcolor "§a", which is saved for the sender.
	        	if(colors.contains(args[0]))
	        	{
	        		String newcolor = "§" + args[0];
	        		ColorUtils.setColor(player, newcolor);
	        		
	        		// The word "this" is printed right after the new code as a preview, then §e
	        		// returns the rest of the line to yellow.
	        		player.sendMessage(colorchat + " §eYour new chat color is: " + newcolor + "this§e!");
	        		
	        		return true;
	        	}
	        	else
	        	{
	        		player.sendMessage(colorchat + " §cYou did not specify a valid color code!");
	        		player.sendMessage(colorchat + " §eValid color codes are as follows:");
	        		player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
	        		
	        		return true;
	        	}
	        }
	        else if(args.length == 2)
	        {
	        	// instanceof is false for null, so this doubles as the "player online" check. A
	        	// color then modifier is read for the sender before any player lookup, as with three
	        	// arguments. The lookup runs before the "global" test, so if getPlayer resolves
	        	// "global" to someone online, the other-player branch is taken instead.
	        	if(!(colors.contains(args[0]) && modifiers.contains(args[1])) && Bukkit.getServer().getPlayer(args[0]) instanceof Player)
           		{
	        		// The others permission is checked only after the name has resolved to an
	        		// online player, so an offline name never produces this denial.
	        		if(player.hasPermission("chatcolor.change.others"))
		            {
	        			// Only a color is accepted for another player in the two-argument form; a
	        			// modifier letter in args[1] fails this test.
	        			if(colors.contains(args[1]))	
	        			{
		        			// The lookup is repeated rather than reused from the condition above,
		        			// and it matches what the condition already found online.
		        			Player target = Bukkit.getServer().getPlayer(args[0]);
		        			String newcolor = "§" + args[1];
		        			
		        			ColorUtils.setColor(target, newcolor);
		        			player.sendMessage(colorchat + " §eYou set §c" + target.getName() + "§e's chat color to " + newcolor + "this§e!");
		        			target.sendMessage(colorchat + " §c" + player.getName() + " §eset your chat color to " + newcolor + "this§e!");
		        			
		        			return true;
		        		}
		        		else
		        		{
		        			player.sendMessage(colorchat + " §cYou did not specify a valid color code!");
		        			player.sendMessage(colorchat + " §eValid color codes are as follows:");
		        			player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
		        			
		        			return true;
		        		}
		            }
	        		else
	        		{
	        			player.sendMessage(colorchat + " §cYou do not have permission to change other peoples chat color!");
	        			
	        			return true;
	        		}
           		}
	        	else
	        	{
	        		// Reached when args[0] is neither an online player nor the start of a valid
	        		// color-plus-modifier pair; "GLOBAL" also matches because the test ignores
	        		// case.
	        		if(args[0].equalsIgnoreCase("global"))
	        		{
	        			if(player.hasPermission("chatcolor.change.global"))
	        			{
	        				if(colors.contains(args[1]))
	        				{
	        					// Each online player is set and messaged one at a time here,
	        					// whereas the three-argument global form uses a single broadcast.
	        					for(Player onlinePlayer : Bukkit.getServer().getOnlinePlayers())
	        					{
	        						String newcolor = "§" + args[1];
	        						
	        						ColorUtils.setColor(onlinePlayer, newcolor);
	        						onlinePlayer.sendMessage(colorchat + " §eThe global chat color was changed to " + newcolor + "this §eby §c" + player.getName() + "§e!");
	        					}
	        					
	        					player.sendMessage(colorchat + " §eThe global chat color has been updated.");
	        					return true;
	        				}
	        				else
	        				{
	        					player.sendMessage(colorchat + " §cYou did not specify a valid color code!");
	        					player.sendMessage(colorchat + " §eValid color codes are as follows:");
	        					player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
	        					
	        					return true;
	        				}
	        			}
	        			else
	        			{
	        				player.sendMessage(colorchat + " §cYou do not have permission to change the global chat color!");
	        				
	        				return true;
	        			}
	        			
	        		}
	        		else if(player.hasPermission("chatcolor.change.modifiers"))
	        		{
	        			if(colors.contains(args[0]) && modifiers.contains(args[1]))
	        			{
		        			// Example: args {"c", "l"} gives "§c§l", a colored bold value.
		        			String newvalue = "§" + args[0] + "§" + args[1];
		        			
		        			ColorUtils.setColor(player, newvalue);
		        			// §r after the preview resets the modifier so the closing "§e!" is not
		        			// also bold, struck or underlined.
		        			player.sendMessage(colorchat + " §eYour new chat color is: " + newvalue + "this§r§e!");
		        			
		        			return true;
	        			}
	        			else
	        			{
	        				player.sendMessage(colorchat + " §cYou did not specify a valid color / modifier code!");
	        				player.sendMessage(" ");
	        				player.sendMessage(colorchat + " §eValid color codes are as follows:");
	        				player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
	        				player.sendMessage(" ");
	        				player.sendMessage(colorchat + " §eValid modifier code are as follows:");
	        				// Each sample letter is drawn in its own modifier and followed by §r
	        				// so the effect does not spread to the next sample.
	        				player.sendMessage(" §7- §e§kk§r(k), §e§ll, §e§mm§r, §e§nn§r, §e§oo§r");
	        				
	        				return true;
	        			}
	        		}
	        		else
	        		{
	        			player.sendMessage(colorchat + " §cYou do not have permission to use modifiers!");
	        			
	        			return true;
	        		}
	        	}
	        }
	        else if(args.length == 3)
	        {
	        	// The modifiers node guards every three-argument form, including the other-player
	        	// and global ones below.
	        	if(player.hasPermission("chatcolor.change.modifiers"))
	        	{
	        		// This is tested before any player lookup, so a first argument that is a color
	        		// code is always read as a self-change. Example: {"a", "l", "n"} gives
	        		// "§a§l§n".
	        		if(colors.contains(args[0]) && modifiers.contains(args[1]) && modifiers.contains(args[2]))
	        		{
	        			// Holding chatcolor.change.modifiers alone allows one modifier; stacking
	        			// two needs this extra node.
	        			if(player.hasPermission("chatcolor.change.modifiers.multiple"))
	        			{
	        				String newvalue = "§" + args[0] + "§" + args[1] + "§" + args[2];
	        				
	        				ColorUtils.setColor(player, newvalue);	        				
	        				player.sendMessage(colorchat + " §eYour new chat color is: " + newvalue + "this§r§e!");
	        				
	        				return true;
	        			}
	        			else
	        			{
	        				player.sendMessage(colorchat + " §cYou do not have permission to use multiple modifiers!");
	        				
	        				return true;
	        			}
	        		}
	        		else
	        		{
	        			// Reached only when the arguments are not a valid color and two modifiers,
	        			// so args[0] is now tried as a player name.
	        			if(Bukkit.getServer().getPlayer(args[0]) instanceof Player)
	        			{
	        				Player target = Bukkit.getServer().getPlayer(args[0]);
	        				
	        				if(player.hasPermission("chatcolor.change.others"))
	        				{
	        					// Example: {name, "b", "o"} sets the target to "§b§o".
	        					if(colors.contains(args[1]) && modifiers.contains(args[2]))
	        					{
	        						String newvalue = "§" + args[1] + "§" + args[2];
	        						
	        						ColorUtils.setColor(target, newvalue);
	        						
	        						player.sendMessage(colorchat + " §eYou changed §c" + target.getName() + "§e's chat color to " + newvalue + "this§r§e!");
	        						target.sendMessage(colorchat + " §c" + player.getName() + " §echanged your chat color to " + newvalue + "this§r§e!");
	        						
	        						return true;
	        					}
	        					else
	        					{
	        						player.sendMessage(colorchat + " §cYou did not specify a valid color / modifier code!");
	        						player.sendMessage(" ");
	        						player.sendMessage(colorchat + " §eValid color codes are as follows:");
	        						player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
	        						player.sendMessage(" ");
	        						player.sendMessage(colorchat + " §eValid modifier code are as follows:");
	        						player.sendMessage(" §7- §kk§r(k), §ll, §mm, §nn, §oo");
	        						
	        						return true;
	        					}
	        				}
	        				else
	        				{
	        					player.sendMessage(colorchat + " §cYou do not have permission to change other peoples chat color!");
	        					
	        					return true;
	        				}
	        			}
	        			else
	        			{
	        				// The global node is checked before the "global" word is tested, so
	        				// any unresolved first argument reaches this check.
	        				if(player.hasPermission("chatcolor.change.global"))
	        				{
	        					if(args[0].equalsIgnoreCase("global"))
	        					{
	        						if(colors.contains(args[1]) && modifiers.contains(args[2]))
	        						{
	        							// Built once outside the loop because every online player
	        							// receives the same value.
	        							String newvalue = "§" + args[1] + "§" + args[2];
	        							
	        							for(Player onlinePlayer : Bukkit.getServer().getOnlinePlayers())
	        							{
	        								ColorUtils.setColor(onlinePlayer, newvalue);
	        							}
	        							
	        							// One broadcast replaces per-player messages; the sender
	        							// then gets a separate confirmation.
	        							Bukkit.broadcastMessage(colorchat + " §eThe global chat color was changed to " + newvalue + "this§r §eby §c" + player.getName() + "§e!");
	        							player.sendMessage(colorchat + " §eThe global chat color has been updated.");
	        							return true;
	        						}
	        						else
	        						{
	        							player.sendMessage(colorchat + " §cYou did not specify a valid color / modifier code!");
	        							player.sendMessage(" ");
	        							player.sendMessage(colorchat + " §eValid color codes are as follows:");
	        							player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
	        							player.sendMessage(" ");
	        							player.sendMessage(colorchat + " §eValid modifier code are as follows:");
	        							player.sendMessage(" §7- §kk§r(k), §ll, §mm, §nn, §oo");
	        							
	        							return true;
	        						}
	        					}
	        					else
	        					{
	        						// Help text for a first argument that is neither an online
	        						// player nor "global" and does not begin a valid
	        						// color-and-modifier triple.
	        						if(!colors.contains(args[0]) || !modifiers.contains(args[1]) || !modifiers.contains(args[2]))
	        						{
	        							player.sendMessage(colorchat + " §cYou did not specify a valid color or modifier code, or did not specify a correct player!");
	        							player.sendMessage(" ");
	        							player.sendMessage(colorchat + " §eValid color codes are as follows:");
	        							player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
	        							player.sendMessage(" ");
	        							player.sendMessage(colorchat + " §eValid modifier code are as follows:");
	        							player.sendMessage(" §7- §kk§r(k), §ll, §mm, §nn, §oo");
	        							
	        							return true;
	        						}
	        					}
	        						
	        				}
	        				else
	        				{
	        					player.sendMessage(colorchat + " §cYou do not have permission to change the global chat color!");
	        					
	        					return true;
	        				}
	        			}
	        		}
	        	}
	        	else
	        	{
	        		// A three-argument command without the modifiers node is refused before any of
	        		// its arguments are inspected.
	        		player.sendMessage(colorchat + " §cYou do not have permission to use modifiers!");
	        		
	        		return true;
	        	}
	        }
	        else if(args.length == 4)
	        {
	        	// The four-argument form only targets another player: a name, one color, then two
	        	// modifiers. Example: {name, "c", "l", "n"} gives "§c§l§n".
	        	if(Bukkit.getServer().getPlayer(args[0]) instanceof Player && colors.contains(args[1]) && modifiers.contains(args[2]) && modifiers.contains(args[3]))
	        	{
	        		if(player.hasPermission("chatcolor.change.others"))
	        		{
	        			Player target = Bukkit.getServer().getPlayer(args[0]);
	        			// The value is built only after the target has been confirmed online and
	        			// the permission has passed.
	        			String newvalue = "§" + args[1] + "§" + args[2] + "§" + args[3];
	        			
	        			ColorUtils.setColor(target, newvalue);
	        			
	        			player.sendMessage(colorchat + " §eYou changed §c" + target.getName() + "§e's chat color to " + newvalue + "this§r§e!");
	        			target.sendMessage(colorchat + " §c" + player.getName() + " §echanged your chat color to " + newvalue + "this§r§e!");
	        			
	        			return true;
	        		}
	        		else
	        		{
	        			player.sendMessage(colorchat + " §cYou do not have permission to change other player's chat color!");
	        						
	        			return true;
	        		}
	        	}
	        	else if(!(Bukkit.getServer().getPlayer(args[0]) instanceof Player) || !colors.contains(args[1]) || !modifiers.contains(args[2]) || !modifiers.contains(args[3]))
	        	{
	        		player.sendMessage(colorchat + " §cYou did not specify a valid color or modifier code, or did not specify a correct player!");
					player.sendMessage(" ");
					player.sendMessage(colorchat + " §eValid color codes are as follows:");
					player.sendMessage(" §7- §aa §bb §cc §dd §ee §ff §11 §22 §33 §44 §55 §66 §77 §88 §99 §00");
					player.sendMessage(" ");
					player.sendMessage(colorchat + " §eValid modifier code are as follows:");
					player.sendMessage(" §7- §kk§r(k), §ll, §mm, §nn, §oo");
		        			        			
		        	return true;
	        	}
	        }
    	}
        
        // Reached when the sender lacks chatcolor.change.self or gives more than four arguments.
        return true;
    }
}
