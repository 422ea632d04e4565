// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.GpuMemoryBufferHandle: a buffer in shared memory).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GpuMemoryBufferHandle extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public GpuMemoryBufferId id;
    public int offset;
    public int stride;
    public org.chromium.mojo.system.SharedBufferHandle region;

    private GpuMemoryBufferHandle(int version) {
        super(STRUCT_SIZE, version);
    }

    public GpuMemoryBufferHandle() {
        this(0);
    }

    public static GpuMemoryBufferHandle decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            GpuMemoryBufferHandle result = new GpuMemoryBufferHandle(mainDataHeader.elementsOrVersion);
            result.id = GpuMemoryBufferId.decode(decoder0.readPointer(8, false));
            result.offset = decoder0.readInt(16);
            result.stride = decoder0.readInt(20);
            result.region = decoder0.readSharedBufferHandle(24, true);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(id, 8, false);
        encoder0.encode(offset, 16);
        encoder0.encode(stride, 20);
        encoder0.encode(region, 24, true);
    }
}
