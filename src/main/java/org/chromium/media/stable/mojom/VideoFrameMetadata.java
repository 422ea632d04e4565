/*
 * Holds six boolean flags of a video frame metadata struct and converts them to and from the Mojo
 * wire form. All six share the single data byte at offset 8, with flagOne in bit 0 through flagSix
 * in bit 5, so the struct is 16 bytes: an 8-byte header plus one 8-byte data block. decode and
 * encode must use the same offset and bit for each flag, or values land in the wrong field.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoFrameMetadata extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public boolean flagSix;

    public VideoFrameMetadata(int version) {
        super(16, version);
    }

    public VideoFrameMetadata() {
        this(0);
    }

    public static VideoFrameMetadata decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth raised here is lowered in the finally, so a read that throws still restores
        // the decoder's depth.
        decoder.increaseStackDepth();
        try {
            // VERSION_ARRAY lists only version 0; the validated header's elementsOrVersion becomes
            // the struct version.
            VideoFrameMetadata result = new VideoFrameMetadata(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.flagOne = decoder.readBoolean(8, 0);
            result.flagTwo = decoder.readBoolean(8, 1);
            result.flagThree = decoder.readBoolean(8, 2);
            result.flagFour = decoder.readBoolean(8, 3);
            result.flagFive = decoder.readBoolean(8, 4);
            result.flagSix = decoder.readBoolean(8, 5);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder headerEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        headerEncoder.encode(this.flagOne, 8, 0);
        headerEncoder.encode(this.flagTwo, 8, 1);
        headerEncoder.encode(this.flagThree, 8, 2);
        headerEncoder.encode(this.flagFour, 8, 3);
        headerEncoder.encode(this.flagFive, 8, 4);
        headerEncoder.encode(this.flagSix, 8, 5);
    }
}
