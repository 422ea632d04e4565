package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.ui.mojom.EventPointerType;

/**
 * 80 bytes: an 8-byte header, 4-byte scalars at offsets 8 to 44, a bool at 48, and pointer slots
 * at 56, 64 and 72.
 */
final public class PointerData extends Struct {

    private static final int STRUCT_SIZE = 80;
    public static final DataHeader[] q = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader r = q[0];
    public int c;
    public float d;
    public int e;
    public int f;
    public float g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public boolean m;
    public org.chromium.gfx.mojom.PointF n;
    public org.chromium.gfx.mojom.PointF o;
    public org.chromium.blink.mojom.MouseData p;

    public PointerData(int version) {
        super(STRUCT_SIZE, version);
    }

    public PointerData() {
        this(0);
    }

    public static PointerData e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        PointerData result;
        decoder0.c();

        try {
            int version = decoder0.d(q).b;
            result = new PointerData(version);
            result.c = decoder0.x(8);
            result.d = decoder0.u(12);
            result.e = decoder0.x(16);
            result.f = decoder0.x(20);
            result.g = decoder0.u(24);
            result.h = decoder0.x(28);
            result.i = decoder0.x(32);
            // i and j pass the Button and EventPointerType checks before being stored.
            Button.validate(result.i);
            result.i = Button.normalize(result.i);
            result.j = decoder0.x(36);
            EventPointerType.validate(result.j);
            result.j = EventPointerType.normalize(result.j);
            result.k = decoder0.x(40);
            result.l = decoder0.x(44);
            result.m = decoder0.g(48, 0);
            result.n = org.chromium.gfx.mojom.PointF.decode(decoder0.D(56, false));
            result.o = org.chromium.gfx.mojom.PointF.decode(decoder0.D(64, false));
            // Only p at 72 is decoded with true, unlike n and o; the encoder passes the same
            // flags, so keep the two in step.
            result.p = org.chromium.blink.mojom.MouseData.decode(decoder0.D(72, true));
        } finally {
            decoder0.a();
        }
        return result;
    }

    @Override
    public final void a(Encoder encoder0) {
        // Offsets must match the decoder exactly; floats go at 12 and 24 and the bool at 48, bit
        // 0.
        Encoder encoder1 = encoder0.N(r);
        encoder1.j(this.c, 8);
        encoder1.i(this.d, 12);
        encoder1.j(this.e, 16);
        encoder1.j(this.f, 20);
        encoder1.i(this.g, 24);
        encoder1.j(this.h, 28);
        encoder1.j(this.i, 32);
        encoder1.j(this.j, 36);
        encoder1.j(this.k, 40);
        encoder1.j(this.l, 44);
        encoder1.v(this.m, 48, 0);
        encoder1.r(this.n, 56, false);
        encoder1.r(this.o, 64, false);
        encoder1.r(this.p, 72, true);
    }
}
