package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * Fields sit at fixed offsets 8 through 96, one 8-byte slot each; the last slot ends at 96 + 8 =
 * 104, the size given to the header and to super.
 */
public final class InterestGroup extends Struct {

    public static final DataHeader[] o = new DataHeader[] {new DataHeader(104, 0)};
    public static final DataHeader p = o[0];

    public Time c;

    public Origin d;

    public String e;

    public double f;

    public Url g;

    public Url h;

    public Url i;

    public Url j;

    public String[] k;

    public String l;

    public InterestGroupAd[] m;

    public InterestGroupAd[] n;

    public InterestGroup(int version) {
        super(104, version);
        this.f = 0.0;
    }

    public InterestGroup() {
        this(0);
    }

    public static InterestGroup e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // This call and the one in finally are paired; finally runs it even when a nested read
        // throws.
        decoder0.c();
        try {
            // The new struct takes its version from the header read against o, not from the
            // constructor's default of 0.
            InterestGroup result = new InterestGroup(decoder0.d(o).b);

            result.c = Time.decode(decoder0.D(8, false));

            result.d = Origin.decode(decoder0.D(16, false));

            result.e = decoder0.K(24, false);

            result.f = decoder0.s(32);

            result.g = Url.decode(decoder0.D(40, true));

            result.h = Url.decode(decoder0.D(48, true));

            result.i = Url.decode(decoder0.D(56, true));

            result.j = Url.decode(decoder0.D(64, true));

            {
                // A null array and an empty one stay distinct: null leaves k null, while a
                // zero-length array yields a String[0].
                Decoder decoder1 = decoder0.D(72, true);
                if (decoder1 == null) {
                    result.k = null;
                } else {
                    DataHeader si1 = decoder1.q(-1);
                    result.k = new String[si1.b];
                    for (int i1 = 0; i1 < si1.b; ++i1) {
                        // Element i sits at 8 + i * 8, past the array's first 8 bytes; element 2
                        // is at 24.
                        result.k[i1] = decoder1.K(8 + ((i1) * 8), false);
                    }
                }
            }

            result.l = decoder0.K(80, true);

            {
                Decoder decoder1 = decoder0.D(88, true);
                if (decoder1 == null) {
                    result.m = null;
                } else {
                    DataHeader si1 = decoder1.q(-1);
                    result.m = new InterestGroupAd[si1.b];
                    for (int i1 = 0; i1 < si1.b; ++i1) {
                        // Each ad gets its own nested reader; InterestGroupAd.e turns a null
                        // reader into a null slot.
                        Decoder decoder2 = decoder1.D(8 + ((i1) * 8), false);
                        result.m[i1] = InterestGroupAd.e(decoder2);
                    }
                }
            }

            {
                Decoder decoder1 = decoder0.D(96, true);
                if (decoder1 == null) {
                    result.n = null;
                } else {
                    DataHeader si1 = decoder1.q(-1);
                    result.n = new InterestGroupAd[si1.b];
                    for (int i1 = 0; i1 < si1.b; ++i1) {
                        Decoder decoder2 = decoder1.D(8 + ((i1) * 8), false);
                        result.n[i1] = InterestGroupAd.e(decoder2);
                    }
                }
            }

            return result;
        } finally {
            decoder0.a();
        }
    }

    /**
     * Each field is written at the same offset and with the same flag the decoder uses; changing
     * one side alone breaks round trips.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(p);

        encoder0.r(c, 8, false);

        encoder0.r(d, 16, false);

        encoder0.l(e, 24, false);

        encoder0.h(f, 32);

        encoder0.r(g, 40, true);

        encoder0.r(h, 48, true);

        encoder0.r(i, 56, true);

        encoder0.r(j, 64, true);

        // Only null takes this branch; an empty array still goes through the else branch with
        // length 0.
        if (k == null) {
            encoder0.G(72, true);
        } else {
            Encoder encoder1 = encoder0.H(k.length, 72, -1);
            for (int i0 = 0; i0 < k.length; ++i0) {
                encoder1.l(k[i0], 8 + ((i0) * 8), false);
            }
        }

        encoder0.l(l, 80, true);

        if (m == null) {
            encoder0.G(88, true);
        } else {
            Encoder encoder1 = encoder0.H(m.length, 88, -1);
            for (int i0 = 0; i0 < m.length; ++i0) {
                encoder1.r(m[i0], 8 + ((i0) * 8), false);
            }
        }

        if (n == null) {
            encoder0.G(96, true);
        } else {
            Encoder encoder1 = encoder0.H(n.length, 96, -1);
            for (int i0 = 0; i0 < n.length; ++i0) {
                encoder1.r(n[i0], 8 + ((i0) * 8), false);
            }
        }
    }
}
