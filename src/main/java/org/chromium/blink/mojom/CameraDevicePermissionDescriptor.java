package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CameraDevicePermissionDescriptor extends Struct {
    public static final DataHeader[] d;
    public static final DataHeader e;
    public boolean c;

    public CameraDevicePermissionDescriptor(int version) {
        // 16 bytes: the 8-byte header plus one byte at offset 8 holding the boolean, padded to 8.
        super(16, version);
    }

    public CameraDevicePermissionDescriptor() {
        this(0);
    }

    public static CameraDevicePermissionDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CameraDevicePermissionDescriptor cameraDevicePermissionDescriptor = new CameraDevicePermissionDescriptor(decoder.readAndValidateDataHeader(d).elementsOrVersion);
            // Bit 0 of the byte at offset 8; encode writes the same bit, so the two must change
            // together.
            cameraDevicePermissionDescriptor.c = decoder.readBoolean(8, 0);
            return cameraDevicePermissionDescriptor;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(e).encode(this.c, 8, 0);
    }

    static {
        DataHeader dataHeader = new DataHeader(16, 0);
        e = dataHeader;
        // d holds the only header decode accepts; e is the header encode writes.
        d = new DataHeader[]{dataHeader};
    }
}
