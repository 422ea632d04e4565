/*
 * Keeps string values per key in an ArrayMap and joins repeated appends to one key with commas.
 * getMap returns the live map, so changes made through it show here.
 */
package app.net;

import android.util.ArrayMap;

public class CommaValueMap {

	public ArrayMap<String, String> values = new ArrayMap<>();

	public void appendValue(String key, String value) {
		String v = getValue(key);
		if (v == null) {
			putValue(key, value);
		} else {
			// Appending "b" to a key holding "a" stores "a,b"; a missing key stores just "b".
			putValue(key, v + "," + value);
		}
	}

	public String getValue(String key) {
		return values.get(key);
	}

	public ArrayMap<String, String> getMap() {
		return values;
	}

	public void putValue(String k, String v) {
		values.put(k, v);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
