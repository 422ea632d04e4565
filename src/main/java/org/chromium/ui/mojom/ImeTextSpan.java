/*
 * Converts a text span record (offsets, colors, three style enums, two flags and a list of
 * suggestion strings) to and from a mojom struct. decode reads every field from a fixed offset and
 * range-checks type, thickness and underline style through their enum classes. It then reads the
 * string array. encode writes the same offsets in the same order, so any layout change must be
 * made in both methods. ImeTextSpanInfo nests this struct and decodes it through decode.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ImeTextSpan extends Struct {

    /**
     * Nine 4-byte ints fill offsets 8 to 43, the two flags share the byte at 44, padding runs to
     * 48, and the suggestions pointer takes 48 to 55: 56 in total.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public int backgroundColor;
    public int endOffset;
    public boolean interimCharSelection;
    public boolean removeOnFinishComposing;
    public int startOffset;
    public int suggestionHighlightColor;
    public String[] suggestions;
    public int textColor;
    public int thickness;
    public int type;
    public int underlineColor;
    public int underlineStyle;

    public ImeTextSpan() {
        this(0);
    }

    public static ImeTextSpan decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with the decreaseStackDepth() call in finally, so it still runs when any validate below throws.
        decoder0.increaseStackDepth();
        try {
            ImeTextSpan result = new ImeTextSpan(decoder0.readAndValidateDataHeader(dataHeaders).elementsOrVersion);

            result.type = decoder0.readInt(8);
            // Each enum check throws DeserializationException on a bad value, so a type of 5, a
            // thickness of 3 or an underline style of 5 aborts the whole decode.
            ImeTextSpanType.validate(result.type);
            result.type = ImeTextSpanType.normalize(result.type);
            // Offsets and colors are read as raw ints with no range or ordering checks between
            // startOffset and endOffset.
            result.startOffset = decoder0.readInt(12);
            result.endOffset = decoder0.readInt(16);
            result.underlineColor = decoder0.readInt(20);
            result.thickness = decoder0.readInt(24);
            ImeTextSpanThickness.validate(result.thickness);
            result.thickness = ImeTextSpanThickness.normalize(result.thickness);
            result.underlineStyle = decoder0.readInt(28);
            ImeTextSpanUnderlineStyle.validate(result.underlineStyle);
            result.underlineStyle = ImeTextSpanUnderlineStyle.normalize(result.underlineStyle);
            result.textColor = decoder0.readInt(32);
            result.backgroundColor = decoder0.readInt(36);
            result.suggestionHighlightColor = decoder0.readInt(40);
            // Both flags come from the same byte: bit 0 is removeOnFinishComposing and bit 1 is
            // interimCharSelection, mirroring encode.
            result.removeOnFinishComposing = decoder0.readBoolean(44, 0);
            result.interimCharSelection = decoder0.readBoolean(44, 1);
            {
                // The suggestions pointer is read as non-nullable, and -1 lets the array have any
                // length, including zero.
                Decoder decoder1 = decoder0.readPointer(48, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.suggestions = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i sits at 8 + 8 * i past the start of the array header, so the third
                    // string is at 24, and each string is read as non-nullable.
                    result.suggestions[i1] = decoder1.readString(8 + (8 * i1), false);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public ImeTextSpan(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        encoder1.encode(this.type, 8);
        encoder1.encode(this.startOffset, 12);
        encoder1.encode(this.endOffset, 16);
        encoder1.encode(this.underlineColor, 20);
        encoder1.encode(this.thickness, 24);
        encoder1.encode(this.underlineStyle, 28);
        encoder1.encode(this.textColor, 32);
        encoder1.encode(this.backgroundColor, 36);
        encoder1.encode(this.suggestionHighlightColor, 40);
        encoder1.encode(this.removeOnFinishComposing, 44, 0);
        encoder1.encode(this.interimCharSelection, 44, 1);
        // A null array is still written at offset 48 with the non-nullable flag, the same flag
        // decode reads with.
        if (this.suggestions == null) {
            encoder1.encodeNullPointer(48, false);
        } else {
            // The element count comes from the Java array length, so an empty array encodes as a
            // zero-element pointer array.
            Encoder encoder2 = encoder1.encodePointerArray(this.suggestions.length, 48, -1);
            for (int i0 = 0; i0 < this.suggestions.length; ++i0) {
                encoder2.encode(this.suggestions[i0], 8 + (8 * i0), false);
            }
        }
    }
}
