/*
 * Describes one voice for the wire: three strings in the pointer slots at 8, 16 and 24, then two
 * booleans packed as bits 0 and 1 of the byte at offset 32. Those fields reach 33 bytes, and the
 * 40 in DEFAULT_STRUCT_INFO is the next multiple of 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SpeechSynthesisVoice extends Struct {

    public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];
    /**
     * Field declaration order differs from wire order. Only the offset and bit arguments in decode
     * and encode decide placement, and isDefault is bit 1, not bit 0.
     */
    public boolean isDefault;
    public String name;
    public boolean localService;
    public String voiceUri;
    public String lang;

    public SpeechSynthesisVoice() {
        this(0);
    }

    public SpeechSynthesisVoice(int version) {
        super(40, version);
    }

    public static SpeechSynthesisVoice decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            SpeechSynthesisVoice result = new SpeechSynthesisVoice(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            result.name = decoder0.readString(8, false);
            result.voiceUri = decoder0.readString(16, false);
            result.lang = decoder0.readString(24, false);
            result.localService = decoder0.readBoolean(32, 0);
            result.isDefault = decoder0.readBoolean(32, 1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        encoder0.encode(this.name, 8, false);
        encoder0.encode(this.voiceUri, 16, false);
        encoder0.encode(this.lang, 24, false);
        encoder0.encode(this.localService, 32, 0);
        encoder0.encode(this.isDefault, 32, 1);
    }
}
