package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Ten string fields, each in an 8-byte slot: c at offset 8 through l at 80, so the size is 8 + 10
 * × 8 = 88.
 */
public final class AddressErrors extends Struct {
    public static final DataHeader[] m;
    public static final DataHeader n;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    public AddressErrors(int version) {
        super(88, version);
    }

    public AddressErrors() {
        this(0);
    }

    /**
     * Reads the slots in the same order and at the same offsets a() writes them. Adding or moving
     * a field means changing both methods and the size 88 in the constructor and in the static
     * header.
     */
    public static AddressErrors e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            int elementsOrVersion = decoder.d(m).b;
            AddressErrors result = new AddressErrors(elementsOrVersion);
            result.c = decoder.K(8, false);
            result.d = decoder.K(16, false);
            result.e = decoder.K(24, false);
            result.f = decoder.K(32, false);
            result.g = decoder.K(40, false);
            result.h = decoder.K(48, false);
            result.i = decoder.K(56, false);
            result.j = decoder.K(64, false);
            result.k = decoder.K(72, false);
            result.l = decoder.K(80, false);
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(n);
        encoder1.l(this.c, 8, false);
        encoder1.l(this.d, 16, false);
        encoder1.l(this.e, 24, false);
        encoder1.l(this.f, 32, false);
        encoder1.l(this.g, 40, false);
        encoder1.l(this.h, 48, false);
        encoder1.l(this.i, 56, false);
        encoder1.l(this.j, 64, false);
        encoder1.l(this.k, 72, false);
        encoder1.l(this.l, 80, false);
    }

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(88, 0)};
        m = dataHeaderArr;
        n = dataHeaderArr[0];
    }
}
