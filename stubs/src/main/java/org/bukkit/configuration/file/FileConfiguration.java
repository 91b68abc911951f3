// Stand-in for the Bukkit API (see the README): values in nested sections, reached by dotted
// paths such as "Default.Prefix".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();
	private final Options options = new Options();

	public static class Options {

		String header;

		public Options header(String header) {
			this.header = header;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public abstract void save(File file) throws IOException;

	/** The section that holds the path's last key, created on the way when create is set. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String path, boolean create) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map) && create) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = next instanceof Map ? (Map<String, Object>) next : null;
		}
		return section;
	}

	private static String lastKey(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public void set(String path, Object value) {
		Map<String, Object> section = parent(path, true);
		if (value == null) {
			section.remove(lastKey(path));
		} else {
			section.put(lastKey(path), value);
		}
	}

	public void createSection(String path) {
		set(path, new LinkedHashMap<String, Object>());
	}

	private Object get(String path) {
		Map<String, Object> section = parent(path, false);
		return section == null ? null : section.get(lastKey(path));
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	/** A new list that the caller may change; empty when the path holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> items) {
			for (Object item : items) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
