/*
 * Float x and y serialized as a 16-byte struct. decode validates the header and reads x at byte 8
 * and y at byte 12, and encode writes them at the same offsets.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 有向线段的向量表示。
 **/
public final class Vector2dF extends Struct {

    /**
     * 8 header bytes plus two 4-byte floats come to 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float x;

    public float y;

    public Vector2dF(int version) {
        super(STRUCT_SIZE, version);
    }

    public Vector2dF() {
        this(0);
    }

    public static Vector2dF decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The header's version value goes to the constructor, so the object records what was
            // read.
            Vector2dF result = new Vector2dF(mainDataHeader.elementsOrVersion);
            
            result.x = decoder0.readFloat(8);
            result.y = decoder0.readFloat(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Float overload of encode, four bytes per field.
        encoder0.encode(x, 8);
        encoder0.encode(y, 12);
    }
}
