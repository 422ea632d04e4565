/*
 * Encodes the answer to a hints query as two int arrays of enum values and two flags. decode reads
 * each array and runs every element through its enum's checkValue, so an out-of-range value throws
 * DeserializationException. encode writes the arrays and flags without any checks.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingHintsQueryResult extends Struct {

    /**
     * Two array pointers at 8 and 16 are followed by the two flag bits in one byte at 24, padded
     * to 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public int[] recognitionTypes;

    public int[] inputTypes;

    public boolean isSupported;

    public boolean hasAlternatives;

    public HandwritingHintsQueryResult() {
        this(0);
    }

    public HandwritingHintsQueryResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HandwritingHintsQueryResult decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            HandwritingHintsQueryResult result = new HandwritingHintsQueryResult(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // 0 passes no nullability flags, and -1 means no fixed length, so any element
                // count is accepted.
                result.recognitionTypes = decoder.readInts(8, 0, -1);
                for (int i0 = 0; i0 < result.recognitionTypes.length; ++i0) {
                    HandwritingRecognitionType.checkValue(result.recognitionTypes[i0]);
                }
                result.inputTypes = decoder.readInts(16, 0, -1);
                for (int i0 = 0; i0 < result.inputTypes.length; ++i0) {
                    // Input types must fall in 0 to 2, so a value of 3 fails here and aborts the
                    // whole decode.
                    HandwritingInputType.checkValue(result.inputTypes[i0]);
                }
                result.isSupported = decoder.readBoolean(24, 0);
                // This is bit 1 of the byte at 24, while bit 0 holds isSupported.
                result.hasAlternatives = decoder.readBoolean(24, 1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        encoder0.encode(recognitionTypes, 8, 0, -1);

        encoder0.encode(inputTypes, 16, 0, -1);

        encoder0.encode(isSupported, 24, 0);

        encoder0.encode(hasAlternatives, 24, 1);
    }
}
