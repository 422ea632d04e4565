/*
 * Pairs a currency amount with method data and converts them to and from a 24-byte struct. total
 * is a nullable pointer at offset 8, and methodData is a non-nullable pointer at offset 16. Each
 * field is decoded by its own type's decode through a nested decoder obtained from readPointer.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PaymentHandlerModifier extends Struct {

    /**
     * 24 bytes means the header plus pointer slots at offsets 8 and 16, each 8 bytes wide.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public PaymentCurrencyAmount total;

    public PaymentHandlerMethodData methodData;

    public PaymentHandlerModifier(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentHandlerModifier() {
        this(0);
    }

    public static PaymentHandlerModifier decode(Decoder decoder0) {
        if (decoder0 == null) {
            // A null decoder gives null, and no exception is thrown.
            return null;
        }
        decoder0.increaseStackDepth();
        PaymentHandlerModifier result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PaymentHandlerModifier(mainDataHeader.elementsOrVersion);
            // total uses true and methodData uses false. encode() writes the same pairs at the same
            // offsets, so changing one side alone breaks decoding.
            Decoder decoder1 = decoder0.readPointer(8, true);
            result.total = 
 PaymentCurrencyAmount.decode(decoder1);
            // methodData sits in the second slot and is read as non-nullable, matching
            // encode(this.methodData, 16, false).
            Decoder decoder2 = decoder0.readPointer(16, false);
            result.methodData = PaymentHandlerMethodData.decode(decoder2);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // total is written as nullable, matching readPointer(8, true) in decode.
        encoder0.encode(this.total, 8, true);
        encoder0.encode(this.methodData, 16, false);
    }
}
