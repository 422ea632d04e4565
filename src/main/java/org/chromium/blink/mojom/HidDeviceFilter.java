/*
 * Reads and writes a 40-byte mojo struct holding a DeviceIdFilter and a UsageFilter. Each takes 16
 * bytes inside the struct, so the layout is the 8-byte header, then the first field from 8 to 24
 * and the second from 24 to 40.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HidDeviceFilter extends Struct {

    /**
     * 40 = 8-byte header + two 16-byte inline slots.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] e = new DataHeader[] {
        new DataHeader(40, 0)};
    public static final DataHeader f = e[0];

    public DeviceIdFilter c;
    public UsageFilter d;

    public HidDeviceFilter(int version) {
        super(STRUCT_SIZE, version);
    }

    public HidDeviceFilter() {
        this(0);
    }

    public static HidDeviceFilter decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        HidDeviceFilter result;
        decoder0.increaseStackDepth();
        try {
            DataHeader si = decoder0.readAndValidateDataHeader(e);
            result = new HidDeviceFilter(si.elementsOrVersion);

            // Both fields are unions stored inline.
            result.c = DeviceIdFilter.decode(decoder0, 8);
            result.d = UsageFilter.decode(decoder0, 24);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        // The true argument marks the field as nullable, and both fields are written the same way.
        encoder0.encode(this.c, 8, true);

        encoder0.encode(this.d, 24, true);
    }
}
