/*
 * Five-field struct read and written at fixed offsets: three non-nullable pointers to a Url, a
 * SiteForCookies and an Origin at 8, 16 and 24, then two booleans packed into bits 0 and 1 of byte
 * 32.
 */
package org.chromium.media.mojom;

import org.chromium.network.mojom.SiteForCookies;

public final class MediaUrlParams extends org.chromium.mojo.bindings.Struct {
    // Headers of the known struct versions; i is the current one.
    public static final org.chromium.mojo.bindings.DataHeader[] h = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(40, 0)};
    public static final org.chromium.mojo.bindings.DataHeader i = h[0];
    /**
     * f and g share byte 32, with f in bit 0 and g in bit 1.
     */
    public boolean f;
    public boolean g;
    public SiteForCookies d;
    public org.chromium.url.internal.mojom.Origin e;
    public org.chromium.url.mojom.Url c;

    /**
     * Returns null for a null decoder; otherwise checks the header against h, reads each field,
     * and restores the stack depth in finally even if a read throws.
     */
    public static MediaUrlParams decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            MediaUrlParams mediaUrlParams = new MediaUrlParams(decoder.readAndValidateDataHeader(h).elementsOrVersion);
            // The false argument makes each of the three pointers non-nullable.
            mediaUrlParams.c = org.chromium.url.mojom.Url.decode(decoder.readPointer(8, false));
            mediaUrlParams.d = SiteForCookies.e(decoder.readPointer(16, false));
            mediaUrlParams.e = org.chromium.url.internal.mojom.Origin.decode(decoder.readPointer(24, false));
            mediaUrlParams.f = decoder.readBoolean(32, 0);
            mediaUrlParams.g = decoder.readBoolean(32, 1);
            return mediaUrlParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder structEncoder = encoder.getEncoderAtDataOffset(i);
        // Offsets and bits here must match decode(): 8, 16, 24, then byte 32 bits 0 and 1.
        structEncoder.encode(this.c, 8, false);
        structEncoder.encode(this.d, 16, false);
        structEncoder.encode(this.e, 24, false);
        structEncoder.encode(this.f, 32, 0);
        structEncoder.encode(this.g, 32, 1);
    }

    public MediaUrlParams() {
        this(0);
    }

    /**
     * 40 = 8-byte header + three 8-byte pointers filling bytes 8 to 31 + the boolean byte at 32,
     * rounded up to a multiple of 8.
     */
    public MediaUrlParams(int i) {
        super(40, i);
    }
}
