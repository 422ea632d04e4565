package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CommonCredentialInfo extends Struct {
    /**
     * 8-byte header plus four 8-byte pointer slots at 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] g = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader h = g[0];
    public byte[] f;
    public String c;
    public byte[] e;
    public byte[] d;

    public CommonCredentialInfo() {
        super(STRUCT_SIZE, 0);
    }

    public CommonCredentialInfo(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    /**
     * Returns null for a null decoder. Fields are read in wire-offset order, which differs from
     * their declaration order.
     */
    public static CommonCredentialInfo e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            DataHeader mainDataHeader = decoder0.d(g);
            CommonCredentialInfo info = new CommonCredentialInfo(mainDataHeader.b);
            info.c = decoder0.K(8, false);
            info.d = decoder0.j(16, 0, -1);
            info.e = decoder0.j(24, 0, -1);
            info.f = decoder0.j(32, 0, -1);
            return info;
        } finally {
            decoder0.a();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void a(Encoder encoder0) {
        Encoder structEncoder = encoder0.N(h);
        structEncoder.l(this.c, 8, false);
        structEncoder.w(this.d, 16, 0, -1);
        structEncoder.w(this.e, 24, 0, -1);
        structEncoder.w(this.f, 32, 0, -1);
    }
}
