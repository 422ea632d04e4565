/*
 * Mojo struct pairing a list of AttributionAggregatableTriggerData with a map from string to int.
 * The list is a pointer array at offset 8 whose elements are decoded as nested structs. The map is
 * a pointer at offset 16 to a block holding a key string array at offset 8 and a plain int array
 * at offset 16. encode and decode walk the same offsets in the same order.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AttributionAggregatableTrigger extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public AttributionAggregatableTriggerData[] triggerData;
    public Map<String, Integer> values;

    public static AttributionAggregatableTrigger decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            AttributionAggregatableTrigger result = new AttributionAggregatableTrigger(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // The array length comes from its header, since -1 sets no expected count. Each
                // element pointer at 8 + 8 * i is decoded as its own struct, which raises the
                // decoder's stack depth again.
                result.triggerData = new AttributionAggregatableTriggerData[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.triggerData[i1] = AttributionAggregatableTriggerData.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                decoder1.readDataHeaderForMap();
                Decoder decoder2 = decoder1.readPointer(8, false);
                DataHeader si1 = decoder2.readDataHeaderForPointerArray(-1);
                String[] keys0;
                keys0 = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    keys0[i1] = decoder2.readString(8 + 8 * i1, false);
                }
                int[] values0;
                // The ints are stored inline rather than behind pointers; keys0.length is passed
                // as the expected count so that keys and values line up one to one.
                values0 = decoder1.readInts(16, 0, keys0.length);
                result.values = new HashMap<String, Integer>();
                for (int i1 = 0; i1 < keys0.length; ++i1) {
                    // Autoboxing stores each int as an Integer, and a repeated key keeps its last
                    // value because put overwrites.
                    result.values.put(keys0[i1], values0[i1]);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


        // A null array is written as a null pointer at offset 8, not as an empty array.
        if (triggerData == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(triggerData.length, 8, -1);
            for (int i0 = 0; i0 < triggerData.length; ++i0) {
                encoder2.encode(triggerData[i0], 8 + 8 * i0, false);
            }
        }


        if (values == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder1.encoderForMap(16);
            String[] keys0;
            int[] values0;
            keys0 = new String[values.size()];
            values0 = new int[values.size()];
            final Iterator<Map.Entry<String, Integer>> iter = values.entrySet().iterator();
            for (int index0 = 0; iter.hasNext(); ++index0) {
                Map.Entry<String, Integer> e = iter.next();
                keys0[index0] = e.getKey();
                // intValue() is called on every entry, so each map value must be non-null for
                // encode to complete.
                values0[index0] = e.getValue().intValue();
            }
            Encoder encoder3 = encoder2.encodePointerArray(keys0.length, 8, -1);
            for (int i0 = 0; i0 < keys0.length; ++i0) {
                encoder3.encode(keys0[i0], 8 + 8 * i0, false);
            }
            // The int array is written directly into the map block at offset 16, whereas each key
            // string above needed its own pointer.
            encoder2.encode(values0, 16, 0, -1);
        }
    }

    public AttributionAggregatableTrigger(int version) {
        super(STRUCT_SIZE, version);
    }

    public AttributionAggregatableTrigger() {
        this(0);
    }
}
