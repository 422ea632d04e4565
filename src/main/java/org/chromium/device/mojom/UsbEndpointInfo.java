package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 40 bytes: the header, bytes at 8 and 9, five ints at 12..28, and the array slot at 32.
 */
public final class UsbEndpointInfo extends Struct {

    public static final DataHeader[] k = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader l = k[0];

    public byte c;
    public byte i;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public byte[] j;

    public UsbEndpointInfo() {
        super(40, 0);
    }

    public UsbEndpointInfo(int elementsOrVersion) {
        super(40, elementsOrVersion);
    }

    public static UsbEndpointInfo e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            UsbEndpointInfo result = new UsbEndpointInfo(decoder.d(k).b);

            result.c = decoder.i(8);


            result.i = decoder.i(9);


            // Each enum field is range-checked as soon as it is read. An out-of-range value throws
            // DeserializationException and aborts the whole decode. The int at 20 has no check, so
            // any value is accepted.
            result.d = decoder.x(12);
            UsbTransferDirection.c(result.d);
            result.d = UsbTransferDirection.b(result.d);


            result.e = decoder.x(16);
            UsbTransferType.c(result.e);
            result.e = UsbTransferType.b(result.e);


            result.f = decoder.x(20);


            result.g = decoder.x(24);
            UsbSynchronizationType.c(result.g);
            result.g = UsbSynchronizationType.b(result.g);


            result.h = decoder.x(28);
            UsbUsageType.c(result.h);
            result.h = UsbUsageType.b(result.h);


            result.j = decoder.j(32, 0, -1);

            return result;
        } finally {
            decoder.a();
        }
    }

    /**
     * Enum ranges are not rechecked on write, so a bad value fails only when the peer decodes it.
     */
    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(l);

        encoder1.g(this.c, 8);

        encoder1.g(this.i, 9);

        encoder1.j(this.d, 12);

        encoder1.j(this.e, 16);

        encoder1.j(this.f, 20);

        encoder1.j(this.g, 24);

        encoder1.j(this.h, 28);

        encoder1.w(this.j, 32, 0, -1);
    }
}
