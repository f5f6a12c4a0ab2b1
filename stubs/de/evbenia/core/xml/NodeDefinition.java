// Host stand-in.
package de.evbenia.core.xml;

import java.util.*;

public class NodeDefinition {
	final String name;
	final Class<?> type;
	final List<String> attributes;
	final List<NodeDefinition> children = new ArrayList<>();
	final Map<String, Class<?>> classMappings = new HashMap<>();

	public NodeDefinition(String name, Class<?> type, String... attributes) {
		this.name = name;
		this.type = type;
		this.attributes = new ArrayList<>(Arrays.asList(attributes));
	}

	public void add(NodeDefinition child) {
		children.add(child);
	}

	public NodeDefinition getNode(String name) {
		for (NodeDefinition child : children) {
			if (child.name.equals(name))
				return child;
		}
		return null;
	}

	public void addAttribute(int index, String name) {
		attributes.add(index, name);
	}

	public void addClassMapping(String attribute, String value, Class<?> type) {
		classMappings.put(attribute + "=" + value, type);
	}
}
