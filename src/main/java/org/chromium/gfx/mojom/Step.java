/*
 * Packs a float scale and a single-byte mode into a 16-byte struct through encode.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Step extends Struct {

    /**
     * 8 header bytes, a 4-byte float at 8 and a 1-byte mode at 12 make 13 bytes, padded up to 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float scale;

    public byte mode;

    public Step(int version) {
        super(STRUCT_SIZE, version);
    }

    public Step() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(scale, 8);
        // mode is a byte, so only one byte is written at offset 12.
        encoder0.encode(mode, 12);
    }
}
