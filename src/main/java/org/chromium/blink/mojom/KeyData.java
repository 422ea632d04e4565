package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

/**
 * Four 4-byte ints fill 8 through 23, the flag byte sits at 24, and the two strings take 32 and
 * 40, giving size 48.
 */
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

    public static KeyData e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            KeyData result = new KeyData(decoder0.d(k).b);

            result.c = decoder0.x(8);

            result.d = decoder0.x(12);

            result.e = decoder0.x(16);

            result.f = decoder0.x(20);

            // Both flags share the byte at offset 24, as bits 0 and 1.
            result.g = decoder0.g(24, 0);

            result.h = decoder0.g(24, 1);

            result.i = String16.decode(decoder0.D(32, false));

            result.j = String16.decode(decoder0.D(40, false));

            return result;
        } finally {
            decoder0.a();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(l);

        // Offsets step by 4 here, not 8, and must match the x reads in e.
        encoder0.j(c, 8);

        encoder0.j(d, 12);

        encoder0.j(e, 16);

        encoder0.j(f, 20);

        encoder0.v(g, 24, 0);

        encoder0.v(h, 24, 1);

        encoder0.r(i, 32, false);

        encoder0.r(j, 40, false);
    }
}
