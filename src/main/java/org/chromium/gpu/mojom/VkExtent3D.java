/*
 * Moves three ints between object and wire form at offsets 8, 12 and 16 of a 24-byte Mojo struct,
 * the last four bytes being padding. None of the ints is range-checked, so decode accepts any
 * value and encode writes what the fields hold.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class VkExtent3D extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] f = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader g = f[0];


    public int c;
    public int d;
    public int e;

    public VkExtent3D(int version) {
        super(STRUCT_SIZE, version);
    }

    public VkExtent3D() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static VkExtent3D decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VkExtent3D result = new VkExtent3D(decoder0.readAndValidateDataHeader(f).elementsOrVersion);


            // Each int takes four bytes, so the offsets step by 4; reordering them needs the same
            // change in encode.
            result.c = decoder0.readInt(8);

            result.d = decoder0.readInt(12);

            result.e = decoder0.readInt(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8);

        encoder0.encode(this.d, 12);

        encoder0.encode(this.e, 16);
    }


}
