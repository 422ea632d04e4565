/*
 * Wire form of a stream selection choice: a strategy enum value plus an optional session token.
 * decode reads the strategy as an int at offset 8 and rejects it unless StreamSelectionStrategy
 * accepts it. It then reads the nullable token pointer at offset 16; encode writes both back to
 * the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class StreamSelectionInfo extends Struct {

    /**
     * An 8-byte header, the int at 8 padded to 8 bytes, and the pointer at 16: 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

    public int strategy;

    public UnguessableToken sessionToken;

    public StreamSelectionInfo() {
        this(0);
    }

    public StreamSelectionInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Returns an instance of StreamSelectionInfo decoded from the given decoder.
     */
    public static StreamSelectionInfo decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            StreamSelectionInfo result =
                    new StreamSelectionInfo(elementsOrVersion);
            result.strategy = decoder.readInt(8);
            // StreamSelectionStrategy.validate throws DeserializationException for any value
            // outside 0 to 2, for example 3, which ends decoding; normalize then returns the value
            // unchanged, and encode writes strategy without this check.
            StreamSelectionStrategy.validate(result.strategy);
            result.strategy = StreamSelectionStrategy.normalize(result.strategy);
            result.sessionToken =
                    UnguessableToken.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
        encoder1.encode(strategy, 8);
        encoder1.encode(sessionToken, 16, true);
    }
}
