/*
 * Encodes a 24-byte struct holding a policies struct and an associated-interface field, each in an
 * 8-byte slot after the header. Only encode is defined, so this type is written but never read
 * here.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

final public class PolicyContainer extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader f = e[0];
    public AssociatedInterfaceNotSupported d;
    public org.chromium.blink.mojom.PolicyContainerPolicies c;

    public PolicyContainer(int version) {
        super(STRUCT_SIZE, version);
    }

    public PolicyContainer() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        // c goes at offset 8 and d at 16, both written with nullable false.
        encoder1.encode(this.c, 8, false);
        encoder1.encode(this.d, 16, false);
    }
}
