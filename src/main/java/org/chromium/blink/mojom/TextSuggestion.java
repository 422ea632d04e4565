/*
 * Holds two ints and three strings and converts them to and from a 40-byte mojo struct. The ints
 * sit at offsets 8 and 12, and each string is stored as an 8-byte reference at 16, 24 and 32,
 * which brings the total to 40 bytes. decode and encode use the same offsets and pass the same
 * false argument for each string, so any change must be made in both.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TextSuggestion extends Struct {
    public static final DataHeader[] h = {
        new DataHeader(40, 0)
    };
    public static final DataHeader i = h[0];
    public int c;
    public int d;
    public String e;
    public String f;
    public String g;
    public TextSuggestion() {
        this(0);
    }
    public TextSuggestion(int version) {
        super(40, version);
    }
    /**
     * Offsets and the false flag must match decreaseStackDepth() exactly; the finally call runs even when a read
     * throws.
     */
    public static TextSuggestion decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(h);
            // The object takes its version from the received header rather than 0, so it records
            // what the sender wrote.
            TextSuggestion result = new TextSuggestion(mainDataHeader.elementsOrVersion);
            result.c = decoder0.readInt(8);
            result.d = decoder0.readInt(12);
            result.e = decoder0.readString(16, false);
            result.f = decoder0.readString(24, false);
            result.g = decoder0.readString(32, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(i);
        encoder1.encode(c, 8);
        encoder1.encode(d, 12);
        encoder1.encode(e, 16, false);
        encoder1.encode(f, 24, false);
        encoder1.encode(g, 32, false);
    }
}
