/*
 * Serializes one spelling suggestion as a 16-byte Mojo struct: an 8-byte header followed by a
 * string pointer at offset 8, which encode writes and decode reads back at the same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SpellCheckSuggestion extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader VERSION_STRUCT = VERSION_ARRAY[0];
    public String suggestion;

    @Override
    public final void encode(Encoder encoder) {
        // false marks the string as non-nullable on the wire.
        encoder.getEncoderAtDataOffset(VERSION_STRUCT).encode(this.suggestion, 8, false);
    }

    public SpellCheckSuggestion(int i) {
        super(16, i);
    }

    public SpellCheckSuggestion() {
        this(0);
    }

    /**
     * Returns null for a null decoder; depth is raised for nesting and restored in finally even
     * when reading throws.
     */
    public static SpellCheckSuggestion decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            SpellCheckSuggestion spellCheckSuggestion = new SpellCheckSuggestion(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            spellCheckSuggestion.suggestion = decoder.readString(8, false);
            return spellCheckSuggestion;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
