/*
 * Encodes and decodes a Mojo struct that has no fields. Its 8 bytes are only the data header, so
 * decode reads and validates that header and returns an OriginPolicy carrying the version it
 * found. encode writes only the header.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class OriginPolicy extends Struct {

    /**
     * Eight bytes is exactly the struct header, leaving no room for fields.
     */
    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public OriginPolicy(int version) {
        super(STRUCT_SIZE, version);
    }

    public OriginPolicy() {
        this(0);
    }

    public static OriginPolicy decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth again even when header validation throws, keeping
        // increase and decrease paired.
        decoder0.increaseStackDepth();
        OriginPolicy originPolicy;
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            originPolicy = new OriginPolicy(elementsOrVersion);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return originPolicy;
    }

    @Override
    public final void encode(Encoder encoder) {
        // This call is made for its effect of writing the header; no field is written after it, so
        // the returned encoder is not needed.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
