/*
 * Serializes an enum type, a visibility flag and four PointF values. decode validates the header,
 * checks the type against SelectionBoundType's range, then decodes each point through its own
 * pointer. encode writes the same layout into the same slots.
 */
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SelectionBound extends Struct {

    /**
     * Header of 8 bytes, the type int at 8, the flag bit at 12, then four 8-byte pointers at 16,
     * 24, 32 and 40, ending at 48.
     */
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public @SelectionBoundType.EnumType int type;

    public boolean visible;

    public PointF edgeStart;

    public PointF edgeEnd;

    public PointF viewportStart;

    public PointF viewportEnd;

    public SelectionBound(int version) {
        super(STRUCT_SIZE, version);
    }

    public SelectionBound() {
        this(0);
    }

    public static SelectionBound decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SelectionBound result = new SelectionBound(mainDataHeader.elementsOrVersion);
            
            result.type = decoder0.readInt(8);
                    // An out-of-range type, for example 4 when only 0 to 3 pass, throws
                    // DeserializationException here and aborts the whole decode.
                    SelectionBoundType.validate(result.type);
                    result.type = SelectionBoundType.toValue(result.type);
            // The boolean is read from bit 0 of the byte at offset 12.
            result.visible = decoder0.readBoolean(12, 0);
            
            // Each point sits behind a pointer and is decoded by PointF.decode; false is passed as
            // the nullable flag for all four.
            result.edgeStart = PointF.decode(decoder0.readPointer(16, false));
            result.edgeEnd = PointF.decode(decoder0.readPointer(24, false));
            result.viewportStart = PointF.decode(decoder0.readPointer(32, false));
            result.viewportEnd = PointF.decode(decoder0.readPointer(40, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(type, 8);
        encoder0.encode(visible, 12, 0);
        
        encoder0.encode(edgeStart, 16, false);
        encoder0.encode(edgeEnd, 24, false);
        encoder0.encode(viewportStart, 32, false);
        encoder0.encode(viewportEnd, 40, false);
    }
}
