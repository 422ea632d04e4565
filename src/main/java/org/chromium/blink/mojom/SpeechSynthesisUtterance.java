/*
 * Holds one utterance for the wire: three strings and three doubles after an 8-byte struct header.
 * The strings sit as pointers in the 8-byte slots at 8, 16 and 24. Volume, rate and pitch take the
 * 8-byte slots at 32, 40 and 48, so the struct ends at 56 bytes. decode and encode use the same
 * offsets, and neither range-checks any value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SpeechSynthesisUtterance extends Struct {

    public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(56, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];
    public String text;
    public String lang;
    public String voiceUri;
    public double volume;
    public double rate;
    public double pitch;

    public SpeechSynthesisUtterance() {
        this(0);
    }

    public SpeechSynthesisUtterance(int version) {
        super(56, version);
    }

    public static SpeechSynthesisUtterance decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            SpeechSynthesisUtterance result = new SpeechSynthesisUtterance(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            // Offsets here and in encode(Encoder) must stay equal, because fields are read by offset,
            // not by name.
            result.text = decoder0.readString(8, false);
            result.lang = decoder0.readString(16, false);
            result.voiceUri = decoder0.readString(24, false);
            result.volume = decoder0.readDouble(32);
            result.rate = decoder0.readDouble(40);
            result.pitch = decoder0.readDouble(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        // The false flag on each string here and in decode must agree, since it describes whether
        // that pointer may be null.
        encoder0.encode(this.text, 8, false);
        encoder0.encode(this.lang, 16, false);
        encoder0.encode(this.voiceUri, 24, false);
        encoder0.encode(this.volume, 32);
        encoder0.encode(this.rate, 40);
        encoder0.encode(this.pitch, 48);
    }
}
