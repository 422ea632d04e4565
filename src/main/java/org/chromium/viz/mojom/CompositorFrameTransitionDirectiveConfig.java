/*
 * Serializes and parses a 24-byte struct holding two TimeDelta values, delay and duration. Each
 * value is stored behind a non-nullable pointer: delay at offset 8 and duration at offset 16.
 * decode and encode use the same offsets, and TimeDelta handles its own contents.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class CompositorFrameTransitionDirectiveConfig extends Struct {
    /**
     * Size 24 is the 8-byte header plus two 8-byte pointer slots.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_HEADER = VERSION_ARRAY[0];
    public TimeDelta delay;
    public TimeDelta duration;
    public CompositorFrameTransitionDirectiveConfig(int version) {
        super(STRUCT_SIZE, version);
    }
    public CompositorFrameTransitionDirectiveConfig() {
        this(0);
    }
    public static CompositorFrameTransitionDirectiveConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        CompositorFrameTransitionDirectiveConfig result;
        decoder0.increaseStackDepth();
        try {
            // Only a header matching size 24 at version 0 is accepted; the version it carries is
            // stored on the result.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            {
                result = new CompositorFrameTransitionDirectiveConfig(mainDataHeader.elementsOrVersion);
            }
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.delay = TimeDelta.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.duration = TimeDelta.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(Encoder encoder) {
        // Both fields are written as non-nullable pointers, matching the flag decode uses when
        // reading them.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        {
            encoder0.encode(this.delay, 8, false);
        }
        {
            encoder0.encode(this.duration, 16, false);
        }
    }
}
