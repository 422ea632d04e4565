package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Six flags share position 8 with indices 0 to 5, in field order c, d, e, f, g, h. The size 16
 * matches DataHeader(16, 0).
 */
public final class SerialHostControlSignals extends Struct {
    public static final DataHeader[] i;
    public static final DataHeader j;
    public boolean c;
    /**
     * Java starts every boolean at false, so fields with and without an initializer begin the
     * same.
     */
    public boolean d = false;
    public boolean e;
    public boolean f = false;
    public boolean g;
    public boolean h = false;

    public SerialHostControlSignals(int version) {
        super(16, version);
    }

    public SerialHostControlSignals() {
        this(0);
    }

    public static SerialHostControlSignals e(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.c();

            SerialHostControlSignals decoded;
            try {
                DataHeader mainDataHeader = decoder.d(i);
                int elementsOrVersion = mainDataHeader.b;
                SerialHostControlSignals result = new SerialHostControlSignals(elementsOrVersion);
                // Each index must match the one used by the v call for the same field in
                // a(Encoder); swapping two indices swaps those signals.
                result.c = decoder.g(8, 0);
                result.d = decoder.g(8, 1);
                result.e = decoder.g(8, 2);
                result.f = decoder.g(8, 3);
                result.g = decoder.g(8, 4);
                result.h = decoder.g(8, 5);
                decoded = result;
            } finally {
                decoder.a();
            }

            return decoded;
        }
    }

    @Override
    public final void a(Encoder encoderAtDataOffset) {
        Encoder encoder0 = encoderAtDataOffset.N(j);
        encoder0.v(this.c, 8, 0);
        encoder0.v(this.d, 8, 1);
        encoder0.v(this.e, 8, 2);
        encoder0.v(this.f, 8, 3);
        encoder0.v(this.g, 8, 4);
        encoder0.v(this.h, 8, 5);
    }

    static {
        DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
        i = dataHeaders;
        j = dataHeaders[0];
    }
}
