// Host stand-in.
package de.evbenia.core.ui.text;

import de.evbenia.core.graphics.*;

public class Text {
	private String text = "";

	public interface IResizeListener {
		void resized(Dimension newSize);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
