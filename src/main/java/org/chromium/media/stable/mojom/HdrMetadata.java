/*
 * Carries a ColorVolumeMetadata reference and two ints in a 24-byte struct. decode follows the
 * reference at 8 into ColorVolumeMetadata.decode, which reads its own 48-byte struct, then reads
 * the ints at 16 and 20. encode writes the same three slots in the same order.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HdrMetadata extends Struct {
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] f = {new DataHeader(24, 0)};
    public static final DataHeader g = f[0];
    public ColorVolumeMetadata c;
    public int d;
    public int e;

    public HdrMetadata() {
        this(0);
    }

    public HdrMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HdrMetadata decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HdrMetadata result = new HdrMetadata(decoder0.readAndValidateDataHeader(f).elementsOrVersion);
            result.c = ColorVolumeMetadata.decode(decoder0.readPointer(8, false));
            result.d = decoder0.readInt(16);
            // The ints take 4 bytes each, so e at 20 ends exactly at STRUCT_SIZE 24, leaving no
            // room for another field without a larger size.
            result.e = decoder0.readInt(20);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16);
        encoder0.encode(this.e, 20);
    }
}
