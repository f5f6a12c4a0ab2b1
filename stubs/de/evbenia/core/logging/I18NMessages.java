// Host stand-in.
package de.evbenia.core.logging;

import java.util.*;

public class I18NMessages {
	public static String getMessage(II18nMsg msg) {
		try {
			return ResourceBundle.getBundle(msg.getClass().getPackage().getName() + ".messages").getString(msg.getKey());
		} catch (MissingResourceException e) {
			return msg.getKey();
		}
	}
}
