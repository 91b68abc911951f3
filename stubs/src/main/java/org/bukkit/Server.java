// Stand-in for a Bukkit server (see the README): run in a server folder, it loads each
// plugins/*.jar by its plugin.yml, enables it, then reads typed lines until "stop":
// "op NAME", "join NAME", "chat NAME TEXT", "NAME /COMMAND ARGS" and, from the console, "/COMMAND ARGS".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {

		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	public Server(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.type(line)) {
		}
	}

	/** Reads the loader's plugin.yml, declares its commands, creates its main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		if (description.get("commands") instanceof Map<?, ?> declared) {
			for (Object name : declared.keySet()) {
				commands.put(name.toString(), new PluginCommand(name.toString()));
			}
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name);
		plugins.add(plugin);
		plugin.onEnable();
		out.println("Enabled " + name + " " + description.get("version"));
	}

	/** Handles one typed line; false once it was "stop". */
	public boolean type(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].equals("stop")) {
				for (JavaPlugin plugin : plugins) {
					plugin.onDisable();
				}
				out.println("Server stopped");
				return false;
			} else if (words[0].equals("op") && words.length == 2) {
				ops.add(words[1]);
				out.println(words[1] + " is now an operator");
			} else if (words[0].equals("join") && words.length == 2) {
				Player player = new Player(words[1], this);
				online.put(words[1], player);
				pluginManager.callEvent(new PlayerLoginEvent(player));
				pluginManager.callEvent(new PlayerJoinEvent(player));
				out.println(words[1] + " joined the game");
			} else if (words[0].equals("chat") && words.length > 2) {
				Player player = online(words[1]);
				if (player != null) {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.trim().split(" +", 3)[2]);
					pluginManager.callEvent(event);
					out.println(event.getLine());
				}
			} else if (words[0].startsWith("/") || words.length > 1 && words[1].startsWith("/")) {
				int at = words[0].startsWith("/") ? 0 : 1;
				CommandSender sender = at == 0 ? console : online(words[0]);
				String label = words[at].substring(1);
				PluginCommand command = commands.get(label);
				if (command == null) {
					out.println("Unknown command /" + label);
				} else if (sender != null) {
					// The executor's return value is dropped, so a false result prints no usage
					// text as Bukkit would. A command with no executor set throws here instead of
					// falling back to its plug-in as in Bukkit.
					command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
				}
			} else {
				out.println("Type op NAME, join NAME, chat NAME TEXT, [NAME] /COMMAND ARGS or stop");
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
		return true;
	}

	private Player online(String name) {
		if (!online.containsKey(name)) {
			out.println(name + " is not online");
		}
		return online.get(name);
	}

	/** A snapshot, so that players may be kicked while it is looped over. */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public void kick(Player player, String reason) {
		// Kicking only drops the player from the online map and prints the reason. Unlike Bukkit,
		// no kick or quit event reaches the listeners.
		online.remove(player.getName());
		out.println(player.getName() + " was kicked: " + reason);
	}
}
