/*
 * Mojo struct for a low text contrast report, whose decode and encode must use identical offsets.
 * After the 8-byte header, 4-byte values share 8-byte slots: issueType at 8 and contrastRatio at
 * 12, the text pointer at 16, threshold at 24 and fontSize at 28. The foreground and background
 * string pointers follow at 32 and 40, ending at the 48-byte STRUCT_SIZE.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class LowTextContrastIssue extends Struct {

    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int issueType;

    public float contrastRatio;

    public String text;

    public float threshold;

    public float fontSize;

    public String foreground;

    public String background;

    public LowTextContrastIssue() {
        this(0);
    }

    public LowTextContrastIssue(int version) {
        super(STRUCT_SIZE, version);
    }

    public static LowTextContrastIssue decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            LowTextContrastIssue result = new LowTextContrastIssue(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            
            result.issueType = decoder0.readInt(8);
            result.contrastRatio = decoder0.readFloat(12);
            // All three strings, text, foreground and background, are read with nullable set to
            // false.
            result.text = decoder0.readString(16, false);
            result.threshold = decoder0.readFloat(24);
            result.fontSize = decoder0.readFloat(28);
            result.foreground = decoder0.readString(32, false);
            result.background = decoder0.readString(40, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Each write uses the same offset as its matching read in decode.
        encoder1.encode(issueType, 8);
        encoder1.encode(contrastRatio, 12);
        encoder1.encode(text, 16, false);
        encoder1.encode(threshold, 24);
        encoder1.encode(fontSize, 28);
        encoder1.encode(foreground, 32, false);
        encoder1.encode(background, 40, false);
    }

}
