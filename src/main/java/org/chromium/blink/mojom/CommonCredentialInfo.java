/*
 * Carries one string and three byte arrays over a mojo pipe in a 40-byte struct, decoding and
 * encoding them at offsets 8, 16, 24 and 32. decode and encode must agree on these offsets. The
 * wire order is therefore c, d, e, f, regardless of the order in which the fields are declared.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CommonCredentialInfo extends Struct {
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

    public static CommonCredentialInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so the count stays balanced even
        // when a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(g);
            CommonCredentialInfo info = new CommonCredentialInfo(mainDataHeader.elementsOrVersion);
            info.c = decoder0.readString(8, false);
            // Flag 0 makes each byte array non-nullable, and -1 accepts any length.
            info.d = decoder0.readBytes(16, 0, -1);
            info.e = decoder0.readBytes(24, 0, -1);
            info.f = decoder0.readBytes(32, 0, -1);
            return info;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder0) {
        Encoder structEncoder = encoder0.getEncoderAtDataOffset(h);
        structEncoder.encode(this.c, 8, false);
        structEncoder.encode(this.d, 16, 0, -1);
        structEncoder.encode(this.e, 24, 0, -1);
        structEncoder.encode(this.f, 32, 0, -1);
    }
}
