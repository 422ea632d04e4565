/*
 * Serializes validation errors as a 32-byte Mojo struct that holds an error string and two nested
 * error structs. decode reads them from offsets 8, 16 and 24, and encode writes them at the same
 * offsets, with all three marked non-nullable on both sides.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class PaymentValidationErrors extends org.chromium.mojo.bindings.Struct {

    /**
     * 8 header bytes plus three 8-byte slots give 8 + 3 × 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];


    public String error;

    public PayerErrors payer;

    public AddressErrors shippingAddress;

    public PaymentValidationErrors(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentValidationErrors() {
        this(0);
    }

    public static PaymentValidationErrors decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PaymentValidationErrors result =
                    new PaymentValidationErrors(decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);

            result.error = decoder0.readString(8, false);


            {

                // payer and shippingAddress are nested structs. Each pointer's sub-decoder is
                // handed to PayerErrors.decode or AddressErrors.decode, which runs inside this
                // decode's try, so the stack depth stays paired.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);


                result.payer = PayerErrors.decode(decoder1);
            }


            {

                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);


                result.shippingAddress = AddressErrors.decode(decoder1);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(error, 8, false);

        encoder1.encode(payer, 16, false);

        encoder1.encode(shippingAddress, 24, false);
    }
}
