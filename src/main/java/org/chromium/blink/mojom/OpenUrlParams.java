/*
 * Encodes and decodes a 120-byte struct of seventeen fields: URLs, an origin, strings, tokens,
 * three flags, two enum ints and two interface handles. decode checks the header, then reads each
 * field at a fixed offset. It checks the two ints against WindowOpenDisposition and
 * TriggeringEventInfo and restores the decoder's stack depth in finally. encode writes the same
 * fields at the same offsets with the same nullability.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.SourceLocation;
import org.chromium.network.mojom.UrlRequestBody;
import org.chromium.ui.mojom.WindowOpenDisposition;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public final class OpenUrlParams extends Struct {
    public static final DataHeader u = new DataHeader(120, 0);
    public static final DataHeader[] t = new DataHeader[] { u };
    public Url c;
    public String o;
    public LocalFrameToken e;
    public String g;
    public boolean j;
    public boolean k;
    /**
     * l is the only field with an explicit initializer, and decode overwrites it.
     */
    public boolean l = false;
    public int m;
    public BlobUrlToken n;
    public int i;
    public Impression p;
    public Referrer h;
    public NavigationDownloadPolicy q;
    public PolicyContainerHostKeepAliveHandle s;
    public Origin d;
    public SourceLocation r;
    public UrlRequestBody f;

    public OpenUrlParams(int elementsOrVersion) {
        super(120, elementsOrVersion);
    }

    public OpenUrlParams() {
        this(0);
    }

    public static OpenUrlParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            OpenUrlParams result = new OpenUrlParams(decoder0.readAndValidateDataHeader(t).elementsOrVersion);
            result.c = Url.decode(decoder0.readPointer(8, false));
            result.d = Origin.decode(decoder0.readPointer(16, false));
            // e, f, p and the handles n and s are nullable. Every other pointer and string is
            // required, in decode and encode alike.
            result.e = LocalFrameToken.decode(decoder0.readPointer(24, true));
            result.f = UrlRequestBody.decode(decoder0.readPointer(32, true));
            result.g = decoder0.readString(40, false);
            result.h = Referrer.decode(decoder0.readPointer(48, false));
            // validate throws for an int outside WindowOpenDisposition's known values, so an
            // unknown disposition fails decoding before toKnownValue maps it.
            WindowOpenDisposition.validate(result.i = decoder0.readInt(56));
            result.i = WindowOpenDisposition.toKnownValue(result.i);
            // j, k and l share offset 60 as bits 0, 1 and 2, in the 4 bytes after the int at 56.
            result.j = decoder0.readBoolean(60, 0);
            result.k = decoder0.readBoolean(60, 1);
            result.l = decoder0.readBoolean(60, 2);
            // TriggeringEventInfo is checked the same way: an unknown value throws before
            // toKnownValue runs.
            TriggeringEventInfo.validate(result.m = decoder0.readInt(64));
            result.m = TriggeringEventInfo.toKnownValue(result.m);
            result.n = decoder0.readServiceInterface(68, true, BlobUrlToken.MANAGER);
            result.o = decoder0.readString(80, false);
            result.p = Impression.decode(decoder0.readPointer(88, true));
            result.q = NavigationDownloadPolicy.decode(decoder0.readPointer(96, false));
            result.r = SourceLocation.decode(decoder0.readPointer(104, false));
            result.s = decoder0.readServiceInterface(112, true, PolicyContainerHostKeepAliveHandle.c1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Offsets here must match decode. Header u fixes the total at 120 bytes, which ends with
        // the 8-byte handle at 112.
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(u);
        encoder1.encode(this.c, 8, false);
        encoder1.encode(this.d, 16, false);
        encoder1.encode(this.e, 24, true);
        encoder1.encode(this.f, 32, true);
        encoder1.encode(this.g, 40, false);
        encoder1.encode(this.h, 48, false);
        encoder1.encode(this.i, 56);
        encoder1.encode(this.j, 60, 0);
        encoder1.encode(this.k, 60, 1);
        encoder1.encode(this.l, 60, 2);
        encoder1.encode(this.m, 64);
        encoder1.encode(this.n, 68, true, BlobUrlToken.MANAGER);
        encoder1.encode(this.o, 80, false);
        encoder1.encode(this.p, 88, true);
        encoder1.encode(this.q, 96, false);
        encoder1.encode(this.r, 104, false);
        encoder1.encode(this.s, 112, true, PolicyContainerHostKeepAliveHandle.c1);
    }
}
