package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

/**
 * Notification contents in 112 bytes. The layout is the 8-byte header, a pointer at 8, the
 * direction int at 16 and three flag bits in byte 20. After those come 8-byte slots from 24 to 104
 * (104 + 8 = 112).
 */
public final class NotificationData extends Struct {
    public static final DataHeader[] s = {new DataHeader(112, 0)};
    public static final DataHeader t = s[0];
    public NotificationAction[] q;
    public Url j;
    public String16 f;
    public byte[] p;
    public Url i;
    public Url h;
    public String e;
    public String g;
    public Time r;
    public String16 c;
    public int[] k;
    public int d = 0;
    public double l = 0.0d;
    public boolean m = false;
    public boolean n = false;
    public boolean o = false;

    public NotificationData(int version) {
        super(112, version);
    }

    public NotificationData() {
        this(0);
    }

    public static NotificationData e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            DataHeader mainDataHeader = decoder.d(s);
            NotificationData result = new NotificationData(mainDataHeader.b);
            result.c = String16.decode(decoder.D(8, false));
            int readInt = decoder.x(16);
            result.d = readInt;
            // An out-of-range direction throws DeserializationException, so no partially filled
            // result is returned.
            NotificationDirection.validate(readInt);
            result.d = NotificationDirection.toInt(result.d);
            // The three booleans share byte 20 as bits 0, 1 and 2, in the 4 bytes after the int at
            // 16. Encoder and decoder must use the same bit numbers.
            result.m = decoder.g(20, 0);
            result.n = decoder.g(20, 1);
            result.o = decoder.g(20, 2);
            result.e = decoder.K(24, true);
            result.f = String16.decode(decoder.D(32, false));
            result.g = decoder.K(40, false);
            result.h = Url.decode(decoder.D(48, false));
            result.i = Url.decode(decoder.D(56, false));
            result.j = Url.decode(decoder.D(64, false));
            result.k = decoder.z(72, 1, -1);
            result.l = decoder.s(80);
            result.p = decoder.j(88, 1, -1);
            // A null pointer at 96 leaves the action array null. The encoder's else branch writes
            // the matching null pointer.
            Decoder decoder1 = decoder.D(96, true);
            if (decoder1 == null) {
                result.q = null;
            } else {
                DataHeader si = decoder1.q(-1);
                result.q = new NotificationAction[si.b];
                // Element i sits at 8 + i * 8 past the array header; for example, the third action
                // (i = 2) is at 24. Each element is read as non-nullable.
                for (int i1 = 0; i1 < si.b; i1++) {
                    Decoder decoder2 = decoder1.D((i1 * 8) + 8, false);
                    result.q[i1] = NotificationAction.e(decoder2);
                }
            }
            result.r = Time.decode(decoder.D(104, true));
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(t);
        encoder0.r(this.c, 8, false);
        encoder0.j(this.d, 16);
        encoder0.v(this.m, 20, 0);
        encoder0.v(this.n, 20, 1);
        encoder0.v(this.o, 20, 2);
        encoder0.l(this.e, 24, true);
        encoder0.r(this.f, 32, false);
        encoder0.l(this.g, 40, false);
        encoder0.r(this.h, 48, false);
        encoder0.r(this.i, 56, false);
        encoder0.r(this.j, 64, false);
        encoder0.z(this.k, 72, 1, -1);
        encoder0.h(this.l, 80);
        encoder0.w(this.p, 88, 1, -1);
        NotificationAction[] notificationActionArr = this.q;
        if (notificationActionArr != null) {
            // One pointer slot per action, written at the same offsets the decoder reads them
            // from.
            Encoder encoder1 = encoder0.H(notificationActionArr.length, 96, -1);
            int i = 0;
            while (true) {
                NotificationAction[] notificationActionArr2 = this.q;
                if (i >= notificationActionArr2.length) {
                    break;
                }
                encoder1.r(notificationActionArr2[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            encoder0.G(96, true);
        }
        encoder0.r(this.r, 104, true);
    }
}
