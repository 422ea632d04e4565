/*
 * Wraps each primitive type in its matching wrapper object and returns it as Object. Each call
 * uses the wrapper constructor, so two calls with equal values return distinct objects.
 */
package boxing;

public final class Boxing2 {

	public static Object boxBoolean(boolean value) {
		return new Boolean(value);
	}

	public static Object boxByte(byte value) {
		return new Byte(value);
	}

	public static Object boxDouble(double value) {
		return new Double(value);
	}

	public static Object boxFloat(float value) {
		return new Float(value);
	}

	public static Object boxInt(int value) {
		return new Integer(value);
	}

	public static Object boxLong(long value) {
		return new Long(value);
	}

	public static Object boxShort(short value) {
		return new Short(value);
	}
}
