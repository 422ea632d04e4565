/*
 * Mojo struct of 64 bytes holding three rectangles, an int enum code, a size, a point and a
 * transform. decode checks the header, then reads at ascending 8-byte offsets, each nested struct
 * through a non-nullable pointer; encode writes the same offsets. The int f is the only
 * non-pointer field and has the slot at 32 to itself.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Transform;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ViewportIntersectionState extends Struct {

    public static final DataHeader[] j =
            new DataHeader[] {new DataHeader(64, 0)};
    public static final DataHeader k = j[0];

    public Rect c;

    public Rect d;

    public Rect e;

    public int f;

    public Size g;

    public Point h;

    public Transform i;

    public ViewportIntersectionState(int version) {
        super(64, version);

        // f starts at 0 only for instances built directly; decode always overwrites it with the
        // value read at offset 32.
        this.f = 0;
    }

    public ViewportIntersectionState() {
        this(0);
    }

    public static ViewportIntersectionState decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ViewportIntersectionState result =
                    new ViewportIntersectionState(decoder.readAndValidateDataHeader(j).elementsOrVersion);
            result.c = Rect.decode(decoder.readPointer(8, false));

            result.d = Rect.decode(decoder.readPointer(16, false));

            result.e = Rect.decode(decoder.readPointer(24, false));

            // The int is stored in f first and checked by FrameOcclusionState.validate. f is then
            // replaced by the result of FrameOcclusionState.toValue, so it ends up holding that
            // converted value.
            FrameOcclusionState.validate(result.f = decoder.readInt(32));
            result.f = FrameOcclusionState.toValue(result.f);

            result.g = Size.decode(decoder.readPointer(40, false));

            result.h = Point.decode(decoder.readPointer(48, false));

            result.i = Transform.decode(decoder.readPointer(56, false));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(k);
        encoder1.encode(c, 8, false);

        encoder1.encode(d, 16, false);

        encoder1.encode(e, 24, false);

        encoder1.encode(f, 32);

        encoder1.encode(g, 40, false);

        encoder1.encode(h, 48, false);

        encoder1.encode(i, 56, false);
    }
}
