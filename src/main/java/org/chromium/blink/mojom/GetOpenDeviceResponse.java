package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * A 32-byte struct: a string at offset 8, a device at offset 16 and a boolean in bit 0 of offset
 * 24.
 */
public final class GetOpenDeviceResponse extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] f = new DataHeader[] {
        new DataHeader(32, 0)};
    public static final DataHeader g = f[0];

    public String c;
    public MediaStreamDevice d;
    public boolean e;

    public GetOpenDeviceResponse(int version) {
        super(STRUCT_SIZE, version);
    }

    public GetOpenDeviceResponse() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The decode offsets must match the ones used in a(Encoder).
     */
    public static GetOpenDeviceResponse e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        GetOpenDeviceResponse result;
        decoder0.c();
        try {
            DataHeader si = decoder0.d(f);
            result = new GetOpenDeviceResponse(si.b);

            result.c = decoder0.K(8, false);

            result.d = MediaStreamDevice.decode(decoder0.D(16, false));

            result.e = decoder0.g(24, 0);
        } finally {
            decoder0.a();
        }
        return result;
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(g);
        encoder0.l(this.c, 8, false);

        encoder0.r(this.d, 16, false);
        // Bit 0 at offset 24, the same bit that e(Decoder) reads.
        encoder0.v(this.e, 24, 0);
    }
}
