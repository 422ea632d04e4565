/*
 * Wire form of static HTTP auth settings: a 16-byte body holding one string pointer, authSchemes,
 * at offset 8. decode and encode use the same offset, and both treat the string as non-nullable.
 */
package org.chromium.network.mojom;

public final class HttpAuthStaticParams extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String authSchemes;

    public HttpAuthStaticParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public HttpAuthStaticParams() {
        this(0);
    }

    /**
     * Returns null for a null decoder; stack depth is restored in finally even if the read throws.
     */
    public static HttpAuthStaticParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        HttpAuthStaticParams result;
        try {
            result = new HttpAuthStaticParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.authSchemes = decoder0.readString(8, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(authSchemes, 8, false);
    }
}
