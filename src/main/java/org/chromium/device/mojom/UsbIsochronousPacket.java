package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 24 bytes: three ints at 8, 12 and 16, then 4 bytes of padding so the size stays a multiple of 8.
 */
public final class UsbIsochronousPacket extends Struct {

    public static final DataHeader[] f = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader g = f[0];

    public int c;
    public int d;
    public int e;

    public UsbIsochronousPacket() {
        super(24, 0);
    }

    public UsbIsochronousPacket(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static UsbIsochronousPacket e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            UsbIsochronousPacket result = new UsbIsochronousPacket(decoder.d(f).b);

            result.c = decoder.x(8);


            result.d = decoder.x(12);


            // Only this field is checked against UsbTransferStatus (0..8). The ints at 8 and 12
            // accept any value, negatives included.
            result.e = decoder.x(16);
            UsbTransferStatus.c(result.e);
            result.e = UsbTransferStatus.b(result.e);


            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(g);

        encoder1.j(this.c, 8);

        encoder1.j(this.d, 12);

        encoder1.j(this.e, 16);
    }
}
