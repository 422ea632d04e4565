/*
 * Carries an error report as a mojo struct made of a status code, a file error code and a message
 * string. The 24-byte layout is an 8-byte header, the two 4-byte ints at offsets 8 and 12, and the
 * message pointer at 16.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FileError;

public final class FileSystemAccessError extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int status;
    public int fileError;
    public String message;

    public FileSystemAccessError(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileSystemAccessError() {
        this(0);
    }

    public static FileSystemAccessError decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FileSystemAccessError result = new FileSystemAccessError(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


            result.status = decoder0.readInt(8);
            // Each code read from the wire goes through validate and then toKnownValue, and the
            // field keeps whatever toKnownValue returns. Encode writes the fields as they are.
            FileSystemAccessStatus.validate(result.status);
            result.status = FileSystemAccessStatus.toKnownValue(result.status);
            result.fileError = decoder0.readInt(12);
            {
                FileError.validate(result.fileError);
                result.fileError = FileError.toKnownValue(result.fileError);
            }
            result.message = decoder0.readString(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.status, 8);
        encoder0.encode(this.fileError, 12);
        // The false flag makes the message non-nullable, matching readString in decode.
        encoder0.encode(this.message, 16, false);
    }
}
