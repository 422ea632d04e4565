package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Six booleans share the one 8-byte slot after the header. Each is addressed by offset 8 plus an
 * index from 0 (flagOne) to 5 (flagSix).
 */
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
        decoder.c();
        try {
            VideoFrameMetadata result = new VideoFrameMetadata(decoder.d(VERSION_ARRAY).b);
            // The offsets and indices must match the encoder exactly. Reordering either side swaps
            // flags on the wire without any error.
            result.flagOne = decoder.g(8, 0);
            result.flagTwo = decoder.g(8, 1);
            result.flagThree = decoder.g(8, 2);
            result.flagFour = decoder.g(8, 3);
            result.flagFive = decoder.g(8, 4);
            result.flagSix = decoder.g(8, 5);
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder headerEncoder = encoder.N(DEFAULT_STRUCT_INFO);
        // Same offset and index order as decode.
        headerEncoder.v(this.flagOne, 8, 0);
        headerEncoder.v(this.flagTwo, 8, 1);
        headerEncoder.v(this.flagThree, 8, 2);
        headerEncoder.v(this.flagFour, 8, 3);
        headerEncoder.v(this.flagFive, 8, 4);
        headerEncoder.v(this.flagSix, 8, 5);
    }
}
