/*
 * Holds a topic id and four strings and converts them to and from a 48-byte mojo struct. decode
 * and encode use the same fixed offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EpochTopic extends Struct {

    /**
     * The 8-byte header, a 4-byte int padded to 8 bytes at offset 8, then four 8-byte string
     * pointers at offsets 16 through 40.
     */
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    
    public int topicId;
    
    public String topicName;
    
    public String taxonomyVersion;
    
    public String modelVersion;
    
    public String versionInfo;

    public EpochTopic(int version) {
        super(STRUCT_SIZE, version);
    }

    public EpochTopic() {
        this(0);
    }

    public static EpochTopic decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            EpochTopic result = new EpochTopic(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // The int uses only 4 bytes, but the next string starts at 16 because pointers are
            // 8-byte aligned.
            result.topicId = decoder0.readInt(8);

            // Each string is non-nullable, so a null pointer makes decoding fail instead of giving
            // a null String.
            result.topicName = decoder0.readString(16, false);

            result.taxonomyVersion = decoder0.readString(24, false);

            result.modelVersion = decoder0.readString(32, false);

            result.versionInfo = decoder0.readString(40, false);
            return result;
        } finally {
            // Runs even when a string fails to decode, which keeps the depth counter balanced.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Writes the header and returns an encoder for the data area that the offsets refer to.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(topicId, 8);
        encoder0.encode(topicName, 16, false);
        encoder0.encode(taxonomyVersion, 24, false);
        encoder0.encode(modelVersion, 32, false);
        encoder0.encode(versionInfo, 40, false);
    }
}
