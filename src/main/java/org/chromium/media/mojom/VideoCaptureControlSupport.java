/*
 * Records pan, tilt and zoom support as three flags packed into bits 0, 1 and 2 of the byte at
 * offset 8. decode and encode use the same bit positions.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Which pan, tilt and zoom controls a video capture device supports.
 */
public final class VideoCaptureControlSupport extends Struct {

    /**
     * The 8-byte header plus one byte of flags is 9 bytes, rounded up to 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean pan;
    public boolean tilt;
    public boolean zoom;

    public VideoCaptureControlSupport(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoCaptureControlSupport() {
        this(0);
    }

    public static VideoCaptureControlSupport decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        VideoCaptureControlSupport result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new VideoCaptureControlSupport(mainDataHeader.elementsOrVersion);
            
            // Each readBoolean call reads the same byte but a different bit. Changing a bit number
            // in one method without the other would swap the controls.
            result.pan = decoder.readBoolean(8, 0);
            
            result.tilt = decoder.readBoolean(8, 1);
            
            result.zoom = decoder.readBoolean(8, 2);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(pan, 8, 0);
        encoder0.encode(tilt, 8, 1);
        encoder0.encode(zoom, 8, 2);
    }
    
}
