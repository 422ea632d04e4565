/*
 * Holds three ints, each checked against the nested Behavior range 0 to 6. decode validates every
 * one before storing it, so a value such as 7 at offset 8, 12 or 16 aborts decoding with
 * DeserializationException, while encode writes the ints at those offsets without checking them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ScrollAlignment extends Struct {
    /**
     * 24 bytes: the 8-byte header, three 4-byte ints at 8, 12 and 16, then 4 bytes of padding.
     */
    public static final DataHeader[] f = {new DataHeader(24, 0)};
    public static final DataHeader g = f[0];
    public int c;
    public int d;
    public int e;

    public ScrollAlignment(int version) {
        // The defaults 0, 1 and 6 all lie inside Behavior's range, so a default instance survives
        // a round trip through decode.
        super(24, version);
        this.c = 0;
        this.d = 1;
        this.e = 6;
    }

    public ScrollAlignment() {
        this(0);
    }

    public static ScrollAlignment decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(f);
            ScrollAlignment result = new ScrollAlignment(mapTypes.elementsOrVersion);
            int temp0 = decoder.readInt(8);
            Behavior.validate(temp0);
            result.c = Behavior.toKnownValue(temp0);
            int temp1 = decoder.readInt(12);
            Behavior.validate(temp1);
            result.d = Behavior.toKnownValue(temp1);
            int temp2 = decoder.readInt(16);
            Behavior.validate(temp2);
            result.e = Behavior.toKnownValue(temp2);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        // encode does not call Behavior.validate, so an out-of-range value set on a field is
        // written as is and is only rejected when decoded.
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16);
    }

    /**
     * Accepts 0 through 6; toKnownValue is the identity.
     */
    public static final class Behavior {
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 6;
        }

        public static int toKnownValue(int value) {
            return value;
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }
}
