/*
 * Holds two TimeTicks values, each stored behind its own pointer. decode validates the header and
 * then decodes each TimeTicks from its pointer slot. encode writes both pointers at the same
 * offsets.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class SwapTimings extends Struct {

    /**
     * 8 header bytes plus two 8-byte pointers at offsets 8 and 16 give 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TimeTicks swapStart;

    public TimeTicks swapEnd;

    public SwapTimings(int version) {
        super(STRUCT_SIZE, version);
    }

    public SwapTimings() {
        this(0);
    }

    public static SwapTimings decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SwapTimings result = new SwapTimings(mainDataHeader.elementsOrVersion);
            
            // Each field points to a separately encoded TimeTicks, and false is passed as the
            // nullable flag for both.
            result.swapStart = TimeTicks.decode(decoder0.readPointer(8, false));
            result.swapEnd = TimeTicks.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            // Placed in finally so the depth count drops even when a nested decode throws.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(swapStart, 8, false);
        encoder0.encode(swapEnd, 16, false);
    }
}
