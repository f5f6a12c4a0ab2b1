// Host stand-in: messages on standard output.
package de.evbenia.core.logging;

public class Logger {
	public static void showMessage(II18nMsg msg) {
		System.out.println(I18NMessages.getMessage(msg));
	}
}
