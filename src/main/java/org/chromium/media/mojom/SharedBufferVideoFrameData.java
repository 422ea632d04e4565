/*
 * Decodes and encodes a required shared memory region pointer at offset 8 and two int arrays,
 * plane offsets and plane strides, at 16 and 24, filling the 32-byte struct. decode and encode
 * keep the same field order and offsets, so a change to one must be mirrored in the other.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion;

/**
 * Shared memory holding a video frame, with the offsets and strides of its
 * planes.
 */
public final class SharedBufferVideoFrameData extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnsafeSharedMemoryRegion sharedMemory;
    public int[] planeOffsets;
    public int[] planeStrides;

    public SharedBufferVideoFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedBufferVideoFrameData() {
        this(0);
    }

    public static SharedBufferVideoFrameData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SharedBufferVideoFrameData result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SharedBufferVideoFrameData(mainDataHeader.elementsOrVersion);
            
            // The region is decoded as its own struct from the pointer at offset 8, and the false
            // flag marks that pointer as required.
            result.sharedMemory = UnsafeSharedMemoryRegion.decode(decoder.readPointer(8, false));
            
            // The two arrays are read independently, so nothing here checks that offsets and
            // strides have the same length.
            result.planeOffsets = decoder.readInts(16, 0, -1);
            
            result.planeStrides = decoder.readInts(24, 0, -1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(sharedMemory, 8, false);
        
        encoder0.encode(planeOffsets, 16, 0, -1);
        
        encoder0.encode(planeStrides, 24, 0, -1);
    }
    
}
