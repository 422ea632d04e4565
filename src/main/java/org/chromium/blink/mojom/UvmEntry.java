/*
 * Serializes one entry made of an int id and two shorts into a 16-byte struct, with decode and
 * encode using the same offsets.
 */
package org.chromium.blink.mojom;

public final class UvmEntry extends org.chromium.mojo.bindings.Struct {

    /**
     * The layout is the 8-byte header, the 4-byte entryId at 8, then the 2-byte type at 12 and
     * flags at 14, which fills 16 bytes exactly.
     */
    private static final int STRUCT_SIZE = 16;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int entryId;

    public short type;

    public short flags;

    public UvmEntry() {
        this(0);
    }

    public UvmEntry(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UvmEntry decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The result keeps the header's version rather than the default 0.
            UvmEntry result = new UvmEntry(mainDataHeader.elementsOrVersion);
            result.entryId = decoder.readInt(8);
            // type and flags are read as raw shorts with no range check.
            result.type = decoder.readShort(12);
            result.flags = decoder.readShort(14);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // These offsets are the ones decode reads; changing one side alone would corrupt the
        // neighbouring fields.
        encoderStructAtOffset.encode(this.entryId, 8);
        encoderStructAtOffset.encode(this.type, 12);
        encoderStructAtOffset.encode(this.flags, 14);
    }
}
