/*
 * Holds two byte arrays and converts them to and from a 24-byte Mojo struct, with pointers to the
 * arrays at offsets 8 and 16 after the 8-byte header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class KeyValue extends Struct {

    public static final DataHeader[] e = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader f = e[0];

    public byte[] c;

    public byte[] d;

    public KeyValue(int version) {
        super(24, version);
    }

    public KeyValue() {
        this(0);
    }

    public static KeyValue decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            KeyValue result = new KeyValue(decoder0.readAndValidateDataHeader(e).elementsOrVersion);

            // Both arrays use the same 0 and -1 arguments when read here and when written in
            // encode; the two sides must keep these identical.
            result.c = decoder0.readBytes(8, 0, -1);

            result.d = decoder0.readBytes(16, 0, -1);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);

        encoder0.encode(c, 8, 0, -1);

        encoder0.encode(d, 16, 0, -1);
    }
}
