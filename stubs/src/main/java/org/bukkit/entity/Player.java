package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Stand-in for the Bukkit API: an online player, who runs commands and chats.
 */
public class Player extends CommandSender
{
	private final UUID uniqueId = UUID.randomUUID();

	public Player(String name, String... permissions)
	{
		super(name, permissions);
	}

	public UUID getUniqueId()
	{
		return uniqueId;
	}

	public String getDisplayName()
	{
		return getName();
	}

	/** A line that starts with "/" runs a command; any other is chat, sent to every online player. */
	public void chat(String message)
	{
		Server server = Bukkit.getServer();
		if(message.startsWith("/"))
		{
			server.dispatchCommand(this, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		server.getPluginManager().callEvent(event);
		for(Player player : server.getOnlinePlayers())
		{
			player.sendMessage(String.format(event.getFormat(), getDisplayName(), event.getMessage()));
		}
	}
}
