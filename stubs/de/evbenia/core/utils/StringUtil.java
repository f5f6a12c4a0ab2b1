// Host stand-in.
package de.evbenia.core.utils;

public class StringUtil {
	public static boolean oneIsNull(String a, String b) {
		return (a == null || a.isEmpty()) != (b == null || b.isEmpty());
	}
}
