/*
 * Holds the measured width, height and frame rate of a video and converts them to and from a
 * 24-byte wire form. That form has an 8-byte header, width at offset 8, height at 12 and fps as a
 * float at 16, with the last 4 bytes unused.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WebrtcVideoStats extends Struct {

    private static final int STRUCT_SIZE = 24;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] { new DataHeader(24, 0) };

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int width;
    public int height;
    public float fps;

    public WebrtcVideoStats(int version) {
        super(STRUCT_SIZE, version);
        this.width = 0;
        this.height = 0;
        this.fps = 0.0f;
    }

    public WebrtcVideoStats() {
        this(0);
    }

    /**
     * Returns null for a null decoder. Fields are read at the offsets encode writes them to, and
     * finally restores the stack depth even if reading throws.
     */
    public static WebrtcVideoStats decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader dataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            WebrtcVideoStats result = new WebrtcVideoStats(dataHeader.elementsOrVersion);


            result.width = decoder.readInt(8);


            result.height = decoder.readInt(12);


            result.fps = decoder.readFloat(16);


            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder fieldEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);



        fieldEncoder.encode(width, 8);


        fieldEncoder.encode(height, 12);


        fieldEncoder.encode(fps, 16);

    }

}
