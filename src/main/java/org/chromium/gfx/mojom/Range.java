/*
 * Carries an integer start and end as a fixed 16-byte struct. decode reads and checks a versioned
 * header, then reads both ints at fixed offsets. encode writes them back at the same offsets.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Range extends Struct {

    /**
     * 8 header bytes plus two 4-byte ints at offsets 8 and 12 give 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int start;

    public int end;

    public Range(int version) {
        super(STRUCT_SIZE, version);
    }

    public Range() {
        this(0);
    }

    public static Range decode(Decoder decoder0) {
        // A null decoder yields a null Range instead of an exception.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            Range result = new Range(mainDataHeader.elementsOrVersion);
            
            result.start = decoder0.readInt(8);
            result.end = decoder0.readInt(12);
            return result;
        } finally {
            // Runs even when a read throws, so decoder0.decreaseStackDepth() always follows decoder0.increaseStackDepth().
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // These offsets must match the ones decode reads, or values round-trip into the wrong
        // fields.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(start, 8);
        encoder0.encode(end, 12);
    }
}
