// Host stand-in.
package de.evbenia.core.ui.figures;

import java.util.*;

import de.evbenia.core.logging.*;
import de.evbenia.core.ui.system.events.*;

public class HyperlinkFigure extends Label {
	private final List<MouseListener> listeners = new ArrayList<>();

	public HyperlinkFigure(II18nMsg msg) {
		setText(msg == null ? "" : I18NMessages.getMessage(msg));
	}

	public void addMouseListener(MouseListener listener) {
		listeners.add(listener);
	}

	public void click() {
		for (MouseListener l : listeners)
			l.mouseReleased(new MouseEvent());
	}
}
