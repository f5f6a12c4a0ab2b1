// Host stand-in.
package de.evbenia.core.ui.treetable.view.virtual;

public class VirtualTable {
	public boolean actionsEnabled;
}
