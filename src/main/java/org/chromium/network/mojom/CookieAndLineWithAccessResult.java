/*
 * Serializes and deserializes a mojo struct pairing a cookie string with its parsed form and its
 * access result. decode reads three pointers from a 32-byte body, with the parsed cookie nullable
 * and the string and result required. encode writes them back at the same offsets.
 */
package org.chromium.network.mojom;

/**
 * A cookie string, its parsed representation (may be null) and the access
 * result for that cookie.
 */
public final class CookieAndLineWithAccessResult extends org.chromium.mojo.bindings.Struct {

    /**
     * The 8-byte header plus three 8-byte pointers at 8, 16 and 24 gives 32 bytes.
     */
    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(
                                                                STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public CanonicalCookie cookie;


    public String cookieLine;


    public CookieAccessResult accessResult;

    public CookieAndLineWithAccessResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public CookieAndLineWithAccessResult() {
        this(0);
    }

    /**
     * @return The CookieAndLineWithAccessResult result decoded from the decoder.
     */
    public static CookieAndLineWithAccessResult decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        CookieAndLineWithAccessResult result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieAndLineWithAccessResult(mainDataHeader.elementsOrVersion);

            // The true argument makes this the only nullable pointer in the struct, so a null
            // cookie slot is accepted here.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);
            result.cookie = CanonicalCookie.decode(decoder1);

            // cookieLine is non-nullable, so a null string pointer fails decoding.
            result.cookieLine = decoder0.readString(16, false);
            decoder1 = decoder0.readPointer(24, false);
            result.accessResult = CookieAccessResult.decode(decoder1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // The nullability flags match those in decode: true for cookie, false for the other two.
        encoder1.encode(cookie, 8, true);
        encoder1.encode(cookieLine, 16, false);
        encoder1.encode(accessResult, 24, false);
    }
}
