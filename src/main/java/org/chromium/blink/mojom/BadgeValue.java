/*
 * Mojo union holding either a byte under tag 0 or a long under tag 1. It is laid out as 16 bytes:
 * size at offset, tag at offset+4 and the value at offset+8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class BadgeValue extends Union {
    public byte byteValue;
    public long longValue;

    public static final class Tag {
    }

    public BadgeValue() {
    }

    public static final BadgeValue decode(Decoder decoder, int offset) {
        DataHeader si = decoder.readDataHeaderForUnion(offset);
        // Size 0 is the null form, which decodes to null.
        if (si.size == 0) {
            return null;
        }
        BadgeValue result = new BadgeValue();
        int i = si.elementsOrVersion;
        // A tag other than 0 or 1 sets neither field nor mTag, yet the union is still returned.
        if (i != 0) {
            if (i == 1) {
                result.longValue = decoder.readLong(offset + 8);
                result.mTag = 1;
            }
        } else {
            result.byteValue = decoder.readByte(offset + 8);
            result.mTag = 0;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // Size is always 16, so encode never writes the null form. For a tag of 5, only the size
        // and the tag are written.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        int i = this.mTag;
        if (i != 0) {
            if (i == 1) {
                encoder.encode(this.longValue, offset + 8);
            }
        } else {
            encoder.encode(this.byteValue, offset + 8);
        }
    }
}
