/*
 * Carries a single TouchAction int in its own 16-byte struct: the 8-byte header, the int at byte 8
 * and padding up to the 8-byte boundary.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.TouchAction;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TouchActionOptional extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int action;

    public TouchActionOptional(int version) {
        super(STRUCT_SIZE, version);
    }

    public TouchActionOptional() {
        this(0);
    }

    /**
     * Returns null for a null decoder, and restores the depth counter in finally even if
     * validation throws.
     */
    public static TouchActionOptional decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TouchActionOptional result = new TouchActionOptional(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // The raw int is stored, passed to TouchAction.validate, and then replaced by the
            // result of TouchAction.normalize. encode writes action back at byte 8 without that
            // step.
            TouchAction.validate(result.action = decoder.readInt(8));
            result.action = TouchAction.normalize(result.action);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        structEncoder.encode(action, 8);
    }
}
