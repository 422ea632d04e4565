package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout: the errorType int sits at offset 8 in its own 8-byte slot and message at 16, so the
 * struct ends at 24.
 */
public final class NativeIoError extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * @see NativeIoErrorType
     */
    public int errorType;
    public String message;

    public NativeIoError(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Default constructor.
     */
    public NativeIoError() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static NativeIoError decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            NativeIoError result = new NativeIoError(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // An errorType outside 0 to 5 throws DeserializationException; decoder.decreaseStackDepth() still runs
            // through finally.
            NativeIoErrorType.validate(result.errorType = decoder.readInt(8));
            result.errorType = NativeIoErrorType.value(result.errorType);
            result.message = decoder.readString(16, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.errorType, 8);
        encoder0.encode(this.message, 16, false);
    }
}
