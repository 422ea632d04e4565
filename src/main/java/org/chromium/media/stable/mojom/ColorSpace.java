/*
 * Holds a color space as four enum ints and two float arrays, and converts it to and from a
 * 40-byte struct. decode reads the header, then each field at a fixed offset, clamping every enum
 * to its known range; encode writes the same fields at the same offsets, so the offsets in the two
 * methods must change together.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ColorSpace extends Struct {
    private static final int STRUCT_SIZE = 40;
    /**
     * 40 bytes is the 8-byte header plus four 4-byte ints at 8 to 20 and two 8-byte array
     * references at 24 and 32.
     */
    public static final DataHeader[] i = {new DataHeader(40, 0)};
    public static final DataHeader j = i[0];
    public int c;
    public int d;
    public int e;
    public int f;
    public float[] g;
    public float[] h;

    public ColorSpace() {
        this(0);
    }

    public ColorSpace(int version) {
        super(STRUCT_SIZE, version);
    }

    public static ColorSpace decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before any read and lowered in finally, so a read that throws still
        // leaves the decoder's counter matched.
        decoder0.increaseStackDepth();
        try {
            ColorSpace result = new ColorSpace(decoder0.readAndValidateDataHeader(i).elementsOrVersion);
            result.c = decoder0.readInt(8);
            ColorSpacePrimaryId.validate(result.c);
            // toKnownValue stores an out-of-range id as 0. For example, primary id 20 is past 15
            // and becomes 0, and encode then writes 0.
            result.c = ColorSpacePrimaryId.toKnownValue(result.c);
            result.d = decoder0.readInt(12);
            ColorSpaceTransferId.validate(result.d);
            result.d = ColorSpaceTransferId.toKnownValue(result.d);
            result.e = decoder0.readInt(16);
            ColorSpaceMatrixId.validate(result.e);
            result.e = ColorSpaceMatrixId.toKnownValue(result.e);
            result.f = decoder0.readInt(20);
            ColorSpaceRangeId.validate(result.f);
            result.f = ColorSpaceRangeId.toKnownValue(result.f);
            // The 9 and 7 here are also passed by encode(). Changing one side alone breaks
            // round-tripping.
            result.g = decoder0.readFloats(24, 0, 9);
            result.h = decoder0.readFloats(32, 0, 7);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(j);
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16);
        encoder0.encode(this.f, 20);
        encoder0.encode(this.g, 24, 0, 9);
        encoder0.encode(this.h, 32, 0, 7);
    }
}
