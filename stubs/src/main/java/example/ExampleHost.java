package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;

/**
 * Example host of the Bukkit API stand-in: plays the server's part for one plug-in. Arguments: the
 * plug-in jar, then name=perm1,perm2 for each online player. Each line of standard input is
 * "<sender> <text>": a player's text is chatted, the console's is run as a command.
 */
public class ExampleHost
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		for(int i = 1; i < args.length; i++)
		{
			String[] player = args[i].split("=", 2);
			server.addPlayer(player[0], player[1].split(","));
		}
		PluginManager plugins = server.getPluginManager();
		plugins.enablePlugin(plugins.loadPlugin(new File(args[0])));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			String[] words = line.split(" ", 2);
			String text = words.length > 1 ? words[1] : "";
			if(words[0].equals("console"))
			{
				server.dispatchCommand(server.getConsoleSender(), text);
			}
			else
			{
				server.getPlayer(words[0]).chat(text);
			}
		}
	}
}
