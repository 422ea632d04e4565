/*
 * Lays nine fields into a 40-byte struct: two floats, three ints, three booleans packed as bits of
 * one byte, and a nullable ScrollUpdate pointer. decode and encode walk the same offsets, though
 * the wire order differs from the order the fields are declared in, so g lives at 24, after the
 * booleans at 20.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.ui.mojom.ScrollGranularity;

public final class ScrollData extends Struct {
    /**
     * 40 bytes is the 8-byte header plus 32 body bytes, ending with the pointer at 32.
     */
    public static final DataHeader[] l = {new DataHeader(40, 0)};
    public static final DataHeader m = l[0];
    public float c;
    public float d;
    public int e;
    public boolean f;
    public int g;
    public boolean h;
    public int i;
    public boolean j;
    public ScrollUpdate k;

    public ScrollData(int version) {
        super(40, version);
    }

    public ScrollData() {
        this(0);
    }

    public static ScrollData decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(l);
            ScrollData result = new ScrollData(mapTypes.elementsOrVersion);
            result.c = decoder.readFloat(8);
            result.d = decoder.readFloat(12);
            int temp0 = decoder.readInt(16);
            ScrollGranularity.c(temp0);
            result.e = ScrollGranularity.b(temp0);
            // f, h and j share the byte at offset 20 as bits 0, 1 and 2; bytes 21 to 23 stay
            // padding.
            result.f = decoder.readBoolean(20, 0);
            result.h = decoder.readBoolean(20, 1);
            result.j = decoder.readBoolean(20, 2);
            int temp1 = decoder.readInt(24);
            InertialPhaseState.c(temp1);
            result.g = InertialPhaseState.b(temp1);
            // The int at 28 is stored directly, without passing through a helper the way the ints
            // at 16 and 24 do.
            result.i = decoder.readInt(28);
            // true allows a null pointer, which leaves k null when it is absent.
            result.k = ScrollUpdate.decode(decoder.readPointer(32, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(m);
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16);
        encoder0.encode(this.f, 20, 0);
        encoder0.encode(this.h, 20, 1);
        encoder0.encode(this.j, 20, 2);
        encoder0.encode(this.g, 24);
        encoder0.encode(this.i, 28);
        encoder0.encode(this.k, 32, true);
    }
}
