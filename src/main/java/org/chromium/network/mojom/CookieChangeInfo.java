/*
 * Serializes and deserializes a mojo struct describing one cookie change: the cookie, its access
 * result and the cause. decode follows two required pointers into nested decoders, then reads and
 * validates the cause int. encode writes the same three fields at the same offsets.
 */
package org.chromium.network.mojom;

/**
 * Information about a changed cookie.
 */
public final class CookieChangeInfo extends org.chromium.mojo.bindings.Struct {

    /**
     * 32 bytes: 8-byte header, pointers at 8 and 16, and the 4-byte cause at 24 padded to 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(
                                                                STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public CanonicalCookie cookie;


    public CookieAccessResult accessResult;


    public @CookieChangeCause.EnumType int cause;

    public CookieChangeInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public CookieChangeInfo() {
        this(0);
    }

    /**
     * @return The CookieChangeInfo result decoded from the decoder.
     */
    public static CookieChangeInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        CookieChangeInfo result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieChangeInfo(mainDataHeader.elementsOrVersion);

            // Both pointers are non-nullable, so a null cookie or access result fails decoding.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
            result.cookie = CanonicalCookie.decode(decoder1);
            decoder1 = decoder0.readPointer(16, false);
            result.accessResult = CookieAccessResult.decode(decoder1);
            int intCause;
            intCause = decoder0.readInt(24);
            // Any cause outside 0 to 6 throws before the field is set.
            CookieChangeCause.validate(intCause);
            result.cause = CookieChangeCause.toValue(intCause);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(cookie, 8, false);
        encoder1.encode(accessResult, 16, false);
        // The cause int goes at offset 24, which is where decode reads it.
        encoder1.encode(cause, 24);
    }
}
