package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 16 bytes: the header plus one array slot at offset 8.
 */
public final class UsbEnumerationOptions extends Struct {

    public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader e = d[0];

    public UsbDeviceFilter[] c;

    public UsbEnumerationOptions() {
        super(16, 0);
    }

    public UsbEnumerationOptions(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static UsbEnumerationOptions e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            UsbEnumerationOptions result = new UsbEnumerationOptions(decoder.d(d).b);

            {
                Decoder decoder1 = decoder.D(8, false);
                {
                    // The element count comes from the array header. Element i is read at 8 + 8*i,
                    // e.g. the third element at 24. A zero count yields an empty array.
                    DataHeader arrayHeader = decoder1.q(-1);
                    result.c = new UsbDeviceFilter[arrayHeader.b];
                    for (int i1 = 0; i1 < arrayHeader.b; ++i1) {

                        Decoder decoder2 = decoder1.D(8 + 8 * i1, false);

                        result.c[i1] = UsbDeviceFilter.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(e);

        // A null array skips the element loop entirely. An empty one still takes the else branch
        // with length 0.
        if (this.c == null) {
            encoder1.G(8, false);
        } else {
            Encoder encoder2 = encoder1.H(this.c.length, 8, -1);
            for (int i0 = 0; i0 < this.c.length; ++i0) {

                encoder2.r(this.c[i0], 8 + (8 * i0), false);
            }
        }
    }
}
