/*
 * Serializable struct of 24 bytes holding an optional idleTime duration with its pointer at 8 and
 * an idle flag at byte 16; decode reads back exactly what encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class IdleState extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public TimeDelta idleTime;
    public boolean idle;

    public IdleState(int version) {
        super(24, version);
    }

    public IdleState() {
        this(0);
    }

    /**
     * Returns null for a null decoder. Offsets and flags read here must match encode(Encoder) field by
     * field.
     */
    public static IdleState decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            IdleState decoded;
            try {
                IdleState result = new IdleState(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The true flag lets idleTime be absent; encode writes it with the same flag, so a
                // null idleTime can be sent.
                result.idleTime = TimeDelta.decode(decoder.readPointer(8, true));
                // Byte 16, bit 0, matching encode(this.idle, 16, 0).
                result.idle = decoder.readBoolean(16, 0);
                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    public final void encode(Encoder encoder0) {
        Encoder encoderCast0 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderCast0.encode(this.idleTime, 8, true);
        encoderCast0.encode(this.idle, 16, 0);
    }
}
