// Stand-in for the Bukkit API (see the README): a configuration read from and written to a YAML
// file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				String text = Files.readString(file.toPath());
				Object data = new Yaml().load(text);
				// The leading "# " lines are the header, written again on save.
				if (text.startsWith("# ")) {
					config.options().header(text.substring(2).split("\n(?!# )", 2)[0].replace("\n# ", "\n"));
				}
				if (data instanceof Map) {
					config.root = (Map<String, Object>) data;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = root.isEmpty() ? "" : new Yaml(style).dump(root);
		if (options().header != null) {
			text = "# " + options().header.replace("\n", "\n# ") + "\n" + text;
		}
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
	}
}
