// Host stand-in: no sub-events.
package de.evbenia.core.undo;

import de.evbenia.core.logging.*;

public abstract class AbstractTransaction {
	public abstract boolean hasEvents();

	public abstract II18nMsg getMsg();

	public void undo() {
	}

	public void redo() {
	}
}
