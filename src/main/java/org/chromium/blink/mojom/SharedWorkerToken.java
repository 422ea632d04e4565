/*
 * Wire struct wrapping a single UnguessableToken. decode reads the data header and follows one
 * required pointer to decode the token, and encode writes that pointer back at the same offset.
 */
package org.chromium.blink.mojom;

public final class SharedWorkerToken extends org.chromium.mojo.bindings.Struct {

    /**
     * 16 bytes: an 8-byte data header plus one 8-byte pointer slot at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    private static final int TOKEN_OFFSET = 8;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.mojo_base.mojom.UnguessableToken token;

    public SharedWorkerToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedWorkerToken() {
        this(0);
    }

    public static SharedWorkerToken decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SharedWorkerToken result = new SharedWorkerToken(mainDataHeader.elementsOrVersion);
            // Read as non-nullable, so a message without a token fails to decode.
            result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(TOKEN_OFFSET, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(token, TOKEN_OFFSET, false);
    }
}
