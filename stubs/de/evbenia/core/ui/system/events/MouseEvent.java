// Host stand-in.
package de.evbenia.core.ui.system.events;

public class MouseEvent {
}
