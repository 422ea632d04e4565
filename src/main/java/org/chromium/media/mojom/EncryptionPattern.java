/*
 * Holds two block counts as a mojo struct, encryptedBlocks at offset 8 and skipBlocks at offset
 * 12, after an 8-byte header. decode copies both ints as read, with no range check, so negative or
 * zero counts pass through unchanged. encode writes them back at the same offsets.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EncryptionPattern extends Struct {

    /**
     * 16 bytes: 8 for the header and 4 for each of the two ints.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int encryptedBlocks;

    public int skipBlocks;

    public EncryptionPattern() {
        this(0);
    }

    public EncryptionPattern(int version) {
        super(STRUCT_SIZE, version);
    }

    public static EncryptionPattern decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            EncryptionPattern result = new EncryptionPattern(_version);
            {
                result.encryptedBlocks = decoder0.readInt(8);
            }
            {
                // Follows directly after encryptedBlocks, which occupies bytes 8 to 11.
                result.skipBlocks = decoder0.readInt(12);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.encryptedBlocks, 8);
        encoder0.encode(this.skipBlocks, 12);
    }

}
