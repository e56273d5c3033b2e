package org.bukkit.command;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API: one who sends commands and receives messages. It holds the
 * permissions it was given, records each message and prints it as "[name] message" in UTF-8.
 */
public class CommandSender
{
	private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

	private final String name;
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name, String... permissions)
	{
		this.name = name;
		this.permissions = List.of(permissions);
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		OUT.println("[" + name + "] " + message);
	}

	/** The messages received so far: the host's part, not Bukkit's. */
	public List<String> getMessages()
	{
		return messages;
	}
}
