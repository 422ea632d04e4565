/*
 * Mojo struct of three TimeTicks values, each stored out of line behind a pointer; this class
 * defines only the encoding direction.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class NavigationTiming extends Struct {

    /**
     * 8-byte header plus three pointers at 8, 16 and 24, giving 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TimeTicks startTime;
    public TimeTicks responseTime;
    public TimeTicks finishTime;

    public NavigationTiming(int version) {
        super(STRUCT_SIZE, version);
    }

    public NavigationTiming() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Each field is encoded as non-nullable, at offsets in the order the fields are declared.
        encoder0.encode(startTime, 8, false);
        encoder0.encode(responseTime, 16, false);
        encoder0.encode(finishTime, 24, false);
    }
}
