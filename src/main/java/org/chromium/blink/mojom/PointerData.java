/*
 * Carries one pointer event's data as a fixed 80-byte struct. decode reads each field from its
 * byte offset and encode writes it back at the same offset, so the two methods must stay in step.
 * Two int fields pass through enum helpers during decoding, and three fields are nested structs
 * reached through pointers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.ui.mojom.EventPointerType;

final public class PointerData extends Struct {

    /**
     * Size trace: an 8-byte header, then fields up to the 8-byte pointer at offset 72, ending at
     * 80.
     */
    private static final int STRUCT_SIZE = 80;
    public static final DataHeader[] q = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader r = q[0];
    public int c;
    public float d;
    public int e;
    public int f;
    public float g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public boolean m;
    public org.chromium.gfx.mojom.PointF n;
    public org.chromium.gfx.mojom.PointF o;
    public org.chromium.blink.mojom.MouseData p;

    public PointerData(int version) {
        super(STRUCT_SIZE, version);
    }

    public PointerData() {
        this(0);
    }

    public static PointerData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        PointerData result;
        decoder0.increaseStackDepth();

        try {
            int version = decoder0.readAndValidateDataHeader(q).elementsOrVersion;
            result = new PointerData(version);
            result.c = decoder0.readInt(8);
            result.d = decoder0.readFloat(12);
            result.e = decoder0.readInt(16);
            result.f = decoder0.readInt(20);
            result.g = decoder0.readFloat(24);
            result.h = decoder0.readInt(28);
            result.i = decoder0.readInt(32);
            // i and j are each passed to validate before being replaced by normalize's result. If
            // validate throws, decode stops and finally still restores the stack depth.
            Button.validate(result.i);
            result.i = Button.normalize(result.i);
            result.j = decoder0.readInt(36);
            EventPointerType.validate(result.j);
            result.j = EventPointerType.normalize(result.j);
            result.k = decoder0.readInt(40);
            result.l = decoder0.readInt(44);
            // The boolean sits alone in bit 0 at offset 48; the bytes after it up to 56 keep the
            // three pointers 8-byte aligned.
            result.m = decoder0.readBoolean(48, 0);
            result.n = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(56, false));
            result.o = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(64, false));
            // Only p's pointer is read as nullable; n and o are required, matching the true and
            // false arguments in encode.
            result.p = org.chromium.blink.mojom.MouseData.decode(decoder0.readPointer(72, true));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(r);
        encoder1.encode(this.c, 8);
        encoder1.encode(this.d, 12);
        encoder1.encode(this.e, 16);
        encoder1.encode(this.f, 20);
        encoder1.encode(this.g, 24);
        encoder1.encode(this.h, 28);
        encoder1.encode(this.i, 32);
        encoder1.encode(this.j, 36);
        encoder1.encode(this.k, 40);
        encoder1.encode(this.l, 44);
        encoder1.encode(this.m, 48, 0);
        encoder1.encode(this.n, 56, false);
        encoder1.encode(this.o, 64, false);
        encoder1.encode(this.p, 72, true);
    }
}
