package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: a player's chat line, which handlers may change before it is sent.
 */
public class AsyncPlayerChatEvent
{
	private final Player player;
	private String message;

	public AsyncPlayerChatEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getFormat()
	{
		return "<%1$s> %2$s";
	}
}
