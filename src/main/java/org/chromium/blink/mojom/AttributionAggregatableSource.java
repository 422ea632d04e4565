/*
 * Serializes a single map from string to Uint128 as a mojo struct. On the wire the map is a
 * pointer at offset 8 to a map block holding two parallel pointer arrays, keys at offset 8 and
 * Uint128 values at offset 16. encode splits the Java map into those arrays in entry-iteration
 * order, and decode rebuilds a HashMap from them by index.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Uint128;

public final class AttributionAggregatableSource extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * A null map is encoded as a null pointer; a successful decode always sets a new HashMap here.
     */
    public Map<String, Uint128> keys;

    public static AttributionAggregatableSource decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            AttributionAggregatableSource result = new AttributionAggregatableSource(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                decoder1.readDataHeaderForMap();
                Decoder decoder2 = decoder1.readPointer(8, false);
                DataHeader si1 = decoder2.readDataHeaderForPointerArray(-1);
                String[] keys0;
                keys0 = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i's pointer sits at 8 + 8 * i, past the 8-byte array header; element
                    // 2 is read at offset 24.
                    keys0[i1] = decoder2.readString(8 + 8 * i1, false);
                }
                Decoder decoder3 = decoder1.readPointer(16, false);
                // Passing keys0.length instead of -1 asks the decoder to check that the value
                // array has one entry per key, so with 3 keys a 2-element value array is rejected.
                DataHeader si2 = decoder3.readDataHeaderForPointerArray(keys0.length);
                Uint128[] values0;
                values0 = new Uint128[si2.elementsOrVersion];
                for (int i1 = 0; i1 < si2.elementsOrVersion; ++i1) {
                    values0[i1] = Uint128.decode(decoder3.readPointer(8 + 8 * i1, false));
                }
                result.keys = new HashMap<String, Uint128>();
                // put replaces earlier entries, so a repeated key keeps the value at its last
                // index.
                for (int i1 = 0; i1 < keys0.length; ++i1) {
                    result.keys.put(keys0[i1], values0[i1]);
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


        if (keys == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            Encoder encoder2 = encoder1.encoderForMap(8);
            String[] keys0;
            Uint128[] values0;
            keys0 = new String[keys.size()];
            values0 = new Uint128[keys.size()];
            final Iterator<Map.Entry<String, Uint128>> iter = keys.entrySet().iterator();
            // index0 and the iterator advance together, so keys0[i] and values0[i] always come
            // from the same entry, in the map's iteration order.
            for (int index0 = 0; iter.hasNext(); ++index0) {
                Map.Entry<String, Uint128> e = iter.next();
                keys0[index0] = e.getKey();
                values0[index0] = e.getValue();
            }
            Encoder encoder3 = encoder2.encodePointerArray(keys0.length, 8, -1);
            for (int i0 = 0; i0 < keys0.length; ++i0) {
                encoder3.encode(keys0[i0], 8 + 8 * i0, false);
            }
            Encoder encoder4 = encoder2.encodePointerArray(values0.length, 16, -1);
            for (int i0 = 0; i0 < values0.length; ++i0) {
                encoder4.encode(values0[i0], 8 + 8 * i0, false);
            }
        }
    }

    public AttributionAggregatableSource(int version) {
        super(STRUCT_SIZE, version);
    }

    public AttributionAggregatableSource() {
        this(0);
    }
}
