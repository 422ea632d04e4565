/*
 * Serializes two floats and two booleans, placing the floats at offsets 8 and 12 and the booleans
 * as bits 0 and 1 of the byte at offset 16.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FlingData extends Struct {
    /**
     * The 8 header bytes, 8 bytes for the two floats and 1 byte of bits make 17, which is padded
     * up to 24.
     */
    public static final DataHeader[] g = {new DataHeader(24, 0)};
    public static final DataHeader h = g[0];
    public float c;
    public float d;
    public boolean e;
    public boolean f;

    public FlingData(int i) {
        super(24, i);
    }

    public static FlingData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            FlingData flingData = new FlingData(decoder.readAndValidateDataHeader(g).elementsOrVersion);
            // Decode and encode must use the same offsets and bit numbers, or values would land in
            // the wrong fields.
            flingData.c = decoder.readFloat(8);
            flingData.d = decoder.readFloat(12);
            flingData.e = decoder.readBoolean(16, 0);
            flingData.f = decoder.readBoolean(16, 1);
            return flingData;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(h);
        dataEncoder.encode(this.c, 8);
        dataEncoder.encode(this.d, 12);
        dataEncoder.encode(this.e, 16, 0);
        dataEncoder.encode(this.f, 16, 1);
    }

    public FlingData() {
        this(0);
    }
}
