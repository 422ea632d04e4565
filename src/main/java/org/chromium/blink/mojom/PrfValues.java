/*
 * Holds three byte arrays and converts them to and from a 32-byte Mojo struct made of an 8-byte
 * header and one pointer slot each at offsets 8, 16 and 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PrfValues extends Struct {
    public static final DataHeader[] f;
    public static final DataHeader g;
    public byte[] c;
    public byte[] d;
    public byte[] e;

    @Override
    public final void encode(Encoder encoder) {
        Encoder mainEncoder = encoder.getEncoderAtDataOffset(g);
        // Each field's offset and trailing arguments must match the readBytes() call for it in decode(). For
        // example, d uses 16, 0, 32 on both sides.
        mainEncoder.encode(this.c, 8, 1, -1);
        // Nullability flag 0 makes d required and exactly 32 bytes long. e has flag 1, so it may
        // be null but otherwise must also be 32 bytes. c may be null and have any length (-1).
        mainEncoder.encode(this.d, 16, 0, 32);
        mainEncoder.encode(this.e, 24, 1, 32);
    }

    static {
        // f and g refer to one shared header: decode validates against f, and encode writes g.
        DataHeader[] dataHeaderArr = {new DataHeader(32, 0)};
        f = dataHeaderArr;
        g = dataHeaderArr[0];
    }

    public PrfValues(int version) {
        super(32, version);
    }

    public PrfValues() {
        this(0);
    }

    public static PrfValues decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            PrfValues result = new PrfValues(decoder.readAndValidateDataHeader(f).elementsOrVersion);
            result.c = decoder.readBytes(8, 1, -1);
            result.d = decoder.readBytes(16, 0, 32);
            result.e = decoder.readBytes(24, 1, 32);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
