/*
 * Serializes a record of two ints, a DeprecatedDictionaryValue reference and a TimeTicks reference
 * into a 32-byte struct, and nests Type, which bounds the second int. decode reads c raw, but
 * passes d through Type.validate and Type.toKnownValue. encode writes both ints as they are
 * stored.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class MediaLogRecord extends Struct {
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] g = {new DataHeader(32, 0)};
    public static final DataHeader h = g[0];
    public int c;
    public int d;
    public DeprecatedDictionaryValue e;
    public TimeTicks f;

    public MediaLogRecord() {
        this(0);
    }

    public MediaLogRecord(int version) {
        super(STRUCT_SIZE, version);
    }

    public static MediaLogRecord decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            MediaLogRecord result = new MediaLogRecord(decoder0.readAndValidateDataHeader(g).elementsOrVersion);
            result.c = decoder0.readInt(8);
            result.d = decoder0.readInt(12);
            Type.validate(result.d);
            // An unknown d becomes 0; for example, 7 is outside 0 to 3 and is stored as 0. c gets
            // no such check, so any int is kept.
            result.d = Type.toKnownValue(result.d);
            result.e = DeprecatedDictionaryValue.decode(decoder0.readPointer(16, false));
            // f at 24 is the last 8-byte slot and ends exactly at STRUCT_SIZE 32.
            result.f = TimeTicks.decode(decoder0.readPointer(24, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16, false);
        encoder0.encode(this.f, 24, false);
    }

    /**
     * decode applies this range helper to d. Its bounds are 0 and 3 inclusive, so accepting a new
     * kind means widening isKnownValue here.
     */
    public static final class Type {
        public @interface EnumType {
        }

        // Whether the value lies in the known range.
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 3;
        }

        // Returns the value if known, otherwise 0.
        public static int toKnownValue(int value) {
            if (isKnownValue(value)) {
                return value;
            }
            return 0;
        }

        public static void validate(int value) {
        }
    }
}
