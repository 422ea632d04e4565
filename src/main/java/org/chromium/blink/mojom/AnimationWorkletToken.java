/*
 * Wraps a single UnguessableToken in a versioned struct for messages. decode reads and checks the
 * header, then follows the non-nullable pointer at offset 8 into UnguessableToken.decode. encode
 * writes the token back at that same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AnimationWorkletToken extends Struct {

    /**
     * 16 bytes: an 8-byte data header plus one 8-byte pointer to the token.
     */
    private static final int STRUCT_SIZE = 16;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.UnguessableToken token;

    /**
     * A null decoder yields null. The finally block keeps decoder0.decreaseStackDepth() paired with decoder0.increaseStackDepth()
     * even if reading fails.
     */
    public static AnimationWorkletToken decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        AnimationWorkletToken result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new AnimationWorkletToken(mainDataHeader.elementsOrVersion);

            result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    public AnimationWorkletToken(int el_version) {
        super(STRUCT_SIZE, el_version);
    }

    public AnimationWorkletToken() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Written as non-nullable, matching the false flag used in decode.
        encoder1.encode(token, 8, false);
    }
}
