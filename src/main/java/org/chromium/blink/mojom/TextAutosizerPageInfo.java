/*
 * Serializes a struct of two ints and a float to a fixed 24-byte mojo layout and reads it back.
 * decode validates the header against f, builds the object with the header's version, then reads c
 * at offset 8, d at 12 and e at 16. encode writes the same offsets through the encoder for g. The
 * fields end at byte 20, and the size rounds up to 24, a multiple of 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TextAutosizerPageInfo extends Struct {
    public static final DataHeader[] f = {
        new DataHeader(24, 0)
    };
    public static final DataHeader g = f[0];
    public int c;
    public int d;
    public float e;
    public TextAutosizerPageInfo() {
        this(0);
    }
    public TextAutosizerPageInfo(int version) {
        super(24, version);
    }
    public static TextAutosizerPageInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
            TextAutosizerPageInfo result = new TextAutosizerPageInfo(mainDataHeader.elementsOrVersion);
            result.c = decoder0.readInt(8);
            result.d = decoder0.readInt(12);
            result.e = decoder0.readFloat(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);
        encoder1.encode(c, 8);
        encoder1.encode(d, 12);
        encoder1.encode(e, 16);
    }
}
