package utils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * Holds each player's chat color, the joined § codes, in memory by the player's UUID. Chat events
 * run off the main thread, hence the concurrent map.
 */
public class ColorUtils
{
	private static final Map<UUID, String> colors = new ConcurrentHashMap<>();
	
	public static void setColor(Player player, String color)
	{
		colors.put(player.getUniqueId(), color);
	}
	
	public static String getColor(Player player)
	{
		return colors.get(player.getUniqueId());
	}
}
