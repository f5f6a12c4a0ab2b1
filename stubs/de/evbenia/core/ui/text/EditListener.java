// Host stand-in.
package de.evbenia.core.ui.text;

public interface EditListener {
	boolean applyEditorValue();

	void cancelEditing();
}
