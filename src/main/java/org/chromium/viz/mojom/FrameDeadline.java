/*
 * Carries a frame deadline, a sequence number, a required flag and an interval as a 32-byte Mojo
 * struct. The two time values are nested structs reached by pointer, while the sequence and the
 * flag are stored inline. decode and encode use identical offsets.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class FrameDeadline extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TimeTicks deadline;
    public int sequence;
    public boolean isRequired;
    public TimeDelta interval;

    public FrameDeadline(int version) {
        super(STRUCT_SIZE, version);
    }

    public FrameDeadline() {
        this(0);
    }

    public static FrameDeadline decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FrameDeadline result = new FrameDeadline(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Read as a non-nullable pointer, so the bindings refuse an absent deadline instead of
            // leaving it null.
            result.deadline = TimeTicks.decode(decoder0.readPointer(8, false));

            result.sequence = decoder0.readInt(16);

            // The flag is bit 0 of the byte at offset 20, right after the 4-byte sequence, so the
            // interval pointer starts at the next 8-byte boundary, 24.
            result.isRequired = decoder0.readBoolean(20, 0);

            result.interval = TimeDelta.decode(decoder0.readPointer(24, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.deadline, 8, false);

        encoder0.encode(this.sequence, 16);

        encoder0.encode(this.isRequired, 20, 0);

        encoder0.encode(this.interval, 24, false);
    }

}
