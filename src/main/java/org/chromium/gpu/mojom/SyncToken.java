/*
 * Reads and writes a boolean, an int and two longs as a 32-byte Mojo struct. The boolean takes bit
 * 0 of byte 8, the int sits at 12 in the rest of that word, and the longs fill 16 and 24. Decode
 * passes the int to CommandBufferNamespace.c and then stores the result of
 * CommandBufferNamespace.b, while encode writes d back at the same offset.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class SyncToken extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] g = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader h = g[0];


    public boolean c;
    public int d;
    public long e;
    public long f;

    public SyncToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public SyncToken() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static SyncToken decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            SyncToken result = new SyncToken(decoder0.readAndValidateDataHeader(g).elementsOrVersion);


            // Bit 0 of byte 8; encode must use the same offset and bit index for the value to
            // round-trip.
            result.c = decoder0.readBoolean(8, 0);

            result.d = decoder0.readInt(12);
            CommandBufferNamespace.c(result.d);
            result.d = CommandBufferNamespace.b(result.d);

            // Both longs are read as raw 64-bit values with no range check.
            result.e = decoder0.readLong(16);

            result.f = decoder0.readLong(24);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8, 0);

        encoder0.encode(this.d, 12);

        encoder0.encode(this.e, 16);

        encoder0.encode(this.f, 24);
    }


}
