/*
 * Encodes one recognition result for Mojo as the predicted text plus an array of
 * HandwritingSegment records. decode reads the text, then follows the array pointer and decodes
 * each segment through HandwritingSegment.decode. encode writes the same two slots in the same
 * order.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingPrediction extends Struct {

    /**
     * The 8 header bytes, a string pointer at 8 and an array pointer at 16 add up to 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public String text;

    public HandwritingSegment[] segments;

    public HandwritingPrediction() {
        this(0);
    }

    public HandwritingPrediction(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HandwritingPrediction decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            HandwritingPrediction result = new HandwritingPrediction(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The text is required, and false marks its string pointer as non-nullable.
                result.text = decoder.readString(8, false);

                Decoder decoder1 = decoder.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.segments = new HandwritingSegment[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Segment i sits at 8 + 8*i past the array header, so with two segments the
                    // pointers are at 8 and 16.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.segments[i1] = HandwritingSegment.decode(decoder2);
                }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        encoder0.encode(text, 8, false);

        if (segments != null) {
            // Writes the array header with the segment count, then fills each element slot through
            // encoder1.
            Encoder encoder1 = encoder0.encodePointerArray(segments.length, 16, -1);
            for (int i0 = 0; i0 < segments.length; ++i0) {
                        encoder1.encode((segments[i0]), 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(16, false);
        }
    }
}
