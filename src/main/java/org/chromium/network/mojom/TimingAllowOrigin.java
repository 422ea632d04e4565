/*
 * Mojo union holding either a list of origin strings (tag 0) or a single byte value (tag 1). In
 * its 16-byte inline layout, the size comes first, the tag is at offset 4 and the payload is at
 * offset 8. decode fills only the field that matches the tag, and encode writes the tag back from
 * mTag.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class TimingAllowOrigin extends Union {
    public static final class Tag {
        public static final int OriginsValue = 0;
        public static final int AllValue = 1;
    }

    public byte value;
    public String[] origins;

    public static final TimingAllowOrigin decode(Decoder decoder0, int offset) {
        DataHeader si = decoder0.readDataHeaderForUnion(offset);
        // A size of 0 marks a null union, so decode returns null instead of an empty object.
        if (si.size == 0) return null;
        TimingAllowOrigin result = new TimingAllowOrigin();
        switch (si.elementsOrVersion) {
            case Tag.OriginsValue: {
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // The length comes from the pointer-array header. Each string pointer takes 8
                // bytes after that 8-byte header, so element i sits at 8 + 8 * i; element 2, for
                // example, is at 24.
                result.origins = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.origins[i1] = decoder1.readString(8 + 8 * i1, false);
                }
                result.mTag = 0;
                break;
            }
            case Tag.AllValue:
                result.value = decoder0.readByte(offset + 8);
                result.mTag = 1;
                break;
            // An unknown tag leaves origins and value unset, and the object is still returned.
            default:
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder1, int offset) {
        // The size written is always 16, whichever field is set.
        encoder1.encode(16, offset);
        encoder1.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case 0:
                if (origins != null) {
                    Encoder encoder2 = encoder1.encodePointerArray(origins.length, offset + 8, -1);
                    for (int i0 = 0; i0 < origins.length; ++i0) {
                        encoder2.encode(origins[i0], 8 + 8 * i0, false);
                    }
                } else {
                    encoder1.encodeNullPointer(offset + 8, false);
                }
                break;
            case Tag.AllValue:
                encoder1.encode(value, offset + 8);
                break;
            default:
        }
    }
}
