// Host stand-in.
package de.evbenia.core.logging;

public class I18NWrapper implements II18nMsg {
	private final String text;

	public I18NWrapper(String text) {
		this.text = text;
	}

	public String getKey() {
		return text;
	}
}
