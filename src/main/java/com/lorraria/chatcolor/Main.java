package com.lorraria.chatcolor;

import org.bukkit.plugin.java.JavaPlugin;

import com.lorraria.chatcolor.commands.ChatColorCommand;
import com.lorraria.chatcolor.listeners.ChatListener;

/**
 * The plug-in's start: registers /chatcolor and the listener that colours chat.
 */
public class Main
extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		getCommand("chatcolor").setExecutor(new ChatColorCommand());
		getServer().getPluginManager().registerEvents(new ChatListener(), this);
	}
}
