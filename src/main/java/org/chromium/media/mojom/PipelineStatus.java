/*
 * Wraps a single status record for transfer over Mojo: the struct body holds only a pointer, at
 * offset 8, to a StatusData. decode and encode both mark that pointer as nullable, so a missing
 * status travels as null instead of failing.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PipelineStatus extends Struct {

    /**
     * 16 bytes: the 8-byte header plus one 8-byte pointer.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public StatusData status;

    public PipelineStatus(int version) {
        super(STRUCT_SIZE, version);
    }

    public PipelineStatus() {
        this(0);
    }

    public static PipelineStatus decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            PipelineStatus result = new PipelineStatus(mainDataHeader.elementsOrVersion);
            StatusData status = StatusData.decode(decoder.readPointer(8, true));
            result.status = status;
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The true flag must match decode, or a null status would be accepted on one side and
        // rejected on the other.
        encoder0.encode(this.status, 8, true);
    }

}
