/*
 * Wire struct wrapping a single optional StatusData. encode and decode both use offset 8 with
 * nullable set, so a missing status is allowed in either direction.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DecoderStatus extends Struct {

    /**
     * 16 is the 8-byte header plus one 8-byte pointer.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public StatusData status;

    public DecoderStatus(int version) {
        super(STRUCT_SIZE, version);
    }

    public DecoderStatus() {
        this(0);
    }

    public static DecoderStatus decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
            DecoderStatus result = new DecoderStatus(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
            // decode and encode must both pass true here. If either side marked the field
            // non-nullable, a DecoderStatus without a status would fail on that side.
            result.status = StatusData.decode(decoder.readPointer(8, true));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(status, 8, true);
    }
}
