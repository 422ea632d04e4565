/*
 * Carries a brand and version string pair as a 24-byte struct; UserAgentMetadata decodes and
 * encodes its arrays one element at a time through this class.
 */
package org.chromium.blink.mojom;

public final class UserAgentBrandVersion extends org.chromium.mojo.bindings.Struct {

    /**
     * The size is the 8-byte header plus two 8-byte string pointers at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String brand;

    public String version;

    public UserAgentBrandVersion() {
        this(0);
    }

    public UserAgentBrandVersion(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UserAgentBrandVersion decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // A null decoder gives null. The finally block makes decoder.decreaseStackDepth() run even if a read
        // throws.
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The result keeps the version read from the header rather than the default 0.
            UserAgentBrandVersion result = new UserAgentBrandVersion(mainDataHeader.elementsOrVersion);
            // The false argument marks each string as non-nullable; the strings are read from
            // offsets 8 and then 16, matching encode.
            result.brand = decoder.readString(8, false);
            result.version = decoder.readString(16, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offsets and nullability here must match decode, or a round trip would put the two
        // strings in the wrong places.
        encoderStructAtOffset.encode(this.brand, 8, false);
        encoderStructAtOffset.encode(this.version, 16, false);
    }
}
