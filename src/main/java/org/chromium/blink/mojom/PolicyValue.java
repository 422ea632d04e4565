/*
 * Encodes and decodes a Mojo union with four variants chosen by mTag: 0 for boolValue, 1 for
 * flagValue, 2 for doubleValue and 3 for intValue. Both directions use the same inline layout,
 * with the size at offset, the tag at offset + 4 and the value at offset + 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class PolicyValue extends Union {
    public boolean boolValue;
    public boolean flagValue;
    public double doubleValue;
    public int intValue;

    public PolicyValue() {
    }

    public static final PolicyValue decode(Decoder decoder, int offset) {
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        // A size of 0 marks an absent union, so null comes back instead of an object.
        if (header.size == 0) {
            return null;
        }
        PolicyValue result = new PolicyValue();
        // The tag comes from elementsOrVersion. A tag outside 0 to 3 matches no case, and the
        // object is returned with no field set and mTag not assigned here.
        switch (header.elementsOrVersion) {
            case 0:
                result.boolValue = decoder.readBoolean(offset + 8, 0);
                result.mTag = 0;
                break;
            case 1:
                result.flagValue = decoder.readBoolean(offset + 8, 0);
                result.mTag = 1;
                break;
            case 2:
                result.doubleValue = decoder.readDouble(offset + 8);
                result.mTag = 2;
                break;
            case 3:
                result.intValue = decoder.readInt(offset + 8);
                result.mTag = 3;
                break;
        }
        return result;
    }

    @Override // org.chromium.mojo.bindings.Union
    public final void encode(Encoder encoder0, int offset) {
        // The size is written as 16 for every variant, and decode reads it back from the same
        // offset.
        encoder0.encode(16, offset);
        encoder0.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case 0:
                encoder0.encode(this.boolValue, offset + 8, 0);
                return;
            case 1:
                encoder0.encode(this.flagValue, offset + 8, 0);
                return;
            case 2:
                encoder0.encode(this.doubleValue, offset + 8);
                return;
            case 3:
                encoder0.encode(this.intValue, offset + 8);
                return;
            // For an unknown mTag, only the size and the tag are written, and the value slot is
            // left untouched.
            default:
                return;
        }
    }

    public static final class Tag {
    }
}
