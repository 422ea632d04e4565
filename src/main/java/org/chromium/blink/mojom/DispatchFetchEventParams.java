/*
 * Converts a 40-byte Mojo struct carrying a FetchApiRequest, a string, an optional UrlLoaderClient
 * request, an optional WorkerTimingContainer and a boolean. decode and encode use the same offsets
 * one to one.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.UrlLoaderClient;

public final class DispatchFetchEventParams extends Struct {
    public static final DataHeader[] h;
    public static final DataHeader i;
    public FetchApiRequest c;
    public String d;
    public InterfaceRequest<UrlLoaderClient> e;
    public WorkerTimingContainer f;
    public boolean g = false;

    static {
        // 40 is the 8-byte header, pointers at 8 and 16, a 4-byte request handle at 24, an 8-byte
        // interface at 28, and the boolean at 36, padded up to 40.
        DataHeader dataHeader = new DataHeader(40, 0);
        h = new DataHeader[]{dataHeader};
        i = dataHeader;
    }

    public DispatchFetchEventParams(int i) {
        super(40, i);
    }

    public DispatchFetchEventParams() {
        this(0);
    }

    public static DispatchFetchEventParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DispatchFetchEventParams dispatchFetchEventParams = new DispatchFetchEventParams(decoder.readAndValidateDataHeader(h).elementsOrVersion);
            dispatchFetchEventParams.c = FetchApiRequest.e(decoder.readPointer(8, false));
            dispatchFetchEventParams.d = decoder.readString(16, false);
            // The handle at 24 and the interface at 28 are nullable on both sides, so either may
            // be absent, while the request and string pointers are required.
            dispatchFetchEventParams.e = decoder.readInterfaceRequest(24, true);
            dispatchFetchEventParams.f = decoder.readServiceInterface(28, true, WorkerTimingContainer.B1);
            // The boolean is bit 0 of the byte at 36, the same bit encode writes.
            dispatchFetchEventParams.g = decoder.readBoolean(36, 0);
            return dispatchFetchEventParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(i);
        structEncoder.encode(this.c, 8, false);
        structEncoder.encode(this.d, 16, false);
        structEncoder.encode(this.e, 24, true);
        structEncoder.encode(this.f, 28, true, WorkerTimingContainer.B1);
        structEncoder.encode(this.g, 36, 0);
    }
}
