/*
 * Carries a request and a response as a 24-byte Mojo struct. decode reads the header, then a
 * required request pointer at offset 8 and a nullable response pointer at offset 16. encode writes
 * the same two fields back through the encoder positioned after the header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BackgroundFetchSettledFetch extends Struct {
    /**
     * Only version 0 is listed: 24 bytes, an 8-byte header plus two 8-byte pointer slots.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader VERSION_HEADER;
    public FetchApiRequest request;
    public FetchApiResponse response;

    public static BackgroundFetchSettledFetch decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth goes up before the nested decodes and comes down in finally, so it is restored
        // even when a nested decode throws.
        decoder0.increaseStackDepth();
        try {
            BackgroundFetchSettledFetch result = new BackgroundFetchSettledFetch(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // decode and encode() use the same offsets and flags: request with false, response with
            // true.
            result.request = FetchApiRequest.decode(decoder0.readPointer(8, false));
            result.response = FetchApiResponse.decode(decoder0.readPointer(16, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    static {
        DataHeader dataHeader = VERSION_ARRAY[0];
        VERSION_HEADER = dataHeader;
    }

    public BackgroundFetchSettledFetch(int i) {
        super(24, i);
    }

    public BackgroundFetchSettledFetch() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderForStruct = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoderForStruct.encode(this.request, 8, false);
        encoderForStruct.encode(this.response, 16, true);
    }
}
