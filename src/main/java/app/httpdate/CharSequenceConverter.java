/*
 * Singleton RouteProto that passes CharSequence values through, turns other objects into strings
 * via toString, and turns longs into decimal strings.
 */
package app.httpdate;

import o80.AsciiString;

public class CharSequenceConverter implements RouteProto<CharSequence> {

    public static final CharSequenceConverter INSTANCE = new CharSequenceConverter();

    public static final AsciiString TRUE = new AsciiString("true");

    @Override
    public CharSequence convertObject(Object value) {
        // A null value throws NullPointerException here.
        return value instanceof CharSequence ? (CharSequence) value : value.toString();
    }

    public CharSequence longToString(long value) {
        return String.valueOf(value);
    }
}
