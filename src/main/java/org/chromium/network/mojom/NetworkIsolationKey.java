/*
 * Serializes a key made of a top-frame site, a frame site and a token as a 32-byte Mojo struct,
 * with three pointers at 8, 16 and 24 that may each be null on the wire. decode follows each
 * pointer and hands it to SchemefulSite.deserialize or UnguessableToken.decode. encode writes the
 * three fields back at the same offsets, also as nullable.
 */
package org.chromium.network.mojom;

public final class NetworkIsolationKey extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(32, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SchemefulSite topFrameSite;

    public SchemefulSite frameSite;

    public org.chromium.mojo_base.mojom.UnguessableToken nonce;

    public NetworkIsolationKey() {
        this(0);
    }

    public NetworkIsolationKey(int version) {
        super(STRUCT_SIZE, version);
    }

    public static NetworkIsolationKey decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Lowered again in the finally block, so an exception from a nested read leaves the depth
        // balanced.
        decoder0.increaseStackDepth();
        try {
            NetworkIsolationKey result =
                    new NetworkIsolationKey(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // true allows a null pointer for this field, as it does for the two that follow.
            result.topFrameSite = SchemefulSite.deserialize(decoder0.readPointer(8, true));

            result.frameSite = SchemefulSite.deserialize(decoder0.readPointer(16, true));

            result.nonce = org.chromium.mojo_base.mojom.UnguessableToken.decode(
                    decoder0.readPointer(24, true));

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.topFrameSite, 8, true);
        encoder1.encode(this.frameSite, 16, true);
        encoder1.encode(this.nonce, 24, true);
    }
}
