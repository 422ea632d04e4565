package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Wire size 24 is an 8-byte header, then request at offset 8 and response at 16. This size must
 * match the one passed to super.
 */
public final class BackgroundFetchSettledFetch extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader VERSION_HEADER;
    public FetchApiRequest request;
    public FetchApiResponse response;

    public static BackgroundFetchSettledFetch decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            BackgroundFetchSettledFetch result = new BackgroundFetchSettledFetch(decoder0.d(VERSION_ARRAY).b);
            // decode and a() use the same offsets and flags: request with false, response with
            // true.
            result.request = FetchApiRequest.decode(decoder0.D(8, false));
            result.response = FetchApiResponse.decode(decoder0.D(16, true));
            return result;
        } finally {
            decoder0.a();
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
    public final void a(Encoder encoder) {
        Encoder encoderForStruct = encoder.N(VERSION_HEADER);
        encoderForStruct.r(this.request, 8, false);
        encoderForStruct.r(this.response, 16, true);
    }
}
