/*
 * Encodes a drawing segment for Mojo as three ints, x, y and time, with decode and encode using
 * the same offsets after the header.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingDrawingSegment extends Struct {

    /**
     * The 8 header bytes plus three 4-byte ints at 8, 12 and 16 make 20, which is padded up to 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public int x;

    public int y;

    public int time;

    public HandwritingDrawingSegment() {
        this(0);
    }

    public HandwritingDrawingSegment(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HandwritingDrawingSegment decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // This is balanced by the finally below, so a failed read still restores the decoder's
        // depth.
        decoder.increaseStackDepth();
        try {
            HandwritingDrawingSegment result = new HandwritingDrawingSegment(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.x = decoder.readInt(8);
                result.y = decoder.readInt(12);
                result.time = decoder.readInt(16);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        // Offsets 8, 12 and 16 must match decode, or x, y and time would be read into the wrong
        // fields.
        encoder0.encode(x, 8);

        encoder0.encode(y, 12);

        encoder0.encode(time, 16);
    }
}
