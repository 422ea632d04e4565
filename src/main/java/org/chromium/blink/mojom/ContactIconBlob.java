/*
 * Serializes a contact icon as a MIME type string and a byte array, each behind a pointer in a
 * 24-byte struct at offsets 8 and 16. ContactInfo.decode calls decode once for each icon element,
 * and ContactInfo.encode passes each icon to its element encoder.
 */
package org.chromium.blink.mojom;

/**
 * Contact image media type and raw byte containers.
 */
public final class ContactIconBlob extends org.chromium.mojo.bindings.Struct {

    /**
     * 24 is 8 header bytes plus two 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 24;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public String mimeType;

    public byte[] data;

    public ContactIconBlob(int version) {
        super(STRUCT_SIZE, version);
    }

    public ContactIconBlob() {
        this(0);
    }

    /**
     * Returns null for a null decoder. When ContactInfo calls it, each element decoder comes from
     * readPointer with flag false.
     */
    public static ContactIconBlob decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            ContactIconBlob result = new ContactIconBlob(_version);
            // mimeType is read with flag false and data with (0, -1), mirroring encode(). Both sides
            // must change together.
            result.mimeType = decoder0.readString(8, false);
            result.data = decoder0.readBytes(16, 0, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // The struct header goes first, then mimeType at offset 8 and data at offset 16, the same
        // offsets decode reads.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.mimeType, 8, false);
        encoder0.encode(this.data, 16, 0, -1);
    }
}
