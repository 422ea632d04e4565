// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.Rect).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Rect extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int x;
    public int y;
    public int width;
    public int height;

    private Rect(int version) {
        super(STRUCT_SIZE, version);
    }

    public Rect() {
        this(0);
    }

    public static Rect decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            Rect result = new Rect(mainDataHeader.elementsOrVersion);
            result.x = decoder0.readInt(8);
            result.y = decoder0.readInt(12);
            result.width = decoder0.readInt(16);
            result.height = decoder0.readInt(20);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(x, 8);
        encoder0.encode(y, 12);
        encoder0.encode(width, 16);
        encoder0.encode(height, 20);
    }
}
