/*
 * Serializes three floats, x, y and z, through encode into a 24-byte struct, each 4 bytes wide at
 * offsets 8, 12 and 16.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 有向线段的向量表示。
 **/
public final class Vector3dF extends Struct {

    /**
     * 8 header bytes plus 12 bytes of floats make 20, padded up to 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float x;

    public float y;

    public float z;

    public Vector3dF(int version) {
        super(STRUCT_SIZE, version);
    }

    public Vector3dF() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(x, 8);
        encoder0.encode(y, 12);
        // z ends at byte 20, and bytes 20 to 23 remain padding.
        encoder0.encode(z, 16);
    }
}
