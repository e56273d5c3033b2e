package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit API: the server, with its online players, commands, plugin manager and
 * console, which holds every permission.
 */
public class Server
{
	private final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final CommandSender console = new CommandSender("console")
	{
		@Override
		public boolean hasPermission(String permission)
		{
			return true;
		}
	};

	/** Puts a player online with the given permissions: the host's part, not Bukkit's. */
	public Player addPlayer(String name, String... permissions)
	{
		Player player = new Player(name, permissions);
		players.add(player);
		return player;
	}

	/** The player of that name, ignoring case, else one whose name starts with it, else null. */
	public Player getPlayer(String name)
	{
		for(Player player : players)
		{
			if(player.getName().equalsIgnoreCase(name))
			{
				return player;
			}
		}
		for(Player player : players)
		{
			if(player.getName().toLowerCase().startsWith(name.toLowerCase()))
			{
				return player;
			}
		}
		return null;
	}

	public Collection<? extends Player> getOnlinePlayers()
	{
		return players;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	/** Registers a command that a plug-in declares: the plugin manager's part, not Bukkit's. */
	public void registerCommand(String name)
	{
		commands.put(name.toLowerCase(), new PluginCommand());
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
