package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: loads and enables plug-ins, and calls the event handlers they register.
 */
public class PluginManager
{
	private final Server server;
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server)
	{
		this.server = server;
	}

	/** Reads plugin.yml from the jar or folder, registers its commands and creates its main class. */
	public Plugin loadPlugin(File file) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		for(Object name : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet())
		{
			server.registerCommand((String) name);
		}
		return (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
	}

	public void enablePlugin(Plugin plugin)
	{
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		listeners.add(listener);
	}

	/** Calls each registered @EventHandler method whose parameter takes the event. */
	public void callEvent(Object event)
	{
		for(Listener listener : listeners)
		{
			for(Method method : listener.getClass().getMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(listener, event);
					}
					catch(ReflectiveOperationException e)
					{
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
