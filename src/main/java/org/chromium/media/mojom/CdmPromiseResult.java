/*
 * Serializable promise outcome: a success flag, an exception code, a system code and an error
 * string. decode reads each field at the offset where encode writes it. The exception code must
 * pass the nested Exception.checkValid, which throws DeserializationException whenever
 * Exception.isValid is false.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout: success as bit 0 of byte 8, exception at 12, systemCode at 16 and the string pointer at
 * 24. Bytes 20 to 23 are unused, giving 32 in all.
 */
public final class CdmPromiseResult extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] PACK_39_VERSION_ARRAY = {
        new DataHeader(32, 0)};
    public static final DataHeader PACK_39_DEFAULT_VERSION =
            PACK_39_VERSION_ARRAY[0];
    public boolean success;
    public int exception;
    public int systemCode;
    public String errorMessage;

    public CdmPromiseResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public CdmPromiseResult() {
        this(0);
    }

    public static CdmPromiseResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        CdmPromiseResult result;
        try {
            int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
            result = new CdmPromiseResult(version);

            // Reads bit 0 of the byte at offset 8, which encode sets through the same offset and
            // bit.
            result.success = decoder0.readBoolean(8, 0);

            CdmPromiseResult.Exception.checkValid(result.exception = decoder0.readInt(12));
            result.exception = CdmPromiseResult.Exception.getValue(result.exception);

            result.systemCode = decoder0.readInt(16);


            // Read as non-nullable, so a missing string fails decoding.
            result.errorMessage = decoder0.readString(24, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(
            Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

        encoder1.encode(success, 8, 0);

        encoder1.encode(exception, 12);

        encoder1.encode(systemCode, 16);


        encoder1.encode(errorMessage, 24, false);
    }

    /**
     * Range checker for the exception field, called from decode.
     */
    public static final class Exception {

        public static boolean isValid(int value) {
            return false;
        }

        public static int getValue(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value))
                throw new DeserializationException("Invalid enum value.");
        }

        public @interface EnumType {}

    }
}
