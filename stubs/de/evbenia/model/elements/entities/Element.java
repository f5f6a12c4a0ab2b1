// Host stand-in.
package de.evbenia.model.elements.entities;

import java.util.*;

public class Element implements IElement {
	private final Object value;
	public Map<String, IElement> properties = new HashMap<>();

	public Element(Object value) {
		this.value = value;
	}

	public String getStringValue() {
		return Objects.toString(value, "");
	}
}
