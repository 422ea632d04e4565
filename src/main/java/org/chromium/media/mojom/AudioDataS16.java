/*
 * Writes a block of 16-bit audio samples into a 32-byte struct, together with its channel count,
 * frame count and sample rate.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Struct;

public final class AudioDataS16 extends Struct {

    /**
     * 32 bytes: the header, three ints at offsets 8, 12 and 16, and the samples array slot at 24
     * (24 + 8 = 32).
     */
    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DATA_HEADER = DATA_HEADERS[0];

    public int channelCount;
    public int frameCount;
    public int sampleRate;
    public short[] samples;

    public AudioDataS16(int version) {
        super(STRUCT_SIZE, version);
    }

    public AudioDataS16() {
        this(0);
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        encoder0.encode(channelCount, 8);
        encoder0.encode(frameCount, 12);
        encoder0.encode(sampleRate, 16);
        // encode() leaves bytes 20 to 23 unwritten, and the array slot starts at 24.
        encoder0.encode(samples, 24, 0, -1);
    }
}
