// Host stand-in.
package de.evbenia.environment;

import java.util.*;

public class Environment {
	private final Map<String, Object> components = new HashMap<>();

	public Object getComponent(String id) {
		return components.get(id);
	}

	public void register(String id, Object component) {
		components.put(id, component);
	}
}
