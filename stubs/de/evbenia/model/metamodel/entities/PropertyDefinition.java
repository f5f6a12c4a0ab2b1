// Host stand-in.
package de.evbenia.model.metamodel.entities;

public class PropertyDefinition {
	public String name;
	public TypeDefinition type;

	public PropertyDefinition(String name, TypeDefinition type) {
		this.name = name;
		this.type = type;
	}
}
