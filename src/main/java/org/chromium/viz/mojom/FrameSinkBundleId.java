/*
 * Pairs a source id and a client id in a 16-byte Mojo struct. encode writes them as two 4-byte
 * ints at offsets 8 and 12 after the header. The version passed to the constructor goes to the
 * Struct base.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FrameSinkBundleId extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int sourceId;
    public int clientId;

    public FrameSinkBundleId(int version) {
        super(STRUCT_SIZE, version);
    }

    public FrameSinkBundleId() {
        this(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.sourceId, 8);

        encoder0.encode(this.clientId, 12);
    }

}
