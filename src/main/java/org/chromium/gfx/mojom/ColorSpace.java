// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.ColorSpace).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ColorSpace extends Struct {
    private static final int STRUCT_SIZE = 56;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int primaries;
    public int transfer;
    public int matrix;
    public int range;
    public float[] customPrimaryMatrix;
    public float[] transferParams;

    private ColorSpace(int version) {
        super(STRUCT_SIZE, version);
    }

    public ColorSpace() {
        this(0);
    }

    public static ColorSpace decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ColorSpace result = new ColorSpace(mainDataHeader.elementsOrVersion);
            result.primaries = decoder0.readInt(8);
            result.transfer = decoder0.readInt(16);
            result.matrix = decoder0.readInt(24);
            result.range = decoder0.readInt(32);
            result.customPrimaryMatrix = decoder0.readFloats(40, 1, -1);
            result.transferParams = decoder0.readFloats(48, 1, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(primaries, 8);
        encoder0.encode(transfer, 16);
        encoder0.encode(matrix, 24);
        encoder0.encode(range, 32);
        encoder0.encode(customPrimaryMatrix, 40, 1, -1);
        encoder0.encode(transferParams, 48, 1, -1);
    }
}
