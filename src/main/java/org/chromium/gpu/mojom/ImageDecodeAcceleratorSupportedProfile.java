/*
 * Holds one image-decode profile as a Mojo struct: decode reads an int at offset 8, two Size
 * pointers at 16 and 24 and an int array at 32, and encode writes the same fields at the same
 * offsets. A change to one method needs the same change to the other. Only decode checks c and
 * each array element against the 0 to 2 ranges of their enum classes.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class ImageDecodeAcceleratorSupportedProfile extends org.chromium.mojo.bindings.Struct {

    /**
     * 40 bytes: the 8-byte header, the int at 8 padded to 16, then three 8-byte pointers at 16, 24
     * and 32.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] g = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader h = g[0];


    public int c;
    public org.chromium.gfx.mojom.Size d;
    public org.chromium.gfx.mojom.Size e;
    public int[] f;

    public ImageDecodeAcceleratorSupportedProfile(int version) {
        super(STRUCT_SIZE, version);
    }

    public ImageDecodeAcceleratorSupportedProfile() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static ImageDecodeAcceleratorSupportedProfile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth raised here is lowered in finally, so it is restored even when a validate call
        // throws.
        decoder0.increaseStackDepth();
        try {
            ImageDecodeAcceleratorSupportedProfile result = new ImageDecodeAcceleratorSupportedProfile(decoder0.readAndValidateDataHeader(g).elementsOrVersion);


            result.c = decoder0.readInt(8);
            ImageDecodeAcceleratorType.validate(result.c);
            result.c = ImageDecodeAcceleratorType.toKnownValue(result.c);

            result.d = org.chromium.gfx.mojom.Size.decode(decoder0.readPointer(16, false));

            result.e = org.chromium.gfx.mojom.Size.decode(decoder0.readPointer(24, false));

            {

                // 0 makes neither the array nor its elements nullable and -1 allows any length; an
                // empty array skips the check loop entirely.
                result.f = decoder0.readInts(32, 0, -1);
                for (int i0 = 0; i0 < result.f.length; i0++) {

                    ImageDecodeAcceleratorSubsampling.validate(result.f[i0]);

                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8);

        encoder0.encode(this.d, 16, false);

        encoder0.encode(this.e, 24, false);

        encoder0.encode(this.f, 32, 0, -1);
    }


}
