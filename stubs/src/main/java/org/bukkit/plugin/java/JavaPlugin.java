package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API: the base of a plug-in's main class.
 */
public abstract class JavaPlugin implements Plugin
{
	@Override
	public void onEnable()
	{
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	/** The command that this plug-in's plugin.yml declares, else null. */
	public PluginCommand getCommand(String name)
	{
		return getServer().getPluginCommand(name);
	}
}
