/*
 * Packs two required ScrollAlignment pointers, two validated enum ints, three bit-packed booleans
 * and an optional FocusedEditableParams pointer into 48 bytes. decode checks the int at 24 against
 * ScrollType and the int at 32 against ScrollBehavior before storing them, and encode writes every
 * field back at matching offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ScrollIntoViewParams extends Struct {
    public static final DataHeader[] k = {new DataHeader(48, 0)};
    public static final DataHeader l = k[0];
    public ScrollAlignment c;
    public ScrollAlignment d;
    public int e;
    public boolean f;

    public boolean h;

    public boolean j;
    public int g;
    public FocusedEditableParams i;

    public ScrollIntoViewParams(int version) {
        // The defaults e=1 and g=0 fall within ScrollType (0 to 5) and ScrollBehavior (0 to 2), so
        // a default instance decodes back; the three booleans default to true, false and true.
        super(48, version);
        this.e = 1;
        this.f = true;
        this.g = 0;
        this.h = false;
        this.j = true;
    }

    public ScrollIntoViewParams() {
        this(0);
    }

    public static ScrollIntoViewParams decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(k);
            ScrollIntoViewParams result = new ScrollIntoViewParams(mapTypes.elementsOrVersion);
            // Both alignment pointers are non-nullable, so a null one fails decoding.
            result.c = ScrollAlignment.decode(decoder.readPointer(8, false));
            result.d = ScrollAlignment.decode(decoder.readPointer(16, false));
            int temp0 = decoder.readInt(24);
            ScrollType.validate(temp0);
            result.e = ScrollType.toKnownValue(temp0);
            // Bits 0, 1 and 2 of byte 28 hold f, h and j; this bit order must match encode.
            result.f = decoder.readBoolean(28, 0);
            result.h = decoder.readBoolean(28, 1);
            result.j = decoder.readBoolean(28, 2);
            int temp1 = decoder.readInt(32);
            ScrollBehavior.validate(temp1);
            result.g = ScrollBehavior.toKnownValue(temp1);
            // Only this pointer may be null; bytes 36 to 39 are padding before it.
            result.i = FocusedEditableParams.decode(decoder.readPointer(40, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(l);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24);
        encoder0.encode(this.f, 28, 0);
        encoder0.encode(this.h, 28, 1);
        encoder0.encode(this.j, 28, 2);
        encoder0.encode(this.g, 32);
        encoder0.encode(this.i, 40, true);
    }
}
