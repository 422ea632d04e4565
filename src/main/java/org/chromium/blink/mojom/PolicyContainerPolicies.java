/*
 * Encodes a version-0 Mojo struct of 24 bytes that holds two int fields and a
 * ContentSecurityPolicy array; this class only encodes and does not decode. mode and level start
 * at 1 and 3 and are written unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.ContentSecurityPolicy;

public final class PolicyContainerPolicies extends Struct {
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int mode = 1;
    public int level = 3;
    public ContentSecurityPolicy[] contentSecurityPolicies = null;

    public PolicyContainerPolicies(int i) {
        super(STRUCT_SIZE, i);
    }

    public PolicyContainerPolicies() {
        this(0);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Body layout: mode at offset 8, level at offset 12, and the array pointer at offset 16,
        // which fills the 24 bytes.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        structEncoder.encode(this.mode, 8);
        structEncoder.encode(this.level, 12);
        ContentSecurityPolicy[] policies = this.contentSecurityPolicies;
        if (policies != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(policies.length, 16, -1);
            int i = 0;
            // The loop exits only through the return once i reaches the length. With two policies
            // the elements are written at offsets 8 and 16 of the array body.
            while (true) {
                ContentSecurityPolicy[] currentPolicies = this.contentSecurityPolicies;
                if (i >= currentPolicies.length) {
                    return;
                }
                arrayEncoder.encode(currentPolicies[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            structEncoder.encodeNullPointer(16, false);
        }
    }
}
