/*
 * Serializes a list of hit-test regions as a 40-byte struct: two ints, pointers to bounds and
 * transform, and at offset 32 a pointer to an array of pointers. Each element of that array leads
 * to a HitTestRegion, which that class decodes or encodes. decode() and encode() must keep the
 * same offsets for every field.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Transform;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HitTestRegionList extends Struct {

    public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
    public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(40, 0);
    public Rect bounds;
    public int flags;
    public int hitTestFlags;
    public HitTestRegion[] regions;
    public Transform transform;

    public HitTestRegionList() {
        this(0);
    }

    static {
        DEFAULT_ARRAY_HEADERS[0] = DEFAULT_STRUCT_HEADER;
    }

    public HitTestRegionList(int version) {
        super(40, version);
    }

    public static HitTestRegionList decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HitTestRegionList result = new HitTestRegionList(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
            result.flags = decoder0.readInt(8);
            result.hitTestFlags = decoder0.readInt(12);
            result.bounds = Rect.decode(decoder0.readPointer(16, false));
            result.transform = Transform.decode(decoder0.readPointer(24, false));
            Decoder decoder1 = decoder0.readPointer(32, false);
            // -1 asks for an array of any length, and the element count read from the array header
            // sizes the result array.
            DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
            result.regions = new HitTestRegion[arrayHeader.elementsOrVersion];
            for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                // Element pointers follow the array's 8-byte header at 8 bytes apiece, so element
                // 0 is at 8 and element 2 is at 8 + 2*8 = 24.
                Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                result.regions[i] = HitTestRegion.decode(decoder2);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override  // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
        encoder0.encode(this.flags, 8);
        encoder0.encode(this.hitTestFlags, 12);
        encoder0.encode(this.bounds, 16, false);
        encoder0.encode(this.transform, 24, false);
        HitTestRegion[] regionArray = this.regions;
        // A null regions array is written through encodeNullPointer with the non-nullable flag,
        // rather than as an empty array.
        if (regionArray != null) {
            Encoder encoder1 = encoder0.encodePointerArray(regionArray.length, 32, -1);
            int i = 0;
            while (true) {
                // The loop re-reads this.regions on each pass, while the length written into the
                // array header came from regionArray, so the field must not be replaced while
                // encoding.
                HitTestRegion[] currentRegions = this.regions;
                if (i >= currentRegions.length) {
                    break;
                }
                encoder1.encode(currentRegions[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            encoder0.encodeNullPointer(32, false);
        }
    }
}
