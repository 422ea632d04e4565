/*
 * Wire struct pairing a fetch request with its response, each stored as a pointer to a nested
 * struct that is decoded by that struct's own decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CacheEntry extends Struct {
    public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public FetchApiRequest request;
    public FetchApiResponse response;

    public CacheEntry(int version) {
        super(24, version);
    }

    public CacheEntry() {
        this(0);
    }

    public static CacheEntry decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            CacheEntry result = new CacheEntry(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            // Both pointers are non-nullable, so a missing request or response fails decoding; 24
            // bytes is the header plus the two 8-byte pointers at 8 and 16.
            result.request = FetchApiRequest.decode(decoder0.readPointer(8, false));
            result.response = FetchApiResponse.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.request, 8, false);
        encoder0.encode(this.response, 16, false);
    }
}
