/*
 * Carries two SizeF values and two boolean flags in a 32-byte Mojo struct. After the 8-byte header
 * come SizeF pointers at offsets 8 and 16, then the flags packed into byte 24, padded to the next
 * 8-byte boundary at 32. decode and encode use identical offsets and bit positions, so they must
 * change together.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.SizeF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class IntrinsicSizingInfo extends Struct {

    public static final DataHeader[] g = new DataHeader[] {new DataHeader(32, 0)};
    public static final DataHeader h = g[0];

    public SizeF c;

    public SizeF d;

    public boolean e;

    public boolean f;

    public IntrinsicSizingInfo(int version) {
        super(32, version);
    }

    public IntrinsicSizingInfo() {
        this(0);
    }

    public static IntrinsicSizingInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            IntrinsicSizingInfo result = new IntrinsicSizingInfo(decoder0.readAndValidateDataHeader(g).elementsOrVersion);

            // Both SizeF pointers are read with the nullable flag false.
            result.c = SizeF.decode(decoder0.readPointer(8, false));

            result.d = SizeF.decode(decoder0.readPointer(16, false));

            // Both flags share the byte at offset 24, as bits 0 and 1.
            result.e = decoder0.readBoolean(24, 0);

            result.f = decoder0.readBoolean(24, 1);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);

        encoder0.encode(c, 8, false);

        encoder0.encode(d, 16, false);

        // Bit indices 0 and 1 must match the readBoolean calls in decode, or the two flags trade
        // places on the wire.
        encoder0.encode(e, 24, 0);

        encoder0.encode(f, 24, 1);
    }
}
