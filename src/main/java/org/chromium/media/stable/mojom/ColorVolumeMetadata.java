/*
 * Holds four PointF references and two floats in a 48-byte struct. Each point is a separate struct
 * at offsets 8 to 32, decoded by PointF.decode from its own sub-decoder. The two floats sit inline
 * at 40 and 44.
 */
package org.chromium.media.stable.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ColorVolumeMetadata extends Struct {
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] i = {new DataHeader(48, 0)};
    public static final DataHeader j = i[0];
    public PointF c;
    public PointF d;
    public PointF e;
    public PointF f;
    public float g;
    public float h;

    public ColorVolumeMetadata() {
        this(0);
    }

    public ColorVolumeMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public static ColorVolumeMetadata decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Raising the depth here and lowering it in finally keeps the count matched even when a
        // nested PointF decode throws.
        decoder0.increaseStackDepth();
        try {
            ColorVolumeMetadata result = new ColorVolumeMetadata(decoder0.readAndValidateDataHeader(i).elementsOrVersion);
            // Every point is read with false, matching the writes in encode(). The offsets and flags on
            // both sides must stay paired.
            result.c = PointF.decode(decoder0.readPointer(8, false));
            result.d = PointF.decode(decoder0.readPointer(16, false));
            result.e = PointF.decode(decoder0.readPointer(24, false));
            result.f = PointF.decode(decoder0.readPointer(32, false));
            // The floats take 4 bytes each, so h at 44 ends exactly at STRUCT_SIZE 48.
            result.g = decoder0.readFloat(40);
            result.h = decoder0.readFloat(44);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // encode writes into the body located by header j, in the same slot order that decode
        // reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(j);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24, false);
        encoder0.encode(this.f, 32, false);
        encoder0.encode(this.g, 40);
        encoder0.encode(this.h, 44);
    }
}
