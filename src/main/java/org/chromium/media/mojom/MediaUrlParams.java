package org.chromium.media.mojom;

import org.chromium.network.mojom.SiteForCookies;

/**
 * Three pointers at offsets 8, 16 and 24, and two booleans sharing byte 32 as bits 0 and 1; 33
 * bytes padded to 40.
 */
public final class MediaUrlParams extends org.chromium.mojo.bindings.Struct {
    // Headers of the known struct versions; i is the current one.
    public static final org.chromium.mojo.bindings.DataHeader[] h = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(40, 0)};
    public static final org.chromium.mojo.bindings.DataHeader i = h[0];
    public boolean f;
    public boolean g;
    public SiteForCookies d;
    public org.chromium.url.internal.mojom.Origin e;
    public org.chromium.url.mojom.Url c;

    public static MediaUrlParams e(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            MediaUrlParams mediaUrlParams = new MediaUrlParams(decoder.d(h).b);
            mediaUrlParams.c = org.chromium.url.mojom.Url.decode(decoder.D(8, false));
            mediaUrlParams.d = SiteForCookies.e(decoder.D(16, false));
            mediaUrlParams.e = org.chromium.url.internal.mojom.Origin.decode(decoder.D(24, false));
            // f and g share byte 32 as bits 0 and 1; these must match the encoder below.
            mediaUrlParams.f = decoder.g(32, 0);
            mediaUrlParams.g = decoder.g(32, 1);
            return mediaUrlParams;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder structEncoder = encoder.N(i);
        // Offsets and bits here must match e(): 8, 16, 24, then byte 32 bits 0 and 1.
        structEncoder.r(this.c, 8, false);
        structEncoder.r(this.d, 16, false);
        structEncoder.r(this.e, 24, false);
        structEncoder.v(this.f, 32, 0);
        structEncoder.v(this.g, 32, 1);
    }

    public MediaUrlParams() {
        this(0);
    }

    public MediaUrlParams(int i) {
        super(40, i);
    }
}
