/*
 * Serializes two activation flags into a 16-byte struct and packs both into one byte, so decode
 * and encode must agree on offset 8 and on bit positions 0 and 1.
 */
package org.chromium.blink.mojom;

public final class UserActivationSnapshot extends org.chromium.mojo.bindings.Struct {

    /**
     * STRUCT_SIZE covers the 8-byte header plus one 8-byte block, of which only the flag byte is
     * used.
     */
    private static final int STRUCT_SIZE = 16;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean hasBeenActive;

    public boolean isActive;

    public UserActivationSnapshot() {
        this(0);
    }

    public UserActivationSnapshot(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * A null decoder gives null. The finally block makes decoder.decreaseStackDepth() run even when reading the
     * header throws.
     */
    public static UserActivationSnapshot decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The struct's version comes from the header that readAndValidateDataHeader checked
            // against VERSION_ARRAY, not from a fixed 0.
            UserActivationSnapshot result = new UserActivationSnapshot(mainDataHeader.elementsOrVersion);
            // Both flags share the byte at offset 8, as bits 0 and 1.
            result.hasBeenActive = decoder.readBoolean(8, 0);
            result.isActive = decoder.readBoolean(8, 1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // These bit indices mirror decode, with hasBeenActive at bit 0 and isActive at bit 1;
        // swapping them would flip the two flags on the reading side.
        encoderStructAtOffset.encode(this.hasBeenActive, 8, 0);
        encoderStructAtOffset.encode(this.isActive, 8, 1);
    }
}
