/*
 * Encodes a single long at offset 8 of a 16-byte Mojo struct, right after the 8-byte header; the
 * long fills the whole body, so STRUCT_SIZE is 8 plus 8.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;

public final class SurfaceHandle extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] d = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader e = d[0];


    public long c;

    public SurfaceHandle(int version) {
        super(STRUCT_SIZE, version);
    }

    public SurfaceHandle() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
        encoder0.encode(this.c, 8);
    }


}
