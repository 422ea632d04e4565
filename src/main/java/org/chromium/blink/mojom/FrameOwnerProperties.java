/*
 * Encodes and decodes a frame owner's properties as a 40-byte struct. decode reads each field from
 * the same offset that encode writes it to, and checks the two enum fields along the way.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FrameOwnerProperties extends Struct {

    /**
     * The layout ends with colorScheme at 32 to 36 and is padded to 40: name pointer at 8, three
     * ints at 16, 20 and 24, and three flag bits in byte 28.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String name;
    public int scrollingMode;
    public int marginWidth;
    public int marginHeight;
    public boolean allowFullscreen;
    public boolean allowPaymentRequest;
    public boolean isDisplayNone;
    public int colorScheme;

    public FrameOwnerProperties() {
        this(0);
    }

    public FrameOwnerProperties(int version) {
        super(STRUCT_SIZE, version);
        this.colorScheme = 0;
    }

    /**
     * Returns null for a null decoder; the stack depth is decreased in finally, even when a read
     * or a check throws.
     */
    public static FrameOwnerProperties decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FrameOwnerProperties result = new FrameOwnerProperties(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Offsets read here must match those written in encode() below.
            result.name = decoder0.readString(8, false);
            // The raw int is stored and passed to ScrollbarMode.validate, and only then replaced
            // with the value from toKnownValue.
            ScrollbarMode.validate(result.scrollingMode = decoder0.readInt(16));
            result.scrollingMode = ScrollbarMode.toKnownValue(result.scrollingMode);
            result.marginWidth = decoder0.readInt(20);
            result.marginHeight = decoder0.readInt(24);
            // The three booleans are bits 0, 1 and 2 of one byte at offset 28.
            result.allowFullscreen = decoder0.readBoolean(28, 0);
            result.allowPaymentRequest = decoder0.readBoolean(28, 1);
            result.isDisplayNone = decoder0.readBoolean(28, 2);
            // colorScheme goes through the same check-then-convert step, using
            // ColorScheme.validate and toValue.
            ColorScheme.validate(result.colorScheme = decoder0.readInt(32));
            result.colorScheme = ColorScheme.toValue(result.colorScheme);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.name, 8, false);
        encoder1.encode(this.scrollingMode, 16);
        encoder1.encode(this.marginWidth, 20);
        encoder1.encode(this.marginHeight, 24);
        encoder1.encode(this.allowFullscreen, 28, 0);
        encoder1.encode(this.allowPaymentRequest, 28, 1);
        encoder1.encode(this.isDisplayNone, 28, 2);
        encoder1.encode(this.colorScheme, 32);
    }
}
