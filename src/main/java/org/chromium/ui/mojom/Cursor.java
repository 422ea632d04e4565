/*
 * Carries a cursor description across a mojom boundary and converts it both ways. decode reads the
 * header, then the type enum, scale factor, hotspot and bitmap from fixed offsets. encode writes
 * the same fields at the same offsets, so the two methods must change together. The type is
 * range-checked through CursorType before it is stored.
 */
package org.chromium.ui.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.BitmapN32;

public final class Cursor extends Struct {

    /**
     * An 8-byte header, type int at 8, scale float at 12, hotspot pointer at 16 and bitmap pointer
     * at 24: 8 + 4 + 4 + 8 + 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public int type;
    public BitmapN32 bitmap;
    public Point hotspot;
    public float scaleFactor;

    public Cursor() {
        this(0);
    }

    public static Cursor decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with the decreaseStackDepth() call in finally, so it still runs when validation throws.
        decoder0.increaseStackDepth();
        try {
            // The version read from the header is kept on the result, and dataHeaders lists only
            // version 0.
            Cursor result = new Cursor(decoder0.readAndValidateDataHeader(dataHeaders).elementsOrVersion);

            result.type = decoder0.readInt(8);
            // An out-of-range type such as 54 throws here, so the partly built result is never
            // returned.
            CursorType.validate(result.type);
            result.type = CursorType.normalize(result.type);
            result.scaleFactor = decoder0.readFloat(12);
            // The hotspot is read as non-nullable, while the bitmap at 24 is read as nullable, so
            // a decoded cursor may have a null bitmap.
            result.hotspot = Point.decode(decoder0.readPointer(16, false));
            result.bitmap = BitmapN32.decode(decoder0.readPointer(24, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public Cursor(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        encoder1.encode(this.type, 8);
        encoder1.encode(this.scaleFactor, 12);
        encoder1.encode(this.hotspot, 16, false);
        encoder1.encode(this.bitmap, 24, true);
    }
}
