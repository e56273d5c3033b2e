package com.lorraria.chatcolor.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import utils.ColorUtils;

/**
 * Puts the chat color that ColorUtils holds for the sender before each chat message.
 */
public class ChatListener
implements Listener
{
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event)
	{
		String color = ColorUtils.getColor(event.getPlayer());
		
		if(color != null)
		{
			event.setMessage(color + event.getMessage());
		}
	}
}
