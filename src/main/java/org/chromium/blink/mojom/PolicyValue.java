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

    /**
     * A zero size in the header at offset means a null union. A tag outside 0..3 still yields an
     * object, with every field at its default and a left unset.
     */
    public static final PolicyValue decode(Decoder decoder, int offset) {
        DataHeader header = decoder.r(offset);
        if (header.a == 0) {
            return null;
        }
        PolicyValue result = new PolicyValue();
        switch (header.b) {
            case 0:
                result.boolValue = decoder.g(offset + 8, 0);
                result.a = 0;
                break;
            case 1:
                result.flagValue = decoder.g(offset + 8, 0);
                result.a = 1;
                break;
            case 2:
                result.doubleValue = decoder.s(offset + 8);
                result.a = 2;
                break;
            case 3:
                result.intValue = decoder.x(offset + 8);
                result.a = 3;
                break;
        }
        return result;
    }

    @Override // org.chromium.mojo.bindings.Union
    public final void a(Encoder encoder0, int offset) {
        encoder0.j(16, offset);
        encoder0.j(this.a, offset + 4);
        switch (this.a) {
            case 0:
                encoder0.v(this.boolValue, offset + 8, 0);
                return;
            case 1:
                encoder0.v(this.flagValue, offset + 8, 0);
                return;
            case 2:
                encoder0.h(this.doubleValue, offset + 8);
                return;
            case 3:
                encoder0.j(this.intValue, offset + 8);
                return;
            default:
                return;
        }
    }

    public static final class Tag {
    }
}
