package com.lorraria.chatcolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import utils.ColorUtils;

/**
 * Loads the plug-in from target/classes into the Bukkit stand-in, as the server does, and types
 * commands and chat as players do.
 */
class ChatColorTest
{
	private Server server;
	private Player alice;
	private Player bob;
	private Player carol;

	@BeforeEach
	void start() throws Exception
	{
		server = new Server();
		// Must come before any chat, since Player.chat and Bukkit.broadcastMessage find the server
		// through Bukkit.getServer().
		Bukkit.setServer(server);
		// Alice holds every permission the tests use, bob only self and carol self plus one
		// modifier, so each permission refusal can be reached.
		alice = server.addPlayer("alice", "chatcolor.change.self", "chatcolor.change.others", "chatcolor.change.global", "chatcolor.change.modifiers", "chatcolor.change.modifiers.multiple");
		bob = server.addPlayer("bob", "chatcolor.change.self");
		carol = server.addPlayer("carol", "chatcolor.change.self", "chatcolor.change.modifiers");
		PluginManager plugins = server.getPluginManager();
		// loadPlugin registers the commands from plugin.yml before enablePlugin runs onEnable;
		// otherwise getCommand("chatcolor") would return null.
		plugins.enablePlugin(plugins.loadPlugin(new File("target/classes")));
	}

	/** How many of the sender's messages hold the text. */
	private static long count(CommandSender sender, String text)
	{
		// Uses contains, so a message matches if the text appears anywhere in it; a count of 1
		// shows it was sent exactly once.
		return sender.getMessages().stream().filter(message -> message.contains(text)).count();
	}

	@Test
	void noArgumentsGivesUsage()
	{
		alice.chat("/chatcolor");
		assertEquals(1, count(alice, "§cNot enough arguments!"));
		assertEquals(1, count(alice, "Usage: /chatcolor <color> [modifier]"));
	}

	@Test
	void consoleIsRefused()
	{
		CommandSender console = server.getConsoleSender();
		// The console holds every permission, so this checks only that a non-player sender is
		// refused.
		server.dispatchCommand(console, "chatcolor e");
		assertEquals(1, count(console, "Only a player can run that command!"));
	}

	@Test
	void colorColoursTheSendersChat()
	{
		alice.chat("/chatcolor e");
		assertEquals(1, count(alice, "Your new chat color is: §ethis"));
		alice.chat("hi");
		// Bob's first message is alice's chat: the format "<%1$s> %2$s" with "alice" and the
		// listener's "§e" + "hi" gives "<alice> §ehi".
		assertEquals("<alice> §ehi", bob.getMessages().get(0));
	}

	@Test
	void playerColorSetsAnotherPlayersColor()
	{
		alice.chat("/chatcolor bob e");
		assertEquals("§e", ColorUtils.getColor(bob));
		assertEquals(1, count(alice, "You set §cbob§e's chat color to §ethis"));
		assertEquals(1, count(bob, "§calice §eset your chat color to §ethis"));
	}

	@Test
	void colorModifierColoursTheSendersChat()
	{
		alice.chat("/chatcolor e l");
		assertEquals(1, count(alice, "Your new chat color is: §e§lthis"));
		alice.chat("hi");
		assertEquals("<alice> §e§lhi", bob.getMessages().get(0));
		alice.chat("/chatcolor c l");
		// The second command replaces the stored color rather than appending to it.
		assertEquals("§c§l", ColorUtils.getColor(alice));
	}

	@Test
	void colorModifierModifier()
	{
		alice.chat("/chatcolor e l n");
		assertEquals("§e§l§n", ColorUtils.getColor(alice));
	}

	@Test
	void playerColorModifier()
	{
		alice.chat("/chatcolor bob e l");
		assertEquals("§e§l", ColorUtils.getColor(bob));
		assertEquals(1, count(bob, "§calice §echanged your chat color to §e§lthis"));
	}

	@Test
	void playerColorModifierModifier()
	{
		alice.chat("/chatcolor bob e l n");
		assertEquals("§e§l§n", ColorUtils.getColor(bob));
		assertEquals(1, count(alice, "You changed §cbob§e's chat color to §e§l§nthis"));
	}

	@Test
	void playerWithNoColorChatsUnchanged()
	{
		bob.chat("hello");
		// With no stored color the listener leaves the message as typed.
		assertEquals("<bob> hello", alice.getMessages().get(0));
	}

	@Test
	void errorPathsChangeNoColor()
	{
		alice.chat("/chatcolor z");
		assertEquals(1, count(alice, "§cYou did not specify a valid color code!"));
		// "zed" matches no player by exact name or by prefix, so getPlayer returns null.
		alice.chat("/chatcolor zed e l n");
		assertEquals(1, count(alice, "or did not specify a correct player!"));
		bob.chat("/chatcolor alice e");
		assertEquals(1, count(bob, "permission to change other peoples chat color!"));
		bob.chat("/chatcolor global e");
		assertEquals(1, count(bob, "permission to change the global chat color!"));
		bob.chat("/chatcolor e l");
		assertEquals(1, count(bob, "permission to use modifiers!"));
		carol.chat("/chatcolor e l n");
		assertEquals(1, count(carol, "permission to use multiple modifiers!"));
		// None of the refused commands stored a color for any of the three.
		assertNull(ColorUtils.getColor(alice));
		assertNull(ColorUtils.getColor(bob));
		assertNull(ColorUtils.getColor(carol));
	}

	@Test
	void globalColorsEveryOnlinePlayer()
	{
		alice.chat("/chatcolor global e");
		alice.chat("/chatcolor global d l");
		// The online players include alice, so the sender also receives each broadcast.
		for(Player player : server.getOnlinePlayers())
		{
			assertEquals("§d§l", ColorUtils.getColor(player));
			assertEquals(1, count(player, "The global chat color was changed to §ethis §eby §calice"));
			assertEquals(1, count(player, "The global chat color was changed to §d§lthis§r §eby §calice"));
		}
		assertEquals(2, count(alice, "The global chat color has been updated."));
		bob.chat("/chatcolor global e");
		assertEquals(1, count(bob, "permission to change the global chat color!"));
		// Bob's refused command leaves the earlier global color in place.
		assertEquals("§d§l", ColorUtils.getColor(carol));
	}
}
