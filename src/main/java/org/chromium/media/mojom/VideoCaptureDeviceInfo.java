/*
 * Pairs a device descriptor with its list of supported capture formats in a 24-byte struct. encode
 * writes the descriptor pointer at offset 8 and the pointer to the formats array at 16.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Abstraction of a physical capture device, and the underlying set of supported
 * formats.
 */
public final class VideoCaptureDeviceInfo extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public VideoCaptureDeviceDescriptor descriptor;
    public VideoCaptureFormat[] formats;

    public VideoCaptureDeviceInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoCaptureDeviceInfo() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(descriptor, 8, false);
        
        // A null list is written as a null pointer at 16. Otherwise each format gets an 8-byte
        // pointer slot after the array header, so the third format sits at 8 + 8 * 2 = 24.
        if (formats == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(formats.length, 16, -1);
            for (int i0 = 0; i0 < formats.length; ++i0) {
                
                encoder1.encode(formats[i0], 8 + 8 * i0, false);
            }
        }
    }
    
}
