package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout of 48 bytes. Two ScrollAlignment values sit at 8 and 16, e at 24, and three flags at 28.
 * g is at 32 and i at 40.
 */
public final class ScrollIntoViewParams extends Struct {
    public static final DataHeader[] k = {new DataHeader(48, 0)};
    public static final DataHeader l = k[0];
    public ScrollAlignment c;
    public ScrollAlignment d;
    public int e;
    public boolean f;

    public boolean h;

    public boolean j;
    public int g;
    public FocusedEditableParams i;

    /**
     * Defaults are e=1, f=true, g=0, h=false and j=true. A decoded instance has all of them
     * overwritten.
     */
    public ScrollIntoViewParams(int version) {
        super(48, version);
        this.e = 1;
        this.f = true;
        this.g = 0;
        this.h = false;
        this.j = true;
    }

    public ScrollIntoViewParams() {
        this(0);
    }

    public static ScrollIntoViewParams e(Decoder decoder) {
        if (decoder == null) return null;
        decoder.c();
        try {
            DataHeader mapTypes = decoder.d(k);
            ScrollIntoViewParams result = new ScrollIntoViewParams(mapTypes.b);
            // c and d pass false, unlike i at 40, which passes true on both read and write.
            result.c = ScrollAlignment.e(decoder.D(8, false));
            result.d = ScrollAlignment.e(decoder.D(16, false));
            int temp0 = decoder.x(24);
            ScrollType.c(temp0);
            result.e = ScrollType.b(temp0);
            // f, h and j are bits 0, 1 and 2 of byte 28. Reordering either side swaps the flags.
            result.f = decoder.g(28, 0);
            result.h = decoder.g(28, 1);
            result.j = decoder.g(28, 2);
            // e is checked against ScrollType and g against ScrollBehavior before storing. A bad
            // value throws.
            int temp1 = decoder.x(32);
            ScrollBehavior.c(temp1);
            result.g = ScrollBehavior.b(temp1);
            result.i = FocusedEditableParams.decode(decoder.D(40, true));
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(l);
        encoder0.r(this.c, 8, false);
        encoder0.r(this.d, 16, false);
        encoder0.j(this.e, 24);
        encoder0.v(this.f, 28, 0);
        encoder0.v(this.h, 28, 1);
        encoder0.v(this.j, 28, 2);
        encoder0.j(this.g, 32);
        encoder0.r(this.i, 40, true);
    }
}
