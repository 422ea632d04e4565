/*
 * Holds trigger data made of an id, a priority, an optional dedup key and two filter sets, encoded
 * as a 48-byte mojo struct. decode and encode read and write the same offsets: two longs at 8 and
 * 16, then three pointers at 24, 32 and 40.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EventTriggerData extends Struct {

    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    
    /**
     * eventId and priority start at 0 when the object is built with a constructor, and decode
     * overwrites both.
     */
    public long eventId = 0L;
    
    public long priority = 0L;
    
    public AttributionTriggerDedupKey dedupKey;
    
    public AttributionFilterData filterData;
    
    public AttributionFilterData notFilters;

    public EventTriggerData(int version) {
        super(STRUCT_SIZE, version);
    }

    public EventTriggerData() {
        this(0);
    }

    public static EventTriggerData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            EventTriggerData result = new EventTriggerData(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.eventId = decoder0.readLong(8);

            result.priority = decoder0.readLong(16);

            // dedupKey is nullable, so it may be absent, but the two filter sets are required.
            result.dedupKey = AttributionTriggerDedupKey.decode(decoder0.readPointer(24, true));

            result.filterData = AttributionFilterData.decode(decoder0.readPointer(32, false));

            // filterData and notFilters have the same type and are told apart only by their
            // offsets, 32 and 40.
            result.notFilters = AttributionFilterData.decode(decoder0.readPointer(40, false));
            return result;
        } finally {
            // Runs even on a failed decode, so the depth counter stays balanced.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(eventId, 8);
        encoder0.encode(priority, 16);
        encoder0.encode(dedupKey, 24, true);
        encoder0.encode(filterData, 32, false);
        encoder0.encode(notFilters, 40, false);
    }
}
