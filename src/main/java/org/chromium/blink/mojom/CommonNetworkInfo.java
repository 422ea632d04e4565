/*
 * Encodes and decodes a 24-byte struct holding two booleans, packed into bits 0 and 1 of byte 8,
 * and a nullable IpEndPoint pointer at offset 16. decode mirrors encode offset for offset and bit
 * for bit, so any layout change must be made in both.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.IpEndPoint;

public final class CommonNetworkInfo extends Struct {
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] f = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader g = f[0];
    public boolean c;
    public boolean d;
    public IpEndPoint e;

    public CommonNetworkInfo() {
        super(STRUCT_SIZE, 0);
    }

    public CommonNetworkInfo(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public static CommonNetworkInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            // A null decoder yields null rather than an exception, the same as the other decode
            // methods here.
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
            CommonNetworkInfo info = new CommonNetworkInfo(mainDataHeader.elementsOrVersion);
            info.c = decoder0.readBoolean(8, 0);
            info.d = decoder0.readBoolean(8, 1);
            // readPointer is called with nullable true, so an absent endpoint at offset 16 is
            // accepted; encode writes it with the same flag.
            info.e = IpEndPoint.decode(decoder0.readPointer(16, true));
            return info;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder0) {
        Encoder structEncoder = encoder0.getEncoderAtDataOffset(g);
        structEncoder.encode(this.c, 8, 0);
        structEncoder.encode(this.d, 8, 1);
        structEncoder.encode(this.e, 16, true);
    }
}
