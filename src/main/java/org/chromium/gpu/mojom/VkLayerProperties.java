package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

/**
 * Encoded into 32 bytes: strings at 8 and 24, ints at 16 and 20.
 */
public final class VkLayerProperties extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] g = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader h = g[0];


    public String c;
    public int d;
    public int e;
    public String f;

    public VkLayerProperties(int version) {
        super(STRUCT_SIZE, version);
    }

    public VkLayerProperties() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static VkLayerProperties e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            VkLayerProperties result = new VkLayerProperties(decoder0.d(g).b);


            result.c = decoder0.K(8, false);

            // d and e are packed at 16 and 20, which is why f starts at 24.
            result.d = decoder0.x(16);

            result.e = decoder0.x(20);

            // The false here matches the encoder's false for f, as it does for c at offset 8.
            result.f = decoder0.K(24, false);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.N(h);
        encoder0.l(this.c, 8, false);

        encoder0.j(this.d, 16);

        encoder0.j(this.e, 20);

        encoder0.l(this.f, 24, false);
    }


}
