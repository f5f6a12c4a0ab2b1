// Host stand-in.
package de.evbenia.core.notification;

import java.util.*;

public class Notifier {
	private static final List<Listener> listeners = new ArrayList<>();

	public static class Notification {
		public Object data;
	}

	public static void addListener(Listener listener) {
		listeners.removeIf(l -> l.owner == listener.owner && l.type.equals(listener.type));
		listeners.add(listener);
	}

	public static Notification notify(Object type, Object data) {
		Notification event = new Notification();
		event.data = data;
		for (Listener l : new ArrayList<>(listeners)) {
			if (l.type.equals(type))
				l.handleEvent(event);
		}
		return event;
	}
}
