package me.Cyletro.GPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The stand-in server in the tests' folder, with an empty plugins/LordPermissions and the plug-in
 * loaded from the test classpath by its plugin.yml.
 */
class TestServer {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final Server server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));

	TestServer() throws Exception {
		File[] files = new File("plugins/LordPermissions").listFiles();
		for (File file : files == null ? new File[0] : files) {
			file.delete();
		}
		server.load(getClass().getClassLoader());
	}

	/** Types the lines and returns what the server printed for them. */
	String type(String... lines) {
		output.reset();
		for (String line : lines) {
			server.type(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	Player player(String name) {
		return server.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get();
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/LordPermissions", name));
	}
}
