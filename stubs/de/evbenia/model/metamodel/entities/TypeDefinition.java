// Host stand-in.
package de.evbenia.model.metamodel.entities;

import java.util.*;

public class TypeDefinition {
	public String name;
	public List<PropertyDefinition> properties = new ArrayList<>();

	public TypeDefinition(String name) {
		this.name = name;
	}
}
