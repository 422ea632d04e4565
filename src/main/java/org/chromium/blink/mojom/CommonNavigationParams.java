/*
 * Encodes a 128-byte struct for a mojo message, writing each field to a fixed offset. Five
 * booleans are packed into bits 0 to 4 of byte 48. Nested values such as Url, Referrer and
 * TimeTicks are written as pointers to their own encoded structs. Only d at 16 and m at 80 may be
 * null; every other pointer field is written with nullable false and must be set first.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.network.mojom.SourceLocation;
import org.chromium.network.mojom.UrlRequestBody;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public final class CommonNavigationParams extends Struct {
    private static final int STRUCT_SIZE = 128;
    public static final DataHeader[] x = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader y = x[0];
    public Origin d;
    public Referrer e;
    public Url c;
    public UrlRequestBody m;
    public int f;
    public boolean i = false;
    /**
     * g defaults to 8 and l to "GET", and these go on the wire unless a caller assigns other
     * values.
     */
    public int g = 8;
    public String l = "GET";
    public boolean o = false;
    public boolean p = false;
    public boolean q = false;
    public boolean u = false;
    public int r = 0;
    public Url j;
    public SourceLocation n;
    public int w = 0;
    public TimeTicks v;
    public TimeTicks k;
    public NavigationDownloadPolicy h;
    public int[] s;
    public String t;

    public CommonNavigationParams() {
        super(STRUCT_SIZE, 0);
    }

    public CommonNavigationParams(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder0) {
        Encoder structEncoder = encoder0.getEncoderAtDataOffset(y);
        structEncoder.encode(this.c, 8, false);
        structEncoder.encode(this.d, 16, true);
        structEncoder.encode(this.e, 24, false);
        // f and g are 4-byte ints sharing the 8-byte slot at 32, just as r sits at 52 beside the
        // boolean byte at 48.
        structEncoder.encode(this.f, 32);
        structEncoder.encode(this.g, 36);
        structEncoder.encode(this.h, 40, false);
        structEncoder.encode(this.i, 48, 0);
        structEncoder.encode(this.o, 48, 1);
        structEncoder.encode(this.p, 48, 2);
        structEncoder.encode(this.q, 48, 3);
        structEncoder.encode(this.u, 48, 4);
        structEncoder.encode(this.r, 52);
        structEncoder.encode(this.j, 56, false);
        structEncoder.encode(this.k, 64, false);
        structEncoder.encode(this.l, 72, false);
        structEncoder.encode(this.m, 80, true);
        structEncoder.encode(this.n, 88, false);
        structEncoder.encode(this.s, 96, 0, -1);
        structEncoder.encode(this.t, 104, false);
        structEncoder.encode(this.v, 112, false);
        // w ends at byte 124, and the struct is padded up to the 128 given in STRUCT_SIZE.
        structEncoder.encode(this.w, 120);
    }
}
