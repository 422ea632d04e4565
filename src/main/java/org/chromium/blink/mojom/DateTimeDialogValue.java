/*
 * Holds the settings for a date/time dialog in a 56-byte Mojo struct: an int type, four doubles
 * (minimum, maximum, step, stepBase) and a list of suggestions. decode reads the int at 8, the
 * doubles at 16 to 40 and the suggestion array pointer at 48, and encode writes the same slots.
 * Each suggestion is a nested DateTimeSuggestion with its own encode and decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.ui.mojom.TextInputType;

public final class DateTimeDialogValue extends Struct {
    /**
     * 56 = 8-byte header + int type padded to 8 bytes + four doubles + one array pointer.
     */
    private static final int STRUCT_SIZE = 56;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;
    public double minimum;
    public double maximum;
    public double step;
    public double stepBase;
    public DateTimeSuggestion[] suggestions;

    public DateTimeDialogValue() {
        this(0);
    }

    public DateTimeDialogValue(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DateTimeDialogValue decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DateTimeDialogValue result = new DateTimeDialogValue(si0.elementsOrVersion);
            result.type = decoder0.readInt(8);
            TextInputType.c(result.type);
            result.type = TextInputType.b(result.type);
            result.minimum = decoder0.readDouble(16);
            result.maximum = decoder0.readDouble(24);
            result.step = decoder0.readDouble(32);
            result.stepBase = decoder0.readDouble(40);
            {
                Decoder decoder1 = decoder0.readPointer(48, false);
                // The element count comes from the array header, and the result array is sized to
                // it before any element is read. An empty array yields a zero-length suggestions
                // array.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.suggestions = new DateTimeSuggestion[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i's pointer sits at 8 + 8*i inside the array, after its 8-byte
                    // header: for three suggestions the pointers are at 8, 16 and 24. Each is read
                    // with false, so elements are not nullable.
                    Decoder decoder2 = decoder1.readPointer(8 + ((8) * i1), false);
                    result.suggestions[i1] = DateTimeSuggestion.decode(decoder2);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.type, 8);
        encoder0.encode(this.minimum, 16);
        encoder0.encode(this.maximum, 24);
        encoder0.encode(this.step, 32);
        encoder0.encode(this.stepBase, 40);
        // A null field and an empty array are encoded differently: null through encodeNullPointer(48, false),
        // empty through H with length 0.
        if (this.suggestions == null) {
            encoder0.encodeNullPointer(48, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.suggestions.length, 48, -1);
            for (int i0 = 0; i0 < this.suggestions.length; ++i0) {
                // Writes the pointers at the same 8 + 8*i offsets that decode reads.
                encoder1.encode(this.suggestions[i0], 8 + ((8) * i0), false);
            }
        }
    }
}
