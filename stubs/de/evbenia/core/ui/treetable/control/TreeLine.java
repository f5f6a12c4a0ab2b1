// Host stand-in.
package de.evbenia.core.ui.treetable.control;

public class TreeLine {
	public Object data;

	public TreeLine(Object data) {
		this.data = data;
	}
}
