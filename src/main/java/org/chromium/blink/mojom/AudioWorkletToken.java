/*
 * Wraps one UnguessableToken as a 16-byte, version-0 Mojo struct whose single field is a pointer
 * at offset 8; decode and encode both go through that slot.
 */
package org.chromium.blink.mojom;

public final class AudioWorkletToken extends org.chromium.mojo.bindings.Struct {

    /**
     * 16 bytes is the header plus one 8-byte pointer slot at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
            new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

    public org.chromium.mojo_base.mojom.UnguessableToken token;

    public AudioWorkletToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public AudioWorkletToken() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The nested token is decoded from the slot at offset 8, the
     * same slot encode() writes.
     */
    public static AudioWorkletToken decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            // The version from the incoming header is kept on the result, though DATA_HEADERS
            // lists only version 0.
            AudioWorkletToken result = new AudioWorkletToken(mainDataHeader.elementsOrVersion);

            result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Passes the same offset 8 and the same false flag that decode hands to readPointer; the
        // two must stay in step for a token to survive a round trip.
        encoder0.encode(this.token, 8, false);

    }


}
