/*
 * Serializes and deserializes a mojo struct describing whether a cookie access was allowed: an
 * effective SameSite value, access semantics, a nested inclusion status and an allowed flag.
 * decode validates both enum ints before storing them and follows the inclusion status pointer
 * into a nested decoder. encode writes the same fields at the same byte offsets.
 */
package org.chromium.network.mojom;

/**
 * Result describing if cookie access was allowed.
 */
public final class CookieAccessResult extends org.chromium.mojo.bindings.Struct {

    /**
     * 32 bytes: 8-byte header, two 4-byte ints at 8 and 12, a pointer at 16, and the boolean at
     * byte 24 padded to 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(
                                                                STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The effective SameSite value for this cookie.
     */
    public @CookieEffectiveSameSite.EnumType int sameSite;

    /**
     * Decoding only accepts values from -1 to 1, as checked by CookieAccessSemantics.validate.
     */
    public @CookieAccessSemantics.EnumType int accessSemantics;

    public CookieInclusionStatus inclusionStatus;

    /**
     * Whether the cookie was allowed.
     */
    public boolean allowed;

    public CookieAccessResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public CookieAccessResult() {
        this(0);
    }

    /**
     * @return The CookieAccessResult result decoded from the decoder.
     */
    public static CookieAccessResult decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        CookieAccessResult result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieAccessResult(mainDataHeader.elementsOrVersion);

            int intSameSite;
            intSameSite = decoder0.readInt(8);
            // Both enums are validated before assignment, so an out-of-range int throws a
            // DeserializationException and no partial result is returned.
            CookieEffectiveSameSite.validate(intSameSite);
            result.sameSite = CookieEffectiveSameSite.toValue(intSameSite);
            int intAccessSemantics;
            intAccessSemantics = decoder0.readInt(12);
            CookieAccessSemantics.validate(intAccessSemantics);
            result.accessSemantics = CookieAccessSemantics.toValue(intAccessSemantics);
            // The inclusionStatus pointer is non-nullable.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
            result.inclusionStatus = CookieInclusionStatus.decode(decoder1);
            // The boolean is bit 0 of byte 24. More booleans could share that byte using other bit
            // indexes.
            result.allowed = decoder0.readBoolean(24, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(sameSite, 8);
        encoder1.encode(accessSemantics, 12);
        encoder1.encode(inclusionStatus, 16, false);
        // Writes bit 0 at offset 24 to match readBoolean in decode.
        encoder1.encode(allowed, 24, 0);
    }
}
