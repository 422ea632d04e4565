/*
 * Wraps one NativeGpuMemoryBufferHandle in a 16-byte struct: the header plus a single 8-byte
 * reference at offset 8. decode hands the sub-decoder for that reference to
 * NativeGpuMemoryBufferHandle.decode. encode writes the field back at the same offset with the
 * same false flag.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GpuMemoryBufferVideoFrameData extends Struct {
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] d = {new DataHeader(16, 0)};
    public static final DataHeader e = d[0];
    public NativeGpuMemoryBufferHandle c;

    public GpuMemoryBufferVideoFrameData() {
        this(0);
    }

    public GpuMemoryBufferVideoFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public static GpuMemoryBufferVideoFrameData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            GpuMemoryBufferVideoFrameData result = new GpuMemoryBufferVideoFrameData(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
            result.c = NativeGpuMemoryBufferHandle.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // encode uses header e and decode uses d; e is d's only element, so both sides use the
        // same 16-byte, version-0 header.
        encoder.getEncoderAtDataOffset(e).encode(this.c, 8, false);
    }
}
