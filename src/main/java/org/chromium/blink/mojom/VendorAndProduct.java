/*
 * Two 16-bit values packed into a 16-byte Mojo struct. decode checks the header against e and
 * reads c and d from the fixed offsets 8 and 10; encode writes them back at the same offsets, so
 * the two methods must keep the same layout.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VendorAndProduct extends Struct {

    /**
     * Only one layout is known, version 0 of 16 bytes. The two shorts fill bytes 8 to 11, and
     * bytes 12 to 15 carry nothing.
     */
    public static final DataHeader[] e =
            new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader f = e[0];

    public short c;
    public short d;

    public VendorAndProduct(int version) {
        super(16, version);
    }
    public VendorAndProduct() {
        this(0);
    }

    public static VendorAndProduct decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            VendorAndProduct result = new VendorAndProduct(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            result.c = decoder.readShort(8);

            result.d = decoder.readShort(10);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        encoder1.encode(c, 8);

        encoder1.encode(d, 10);
    }
}
