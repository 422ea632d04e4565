/*
 * Reports decoding progress and memory use for audio and video as a Mojo struct made only of
 * numbers, with no pointers to follow. decode validates the header and then reads each value at a
 * fixed offset. encode writes every value back at the same offset, so both lists must stay
 * aligned. The two 32-bit frame counts share the 8-byte slot at 24, which keeps every 64-bit value
 * 8-byte aligned.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PipelineStatistics extends Struct {

    /**
     * 48 bytes: an 8-byte header, two longs at 8 and 16, two ints at 24 and 28, and two longs at
     * 32 and 40.
     */
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long audioBytesDecoded;

    public long videoBytesDecoded;

    public int videoFramesDecoded;

    public int videoFramesDropped;

    public long audioMemoryUsage;

    public long videoMemoryUsage;

    public PipelineStatistics(int version) {
        super(STRUCT_SIZE, version);
    }

    public PipelineStatistics() {
        this(0);
    }

    public static PipelineStatistics decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The header is checked against VERSION_ARRAY, and its version is then stored in the
            // new struct.
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            PipelineStatistics result = new PipelineStatistics(mainDataHeader.elementsOrVersion);
            result.audioBytesDecoded = decoder.readLong(8);
            result.videoBytesDecoded = decoder.readLong(16);
            int framesDecoded = decoder.readInt(24);
            result.videoFramesDecoded = framesDecoded;
            int framesDropped = decoder.readInt(28);
            result.videoFramesDropped = framesDropped;
            long audioMemory = decoder.readLong(32);
            result.audioMemoryUsage = audioMemory;
            long videoMemory = decoder.readLong(40);
            result.videoMemoryUsage = videoMemory;
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.audioBytesDecoded, 8);
        encoder0.encode(this.videoBytesDecoded, 16);
        encoder0.encode(this.videoFramesDecoded, 24);
        encoder0.encode(this.videoFramesDropped, 28);
        encoder0.encode(this.audioMemoryUsage, 32);
        encoder0.encode(this.videoMemoryUsage, 40);
    }

}
