/*
 * Converts a payment handler's reply to and from a 72-byte struct. The fields are requestId and
 * methodName, which are non-nullable strings, an int response type, four nullable strings and one
 * nullable address pointer. decode and encode go through the fields in the same order and at the
 * same offsets, and the response type passes through PaymentEventResponseType on the way in.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PaymentHandlerResponse extends Struct {

    /**
     * 72 bytes means the header plus eight 8-byte slots at offsets 8, 16 and so on up to 64, with
     * the last one ending at 72. The int at 24 takes a whole slot, since the next field starts at
     * 32.
     */
    private static final int STRUCT_SIZE = 72;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String requestId;

    public String methodName;

    public int responseType;

    public String payerName;

    public String payerEmail;

    public String payerPhone;

    public PaymentAddress shippingAddress;

    public String shippingOptionId;

    public PaymentHandlerResponse(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentHandlerResponse() {
        this(0);
    }

    public static PaymentHandlerResponse decode(Decoder decoder0) {
        if (decoder0 == null) {
            // A null decoder gives null, and no exception is thrown.
            return null;
        }
        decoder0.increaseStackDepth();
        PaymentHandlerResponse result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PaymentHandlerResponse(mainDataHeader.elementsOrVersion);
            result.requestId = decoder0.readString(8, false);
            result.methodName = decoder0.readString(16, false);
            // The int at offset 24 is stored in responseType and also passed to
            // PaymentEventResponseType.validate before anything else is read.
            PaymentEventResponseType.validate(result.responseType = decoder0.readInt(24));
            // The stored value is replaced by the result of PaymentEventResponseType.toKnownValue,
            // so decode can keep a value other than the one that was read.
            result.responseType = PaymentEventResponseType.toKnownValue(result.responseType);
            // The three payer strings use true, and encode() writes them with the same flag at the
            // same offsets.
            result.payerName = decoder0.readString(32, true);
            result.payerEmail = decoder0.readString(40, true);
            result.payerPhone = decoder0.readString(48, true);
            // The address pointer at 56 is read as nullable, and PaymentAddress.decode gets
            // whatever decoder readPointer returns.
            Decoder decoder1 = decoder0.readPointer(56, true);
            result.shippingAddress = 
 PaymentAddress.decode(decoder1);
            result.shippingOptionId = decoder0.readString(64, true);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.requestId, 8, false);
        encoder0.encode(this.methodName, 16, false);
        // responseType is written unchanged at 24, and decode reads it back with readInt(24) at the same
        // offset.
        encoder0.encode(this.responseType, 24);
        encoder0.encode(this.payerName, 32, true);
        encoder0.encode(this.payerEmail, 40, true);
        encoder0.encode(this.payerPhone, 48, true);
        encoder0.encode(this.shippingAddress, 56, true);
        // The last slot, at 64, ends at STRUCT_SIZE 72.
        encoder0.encode(this.shippingOptionId, 64, true);
    }
}
