// Host stand-in.
package de.evbenia.core.ui.figures;

public class Label extends Figure {
	private String text = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
