/*
 * Holds four ints, two flags and two String16 values and converts them to and from a 48-byte Mojo
 * struct. The ints sit inline at offsets 8, 12, 16 and 20, and the flags share byte 24. The
 * String16 pointers take offsets 32 and 40, so byte 24 is padded up to 32 to keep them 8-byte
 * aligned, and 40 + 8 gives the 48-byte size. decode and encode use the same offsets and bit
 * positions and must change together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class KeyData extends Struct {

    public static final DataHeader[] k = new DataHeader[] {new DataHeader(48, 0)};
    public static final DataHeader l = k[0];

    public int c;

    public int d;

    public int e;

    public int f;

    public boolean g;

    public boolean h;

    public String16 i;

    public String16 j;

    public KeyData(int version) {
        super(48, version);
    }

    public KeyData() {
        this(0);
    }

    public static KeyData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            KeyData result = new KeyData(decoder0.readAndValidateDataHeader(k).elementsOrVersion);

            // Each int takes 4 bytes, so the four of them fill offsets 8 to 23 without padding.
            result.c = decoder0.readInt(8);

            result.d = decoder0.readInt(12);

            result.e = decoder0.readInt(16);

            result.f = decoder0.readInt(20);

            // Both flags share the byte at offset 24, as bits 0 and 1.
            result.g = decoder0.readBoolean(24, 0);

            result.h = decoder0.readBoolean(24, 1);

            // Both String16 pointers are read with the nullable flag false, matching encode.
            result.i = String16.decode(decoder0.readPointer(32, false));

            result.j = String16.decode(decoder0.readPointer(40, false));

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(l);

        encoder0.encode(c, 8);

        encoder0.encode(d, 12);

        encoder0.encode(e, 16);

        encoder0.encode(f, 20);

        encoder0.encode(g, 24, 0);

        encoder0.encode(h, 24, 1);

        encoder0.encode(i, 32, false);

        encoder0.encode(j, 40, false);
    }
}
