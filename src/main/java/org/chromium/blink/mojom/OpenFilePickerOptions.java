/*
 * Encodes and decodes a 24-byte struct. It holds a required AcceptsTypesInfo pointer c at offset 8
 * and a boolean d as bit 0 of offset 16. decode returns null for a null decoder and restores the
 * stack depth in finally. encode writes the same offsets, so the two methods must stay in step.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class OpenFilePickerOptions extends Struct {
    public static final DataHeader f = new DataHeader(24, 0);
    public static final DataHeader[] e = new DataHeader[] { f };
    public boolean d;
    public AcceptsTypesInfo c;

    public OpenFilePickerOptions(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public OpenFilePickerOptions() {
        this(0);
    }

    public static OpenFilePickerOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            OpenFilePickerOptions result = new OpenFilePickerOptions(decoder0.readAndValidateDataHeader(e).elementsOrVersion);
            result.c = AcceptsTypesInfo.decode(decoder0.readPointer(8, false));
            // Fields are read in offset order, not in declaration order.
            result.d = decoder0.readBoolean(16, 0);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        encoder1.encode(this.c, 8, false);
        encoder1.encode(this.d, 16, 0);
    }
}
