/*
 * Two floats in a 16-byte struct: decode reads them at offsets 8 and 12 after validating the
 * header, and encode writes them back at the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ScrollUpdate extends Struct {
    /**
     * 16 bytes is exactly the 8-byte header plus two 4-byte floats, which leaves no padding.
     */
    public static final DataHeader[] e = {new DataHeader(16, 0)};
    public static final DataHeader f = e[0];
    public float c;
    public float d;

    public ScrollUpdate(int version) {
        super(16, version);
    }

    public ScrollUpdate() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decreaseStackDepth() in finally always follows increaseStackDepth(), even on a throw.
     */
    public static ScrollUpdate decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(e);
            ScrollUpdate result = new ScrollUpdate(mapTypes.elementsOrVersion);
            // The floats are read raw, so NaN or infinity pass through unchanged.
            result.c = decoder.readFloat(8);
            result.d = decoder.readFloat(12);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
    }
}
