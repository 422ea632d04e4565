/*
 * Encodes and decodes a two-case Mojo union holding either a short or a VendorAndProduct struct.
 * It uses a 16-byte slot with the tag at offset 4 and the value at offset 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class DeviceIdFilter extends Union {
    public short b;
    public VendorAndProduct c;

    public static final class Tag {
    }

    public static final DeviceIdFilter decode(Decoder decoder, int i) {
        DataHeader header = decoder.readDataHeaderForUnion(i);
        if (header.size == 0) {
            return null;
        }
        DeviceIdFilter deviceIdFilter = new DeviceIdFilter();
        int tag = header.elementsOrVersion;
        // Tag 0 reads the short inline at i+8, and tag 1 follows a required pointer at i+8 to a
        // VendorAndProduct. Other tags leave both fields unassigned.
        if (tag != 0) {
            if (tag == 1) {
                deviceIdFilter.c = VendorAndProduct.decode(decoder.readPointer(i + 8, false));
                deviceIdFilter.mTag = 1;
            }
        } else {
            deviceIdFilter.b = decoder.readShort(i + 8);
            deviceIdFilter.mTag = 0;
        }
        return deviceIdFilter;
    }

    @Override // org.chromium.mojo.bindings.Union
    public final void encode(Encoder encoder, int i) {
        // The size is written as 16 for either case, so both variants take the same inline space.
        encoder.encode(16, i);
        encoder.encode(this.mTag, i + 4);
        int tag = this.mTag;
        if (tag != 0) {
            if (tag == 1) {
                encoder.encode(this.c, i + 8, false);
                return;
            }
            return;
        }
        encoder.encode(this.b, i + 8);
    }
}
