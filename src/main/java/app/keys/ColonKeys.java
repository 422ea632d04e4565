/*
 * Joins two or three strings with colons, so ("a", "b") gives "a:b".
 */
package app.keys;

public final class ColonKeys {

	public static String joinWithColon(String head, String tail) {
		return head + ":" + tail;
	}

	public static String joinWithColon(String head, String mid, String tail) {
		return head + ":" + mid + ":" + tail;
	}
}
