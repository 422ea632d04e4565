// A Chromium mojom type that the bindings of this tree use but its sources lack (skia.mojom.BitmapN32: N32 pixels and their size).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.skia.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BitmapN32 extends Struct {
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int width;
    public int height;
    public int alphaType;
    public org.chromium.mojo_base.mojom.BigBuffer pixelData;

    private BitmapN32(int version) {
        super(STRUCT_SIZE, version);
    }

    public BitmapN32() {
        this(0);
    }

    public static BitmapN32 decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            BitmapN32 result = new BitmapN32(mainDataHeader.elementsOrVersion);
            result.width = decoder0.readInt(8);
            result.height = decoder0.readInt(12);
            result.alphaType = decoder0.readInt(16);
            result.pixelData = org.chromium.mojo_base.mojom.BigBuffer.decode(decoder0, 32);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(width, 8);
        encoder0.encode(height, 12);
        encoder0.encode(alphaType, 16);
        encoder0.encode(pixelData, 32, false);
    }
}
