package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.UrlLoaderClient;

/**
 * 40-byte layout: c at 8 and d at 16, e in bytes 24–27, f in 28–35, and the boolean g at 36 inside
 * the last slot.
 */
public final class DispatchFetchEventParams extends Struct {
    public static final DataHeader[] h;
    public static final DataHeader i;
    public FetchApiRequest c;
    public String d;
    public InterfaceRequest<UrlLoaderClient> e;
    public WorkerTimingContainer f;
    public boolean g = false;

    static {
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

    public static DispatchFetchEventParams e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            DispatchFetchEventParams dispatchFetchEventParams = new DispatchFetchEventParams(decoder.d(h).b);
            dispatchFetchEventParams.c = FetchApiRequest.e(decoder.D(8, false));
            dispatchFetchEventParams.d = decoder.K(16, false);
            // e and f are the only members passed true, and the encoder mirrors each flag, so
            // change both sides together.
            dispatchFetchEventParams.e = decoder.y(24, true);
            dispatchFetchEventParams.f = decoder.F(28, true, WorkerTimingContainer.B1);
            dispatchFetchEventParams.g = decoder.g(36, 0);
            return dispatchFetchEventParams;
        } finally {
            decoder.a();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void a(Encoder encoder) {
        Encoder structEncoder = encoder.N(i);
        structEncoder.r(this.c, 8, false);
        structEncoder.l(this.d, 16, false);
        structEncoder.q(this.e, 24, true);
        // WorkerTimingContainer.B1 is passed here and in decode, and the two must stay the same.
        structEncoder.p(this.f, 28, true, WorkerTimingContainer.B1);
        structEncoder.v(this.g, 36, 0);
    }
}
