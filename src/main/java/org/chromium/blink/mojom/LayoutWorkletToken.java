/*
 * Wire struct holding a single UnguessableToken. Its 16 bytes are the 8-byte data header and a
 * pointer at offset 8 to the nested token struct, which both decode and encode treat as
 * non-nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class LayoutWorkletToken extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {STRUCT_INFO};

    public UnguessableToken token;

    public LayoutWorkletToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public LayoutWorkletToken() {
        this(0);
    }

    public static LayoutWorkletToken decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The stack depth rises before reading and is lowered in finally, so nested decodes stay
        // balanced even when one throws.
        decoder0.increaseStackDepth();
        try {
            LayoutWorkletToken result;
            // Only version 0 is listed, so the header must match STRUCT_INFO.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new LayoutWorkletToken(mainDataHeader.elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8, false);
            result.token = UnguessableToken.decode(decoder1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(STRUCT_INFO);
        encoderAtDataOffset.encode(token, 8, false);
    }
}
