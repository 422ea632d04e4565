/*
 * Describes one touch point in a 32-byte struct. It holds a state int at byte 8, the screenX,
 * screenY and force floats at 12, 16 and 20, and a non-nullable PointerData pointer at 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TouchPoint extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int state;

    public float screenX;
    public float screenY;

    public float force;

    public PointerData pointerData;

    public TouchPoint(int version) {
        super(STRUCT_SIZE, version);
    }

    public TouchPoint() {
        this(0);
    }

    public static TouchPoint decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TouchPoint result = new TouchPoint(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // state must fall in TouchState's range of 0 to 5, so a value of 6 throws
            // DeserializationException. TouchState.getValue then returns the value unchanged.
            TouchState.checkValid(result.state = decoder.readInt(8));
            result.state = TouchState.getValue(result.state);

            result.screenX = decoder.readFloat(12);
            result.screenY = decoder.readFloat(16);

            result.force = decoder.readFloat(20);

            // false makes PointerData mandatory, so a null pointer fails decoding of the whole
            // point.
            result.pointerData = PointerData.decode(decoder.readPointer(24, false));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        structEncoder.encode(state, 8);

        structEncoder.encode(screenX, 12);
        structEncoder.encode(screenY, 16);

        structEncoder.encode(force, 20);

        // encode also passes pointerData as non-nullable, matching decode.
        structEncoder.encode(pointerData, 24, false);
    }
}
