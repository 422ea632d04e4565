package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Size 24 in VERSION_ARRAY must equal the size passed to super in the constructor.
 */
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
     * Returns null for a null decoder. Offsets and flags read here must match a(Encoder) field by
     * field.
     */
    public static IdleState decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.c();

            IdleState decoded;
            try {
                IdleState result = new IdleState(decoder.d(VERSION_ARRAY).b);
                result.idleTime = TimeDelta.decode(decoder.D(8, true));
                result.idle = decoder.g(16, 0);
                decoded = result;
            } finally {
                // In finally so it runs even if a field read throws.
                decoder.a();
            }

            return decoded;
        }
    }

    public final void a(Encoder encoder0) {
        Encoder encoderCast0 = encoder0.N(DEFAULT_STRUCT_INFO);
        encoderCast0.r(this.idleTime, 8, true);
        encoderCast0.v(this.idle, 16, 0);
    }
}
