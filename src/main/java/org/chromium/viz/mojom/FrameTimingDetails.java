/*
 * Bundles four nested timing structs into one 40-byte struct: the 8-byte data header, then four
 * 8-byte pointers, with startTime at 8, endTime at 16, swapTimings at 24 and presentationFeedback
 * at 32.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.PresentationFeedback;
import org.chromium.gfx.mojom.SwapTimings;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class FrameTimingDetails extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    public PresentationFeedback presentationFeedback;
    /**
     * All four fields start as null, yet encode passes false as the nullable flag for each of
     * them.
     */
    public TimeTicks startTime = null;
    public TimeTicks endTime = null;
    public SwapTimings swapTimings = null;

    public FrameTimingDetails(int version) {
        super(40, version);
    }

    public FrameTimingDetails() {
        this(0);
    }

    public static FrameTimingDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FrameTimingDetails result = new FrameTimingDetails(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Each pointer is read as non-nullable, so a missing member makes decoding fail
            // instead of leaving a null field. The stack depth is restored in finally either way.
            result.startTime = TimeTicks.decode(decoder0.readPointer(8, false));
            result.endTime = TimeTicks.decode(decoder0.readPointer(16, false));
            result.swapTimings = SwapTimings.decode(decoder0.readPointer(24, false));
            result.presentationFeedback = PresentationFeedback.decode(decoder0.readPointer(32, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoder0.encode(this.startTime, 8, false);
        encoder0.encode(this.endTime, 16, false);
        encoder0.encode(this.swapTimings, 24, false);
        encoder0.encode(this.presentationFeedback, 32, false);
    }
}
