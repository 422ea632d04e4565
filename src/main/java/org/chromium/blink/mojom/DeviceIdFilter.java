package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

/**
 * Union with tag 0 holding the short b and tag 1 holding the struct c. Both sit at +8, after the
 * size and the tag.
 */
public final class DeviceIdFilter extends Union {
    public short b;
    public VendorAndProduct c;

    public static final class Tag {
    }

    /**
     * A first header field of 0 yields null. An unknown tag yields an object with neither member
     * set.
     */
    public static final DeviceIdFilter c(Decoder decoder, int i) {
        DataHeader header = decoder.r(i);
        if (header.a == 0) {
            return null;
        }
        DeviceIdFilter deviceIdFilter = new DeviceIdFilter();
        int tag = header.b;
        if (tag != 0) {
            if (tag == 1) {
                deviceIdFilter.c = VendorAndProduct.e(decoder.D(i + 8, false));
                deviceIdFilter.a = 1;
            }
        } else {
            deviceIdFilter.b = decoder.I(i + 8);
            deviceIdFilter.a = 0;
        }
        return deviceIdFilter;
    }

    @Override // org.chromium.mojo.bindings.Union
    public final void a(Encoder encoder, int i) {
        // Same 16-byte size as every union here, and it must not be 0.
        encoder.j(16, i);
        encoder.j(this.a, i + 4);
        int tag = this.a;
        if (tag != 0) {
            if (tag == 1) {
                encoder.r(this.c, i + 8, false);
                return;
            }
            return;
        }
        encoder.u(this.b, i + 8);
    }
}
