/*
 * Holds a payment method name and its data string and converts them to and from a 24-byte struct.
 * decode checks the header against VERSION_ARRAY and then reads the two strings, and encode writes
 * them back at the same offsets.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PaymentHandlerMethodData extends Struct {

    /**
     * 24 bytes means the header plus two 8-byte slots. The slots start at offsets 8 and 16, so the
     * second one ends at 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String methodName;

    public String stringifiedData;

    public PaymentHandlerMethodData(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentHandlerMethodData() {
        this(0);
    }

    public static PaymentHandlerMethodData decode(Decoder decoder0) {
        // A null decoder gives null, and no exception is thrown.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        PaymentHandlerMethodData result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The version comes from the header that was read, whereas encode() writes
            // DEFAULT_STRUCT_INFO, which is version 0.
            result = new PaymentHandlerMethodData(mainDataHeader.elementsOrVersion);
            result.methodName = decoder0.readString(8, false);
            // stringifiedData is read with true and methodName with false. encode() passes the same
            // pairs at the same offsets, and the two sides must stay in step.
            result.stringifiedData = decoder0.readString(16, true);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // methodName is written as non-nullable, matching readString(8, false) in decode.
        encoder0.encode(this.methodName, 8, false);
        encoder0.encode(this.stringifiedData, 16, true);
    }
}
