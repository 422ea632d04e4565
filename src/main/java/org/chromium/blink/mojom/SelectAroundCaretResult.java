/*
 * Carries four ints in a 24-byte struct, read in decode and written in encode at offsets 8, 12, 16
 * and 20, with no range check on any of them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SelectAroundCaretResult extends Struct {
    /**
     * 24 bytes: the 8-byte header plus four 4-byte ints, which fill bytes 8 to 23 exactly.
     */
    public static final DataHeader[] g = {new DataHeader(24, 0)};
    public static final DataHeader h = g[0];
    public int c;
    public int d;
    public int e;
    public int f;

    public SelectAroundCaretResult(int version) {
        super(24, version);
    }

    public SelectAroundCaretResult() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decreaseStackDepth() in finally follows increaseStackDepth() even when a read throws.
     */
    public static SelectAroundCaretResult decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(g);
            // The result keeps the version from the header, not 0.
            SelectAroundCaretResult result = new SelectAroundCaretResult(mapTypes.elementsOrVersion);
            // These are raw ints: negative or very large values are stored as read, and nothing
            // here bounds them.
            result.c = decoder.readInt(8);
            result.d = decoder.readInt(12);
            result.e = decoder.readInt(16);
            result.f = decoder.readInt(20);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        // Offsets must match those used in decode(). Changing one side alone shifts every field.
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16);
        encoder0.encode(this.f, 20);
    }
}
