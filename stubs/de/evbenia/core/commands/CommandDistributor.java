// Host stand-in.
package de.evbenia.core.commands;

import java.util.*;

public class CommandDistributor {
	private static final Map<Object, List<Object>> handlers = new HashMap<>();

	public static void removeHandler(Object owner) {
		handlers.remove(owner);
	}
}
