/*
 * An empty Mojo struct: encode writes only the 8-byte data header, and decode validates that
 * header and returns a new instance carrying the header's version, or null for a null decoder.
 */
package org.chromium.network.mojom;

/**
 * Mojo struct for redirect information; it carries no fields.
 */
public final class UrlRequestRedirectInfo extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 8;
    private static final int STRUCT_VERSION = 0;
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
        DEFAULT_STRUCT_INFO,
    };

    public UrlRequestRedirectInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UrlRequestRedirectInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The version comes from the incoming header rather than STRUCT_VERSION.
            return new UrlRequestRedirectInfo(mainHeader.elementsOrVersion);
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Called only to place the header; there are no fields to write after it.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

    public UrlRequestRedirectInfo() {
        this(STRUCT_VERSION);
    }

}
