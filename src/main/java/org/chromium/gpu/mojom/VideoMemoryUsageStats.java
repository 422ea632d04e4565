/*
 * Encodes a map from int keys to process stats, plus a long at offset 16, as a 24-byte Mojo
 * struct. The map goes through a map encoder at offset 8 as a packed int array of keys followed by
 * a parallel pointer array of values.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;

public final class VideoMemoryUsageStats extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader f = e[0];


    public java.util.Map<Integer, VideoMemoryProcessStats> c;
    public long d;

    public VideoMemoryUsageStats(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoMemoryUsageStats() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(f);


        if (this.c == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // The map is written as a keys array followed by a values array.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(8);
            // Keys and values come from separate views of the same map, so their pairing relies on
            // keySet and values iterating in the same order, and the map must not change while
            // encoding. For {3: A, 7: B} in that order, keys become [3, 7] and A and B land at 8
            // and 16 of the value array.
            Integer[] keys = this.c.keySet().toArray(new Integer[this.c.size()]);
            int[] packedKeys;

            packedKeys = new int[keys.length];
            for (int i0 = 0; i0 < keys.length; ++i0) {
                Integer elem = keys[i0];
                // A null key throws NullPointerException at this unboxing.
                packedKeys[i0] = elem.intValue();
            }
            encoder1.encode(packedKeys, 8, 0, -1);

            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(this.c.size(), 16, -1);
            {
                int i1 = 0;
                for (VideoMemoryProcessStats elem : this.c.values()) {

                    // Each value is non-nullable, so a null entry is refused.
                    encoder2.encode(elem, 8 + 8 * i1, false);
                    ++i1;
                }
            }
        }

        encoder0.encode(this.d, 16);
    }


}
