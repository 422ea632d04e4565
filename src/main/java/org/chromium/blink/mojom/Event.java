/*
 * Represents an input event as a 64-byte mojo struct holding type and modifier ints, a timestamp,
 * latency info and four optional data blocks. decode checks the type against EventType's range
 * before keeping it, and encode writes back to the same offsets. keyData, pointerData, gestureData
 * and touchData are nullable, so an event may carry any of them or none.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.ui.mojom.LatencyInfo;

public final class Event extends Struct {

    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    
    /**
     * Declared first, but on the wire it sits at offset 24, after type, modifiers and timeStamp.
     */
    public LatencyInfo latencyInfo;
    
    public int type;
    
    public int modifiers;
    
    public TimeTicks timeStamp;
    
    public KeyData keyData;
    
    public PointerData pointerData;
    
    public GestureData gestureData;
    
    public TouchData touchData;

    public Event(int version) {
        super(STRUCT_SIZE, version);
    }

    public Event() {
        this(0);
    }

    public static Event decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            Event result = new Event(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // type and modifiers are 4-byte ints that share the word at offsets 8 and 12.
            result.type = decoder0.readInt(8);
            // A value outside -1 to 39 throws DeserializationException; value then returns the
            // value unchanged.
            EventType.validate(result.type);
            result.type = EventType.value(result.type);

            result.modifiers = decoder0.readInt(12);

            result.timeStamp = TimeTicks.decode(decoder0.readPointer(16, false));

            result.latencyInfo = LatencyInfo.decode(decoder0.readPointer(24, false));

            // The four data blocks are nullable pointers, so an absent block decodes to null.
            result.keyData = KeyData.decode(decoder0.readPointer(32, true));

            result.pointerData = PointerData.decode(decoder0.readPointer(40, true));

            result.gestureData = GestureData.decode(decoder0.readPointer(48, true));

            result.touchData = TouchData.decode(decoder0.readPointer(56, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Writes follow wire offsets, which differ from the order the fields are declared in.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(type, 8);
        encoder0.encode(modifiers, 12);
        encoder0.encode(timeStamp, 16, false);
        encoder0.encode(latencyInfo, 24, false);
        encoder0.encode(keyData, 32, true);
        encoder0.encode(pointerData, 40, true);
        encoder0.encode(gestureData, 48, true);
        encoder0.encode(touchData, 56, true);
    }
}
