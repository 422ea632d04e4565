/*
 * Packs five required struct pointers into a 48-byte Mojo struct and reads them back at the same
 * offsets. Three are Vector2dF, one is a PointF and one is an OverscrollBehavior.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.OverscrollBehavior;
import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DidOverscrollParams extends Struct {
    public static final DataHeader[] h;
    public static final DataHeader i;
    public Vector2dF c;
    public Vector2dF d;
    public Vector2dF e;
    public PointF f;
    public OverscrollBehavior g;

    static {
        // 48 is the 8-byte header plus five 8-byte pointers at offsets 8, 16, 24, 32 and 40.
        DataHeader dataHeader = new DataHeader(48, 0);
        h = new DataHeader[]{dataHeader};
        i = dataHeader;
    }

    public DidOverscrollParams(int i) {
        super(48, i);
    }

    public DidOverscrollParams() {
        this(0);
    }

    public static DidOverscrollParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth raised here is lowered in finally, so a failing nested decode still leaves the
        // decoder balanced.
        decoder.increaseStackDepth();
        try {
            DidOverscrollParams didOverscrollParams = new DidOverscrollParams(decoder.readAndValidateDataHeader(h).elementsOrVersion);
            // All five pointers are read with nullable set to false, and encode passes false as
            // well, so both directions treat every field as required.
            didOverscrollParams.c = Vector2dF.decode(decoder.readPointer(8, false));
            didOverscrollParams.d = Vector2dF.decode(decoder.readPointer(16, false));
            didOverscrollParams.e = Vector2dF.decode(decoder.readPointer(24, false));
            didOverscrollParams.f = PointF.decode(decoder.readPointer(32, false));
            didOverscrollParams.g = OverscrollBehavior.decode(decoder.readPointer(40, false));
            return didOverscrollParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // encode writes each field at the offset decode reads it from, so the two lists must
        // change together.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(i);
        structEncoder.encode(this.c, 8, false);
        structEncoder.encode(this.d, 16, false);
        structEncoder.encode(this.e, 24, false);
        structEncoder.encode(this.f, 32, false);
        structEncoder.encode(this.g, 40, false);
    }
}
