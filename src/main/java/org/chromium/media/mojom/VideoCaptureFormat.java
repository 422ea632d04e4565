/*
 * Maps a capture format, made of a frame size, a float rate and a pixel format int, to and from a
 * single-version 24-byte mojo struct. deserialize checks the header, follows the non-nullable
 * pointer at offset 8 to a Size, and reads the float at 16 and the int at 20. encode writes the
 * same offsets in the same layout.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoCaptureFormat extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Size frameSize;
    public float frameRate;
    public int pixelFormat;

    public VideoCaptureFormat(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoCaptureFormat() {
        this(0);
    }

    public static VideoCaptureFormat deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VideoCaptureFormat result = new VideoCaptureFormat(mainDataHeader.elementsOrVersion);
            // The pointer is read as non-nullable, so a missing frameSize is not accepted on
            // decode.
            result.frameSize = Size.decode(decoder.readPointer(8, false));
            result.frameRate = decoder.readFloat(16);
            // The raw int is assigned first so validate sees it. VideoCapturePixelFormat.validate
            // accepts every value and fromValue returns it unchanged, so any pixel format int
            // passes through as read.
            VideoCapturePixelFormat.validate(result.pixelFormat = decoder.readInt(20));
            result.pixelFormat = VideoCapturePixelFormat.fromValue(result.pixelFormat);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderCompleter.encode(this.frameSize, 8, false);
        encoderCompleter.encode(this.frameRate, 16);
        encoderCompleter.encode(this.pixelFormat, 20);
    }
}
