/*
 * Serializes a frame's replicated state into a 72-byte struct: an origin, two strings, a
 * permissions-policy array, two ints, a nested FramePolicy, an int array and four flags. Only
 * encoding is defined for it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class FrameReplicationState extends Struct {

    /**
     * Offsets run from 8 to 56 for the pointers and ints, and the four booleans share byte 64; 65
     * bytes are padded to 72.
     */
    private static final int STRUCT_SIZE = 72;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Origin origin;

    public String name;

    public String uniqueName;

    public ParsedPermissionsPolicyDeclaration[] permissionsPolicy;

    public int sandboxFlags;

    public int insecureRequestPolicy;

    public FramePolicy framePolicy;

    public int[] insecureNavigationsSet;

    public boolean isSecureContext;

    public boolean isPrerendering;

    public boolean hasStorageAccess;

    public boolean shouldReplicateTabs;

    public FrameReplicationState() {
        this(0);
    }

    /**
     * The explicit defaults are the same as Java's own defaults for these ints and booleans.
     */
    public FrameReplicationState(int version) {
        super(STRUCT_SIZE, version);
        this.sandboxFlags = 0;
        this.insecureRequestPolicy = 0;
        this.isSecureContext = false;
        this.isPrerendering = false;
        this.hasStorageAccess = false;
        this.shouldReplicateTabs = false;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.origin, 8, false);
        encoder1.encode(this.name, 16, false);
        encoder1.encode(this.uniqueName, 24, false);
        if (permissionsPolicy != null) {
            // Each declaration pointer sits at 8 + 8 * i after the array header, the same layout
            // FramePolicy uses for its own array.
            Encoder encoder2 = encoder1.encodePointerArray(permissionsPolicy.length, 32, -1);
            for (int i0 = 0; i0 < permissionsPolicy.length; ++i0) {
                encoder2.encode(this.permissionsPolicy[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder1.encodeNullPointer(32, false);
        }
        // The two ints share the 8-byte slot at 40, at offsets 40 and 44.
        encoder1.encode(this.sandboxFlags, 40);
        encoder1.encode(this.insecureRequestPolicy, 44);
        encoder1.encode(this.framePolicy, 48, false);
        encoder1.encode(this.insecureNavigationsSet, 56, 0, -1);
        // The four booleans are bits 0 to 3 of byte 64.
        encoder1.encode(this.isSecureContext, 64, 0);
        encoder1.encode(this.isPrerendering, 64, 1);
        encoder1.encode(this.hasStorageAccess, 64, 2);
        encoder1.encode(this.shouldReplicateTabs, 64, 3);
    }
}
