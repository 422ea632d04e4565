/*
 * Encodes an 8-byte struct with no fields. decode only reads and checks the header and keeps its
 * version, and encode only calls getEncoderAtDataOffset with header d and writes nothing after it.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EosVideoFrameData extends Struct {
    /**
     * 8 bytes is the header alone, since no field offsets follow it.
     */
    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] c = {new DataHeader(8, 0)};
    public static final DataHeader d = c[0];

    public EosVideoFrameData() {
        this(0);
    }

    public EosVideoFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public static EosVideoFrameData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Even with no fields, the depth is raised and lowered in finally, as in the other
        // decoders.
        decoder0.increaseStackDepth();
        try {
            EosVideoFrameData result = new EosVideoFrameData(decoder0.readAndValidateDataHeader(c).elementsOrVersion);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(d);
    }
}
