// Host stand-in: no layout or focus.
package de.evbenia.core.ui.figures;

import java.util.*;

import de.evbenia.core.graphics.*;

public class Figure {
	public List<Figure> children = new ArrayList<>();
	public Rectangle bounds = new Rectangle(0, 0, 0, 0);

	public void add(Figure figure) {
		children.add(figure);
	}

	public void add(int index, Figure figure) {
		children.add(index, figure);
	}

	public void remove(Figure figure) {
		children.remove(figure);
	}

	public Dimension getPreferredSize() {
		return new Dimension(bounds.width, bounds.height);
	}

	public void setSize(Dimension size) {
		bounds.width = size.width;
		bounds.height = size.height;
	}

	public void revalidate() {
	}

	public void requestFocus() {
	}
}
