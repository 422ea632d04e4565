package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * buttons is a 4-byte int at offset 8 and wheel a reference at 16, ending at STRUCT_SIZE 24.
 */
public final class MouseData extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int buttons;
    /**
     * Information on any wheel event.
     */
    public WheelData wheel;

    public MouseData(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Default constructor.
     */
    public MouseData() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static MouseData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            MouseData result = new MouseData(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // buttons is taken as read, with no range check.
            result.buttons = decoder.readInt(8);
            // wheel uses flag true on both decode and encode; keep the two sides matching.
            result.wheel = WheelData.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.buttons, 8);
        encoder0.encode(this.wheel, 16, true);
    }
}
