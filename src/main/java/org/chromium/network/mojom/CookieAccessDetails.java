/*
 * Serializes and deserializes a mojo struct reporting cookie accesses for one URL: an access type,
 * the URL, a site-for-cookies value, an array of per-cookie results and an optional origin. decode
 * reads a fixed 48-byte body and follows pointers into nested decoders for the URL, site, array
 * and string. encode writes the same fields at the same offsets, so the two methods must stay in
 * step. The nested Type class bounds the access type to 0 or 1 when decoding.
 */
package org.chromium.network.mojom;

/**
 * Information about one or more cookie accesses for the same URL.
 */
public final class CookieAccessDetails extends org.chromium.mojo.bindings.Struct {

    /**
     * The 8-byte header, the int type at offset 8 padded to 16, then four 8-byte pointers at 16,
     * 24, 32 and 40, give 40 + 8 = 48 bytes.
     */
    private static final int STRUCT_SIZE = 48;
    /**
     * Only version 0 is listed, and readAndValidateDataHeader checks incoming headers against this
     * array.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(
                                                                STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Describe what type of access for the cookie(s) occurred.
     */
    public @CookieAccessDetails.Type.EnumType int type;

    public org.chromium.url.mojom.Url url;

    public SiteForCookies siteForCookies;

    /**
     * The cookie(s) that were accessed, each with its access result.
     */
    public CookieOrLineWithAccessResult[] cookieAndLineResults;

    /**
     * Origin initiating the request or response; may be null.
     */
    public String origin;

    public CookieAccessDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public CookieAccessDetails() {
        this(0);
    }

    /**
     * @return The CookieAccessDetails result decoded from the decoder.
     */
    public static CookieAccessDetails decode(org.chromium.mojo.bindings.Decoder decoder0) {
        // A null decoder yields a null struct rather than an exception.
        if (decoder0 == null) {
            return null;
        }
        // This is paired with decreaseStackDepth in the finally block, so the nesting count is
        // restored even when decoding throws.
        decoder0.increaseStackDepth();
        CookieAccessDetails result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieAccessDetails(mainDataHeader.elementsOrVersion);

            int intType;
            intType = decoder0.readInt(8);
            // Validation happens before the value is stored, so any value other than 0 or 1 aborts
            // decoding with a DeserializationException.
            Type.validate(intType);
            result.type = Type.toValue(intType);
            // The false argument marks the url pointer as non-nullable, and the same holds for
            // siteForCookies and the results array.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
            result.url = org.chromium.url.mojom.Url.decode(decoder1);
            decoder1 = decoder0.readPointer(24, false);
            result.siteForCookies = SiteForCookies.decode(decoder1);

            {
                org.chromium.mojo.bindings.Decoder decoder2 = decoder0.readPointer(32, false);

                {
                    // Header of the pointer array, any length accepted.
                    org.chromium.mojo.bindings.DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                    // The array length comes from the element count in its header. Element i is
                    // read from 8 + POINTER_SIZE * i, so with 8-byte pointers element 2 sits at
                    // 24.
                    result.cookieAndLineResults = new CookieOrLineWithAccessResult[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        org.chromium.mojo.bindings.Decoder decoder3 = decoder2.readPointer(8 + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                        result.cookieAndLineResults[i2] = CookieOrLineWithAccessResult.decode(decoder3);
                    }
                }
            }

            // The true argument makes origin nullable, so a null pointer decodes to a null string.
            result.origin = decoder0.readString(40, true);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        // This returns an encoder positioned at the struct body, sized by DEFAULT_STRUCT_INFO. The
        // offsets below mirror those in decode.
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(type, 8);
        encoder1.encode(url, 16, false);
        encoder1.encode(siteForCookies, 24, false);

        if (cookieAndLineResults == null) {
            // Null pointer for the missing array.
            encoder1.encodeNullPointer(32, false);
        } else {
            // Pointer array of the results, any length accepted.
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(cookieAndLineResults.length, 32, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
            for (int i0 = 0; i0 < cookieAndLineResults.length; ++i0) {
                // Each element's pointer slot uses the same 8 + POINTER_SIZE * i offset that
                // decode reads from.
                encoder2.encode(cookieAndLineResults[i0], 8 + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }

        encoder1.encode(origin, 40, true);
    }

    /**
     * Enum describing the type of a cookie access.
     */
    public static final class Type {


        public @interface EnumType {}

        /**
         * Only 0 and 1 are valid access types.
         */
        public static boolean isValid(int value) {
            return value >= 0 && value <= 1;
        }

        public static int toValue(int value) {
            return value;
        }

        public static void validate(int value) {
            if (!isValid(value)) {
                throw new org.chromium.mojo.bindings.DeserializationException(
                        "Invalid enum value.");
            }
        }
    }
}
