/*
 * Converts latency tracking data to and from a mojom struct: a map from component type to
 * timestamp, trace and sequence ids, three flags, a source event type and two long times. decode
 * first reads and validates an int key array. It then reads a pointer array of timestamps that
 * must match the key count and zips the two into a HashMap. encode flattens the map back into
 * parallel arrays in one entrySet pass. The scalar fields sit at the same fixed offsets in both
 * directions.
 */
package org.chromium.ui.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class LatencyInfo extends Struct {

    /**
     * The map pointer is at 8, traceId at 16, sequenceNumber at 24, the flag byte at 32,
     * sourceEventType at 36, eventTime at 40 and completeTime at 48: 48 + 8 = 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public long completeTime;
    public boolean coalesced;
    public Map<Integer, TimeTicks> components;
    public long eventTime;
    public boolean ignored;
    public long sequenceNumber;
    public int sourceEventType;
    public boolean terminated;
    public long traceId;

    public LatencyInfo() {
        this(0);
    }

    public static LatencyInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with the decreaseStackDepth() call in finally, so it still runs when a key or sourceEventType
        // check throws.
        decoder0.increaseStackDepth();
        try {
            LatencyInfo result = new LatencyInfo(decoder0.readAndValidateDataHeader(dataHeaders).elementsOrVersion);

            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The map struct itself holds a keys pointer at 8 and a values pointer at 16.
                decoder1.readDataHeaderForMap();
                // Keys are read as a non-nullable int array of any length, shown by the -1.
                int[] keys = decoder1.readInts(8, 0, -1);
                for (int index0 = 0; index0 < keys.length; ++index0) {
                    // Every key is checked before any value is read, so a single key of 12 rejects
                    // the whole map.
                    LatencyComponentType.validate(keys[index0]);
                }
                Decoder decoder2 = decoder1.readPointer(16, false);
                // Passing keys.length checks the values array header against the key count, which
                // keeps values[index0] in range in the loop below.
                DataHeader si2 = decoder2.readDataHeaderForPointerArray(keys.length);
                TimeTicks[] values = new TimeTicks[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    values[i2] = TimeTicks.decode(decoder2.readPointer((8 * i2) + 8, false));
                }
                result.components = new HashMap<Integer, TimeTicks>();
                for (int index0 = 0; index0 < keys.length; ++index0) {
                    // Duplicate keys overwrite each other: keys [3, 3] with two timestamps leave
                    // one entry holding the second timestamp.
                    result.components.put(keys[index0], values[index0]);
                }
            }
            result.traceId = decoder0.readLong(16);
            result.sequenceNumber = decoder0.readLong(24);
            result.coalesced = decoder0.readBoolean(32, 0);
            result.terminated = decoder0.readBoolean(32, 1);
            result.ignored = decoder0.readBoolean(32, 2);
            result.sourceEventType = decoder0.readInt(36);
            // SourceEventType's check can throw here, after the map has already been built, and
            // the result is then discarded.
            SourceEventType.validate(result.sourceEventType);
            result.sourceEventType = SourceEventType.normalize(result.sourceEventType);
            result.eventTime = decoder0.readLong(40);
            result.completeTime = decoder0.readLong(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public LatencyInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        // A null map is written as a non-nullable null pointer, the same flag decode reads with.
        if (this.components == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            Encoder encoder2 = encoder1.encoderForMap(8);
            int keysLength = this.components.size();
            int[] keys = new int[keysLength];
            TimeTicks[] values = new TimeTicks[keysLength];
            int i = 0;
            // Keys and values at each index come from the same entry, and their order follows the
            // map's own iteration rather than key order. A null key would throw
            // NullPointerException when it is unboxed to int.
            for (Map.Entry<Integer, TimeTicks> entry : this.components.entrySet()) {
                keys[i] = entry.getKey();
                values[i] = entry.getValue();
                ++i;
            }
            // Keys are written inline as an int array at offset 8 of the map struct. Values need a
            // pointer array at 16 because each TimeTicks is a separate struct.
            encoder2.encode(keys, 8, 0, -1);
            Encoder encoder3 = encoder2.encodePointerArray(keysLength, 16, -1);
            for (int i0 = 0; i0 < keysLength; ++i0) {
                encoder3.encode(values[i0], 8 + (8 * i0), false);
            }
        }
        encoder1.encode(this.traceId, 16);
        encoder1.encode(this.sequenceNumber, 24);
        // The three flags share the byte at 32 as bits 0, 1 and 2, the same bits decode reads.
        encoder1.encode(this.coalesced, 32, 0);
        encoder1.encode(this.terminated, 32, 1);
        encoder1.encode(this.ignored, 32, 2);
        encoder1.encode(this.sourceEventType, 36);
        encoder1.encode(this.eventTime, 40);
        encoder1.encode(this.completeTime, 48);
    }
}
