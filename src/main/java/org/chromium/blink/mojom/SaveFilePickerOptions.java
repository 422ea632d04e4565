/*
 * Carries an AcceptsTypesInfo pointer at offset 8 and a string at offset 16 inside a 24-byte
 * struct; decode and encode use matching offsets, and both sides mark both fields non-nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SaveFilePickerOptions extends Struct {
    /**
     * The 24 bytes are the 8-byte header plus two 8-byte pointers, with no padding.
     */
    public static final DataHeader[] e = {new DataHeader(24, 0)};
    public static final DataHeader f = e[0];
    public AcceptsTypesInfo c;
    public String d;

    public SaveFilePickerOptions(int version) {
        super(24, version);
    }

    public SaveFilePickerOptions() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decreaseStackDepth() runs in finally, so it still follows increaseStackDepth() when a read
     * throws.
     */
    public static SaveFilePickerOptions decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(e);
            SaveFilePickerOptions result = new SaveFilePickerOptions(mapTypes.elementsOrVersion);
            // Passing false makes the read non-nullable, so a null pointer here fails decoding
            // rather than leaving a null field.
            result.c = AcceptsTypesInfo.e(decoder.readPointer(8, false));
            result.d = decoder.readString(16, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
    }
}
