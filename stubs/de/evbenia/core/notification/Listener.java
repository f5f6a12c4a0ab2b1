// Host stand-in.
package de.evbenia.core.notification;

public abstract class Listener {
	final Object owner, type;

	public Listener(Object owner, Object type, int priority) {
		this.owner = owner;
		this.type = type;
	}

	public abstract void handleEvent(Notifier.Notification event);
}
