/*
 * Carries an update to a payment request's details as a 56-byte Mojo struct. decode reads six
 * fields at offsets 8 to 48, and encode writes them at the same offsets with the same nullability
 * flags. Every field except error may be null. The two arrays get explicit null branches on both
 * sides, while each of their elements must be present.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class PaymentRequestDetailsUpdate extends org.chromium.mojo.bindings.Struct {

    /**
     * 8 header bytes plus six 8-byte slots at 8, 16, 24, 32, 40 and 48 give 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(56, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];


    public PaymentCurrencyAmount total;

    public PaymentShippingOption[] shippingOptions;

    public PaymentHandlerModifier[] modifiers;

    /**
     * error is the only field with an initializer and the only one written and read as
     * non-nullable, at offset 32. The other object fields start as null.
     */
    public String error = "";

    public String shippingOptionId;

    public AddressErrors shippingAddressErrors;

    public PaymentRequestDetailsUpdate(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentRequestDetailsUpdate() {
        this(0);
    }

    public static PaymentRequestDetailsUpdate decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PaymentRequestDetailsUpdate result =
                    new PaymentRequestDetailsUpdate(decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);

            {

                // A nullable pointer with no branch of its own: a null decoder1 is passed straight
                // to PaymentCurrencyAmount.decode.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);


                result.total = PaymentCurrencyAmount.decode(decoder1);
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, true);
                // A null pointer leaves shippingOptions null rather than an empty array, so
                // callers must tell the two cases apart.
                if (decoder1 == null) {
                    result.shippingOptions = null;
                } else {
                    {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.shippingOptions = new PaymentShippingOption[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            // The array itself may be absent, but each element is read as
                            // non-nullable. encode also writes elements with false.
                            org.chromium.mojo.bindings.Decoder decoder2 =
                                    decoder1.readPointer(
                                            8 + i1 * 8,
                                            false);

                            result.shippingOptions[i1] = PaymentShippingOption.decode(decoder2);
                        }

                    }
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, true);
                if (decoder1 == null) {
                    result.modifiers = null;
                } else {
                    {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.modifiers = new PaymentHandlerModifier[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            org.chromium.mojo.bindings.Decoder decoder2 =
                                    decoder1.readPointer(
                                            8 + i1 * 8,
                                            false);

                            result.modifiers[i1] = PaymentHandlerModifier.decode(decoder2);
                        }

                    }
                }
            }

            result.error = decoder0.readString(32, false);

            // Unlike error, shippingOptionId is read as nullable, so it may come back null.
            result.shippingOptionId = decoder0.readString(40, true);


            {

                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(48, true);


                result.shippingAddressErrors = AddressErrors.decode(decoder1);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(total, 8, true);


        // A null array is written as a null pointer at offset 16, which decode turns back into
        // null.
        if (shippingOptions == null) {
            encoder1.encodeNullPointer(16, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(shippingOptions.length, 16, -1);
            for (int i0 = 0; i0 < shippingOptions.length; ++i0) {

                encoder2.encode(shippingOptions[i0],
                        8 + i0 * 8,
                        false);

            }

        }


        // Same null handling as shippingOptions, at offset 24.
        if (modifiers == null) {
            encoder1.encodeNullPointer(24, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(modifiers.length, 24, -1);
            for (int i0 = 0; i0 < modifiers.length; ++i0) {

                encoder2.encode(modifiers[i0],
                        8 + i0 * 8,
                        false);

            }

        }

        encoder1.encode(error, 32, false);

        encoder1.encode(shippingOptionId, 40, true);

        // The last field, nullable like total, fills the final slot before the 56-byte end.
        encoder1.encode(shippingAddressErrors, 48, true);
    }
}
