package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Two 8-byte slots at 8 and 16 make the size 24.
 */
public final class KeyValue extends Struct {

    public static final DataHeader[] e = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader f = e[0];

    public byte[] c;

    public byte[] d;

    public KeyValue(int version) {
        super(24, version);
    }

    public KeyValue() {
        this(0);
    }

    public static KeyValue e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            KeyValue result = new KeyValue(decoder0.d(e).b);

            result.c = decoder0.j(8, 0, -1);

            result.d = decoder0.j(16, 0, -1);

            return result;
        } finally {
            decoder0.a();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(f);

        // The extra arguments 0 and -1 match the decoder's j calls; change both sides together.
        encoder0.w(c, 8, 0, -1);

        encoder0.w(d, 16, 0, -1);
    }
}
