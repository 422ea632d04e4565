/*
 * Encodes a long at offset 8 and a boolean in bit 0 of byte 16 into a 24-byte Mojo struct; the
 * boolean needs its own word after the 8-byte long, which is why the size is 24 and not 16.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;

public final class VideoMemoryProcessStats extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader f = e[0];


    public long c;
    public boolean d;

    public VideoMemoryProcessStats(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoMemoryProcessStats() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8);

        encoder0.encode(this.d, 16, 0);
    }


}
