/*
 * Reads and writes a 24-byte version-0 mojo struct holding three ints at 8, 12 and 16; only the
 * third is range-checked on decode, through UsbTransferStatus, and encode writes all three without
 * checks.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UsbIsochronousPacket extends Struct {

    /**
     * The three ints fill bytes 8 to 19, and four bytes of padding round the size up to 24, a
     * multiple of 8.
     */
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

    public static UsbIsochronousPacket decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbIsochronousPacket result = new UsbIsochronousPacket(decoder.readAndValidateDataHeader(f).elementsOrVersion);

            result.c = decoder.readInt(8);


            result.d = decoder.readInt(12);


            result.e = decoder.readInt(16);
            // A value such as 9 or -1 throws DeserializationException here, and the whole decode
            // stops.
            UsbTransferStatus.validate(result.e);
            result.e = UsbTransferStatus.toKnownValue(result.e);


            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);

        encoder1.encode(this.c, 8);

        encoder1.encode(this.d, 12);

        // encode does not call validate, so an out-of-range value is written as is.
        encoder1.encode(this.e, 16);
    }
}
