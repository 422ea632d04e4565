/*
 * Mojo struct of four pointer fields, decoded and encoded at fixed offsets: a Uint128 at 8, a
 * string array at 16, and two AttributionFilterData structs at 24 and 32. STRUCT_SIZE 40 is the
 * 8-byte header plus these four 8-byte pointers. Each nested struct is read through its own decode
 * method, so the decoder's stack depth rises with each level.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Uint128;

public final class AttributionAggregatableTriggerData extends Struct {

    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Uint128 keyPiece;
    public String[] sourceKeys;
    public AttributionFilterData filters;
    public AttributionFilterData notFilters;

    public static AttributionAggregatableTriggerData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            AttributionAggregatableTriggerData result = new AttributionAggregatableTriggerData(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


            result.keyPiece = Uint128.decode(decoder0.readPointer(8, false));

            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // The string array length is taken from its header, and string i is read from 8 +
                // 8 * i, so the third string comes from offset 24.
                result.sourceKeys = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.sourceKeys[i1] = decoder1.readString(8 + 8 * i1, false);
                }
            }

            // filters and notFilters share a type but not an offset; swapping 24 and 32 here or in
            // encode would invert them.
            result.filters = AttributionFilterData.decode(decoder0.readPointer(24, false));

            result.notFilters = AttributionFilterData.decode(decoder0.readPointer(32, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


        encoder1.encode(this.keyPiece, 8, false);


        // A null sourceKeys becomes a null pointer, while an empty array is written as an array of
        // length 0.
        if (sourceKeys == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(sourceKeys.length, 16, -1);
            for (int i0 = 0; i0 < sourceKeys.length; ++i0) {
                encoder2.encode(sourceKeys[i0], 8 + 8 * i0, false);
            }
        }


        encoder1.encode(this.filters, 24, false);


        encoder1.encode(this.notFilters, 32, false);
    }

    public AttributionAggregatableTriggerData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AttributionAggregatableTriggerData() {
        this(0);
    }
}
