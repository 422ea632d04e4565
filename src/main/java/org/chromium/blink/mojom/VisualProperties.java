/*
 * Mojo struct of 120 bytes bundling screen information, four flags, sizes, rectangles, control
 * parameters, an optional surface id and several numbers. decode checks the header against v, then
 * reads every field at a fixed offset, and encode writes the same offsets, so the two must change
 * together. The only pointer that may be null is l at 72.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.BrowserControlsParams;
import org.chromium.display.mojom.ScreenInfos;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.viz.mojom.LocalSurfaceId;

public final class VisualProperties extends Struct {

    public static final DataHeader[] v =
            new DataHeader[] {new DataHeader(120, 0)};
    public static final DataHeader w = v[0];

    public ScreenInfos c;

    public boolean d;

    public boolean k;

    public boolean m;

    public boolean t;

    public int n;

    public Size e;

    public Size f;

    public Size g;

    public Size h;

    public Rect i;

    public BrowserControlsParams j;

    public LocalSurfaceId l;

    public int o;

    public float q;

    public double p;

    public float r;

    public Rect[] s;

    public Rect u;

    public VisualProperties(int version) {
        // These defaults (d false, n 0, q and r 1.0) hold only for instances built directly;
        // decode reads every field and overwrites them.
        super(120, version);

        this.d = false;
        this.n = 0;
        this.q = 1.0f;
        this.r = 1.0f;
    }

    public VisualProperties() {
        this(0);
    }

    public static VisualProperties decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            VisualProperties result = new VisualProperties(decoder.readAndValidateDataHeader(v).elementsOrVersion);
            result.c = ScreenInfos.e(decoder.readPointer(8, false));

            // The four booleans share byte 16 as bits 0 to 3, so d, k, m and t take one byte
            // together. The int n follows at 20 in the same 8-byte slot.
            result.d = decoder.readBoolean(16, 0);

            result.k = decoder.readBoolean(16, 1);

            result.m = decoder.readBoolean(16, 2);

            result.t = decoder.readBoolean(16, 3);

            // The int is assigned to n before being passed to DisplayMode.c, and n is then
            // replaced by what DisplayMode.b returns for it.
            DisplayMode.c(result.n = decoder.readInt(20));
            result.n = DisplayMode.b(result.n);

            result.e = Size.decode(decoder.readPointer(24, false));

            result.f = Size.decode(decoder.readPointer(32, false));

            result.g = Size.decode(decoder.readPointer(40, false));

            result.h = Size.decode(decoder.readPointer(48, false));

            result.i = Rect.decode(decoder.readPointer(56, false));

            result.j = BrowserControlsParams.decode(decoder.readPointer(64, false));

            result.l = LocalSurfaceId.e(decoder.readPointer(72, true));

            // Offsets 80 and 84 pack the int o and the float q into one 8-byte slot. The double p
            // then needs its own slot at 88, and the float r at 96 leaves bytes 100 to 103 unused
            // before the array pointer at 104.
            result.o = decoder.readInt(80);

            result.q = decoder.readFloat(84);

            result.p = decoder.readDouble(88);

            result.r = decoder.readFloat(96);

            {
                // The count comes from the array header read here, and element i sits at offset
                // 8*i+8, e.g. element 1 at 16.
                Decoder decoder1 = decoder.readPointer(104, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.s = new Rect[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.s[i1] = Rect.decode(decoder2);
                }
            }

            result.u = Rect.decode(decoder.readPointer(112, false));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(w);
        encoder1.encode(c, 8, false);

        encoder1.encode(d, 16, 0);

        encoder1.encode(k, 16, 1);

        encoder1.encode(m, 16, 2);

        encoder1.encode(t, 16, 3);

        encoder1.encode(n, 20);

        encoder1.encode(e, 24, false);

        encoder1.encode(f, 32, false);

        encoder1.encode(g, 40, false);

        encoder1.encode(h, 48, false);

        encoder1.encode(this.i, 56, false);

        encoder1.encode(j, 64, false);

        encoder1.encode(l, 72, true);

        encoder1.encode(o, 80);

        encoder1.encode(q, 84);

        encoder1.encode(p, 88);

        encoder1.encode(r, 96);

        if (s != null) {
            Encoder encoder1_1 = encoder1.encodePointerArray(s.length, 104, -1);
            for (int i0 = 0; i0 < s.length; ++i0) {
                encoder1_1.encode(s[i0], 8 * i0 + 8, false);
            }
        } else {
            // A null s is written as a null pointer at 104 instead of an array block.
            encoder1.encodeNullPointer(104, false);
        }

        encoder1.encode(u, 112, false);
    }
}
