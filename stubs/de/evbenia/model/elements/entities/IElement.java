// Host stand-in.
package de.evbenia.model.elements.entities;

public interface IElement {
	String getStringValue();
}
