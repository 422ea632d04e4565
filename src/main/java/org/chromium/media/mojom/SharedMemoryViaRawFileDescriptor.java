/*
 * Describes a memory buffer by a raw handle and its size in a 16-byte struct: the 8-byte header,
 * then the handle at offset 8 and the int size at 12. decode and encode use these same offsets and
 * treat the handle as required in both.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.UntypedHandle;

public final class SharedMemoryViaRawFileDescriptor extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Handle to the file descriptor.
     */
    public UntypedHandle fileDescriptor;
    /**
     * The size of the buffer.
     */
    public int size;

    public SharedMemoryViaRawFileDescriptor(int version) {
        super(STRUCT_SIZE, version);
        // Starting from the invalid handle instead of null gives a fresh instance a handle object
        // that encode can write.
        this.fileDescriptor = InvalidHandle.INSTANCE;
    }

    public SharedMemoryViaRawFileDescriptor() {
        this(0);
    }

    public static SharedMemoryViaRawFileDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SharedMemoryViaRawFileDescriptor result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SharedMemoryViaRawFileDescriptor(mainDataHeader.elementsOrVersion);
            
            // A handle takes four bytes in the struct body, which is why size fits right after it:
            // 8 + 4 = 12, and 12 + 4 = 16 fills STRUCT_SIZE.
            result.fileDescriptor = decoder.readUntypedHandle(8, false);
            
            result.size = decoder.readInt(12);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(fileDescriptor, 8, false);
        
        encoder0.encode(size, 12);
    }
    
}
