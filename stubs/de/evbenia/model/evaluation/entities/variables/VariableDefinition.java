// Host stand-in.
package de.evbenia.model.evaluation.entities.variables;

import de.evbenia.model.ruleparsing.entities.*;

public class VariableDefinition {
	public String name;
	private final NavPath path;

	public VariableDefinition(String name, NavPath path) {
		this.name = name;
		this.path = path;
	}

	public NavPath getCorrectPath() {
		return path;
	}
}
