/*
 * Converts one video-decode profile between object and wire form: an int at 8 checked against
 * VideoCodecProfile, a boolean in bit 0 of byte 12, and two non-nullable Size pointers at 16 and
 * 24. Decode and encode touch the same offsets in the same order, and only decode checks the int
 * range.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class VideoDecodeAcceleratorSupportedProfile extends org.chromium.mojo.bindings.Struct {

    /**
     * 32 bytes: the int and the boolean share the word from 8 to 15, and the two pointers take 16
     * and 24.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] g = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader h = g[0];


    public int c;
    public boolean f;
    public org.chromium.gfx.mojom.Size d;
    public org.chromium.gfx.mojom.Size e;

    public VideoDecodeAcceleratorSupportedProfile(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoDecodeAcceleratorSupportedProfile() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static VideoDecodeAcceleratorSupportedProfile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoDecodeAcceleratorSupportedProfile result = new VideoDecodeAcceleratorSupportedProfile(decoder0.readAndValidateDataHeader(g).elementsOrVersion);


            result.c = decoder0.readInt(8);
            // Accepts -1 through 36; any other value throws DeserializationException, which ends
            // the decode after finally lowers the stack depth again. toKnownValue then returns the
            // value unchanged.
            VideoCodecProfile.validate(result.c);
            result.c = VideoCodecProfile.toKnownValue(result.c);

            result.f = decoder0.readBoolean(12, 0);

            result.d = org.chromium.gfx.mojom.Size.decode(decoder0.readPointer(16, false));

            result.e = org.chromium.gfx.mojom.Size.decode(decoder0.readPointer(24, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8);

        encoder0.encode(this.f, 12, 0);

        encoder0.encode(this.d, 16, false);

        encoder0.encode(this.e, 24, false);
    }


}
