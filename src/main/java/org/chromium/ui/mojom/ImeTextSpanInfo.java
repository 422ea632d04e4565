/*
 * Pairs a text span with its bounding rectangle and converts the pair to and from a mojom struct.
 * decode hands each pointer to the nested struct's own decode, ImeTextSpan.decode and Rect.decode.
 * encode writes both pointers back at the same two offsets.
 */
package org.chromium.ui.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ImeTextSpanInfo extends Struct {

    /**
     * An 8-byte header plus two 8-byte pointers, span at 8 and bounds at 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public Rect bounds;
    public ImeTextSpan span;

    public ImeTextSpanInfo() {
        this(0);
    }

    public static ImeTextSpanInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The nested ImeTextSpan.decode raises the depth once more, so the counter tracks how
        // deeply structs are nested during one read.
        decoder0.increaseStackDepth();
        try {
            ImeTextSpanInfo result = new ImeTextSpanInfo(decoder0.readAndValidateDataHeader(dataHeaders).elementsOrVersion);

            // Both pointers are read as non-nullable, matching the false flag encode writes them
            // with.
            result.span = ImeTextSpan.decode(decoder0.readPointer(8, false));
            result.bounds = Rect.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public ImeTextSpanInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        encoder1.encode(this.span, 8, false);
        encoder1.encode(this.bounds, 16, false);
    }
}
