/*
 * Encodes a pen point for Mojo as two nested structs, a PointF position and a TimeDelta timestamp.
 * Both go through pointer slots, with position required and timestamp allowed to be null.
 */
package org.chromium.handwriting.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class HandwritingPoint extends Struct {

    /**
     * The header plus two 8-byte pointers at 8 and 16 gives 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public PointF position;

    public TimeDelta timestamp;

    public HandwritingPoint() {
        this(0);
    }

    public HandwritingPoint(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HandwritingPoint decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            HandwritingPoint result = new HandwritingPoint(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // False marks position as a required pointer.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.position = PointF.decode(decoder1);
                }
                {
                    // True lets the timestamp pointer be null on the wire, so a point can arrive
                    // without a time.
                    Decoder decoder1 = decoder.readPointer(16, true);
                    result.timestamp = TimeDelta.decode(decoder1);
                }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        encoder0.encode(position, 8, false);

        // The true flag must match decode, so that a null timestamp encodes and decodes the same
        // way.
        encoder0.encode(timestamp, 16, true);
    }
}
