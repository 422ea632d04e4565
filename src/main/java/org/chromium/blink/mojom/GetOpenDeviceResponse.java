/*
 * Reads and writes a 32-byte mojo struct with a string, a MediaStreamDevice and a boolean. The
 * layout is the 8-byte header, a string pointer at 8 and a struct pointer at 16. The boolean is
 * bit 0 of the byte at 24, and the rest of that last 8-byte slot is padding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GetOpenDeviceResponse extends Struct {

    /**
     * 32 = 8-byte header + two 8-byte pointers + one 8-byte slot that holds the boolean bit.
     */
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
     * Returns null for a null decoder. The decode offsets must match the ones used in encode(Encoder).
     */
    public static GetOpenDeviceResponse decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        GetOpenDeviceResponse result;
        // Paired with the decrement in finally, so the nesting depth is restored even when a read
        // throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader si = decoder0.readAndValidateDataHeader(f);
            result = new GetOpenDeviceResponse(si.elementsOrVersion);

            result.c = decoder0.readString(8, false);

            // The pointer at offset 16 is handed to MediaStreamDevice.decode for the nested
            // struct.
            result.d = MediaStreamDevice.decode(decoder0.readPointer(16, false));

            result.e = decoder0.readBoolean(24, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8, false);

        encoder0.encode(this.d, 16, false);
        // Bit 0 at offset 24, the same bit that decode(Decoder) reads.
        encoder0.encode(this.e, 24, 0);
    }
}
