/*
 * Moves two strings and two ints between object and wire form as a 32-byte Mojo struct: string c
 * at 8, ints d and e packed into the word at 16 and 20, and string f at 24. Both strings are
 * non-nullable on read and write, and the ints pass unchecked.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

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
    public static VkLayerProperties decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VkLayerProperties result = new VkLayerProperties(decoder0.readAndValidateDataHeader(g).elementsOrVersion);


            result.c = decoder0.readString(8, false);

            result.d = decoder0.readInt(16);

            // e shares the 8-byte word starting at 16 with d, which keeps the struct at 32 bytes
            // instead of 40.
            result.e = decoder0.readInt(20);

            result.f = decoder0.readString(24, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8, false);

        encoder0.encode(this.d, 16);

        encoder0.encode(this.e, 20);

        // f is non-nullable here as in decode, so a null string is refused when encoding.
        encoder0.encode(this.f, 24, false);
    }


}
