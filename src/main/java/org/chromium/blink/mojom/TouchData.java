/*
 * Serializes one touch event as a dispatch type, three flags, an event id and a list of TouchPoint
 * structs in a 32-byte body. decode and encode share the same offsets, so a field moved in one
 * must move in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TouchData extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;

    /**
     * The three booleans are packed into the byte at offset 12 as bits 0, 1 and 2, right after the
     * 4-byte type.
     */
    public boolean touchStartOrFirstTouch;
    public boolean cancelable;
    public boolean blocking;

    public int uniqueTouchEventId;

    public TouchPoint[] touches;

    public TouchData(int version) {
        super(STRUCT_SIZE, version);
    }

    public TouchData() {
        this(0);
    }

    public static TouchData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TouchData result = new TouchData(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // type is checked with DispatchType.validate and then replaced by the result of
            // DispatchType.toKnownValue.
            DispatchType.validate(result.type = decoder.readInt(8));
            result.type = DispatchType.toKnownValue(result.type);

            result.touchStartOrFirstTouch = decoder.readBoolean(12, 0);

            result.cancelable = decoder.readBoolean(12, 1);

            result.blocking = decoder.readBoolean(12, 2);

            // uniqueTouchEventId fills bytes 16 through 19, and the touches pointer starts at the
            // next 8-byte boundary, 24.
            result.uniqueTouchEventId = decoder.readInt(16);

            {
                Decoder arrayDecoder = decoder.readPointer(24, false);
                // Both the array and its elements are non-nullable. An array with count 0 yields a
                // zero-length touches array instead of null.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.touches = new TouchPoint[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                    result.touches[i] = TouchPoint.decode(elementDecoder);
                }
            }

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        structEncoder.encode(type, 8);

        structEncoder.encode(touchStartOrFirstTouch, 12, 0);

        structEncoder.encode(cancelable, 12, 1);

        structEncoder.encode(blocking, 12, 2);

        structEncoder.encode(uniqueTouchEventId, 16);

        // A null touches goes to encodeNullPointer marked non-nullable, which the encoder refuses.
        if (touches != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(touches.length, 24, -1);
            for (int i = 0; i < touches.length; ++i) {

                arrayEncoder.encode(touches[i], 8 + i * 8, false);
            }
        } else {
            structEncoder.encodeNullPointer(24, false);
        }
    }
}
