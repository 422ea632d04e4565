/*
 * Carries a blob reference together with an offset and a length, and converts it to and from the
 * Mojo wire format. decode reads the fields at the same byte offsets that encode writes them, so
 * the two must change together. The only header decode accepts is size 32, version 0.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DataElementBlob extends Struct {
    /**
     * 32 bytes: an 8-byte header, the blob interface slot at 8, offset at 16 and length at 24.
     */
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Blob blob;
    public long offset;
    public long length;

    public DataElementBlob() {
        this(0);
    }

    public DataElementBlob(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataElementBlob decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // increaseStackDepth() here is paired with decreaseStackDepth() in the finally block, which runs even when a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DataElementBlob result = new DataElementBlob(si0.elementsOrVersion);
            // false makes the blob slot non-nullable; encode passes the same flag and the same
            // Blob.MANAGER.
            result.blob = decoder0.readServiceInterface(8, false, Blob.MANAGER);
            result.offset = decoder0.readLong(16);
            result.length = decoder0.readLong(24);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.blob, 8, false, Blob.MANAGER);
        encoder0.encode(this.offset, 16);
        encoder0.encode(this.length, 24);
    }
}
