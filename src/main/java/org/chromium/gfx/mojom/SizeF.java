/*
 * Float width and height laid out in 16 bytes. decode reads the header and then both floats at
 * offsets 8 and 12, and encode mirrors that order.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 宽度和高度的大小（浮点类型）
 **/
public final class SizeF extends Struct {

    /**
     * 8 header bytes plus two 4-byte floats come to 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float width;

    public float height;

    public SizeF(int version) {
        super(STRUCT_SIZE, version);
    }

    public SizeF() {
        this(0);
    }

    public static SizeF decode(Decoder decoder0) {
        // A null decoder returns null instead of throwing.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SizeF result = new SizeF(mainDataHeader.elementsOrVersion);
            
            // readFloat is needed here because reading these slots with readInt would reinterpret
            // the float bits as an integer.
            result.width = decoder0.readFloat(8);
            result.height = decoder0.readFloat(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // The float overload is chosen because width and height are float fields.
        encoder0.encode(width, 8);
        encoder0.encode(height, 12);
    }
}
