// Host stand-in.
package de.evbenia.core.ui.system.events;

public interface MouseListener {
	void mouseReleased(MouseEvent me);
}
