/*
 * Wraps an ordered list of FilterOperation entries as a 16-byte Mojo struct. Its only field is a
 * pointer to an array of struct pointers. decode passes each element to FilterOperation.decode,
 * and encode writes each element back at the same slot, so order is kept in both directions.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FilterOperations extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FilterOperation[] operations;

    public FilterOperations(int version) {
        super(STRUCT_SIZE, version);
    }

    public FilterOperations() {
        this(0);
    }

    public static FilterOperations decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FilterOperations result = new FilterOperations(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                // The array pointer is read as non-nullable. The -1 lets the array header declare
                // any length, and a length of zero yields an empty array.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                result.operations = new FilterOperation[header.elementsOrVersion];
                for (int i = 0; i < header.elementsOrVersion; ++i) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i, false);

                    result.operations[i] = FilterOperation.decode(decoder2);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        if (this.operations == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.operations.length, 8, -1);
            // Slot i sits at 8 + 8 * i after the array header, the same offsets that decode reads.
            for (int i = 0; i < this.operations.length; ++i) {
                encoder1.encode(this.operations[i], 8 + 8 * i, false);
            }
        }
    }

}
