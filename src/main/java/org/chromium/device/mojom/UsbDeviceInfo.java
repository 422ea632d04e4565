package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

/**
 * Fixed-layout struct: every field sits at a fixed byte offset, and the reader and writer below
 * must use the same offsets.
 */
public final class UsbDeviceInfo extends Struct {

    /**
     * 80 bytes at version 0: the 8-byte header plus the last slot at 72, which is 8 bytes wide (72
     * + 8 = 80).
     */
    public static final DataHeader[] w = new DataHeader[]{new DataHeader(80, 0)};
    public static final DataHeader x = w[0];

    public String c;
    public byte d;
    public byte e;
    public byte f;
    public byte g;
    public byte h;
    public byte i;
    public short l;
    public int j;
    public int k;
    public short m;
    public byte n;
    public byte o;
    public byte p;
    public byte u;
    public String16 q;
    public String16 r;
    public String16 s;
    public Url t;
    public UsbConfigurationInfo[] v;

    public UsbDeviceInfo() {
        super(80, 0);
    }

    public UsbDeviceInfo(int elementsOrVersion) {
        super(80, elementsOrVersion);
    }

    /**
     * Returns null for a null decoder. The call before try is paired with the one in finally, so
     * they stay balanced even when a read throws.
     */
    public static UsbDeviceInfo e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            UsbDeviceInfo result = new UsbDeviceInfo(decoder.d(w).b);

            result.c = decoder.K(8, false);

            result.d = decoder.i(16);

            result.e = decoder.i(17);

            result.f = decoder.i(18);

            result.g = decoder.i(19);

            result.h = decoder.i(20);

            result.i = decoder.i(21);

            // The six single bytes at 16..21 leave 22..23 for this short, so 16..23 stay packed
            // and the int at 24 is 4-aligned.
            result.l = decoder.I(22);

            result.j = decoder.x(24);

            result.k = decoder.x(28);

            result.m = decoder.I(32);

            result.n = decoder.i(34);

            result.o = decoder.i(35);

            result.p = decoder.i(36);

            result.u = decoder.i(37);

            result.q = String16.decode(decoder.D(40, true));

            result.r = String16.decode(decoder.D(48, true));

            result.s = String16.decode(decoder.D(56, true));

            result.t = Url.decode(decoder.D(64, true));

            {
                Decoder decoder1 = decoder.D(72, false);
                {
                    // The length comes from the array header, so a zero-length array gives an
                    // empty Java array. Element i sits at 8 + 8*i, e.g. element 2 at 24.
                    DataHeader arrayHeader = decoder1.q(-1);
                    result.v = new UsbConfigurationInfo[arrayHeader.b];
                    for (int i1 = 0; i1 < arrayHeader.b; ++i1) {

                        Decoder decoder2 = decoder1.D(8 + 8 * i1, false);

                        result.v[i1] = UsbConfigurationInfo.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder.a();
        }
    }

    /**
     * Must mirror e: each field goes to the same offset it is read from.
     */
    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(x);

        encoder1.l(this.c, 8, false);

        encoder1.g(this.d, 16);

        encoder1.g(this.e, 17);

        encoder1.g(this.f, 18);

        encoder1.g(this.g, 19);

        encoder1.g(this.h, 20);

        encoder1.g(this.i, 21);

        encoder1.u(this.l, 22);

        encoder1.j(this.j, 24);

        encoder1.j(this.k, 28);

        encoder1.u(this.m, 32);

        encoder1.g(this.n, 34);

        encoder1.g(this.o, 35);

        encoder1.g(this.p, 36);

        encoder1.g(this.u, 37);

        encoder1.r(this.q, 40, true);

        encoder1.r(this.r, 48, true);

        encoder1.r(this.s, 56, true);

        encoder1.r(this.t, 64, true);

        // Only a non-null array gets the element loop, which runs zero times for length 0.
        if (this.v == null) {
            encoder1.G(72, false);
        } else {
            Encoder encoder2 = encoder1.H(this.v.length, 72, -1);
            for (int i0 = 0; i0 < this.v.length; ++i0) {

                encoder2.r(this.v[i0], 8 + (8 * i0), false);
            }
        }
    }
}
