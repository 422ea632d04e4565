/*
 * Pairs a user-agent string with optional UserAgentMetadata in a 24-byte struct. decode reads the
 * string at offset 8 and hands the nested pointer at offset 16 to UserAgentMetadata.decode.
 */
package org.chromium.blink.mojom;

public final class UserAgentOverride extends org.chromium.mojo.bindings.Struct {

    /**
     * The size is the 8-byte header plus two 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 24;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String userAgent;

    public UserAgentMetadata metadata;

    public UserAgentOverride() {
        this(0);
    }

    public UserAgentOverride(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UserAgentOverride decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            UserAgentOverride result = new UserAgentOverride(mainDataHeader.elementsOrVersion);
            
            // false keeps the user-agent string non-nullable, unlike the metadata below.
            result.userAgent = decoder.readString(8, false);
            
            // true makes the metadata pointer nullable; when readPointer gives no decoder,
            // UserAgentMetadata.decode returns null for it.
            result.metadata = org.chromium.blink.mojom.UserAgentMetadata.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoderStructAtOffset.encode(this.userAgent, 8, false);
        
        // Nullability here matches decode: true for metadata, so a null metadata field is allowed.
        encoderStructAtOffset.encode(this.metadata, 16, true);
    }
}
