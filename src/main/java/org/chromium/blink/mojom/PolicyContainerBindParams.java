/*
 * Encodes a 16-byte struct whose only field, an associated interface request, occupies the slot at
 * offset 8; no decode method is defined.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

final public class PolicyContainerBindParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] d = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader e = d[0];
    public AssociatedInterfaceRequestNotSupported c;

    public PolicyContainerBindParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public PolicyContainerBindParams() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);
        // Written with nullable false, the same as both fields in PolicyContainer.
        encoder1.encode(this.c, 8, false);
    }
}
