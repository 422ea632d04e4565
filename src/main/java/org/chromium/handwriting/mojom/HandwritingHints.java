/*
 * Encodes handwriting hints for Mojo as three strings and an int input type. The two text strings
 * are required while language may be null, and encode passes the same nullability flags as decode.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingHints extends Struct {

    /**
     * Three string pointers at 8, 16 and 24 plus an int at 32, padded to 8 bytes, give 40.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public String text;

    public String alternateText;

    public String language;

    public int inputType;

    public HandwritingHints() {
        this(0);
    }

    public HandwritingHints(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HandwritingHints decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            HandwritingHints result = new HandwritingHints(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.text = decoder.readString(8, false);
                result.alternateText = decoder.readString(16, false);
                // True here lets language be absent on the wire, unlike text and alternateText.
                result.language = decoder.readString(24, true);
                result.inputType = decoder.readInt(32);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        encoder0.encode(text, 8, false);

        encoder0.encode(alternateText, 16, false);

        encoder0.encode(language, 24, true);

        // inputType is written as a raw int, and nothing on this path checks it against
        // HandwritingInputType.
        encoder0.encode(inputType, 32);
    }
}
