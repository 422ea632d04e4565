/*
 * Carries two flags in a 16-byte struct. Both booleans share the byte at offset 8:
 * touchStartOrMoveHandlers is bit 0 and touchEndOrCancelHandlers is bit 1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TouchEventConsumers extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean touchStartOrMoveHandlers;

    public boolean touchEndOrCancelHandlers;

    public TouchEventConsumers(int version) {
        super(STRUCT_SIZE, version);
    }

    public TouchEventConsumers() {
        this(0);
    }

    /**
     * Returns null for a null decoder. A header that does not match VERSION_ARRAY makes
     * readAndValidateDataHeader throw before any flag is read.
     */
    public static TouchEventConsumers decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TouchEventConsumers result = new TouchEventConsumers(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.touchStartOrMoveHandlers = decoder.readBoolean(8, 0);

            result.touchEndOrCancelHandlers = decoder.readBoolean(8, 1);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // These bit positions must match decode, or the receiver would read the two flags swapped.
        structEncoder.encode(touchStartOrMoveHandlers, 8, 0);

        structEncoder.encode(touchEndOrCancelHandlers, 8, 1);
    }
}
