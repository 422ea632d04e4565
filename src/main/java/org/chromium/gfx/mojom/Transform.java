/*
 * Carries a matrix as a float array behind one pointer. decode reads the header and then the array
 * through readFloats with a fixed length of 16. encode writes the array at the same offset with
 * the same length.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 以 16 个单精度浮点数保存的变换矩阵。
 **/
public final class Transform extends Struct {

    /**
     * The header plus one 8-byte array pointer; the floats themselves are stored outside these 16
     * bytes.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float[] matrix;

    public Transform(int version) {
        super(STRUCT_SIZE, version);
    }

    public Transform() {
        this(0);
    }

    public static Transform decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            Transform result = new Transform(mainDataHeader.elementsOrVersion);
            
            {
                
                // The last argument, 16, is the expected element count, the same value encode
                // passes.
                result.matrix = decoder0.readFloats(8, 1, 16);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.matrix, 8, 1, 16);
    }
}
