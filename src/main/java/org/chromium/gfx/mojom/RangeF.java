/*
 * Float counterpart of an integer range, which encode lays out as a 16-byte struct: the header,
 * then start at byte 8 and end at byte 12.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class RangeF extends Struct {

    /**
     * 8 header bytes plus two 4-byte floats come to 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float start;

    public float end;

    public RangeF(int version) {
        super(STRUCT_SIZE, version);
    }

    public RangeF() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(start, 8);
        encoder0.encode(end, 12);
    }
}
