/*
 * Converts a two-case Mojo union of strings to and from its 16-byte inline form. decode reads the
 * tag from the union header and fills the matching field, and encode writes size, tag and value
 * back into the same slots. mTag records which field is live.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class DeviceAttributeResult extends Union {
    public String b;
    public String c;

    public static final class Tag {
    }

    public static final DeviceAttributeResult decode(Decoder decoder, int i) {
        DataHeader header = decoder.readDataHeaderForUnion(i);
        // A zero size marks a null union, so decode returns null instead of an empty instance.
        if (header.size == 0) {
            return null;
        }
        DeviceAttributeResult deviceAttributeResult = new DeviceAttributeResult();
        int tag = header.elementsOrVersion;
        // Tag 0 reads a non-nullable string into b and tag 1 reads a nullable one into c. Any
        // other tag returns an instance with neither field assigned.
        if (tag != 0) {
            if (tag == 1) {
                deviceAttributeResult.c = decoder.readString(i + 8, true);
                deviceAttributeResult.mTag = 1;
            }
        } else {
            deviceAttributeResult.b = decoder.readString(i + 8, false);
            deviceAttributeResult.mTag = 0;
        }
        return deviceAttributeResult;
    }

    @Override // org.chromium.mojo.bindings.Union
    public final void encode(Encoder encoder, int i) {
        // The size is written as 16 whatever the tag, followed by the tag at i+4 and the string
        // pointer at i+8, matching the slots decode reads.
        encoder.encode(16, i);
        encoder.encode(this.mTag, i + 4);
        int tag = this.mTag;
        if (tag != 0) {
            if (tag == 1) {
                encoder.encode(this.c, i + 8, true);
                return;
            }
            return;
        }
        encoder.encode(this.b, i + 8, false);
    }
}
