/*
 * Wraps an UnguessableToken in a 16-byte struct whose encode writes the token as a non-nullable
 * pointer at offset 8.
 */
package org.chromium.blink.mojom;

public final class V8ContextToken extends org.chromium.mojo.bindings.Struct {

    /**
     * The size is the 8-byte header plus one 8-byte pointer to the nested token struct.
     */
    private static final int STRUCT_SIZE = 16;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.UnguessableToken token;

    public V8ContextToken() {
        this(0);
    }

    public V8ContextToken(int version) {
        super(STRUCT_SIZE, version);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // The nested token struct is written out of line, and only its pointer occupies this slot.
        encoderStructAtOffset.encode(this.token, 8, false);
    }
}
