/*
 * Converts one video-encode profile between object and wire form using five fields: the int c at
 * 8, the int f at 12, Size pointers d and e at 16 and 24, and the int g at 32. The offsets, not
 * the order in which fields are declared, fix the wire order, so g comes last though it is
 * declared before d. On decode only c is range-checked, against -1 through 36.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class VideoEncodeAcceleratorSupportedProfile extends org.chromium.mojo.bindings.Struct {

    /**
     * 40 bytes: the fields run up to byte 36 and the last four bytes pad the struct to a whole
     * number of 8-byte words.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] h = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader i = h[0];


    public int c;
    public int f;
    public int g;
    public org.chromium.gfx.mojom.Size d;
    public org.chromium.gfx.mojom.Size e;

    public VideoEncodeAcceleratorSupportedProfile(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoEncodeAcceleratorSupportedProfile() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static VideoEncodeAcceleratorSupportedProfile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoEncodeAcceleratorSupportedProfile result = new VideoEncodeAcceleratorSupportedProfile(decoder0.readAndValidateDataHeader(h).elementsOrVersion);


            result.c = decoder0.readInt(8);
            VideoCodecProfile.validate(result.c);
            result.c = VideoCodecProfile.toKnownValue(result.c);

            // f and g are read without any range check, so any int passes.
            result.f = decoder0.readInt(12);

            result.d = org.chromium.gfx.mojom.Size.decode(decoder0.readPointer(16, false));

            result.e = org.chromium.gfx.mojom.Size.decode(decoder0.readPointer(24, false));

            result.g = decoder0.readInt(32);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(i);
        encoder0.encode(this.c, 8);

        encoder0.encode(this.f, 12);

        encoder0.encode(this.d, 16, false);

        encoder0.encode(this.e, 24, false);

        encoder0.encode(this.g, 32);
    }


}
