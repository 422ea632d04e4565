// A Chromium mojom type that the bindings of this tree use but its sources lack (mojo_base.mojom.UnsafeSharedMemoryRegion).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UnsafeSharedMemoryRegion extends Struct {
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo.system.SharedBufferHandle buffer;

    private UnsafeSharedMemoryRegion(int version) {
        super(STRUCT_SIZE, version);
    }

    public UnsafeSharedMemoryRegion() {
        this(0);
    }

    public static UnsafeSharedMemoryRegion decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UnsafeSharedMemoryRegion result = new UnsafeSharedMemoryRegion(mainDataHeader.elementsOrVersion);
            result.buffer = decoder0.readSharedBufferHandle(8, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(buffer, 8, false);
    }
}
