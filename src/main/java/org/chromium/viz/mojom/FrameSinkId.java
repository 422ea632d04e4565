/*
 * Carries two ints as a 16-byte struct: the 8-byte data header, clientId at offset 8 and sinkId at
 * offset 12.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FrameSinkId extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    public int clientId;
    public int sinkId;

    public FrameSinkId(int version) {
        super(16, version);
    }

    public FrameSinkId() {
        this(0);
    }

    /**
     * A null decoder yields null. The stack depth is raised around the reads and restored in
     * finally, even when a read throws.
     */
    public static FrameSinkId decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FrameSinkId result = new FrameSinkId(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.clientId = decoder0.readInt(8);
            result.sinkId = decoder0.readInt(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // The offsets must stay equal to those in decode, or the two ids swap on the receiving
        // side.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoder0.encode(this.clientId, 8);
        encoder0.encode(this.sinkId, 12);
    }
}
