/*
 * Carries one UnguessableToken as a mojo struct. decode reads the data header and then a
 * non-nullable pointer at offset 8, and encode writes the token back at that same offset. Both
 * methods must keep the same offset and nullability, or a token encoded on one side will not
 * decode on the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class PortalToken extends Struct {

    /**
     * 8 bytes of data header plus one 8-byte pointer slot for token gives 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
    public UnguessableToken token;

    public PortalToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public PortalToken() {
        this(0);
    }

    public static PortalToken decode(Decoder decoder0) {

        if (decoder0 == null) {
            return null;
        }
        PortalToken result;
        // The depth is raised before any read and lowered in finally, so an exception from the
        // header check or a null token pointer still leaves the decoder's depth count balanced.
        decoder0.increaseStackDepth();
        try {

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PortalToken(mainDataHeader.elementsOrVersion);
            result.token = UnguessableToken.decode(decoder0.readPointer(8, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
        encoder1.encode(this.token, 8, false);
    }
}
