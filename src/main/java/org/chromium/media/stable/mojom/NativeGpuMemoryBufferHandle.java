/*
 * Pairs a GpuMemoryBufferId and a NativePixmapHandle, each a separate referenced struct, in a
 * 24-byte struct. decode passes the sub-decoder at 8 to GpuMemoryBufferId.decode and the one at 16
 * to NativePixmapHandle.decode. encode writes them back at the same offsets with the same false
 * flag, so a change on one side must be matched on the other.
 */
package org.chromium.media.stable.mojom;

import org.chromium.gfx.mojom.GpuMemoryBufferId;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NativeGpuMemoryBufferHandle extends Struct {
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = {new DataHeader(24, 0)};
    public static final DataHeader f = e[0];
    public GpuMemoryBufferId c;
    public NativePixmapHandle d;

    public NativeGpuMemoryBufferHandle() {
        this(0);
    }

    public NativeGpuMemoryBufferHandle(int version) {
        super(STRUCT_SIZE, version);
    }

    public static NativeGpuMemoryBufferHandle decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            NativeGpuMemoryBufferHandle result = new NativeGpuMemoryBufferHandle(decoder0.readAndValidateDataHeader(e).elementsOrVersion);
            result.c = GpuMemoryBufferId.decode(decoder0.readPointer(8, false));
            // d at 16 is the last 8-byte slot and ends exactly at STRUCT_SIZE 24.
            result.d = NativePixmapHandle.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
    }
}
