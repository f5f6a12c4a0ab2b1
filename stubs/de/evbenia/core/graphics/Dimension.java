// Host stand-in.
package de.evbenia.core.graphics;

public class Dimension {
	public int width, height;

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
