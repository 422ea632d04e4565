/*
 * One suggestion for the date/time dialog: a double value and two String16 labels, encoded as a
 * 32-byte Mojo struct. decode and encode use the same slots: value at 8, label at 16 and subLabel
 * at 24. DateTimeDialogValue decodes a list of these from its array.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class DateTimeSuggestion extends Struct {
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public double value;
    public String16 label;
    public String16 subLabel;

    public DateTimeSuggestion() {
        this(0);
    }

    public DateTimeSuggestion(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DateTimeSuggestion decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DateTimeSuggestion result = new DateTimeSuggestion(si0.elementsOrVersion);
            result.value = decoder0.readDouble(8);
            // Both labels are read with false, so neither may be null, and encode writes them with
            // the same flag. String16.decode reads each nested string behind its pointer.
            result.label = String16.decode(decoder0.readPointer(16, false));
            result.subLabel = String16.decode(decoder0.readPointer(24, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.value, 8);
        encoder0.encode(this.label, 16, false);
        encoder0.encode(this.subLabel, 24, false);
    }
}
