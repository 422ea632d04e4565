package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Wire form of an utterance, 56 bytes in all. After the 8-byte header come text, lang and voiceUri
 * in 8-byte slots at 8, 16 and 24, then volume, rate and pitch as 8-byte doubles at 32, 40 and 48.
 */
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
        decoder0.c();
        try {
            SpeechSynthesisUtterance result = new SpeechSynthesisUtterance(decoder0.d(DEFAULT_STRUCT_INFO).b);
            // Offsets here and in a(Encoder) must stay equal, because fields are read by offset,
            // not by name.
            result.text = decoder0.K(8, false);
            result.lang = decoder0.K(16, false);
            result.voiceUri = decoder0.K(24, false);
            // The doubles are passed through unchanged. No range is enforced here for volume, rate
            // or pitch.
            result.volume = decoder0.s(32);
            result.rate = decoder0.s(40);
            result.pitch = decoder0.s(48);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO_HEADER);
        encoder0.l(this.text, 8, false);
        encoder0.l(this.lang, 16, false);
        encoder0.l(this.voiceUri, 24, false);
        encoder0.h(this.volume, 32);
        encoder0.h(this.rate, 40);
        encoder0.h(this.pitch, 48);
    }
}
