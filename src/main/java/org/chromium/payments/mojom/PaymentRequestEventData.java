/*
 * Packs the data of a payment request event into an 88-byte Mojo struct and unpacks it again. Ten
 * fields sit in order at offsets 8 to 80. The two origins, method name, method data, total,
 * modifiers and instrument key are required, while options, shipping options and the host
 * interface may be null. decode reads the fields in offset order, and encode writes them in the
 * same order with matching nullability, ending with the host, which is an interface rather than a
 * struct.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.url.mojom.Url;

public final class PaymentRequestEventData extends org.chromium.mojo.bindings.Struct {

    /**
     * 8 header bytes plus ten 8-byte slots give 8 + 10 × 8 = 88, with the last slot at 80.
     */
    private static final int STRUCT_SIZE = 88;
    public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(88, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];


    public Url topOrigin;

    public Url paymentRequestOrigin;

    public String methodName;

    public PaymentMethodData[] methodData;

    public PaymentCurrencyAmount total;

    public PaymentDetailsModifier[] modifiers;

    public String instrumentKey;

    public PaymentOptions options;

    public PaymentShippingOption[] shippingOptions;

    public PaymentHandlerHost host;

    public PaymentRequestEventData(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentRequestEventData() {
        this(0);
    }

    public static PaymentRequestEventData decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PaymentRequestEventData result =
                    new PaymentRequestEventData(decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);


            {

                // Both origins are non-nullable Url structs, decoded by Url.decode from the
                // pointed-to data.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);


                result.topOrigin = Url.decode(decoder1);
            }


            {

                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);


                result.paymentRequestOrigin = Url.decode(decoder1);
            }

            // methodName is read with the non-nullable flag, matching encode(methodName, 24,
            // false).
            result.methodName = decoder0.readString(24, false);

            {
                // Unlike shippingOptions at offset 72, methodData has no null branch, and each of
                // its elements is also non-nullable.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(32, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.methodData = new PaymentMethodData[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        // Element i is at 8 + i × 8 inside the array, so methodData[3] is read at
                        // 32.
                        org.chromium.mojo.bindings.Decoder decoder2 =
                                decoder1.readPointer(
                                        8 + i1 * 8,
                                        false);

                        result.methodData[i1] = PaymentMethodData.decode(decoder2);
                    }

                }
            }


            {

                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(40, false);


                result.total = PaymentCurrencyAmount.decode(decoder1);
            }


            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(48, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.modifiers = new PaymentDetailsModifier[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        org.chromium.mojo.bindings.Decoder decoder2 =
                                decoder1.readPointer(
                                        8 + i1 * 8,
                                        false);

                        result.modifiers[i1] = PaymentDetailsModifier.decode(decoder2);
                    }

                }
            }

            // instrumentKey is a required string at offset 56, between the modifiers array and the
            // nullable options.
            result.instrumentKey = decoder0.readString(56, false);


            {

                // The first nullable field. A null pointer goes to PaymentOptions.decode with no
                // branch here.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(64, true);


                result.options = PaymentOptions.decode(decoder1);
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(72, true);
                // A null shippingOptions stays null rather than becoming an empty array.
                if (decoder1 == null) {
                    result.shippingOptions = null;
                } else {
                    {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.shippingOptions = new PaymentShippingOption[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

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

                // host is an interface, not a struct. It is decoded with
                // PaymentHandlerHost.MANAGER, and the encoder's encode(host, 80, true, …) must pass the
                // same manager and offset.
                result.host = decoder0.readServiceInterface(80, true, PaymentHandlerHost.MANAGER);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(topOrigin, 8, false);


        encoder1.encode(paymentRequestOrigin, 16, false);

        encoder1.encode(methodName, 24, false);

        if (methodData == null) {
            encoder1.encodeNullPointer(32, false);

        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(methodData.length, 32, -1);
            for (int i0 = 0; i0 < methodData.length; ++i0) {

                // Elements are written at the same 8 + i × 8 offsets that decode reads.
                encoder2.encode(methodData[i0],
                        8 + i0 * 8,
                        false);

            }
        }

        // total is required here, while PaymentRequestDetailsUpdate writes its total as nullable.
        encoder1.encode(total, 40, false);


        if (modifiers == null) {
            encoder1.encodeNullPointer(48, false);

        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(modifiers.length, 48, -1);
            for (int i0 = 0; i0 < modifiers.length; ++i0) {

                encoder2.encode(modifiers[i0],
                        8 + i0 * 8,
                        false);

            }
        }

        encoder1.encode(instrumentKey, 56, false);

        // options is the first field written as nullable, and the two fields after it are nullable
        // too.
        encoder1.encode(options, 64, true);


        if (shippingOptions == null) {
            encoder1.encodeNullPointer(72, true);
        } else {
            // Elements are written as non-nullable even though the array itself may be null.
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(shippingOptions.length, 72, -1);
            for (int i0 = 0; i0 < shippingOptions.length; ++i0) {

                encoder2.encode(shippingOptions[i0],
                        8 + i0 * 8,
                        false);

            }

        }

        encoder1.encode(host, 80, true, PaymentHandlerHost.MANAGER);
    }
}
