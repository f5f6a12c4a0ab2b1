// Host stand-in.
package de.evbenia.model.metamodel.process;

import java.util.*;

import de.evbenia.model.metamodel.entities.*;

public class PathFinder {
	public String findPath(TypeDefinition from, PropertyDefinition pd) {
		return findPath(from, pd, new HashSet<>());
	}

	private String findPath(TypeDefinition from, PropertyDefinition pd, Set<TypeDefinition> seen) {
		if (!seen.add(from))
			return null;
		for (PropertyDefinition p : from.properties) {
			if (p == pd)
				return p.name;
			String rest = p.type == null ? null : findPath(p.type, pd, seen);
			if (rest != null)
				return p.name + "." + rest;
		}
		return null;
	}
}
