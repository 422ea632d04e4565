/*
 * Wraps a single optional StatusData in a mojo struct. decode checks the 8-byte header and reads
 * one nullable pointer at offset 8, and encode writes it back at the same offset.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EncoderStatus extends Struct {

    /**
     * 16 bytes: the 8-byte header followed by one 8-byte pointer slot.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public StatusData status;

    public EncoderStatus() {
        this(0);
    }

    public EncoderStatus(int version) {
        super(STRUCT_SIZE, version);
    }

    public static EncoderStatus decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            EncoderStatus result = new EncoderStatus(_version);
            {
                // The nullable flag is true, so an absent status is accepted and left as null, and
                // encode passes the same flag.
                result.status = StatusData.decode(decoder0.readPointer(
                        8, true));
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.status, 8, true);
    }

}
