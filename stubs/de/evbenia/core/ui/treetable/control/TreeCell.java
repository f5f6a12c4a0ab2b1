// Host stand-in.
package de.evbenia.core.ui.treetable.control;

public class TreeCell {
	public TreeLine line;
	public Object data;
	private final String text;

	public TreeCell(TreeLine line, Object data, String text) {
		this.line = line;
		this.data = data;
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
