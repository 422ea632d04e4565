package org.chromium.blink.mojom;

import org.chromium.cc.mojom.BrowserControlsParams;
import org.chromium.display.mojom.ScreenInfos;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.viz.mojom.LocalSurfaceId;

public final class VisualProperties extends Struct {

    /**
     * 120 bytes. Fields are placed by offset, not by declaration order, so the field letters do
     * not follow the layout.
     */
    public static final DataHeader[] v =
            new DataHeader[] {new DataHeader(120, 0)};
    public static final DataHeader w = v[0];

    public ScreenInfos c;

    public boolean d;

    public boolean k;

    public boolean m;

    public boolean t;

    public int n;

    public Size e;

    public Size f;

    public Size g;

    public Size h;

    public Rect i;

    public BrowserControlsParams j;

    public LocalSurfaceId l;

    public int o;

    public float q;

    public double p;

    public float r;

    public Rect[] s;

    public Rect u;

    public VisualProperties(int version) {
        super(120, version);

        // These defaults hold until decoding or a caller sets them; q and r start at 1.0f, not 0.
        this.d = false;
        this.n = 0;
        this.q = 1.0f;
        this.r = 1.0f;
    }

    public VisualProperties() {
        this(0);
    }

    public static VisualProperties e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            VisualProperties result = new VisualProperties(decoder.d(v).b);
            result.c = ScreenInfos.e(decoder.D(8, false));

            // d, k, m and t share offset 16 as bits 0 to 3, and the int n starts at 20, after that
            // 4-byte block.
            result.d = decoder.g(16, 0);

            result.k = decoder.g(16, 1);

            result.m = decoder.g(16, 2);

            result.t = decoder.g(16, 3);

            DisplayMode.c(result.n = decoder.x(20));
            result.n = DisplayMode.b(result.n);

            result.e = Size.decode(decoder.D(24, false));

            result.f = Size.decode(decoder.D(32, false));

            result.g = Size.decode(decoder.D(40, false));

            result.h = Size.decode(decoder.D(48, false));

            result.i = Rect.decode(decoder.D(56, false));

            result.j = BrowserControlsParams.decode(decoder.D(64, false));

            // l is the only pointer passed true, here and in the encoder; the two flags must stay
            // in step.
            result.l = LocalSurfaceId.e(decoder.D(72, true));

            result.o = decoder.x(80);

            // The floats at 84 and 96 sit on either side of the double at 88, which keeps the
            // double on an 8-byte boundary.
            result.q = decoder.u(84);

            result.p = decoder.s(88);

            result.r = decoder.u(96);

            {
                Decoder decoder1 = decoder.D(104, false);
                DataHeader si1 = decoder1.q(-1);
                result.s = new Rect[si1.b];
                // Element i is at 8*i+8, so with three rects the last one is read at 24.
                for (int i1 = 0; i1 < si1.b; ++i1) {
                    Decoder decoder2 = decoder1.D(8 * i1 + 8, false);
                    result.s[i1] = Rect.decode(decoder2);
                }
            }

            result.u = Rect.decode(decoder.D(112, false));

            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(w);
        encoder1.r(c, 8, false);

        encoder1.v(d, 16, 0);

        encoder1.v(k, 16, 1);

        encoder1.v(m, 16, 2);

        encoder1.v(t, 16, 3);

        encoder1.j(n, 20);

        encoder1.r(e, 24, false);

        encoder1.r(f, 32, false);

        encoder1.r(g, 40, false);

        encoder1.r(h, 48, false);

        encoder1.r(this.i, 56, false);

        encoder1.r(j, 64, false);

        encoder1.r(l, 72, true);

        encoder1.j(o, 80);

        encoder1.i(q, 84);

        encoder1.h(p, 88);

        encoder1.i(r, 96);

        if (s != null) {
            Encoder encoder1_1 = encoder1.H(s.length, 104, -1);
            for (int i0 = 0; i0 < s.length; ++i0) {
                encoder1_1.r(s[i0], 8 * i0 + 8, false);
            }
        } else {
            encoder1.G(104, false);
        }

        encoder1.r(u, 112, false);
    }
}
