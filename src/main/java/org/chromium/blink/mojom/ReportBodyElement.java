/*
 * Mojo struct pairing a key string with a value string: decode validates the header and then reads
 * key and value, and encode writes both at the same two offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ReportBodyElement extends Struct {

    /**
     * 24 bytes: an 8-byte header plus two 8-byte string pointers, at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
    public String key;

    public String value;

    public ReportBodyElement(int version) {
        super(STRUCT_SIZE, version);
    }

    public ReportBodyElement() {
        this(0);
    }

    public static ReportBodyElement decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ReportBodyElement result = new ReportBodyElement(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // These offsets must match the ones written in encode(); swapping them silently swaps key
            // and value.
            result.key = decoder0.readString(8, false);

            result.value = decoder0.readString(16, false);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);

        // Both strings are written as non-nullable, which matches the false flag used for the
        // reads in decode.
        encoder0.encode(key, 8, false);

        encoder0.encode(value, 16, false);
    }
}
