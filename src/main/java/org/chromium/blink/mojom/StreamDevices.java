/*
 * Wire form of a pair of media stream devices, one audio and one video. Both are nested
 * MediaStreamDevice structs stored as pointers at offsets 8 and 16 of a 24-byte struct. Both are
 * read and written as nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class StreamDevices extends Struct {

    private static final int STRUCT_SIZE = 24;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

    public MediaStreamDevice audioDevice;

    public MediaStreamDevice videoDevice;

    public StreamDevices() {
        this(0);
    }

    public StreamDevices(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Returns an instance of StreamDevices decoded from the given decoder.
     */
    public static StreamDevices decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            StreamDevices result =
                    new StreamDevices(elementsOrVersion);
            // Both pointers are read with nullable true, matching encode, so callers should expect
            // that either device field may be absent.
            result.audioDevice =
                    MediaStreamDevice.decode(
                            decoder.readPointer(8, true));
            result.videoDevice =
                    MediaStreamDevice.decode(
                            decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
        encoder1.encode(audioDevice, 8, true);
        encoder1.encode(videoDevice, 16, true);
    }
}
