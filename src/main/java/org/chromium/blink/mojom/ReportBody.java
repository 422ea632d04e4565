/*
 * Mojo struct holding a list of ReportBodyElement entries and converting it to and from the wire
 * format. decode reads and validates the version header, follows the pointer at offset 8 to an
 * array of pointers, and decodes each entry through ReportBodyElement.decode. encode writes the
 * same layout in the same order. The two methods must agree on offsets and nullability, because
 * fields are located by position, not by name.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ReportBody extends Struct {

    /**
     * 16 bytes: the data header takes the first 8 bytes, leaving one 8-byte slot at offset 8 for
     * the array pointer.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
    public ReportBodyElement[] elements;

    public ReportBody(int version) {
        super(STRUCT_SIZE, version);
    }

    public ReportBody() {
        this(0);
    }

    public static ReportBody decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ReportBody result = new ReportBody(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                // The array is stored behind a pointer at offset 8.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // Passing -1 means the array may have any length; the element count comes from the
                // array header that was read.
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.elements = new ReportBodyElement[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {

                    {
                        // The array header is 8 bytes, so pointer i sits at 8 + 8*i; for example,
                        // element 2 is at 24. false marks each entry as non-nullable.
                        Decoder decoder2 = decoder1.readPointer(8 + ((8) * i1), false);
                        result.elements[i1] = ReportBodyElement.decode(decoder2);
                    }
                }
            }

            return result;
        } finally {
            // Placed in finally so it pairs with the increaseStackDepth() call even when decoding throws.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);

        if (elements == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            {
                // Writes an array header for elements.length pointers, each 8 bytes wide, with -1
                // meaning no fixed length, the same as decode expects.
                Encoder encoder1 = encoder0.encodePointerArray(elements.length, 8, -1);
                for (int i1 = 0; i1 < elements.length; ++i1) {

                    encoder1.encode(elements[i1], 8 + ((8) * i1), false);
                }
            }
        }
    }
}
