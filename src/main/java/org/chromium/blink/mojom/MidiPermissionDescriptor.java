package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * One boolean at offset 8; STRUCT_SIZE 16 covers the 8 bytes before the fields plus one 8-byte
 * slot.
 */
public final class MidiPermissionDescriptor extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean granted;

    public MidiPermissionDescriptor(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Default constructor.
     */
    public MidiPermissionDescriptor() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static MidiPermissionDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            MidiPermissionDescriptor result = new MidiPermissionDescriptor(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Read at offset 8 with the same trailing 0 that encode(Encoder) passes; the two calls must
            // stay in step.
            result.granted = decoder.readBoolean(8, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.granted, 8, 0);
    }
}
