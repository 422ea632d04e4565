package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Describes a video capture device.
 */
public final class VideoCaptureDeviceDescriptor extends Struct {

    /**
     * Layout: strings at 8, 16 and 24, the captureApi and transportType ints at 32 and 36, the
     * controlSupport pointer at 40, and the facingMode int at 48. These 52 bytes are padded to 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * A friendly-name string for the device.
     */
    public String displayName;
    /**
     * A unique identifier for the device.
     */
    public String deviceId;
    /**
     * A vendor/model string that identifies a class of devices.
     */
    public String modelId;
    /**
     * The API used to access and manage the device.
     */
    public @VideoCaptureApi.EnumType int captureApi;
    /**
     * The transport used to connect the device to the system.
     */
    public int transportType;
    /**
     * The camera controls supported by this device.
     */
    public VideoCaptureControlSupport controlSupport;
    /**
     * The facing mode of the device.
     */
    public int facingMode;

    public VideoCaptureDeviceDescriptor(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoCaptureDeviceDescriptor() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // All three strings and controlSupport are written as non-nullable pointers.
        encoder0.encode(displayName, 8, false);
        
        encoder0.encode(deviceId, 16, false);
        
        encoder0.encode(modelId, 24, false);
        
        // captureApi and transportType are written as plain ints, with no check.
        encoder0.encode(captureApi, 32);
        
        encoder0.encode(transportType, 36);
        
        encoder0.encode(controlSupport, 40, false);
        
        encoder0.encode(facingMode, 48);
    }
    
}
