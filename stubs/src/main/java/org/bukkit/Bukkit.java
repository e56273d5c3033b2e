package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: the static door to the one running server.
 */
public final class Bukkit
{
	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static int broadcastMessage(String message)
	{
		for(Player player : server.getOnlinePlayers())
		{
			player.sendMessage(message);
		}
		return server.getOnlinePlayers().size();
	}
}
