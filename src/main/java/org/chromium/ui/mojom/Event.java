/*
 * Writes an input event as a mojom struct: two fixed ints, then pointers to the timestamp, the
 * latency info, one optional payload per event kind and an optional string-to-bytes property map.
 * encode hands each nested struct to the encoder at its pointer slot. It flattens the property map
 * into parallel key and value arrays.
 */
package org.chromium.ui.mojom;
import org.chromium.blink.mojom.TouchData;
import org.chromium.blink.mojom.ScrollData;

import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class Event extends Struct {

    /**
     * An 8-byte header, type at 8, flags at 12, then eight 8-byte pointers from 16 through 79: 16
     * + 64 = 80.
     */
    private static final int STRUCT_SIZE = 80;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public int flags;
    public GestureData gestureData;
    public KeyData keyData;
    public LatencyInfo latencyInfo;
    public MouseData mouseData;
    public Map<String, byte[]> properties;
    public ScrollData scrollData;
    public TimeTicks timeStamp;
    public TouchData touchData;
    public int type;

    public Event() {
        this(0);
    }

    public Event(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        encoder1.encode(this.type, 8);
        encoder1.encode(this.flags, 12);
        // The timestamp and latency info are written as non-nullable, and every payload pointer
        // after them is nullable.
        encoder1.encode(this.timeStamp, 16, false);
        encoder1.encode(this.latencyInfo, 24, false);
        encoder1.encode(this.keyData, 32, true);
        encoder1.encode(this.gestureData, 40, true);
        encoder1.encode(this.scrollData, 48, true);
        encoder1.encode(this.touchData, 56, true);
        encoder1.encode(this.mouseData, 64, true);
        // A null map becomes a nullable null pointer rather than an empty map.
        if (this.properties == null) {
            encoder1.encodeNullPointer(72, true);
        } else {
            Encoder encoder2 = encoder1.encoderForMap(72);
            int keysLength = this.properties.size();
            String[] keys = new String[keysLength];
            byte[][] values = new byte[keysLength][];
            // Both arrays are filled in one entrySet pass, so index i of keys and index i of
            // values always come from the same entry.
            int i = 0;
            for (Map.Entry<String, byte[]> entry : this.properties.entrySet()) {
                keys[i] = entry.getKey();
                values[i] = entry.getValue();
                ++i;
            }
            // Keys go to the map struct's pointer array at offset 8 and values to the one at 16.
            // Elements sit 8 bytes apart after an 8-byte array header, so the third key is at 8 +
            // 2 * 8 = 24.
            Encoder encoder3 = encoder2.encodePointerArray(keysLength, 8, -1);
            for (int i1 = 0; i1 < keysLength; ++i1) {
                encoder3.encode(keys[i1], 8 + (i1 * 8), false);
            }
            Encoder encoder4 = encoder2.encodePointerArray(keysLength, 16, -1);
            for (int i1 = 0; i1 < keysLength; ++i1) {
                // Each value is written as a byte array with element flags 0 and expected length
                // -1, so any length is accepted.
                encoder4.encode(values[i1], 8 + (i1 * 8), 0, -1);
            }
        }
    }
}
