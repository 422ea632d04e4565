/*
 * Mojo struct that pairs an error type with a message string in 24 bytes: the 8-byte header, a
 * 4-byte int at offset 8 padded to 16, and a string pointer at offset 16. decode rejects any error
 * type outside 0..5 through NdefErrorType.validate, then reads a non-nullable message. encode
 * writes the same offsets.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NdefError extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int errorType;
    public String message;

    public NdefError() {
        this(0);
    }

    public NdefError(int version) {
        super(24, version);
    }

    public static NdefError decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            NdefError result;
            try {
                result = new NdefError(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The raw int is stored before it is checked, but an out-of-range value throws, so
                // no NdefError holding it is returned.
                NdefErrorType.validate(result.errorType = decoder.readInt(8));
                result.errorType = NdefErrorType.toValue(result.errorType);
                result.message = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.errorType, 8);
        encoder0.encode(this.message, 16, false);
    }
}
