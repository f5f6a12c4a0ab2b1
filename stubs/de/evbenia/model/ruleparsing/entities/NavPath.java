// Host stand-in.
package de.evbenia.model.ruleparsing.entities;

import de.evbenia.model.metamodel.entities.*;

public class NavPath {
	private final TypeDefinition baseType;
	public String[] steps;

	public NavPath(TypeDefinition baseType, String... steps) {
		this.baseType = baseType;
		this.steps = steps;
	}

	public TypeDefinition getBaseType() {
		return baseType;
	}
}
