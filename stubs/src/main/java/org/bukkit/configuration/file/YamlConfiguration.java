// Bukkit stand-in
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private String header;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.root = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException missing) {
		}
		return config;
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\."))
			node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}

	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
	public String getString(String path) { return (String) get(path); }

	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		map.put(keys[keys.length - 1], value);
	}

	/**
	 * Returns the configuration itself, not an options object.
	 */
	public YamlConfiguration options() { return this; }
	public void header(String header) { this.header = header; }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		// Uses SnakeYAML's default dump style, so innermost maps print inline, unlike Bukkit's
		// block style.
		Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml().dump(root));
	}
}
