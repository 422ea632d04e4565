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
    /**
     * The last field is an int at 120, so 124 bytes are padded to 128.
     */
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
     * Unlike most fields, g defaults to 8 and l to "GET".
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
    public final void a(Encoder encoder0) {
        Encoder structEncoder = encoder0.N(y);
        structEncoder.r(this.c, 8, false);
        // d and m are the only reference fields written with true on their null paths.
        structEncoder.r(this.d, 16, true);
        structEncoder.r(this.e, 24, false);
        structEncoder.j(this.f, 32);
        structEncoder.j(this.g, 36);
        structEncoder.r(this.h, 40, false);
        // Five flags are packed into bits 0-4 of the byte at offset 48.
        structEncoder.v(this.i, 48, 0);
        structEncoder.v(this.o, 48, 1);
        structEncoder.v(this.p, 48, 2);
        structEncoder.v(this.q, 48, 3);
        structEncoder.v(this.u, 48, 4);
        structEncoder.j(this.r, 52);
        structEncoder.r(this.j, 56, false);
        structEncoder.r(this.k, 64, false);
        structEncoder.l(this.l, 72, false);
        structEncoder.r(this.m, 80, true);
        structEncoder.r(this.n, 88, false);
        structEncoder.z(this.s, 96, 0, -1);
        structEncoder.l(this.t, 104, false);
        structEncoder.r(this.v, 112, false);
        structEncoder.j(this.w, 120);
    }
}
