/*
 * Carries the three one-way PaymentHandlerResponseCallback calls across a Mojo message pipe. A
 * Proxy method copies its argument into one of three params structs and serializes it under a
 * header that holds that call's ordinal. On the receiving side, Stub.accept checks the header,
 * picks the params struct by ordinal, decodes the payload and calls the matching implementation
 * method. MANAGER builds the proxies and stubs and is also handed to the control-message helper.
 * The ordinal constants are the only link between the sending and receiving paths, so each must
 * name the same struct on both sides.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * Manager, parameter structs, stub and proxy for the PaymentHandlerResponseCallback interface.
 */
class PaymentHandlerResponseCallback_Internal {
    /**
     * Shared factory for this interface. The Stub passes it to InterfaceControlMessagesHelper on
     * both accept paths, and buildProxy and buildStub are where these files create a Proxy or a
     * Stub.
     */
    public static final Interface.Manager<PaymentHandlerResponseCallback,
            PaymentHandlerResponseCallback.Proxy>
            MANAGER = new Interface.Manager<
                    PaymentHandlerResponseCallback, PaymentHandlerResponseCallback.Proxy>() {
                @Override
                public java.lang.String getName() {
                    // Returned as a constant string, the same for every proxy and stub this
                    // manager builds.
                    return "payments.mojom.PaymentHandlerResponseCallback";
                }


                @Override
                public int getVersion() {
                    // Version 0 matches the single entry in each params struct's
                    // MAP_STRUCT_HEADERS, whose DataHeader(16, 0) lists only version 0.
                    return 0;
                }

                @Override
                public PaymentHandlerResponseCallback[] buildArray(int size) {
                    // Returns an array of nulls of the given size. A negative size throws
                    // NegativeArraySizeException.
                    return new PaymentHandlerResponseCallback[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // Calls on the returned Proxy go to this receiver's accept with no responder
                    // attached.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PaymentHandlerResponseCallback impl) {
                    // Binds impl so that the switch in Stub.accept can reach it through getImpl().
                    return new Stub(core, impl);
                }
            };



    /**
     * Wire ordinals. 0 pairs the aborted flag with onResult, 1 pairs CanMakePaymentResponse with
     * onCanMakePayment, and 2 pairs PaymentHandlerResponse with onResponse. The Proxy stamps them
     * into a MessageHeader and the Stub's switch reads them back, so renumbering only one side
     * sends messages to the wrong method.
     */
    private static final int ON_RESPONSE_FOR_ABORT_PAYMENT_ORDINAL = 0;

    private static final int ON_RESPONSE_FOR_CAN_MAKE_PAYMENT_ORDINAL = 1;

    private static final int ON_RESPONSE_FOR_PAYMENT_REQUEST_ORDINAL = 2;

    /**
     * Has no state of its own; every other member of the class is static or nested.
     */
    public PaymentHandlerResponseCallback_Internal() {}


    /**
     * Wire form of the onResponse call: one 8-byte pointer slot at offset 8, so the struct ends at
     * 8 + 8 = 16, which is both STRUCT_SIZE and the size in its only DataHeader.
     */
    public static final class PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams
            extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        public PaymentHandlerResponse response;

        /**
         * The version is passed to the Struct base. decode supplies the version read from the
         * incoming header, while the no-argument constructor uses 0.
         */
        public PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams() {
            this(0);
        }

        /**
         * Decodes a whole message buffer as this struct. Stub.accept calls this with the payload
         * of a ServiceMessage.
         */
        public static PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams
                deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives a null result instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            // Every increaseStackDepth() on the decoder is paired with decreaseStackDepth() in the finally block, so the pairing
            // holds even when decoding throws.
            decoder0.increaseStackDepth();
            try {
                // The version taken from the validated header becomes the version of the decoded
                // object.
                PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams result =
                        new PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams(
                                decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);

                {

                    // Offset 8, non-nullable. This must stay identical to the encoder's
                    // encode(response, 8, false), or the two sides read different slots.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);

                    // The sub-decoder for the pointed-to data goes to
                    // PaymentHandlerResponse.decode. That nested call runs inside the try, so the
                    // depth raised above still covers it.
                    result.response = PaymentHandlerResponse.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Fields are written through encoder1 at the same offsets that decode reads them from,
            // starting at 8.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(response, 8, false);
        }
    }






    /**
     * Same 16-byte layout as the payment-request params, but the slot at offset 8 holds a
     * CanMakePaymentResponse.
     */
    public static final class PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams
            extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        public CanMakePaymentResponse response;

        public PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams() {
            this(0);
        }

        public static PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams
                deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams result =
                        new PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams(
                                decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);

                {

                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);

                    // CanMakePaymentResponse.decode runs inside the try, so its nesting counts
                    // toward the stack depth raised above.
                    result.response = CanMakePaymentResponse.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(response, 8, false);
        }
    }






    /**
     * Holds only a boolean, yet the struct still spans 16 bytes. Bytes 8 to 15 are its body, and
     * the flag sits in bit 0 of byte 8.
     */
    public static final class PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams
            extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        /**
         * Starts as false, the Java default. Proxy.onResult sets it from its argument before
         * encoding.
         */
        public boolean aborted;

        public PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams() {
            this(0);
        }

        public static PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams
                deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams result =
                        new PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams(
                                decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);

                // The boolean is bit 0 of byte 8; the encoder's encode(aborted, 8, 0) must name the
                // same byte and bit.
                result.aborted = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(aborted, 8, 0);
        }
    }






    /**
     * Receives incoming messages and dispatches them by ordinal to the implementation returned by
     * getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<
                                  PaymentHandlerResponseCallback> {

        /**
         * core is kept by the base class and returned by getCore(), which acceptWithResponder
         * hands to the control-message helper.
         */
        public Stub(Core core, PaymentHandlerResponseCallback impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                // Any DeserializationException raised from here up to the implementation call is
                // caught below and becomes a false result.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way path: the header must pass k with 0, or with 4 when hasFlag(4) holds; anything
                // else is refused with false before any decoding.
                if (!header.validateHeader(
                            header.hasFlag(4)
                                    ? 4
                                    : 0)) {
                    return false;
                }
                // The header type selects the route. -2 goes to the control-message helper, 0 to 2
                // each decode their own params struct, and any other value returns false.
                switch (header.getType()) {
                    case -2:
                        // The helper's boolean return becomes the result of accept.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        PaymentHandlerResponseCallback_Internal.MANAGER,
                                        messageWithHeader);
                    case ON_RESPONSE_FOR_ABORT_PAYMENT_ORDINAL:
                        {


                            // Decoding finishes before getImpl() is called, so a payload that
                            // fails to decode never reaches the implementation.
                            PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams data0 =
                                    PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams
                                            .deserialize(messageWithHeader.getPayload());
                            getImpl()
                                    .onResult(data0.aborted);
                            // true reports the message as handled. Nothing is sent back on this
                            // path.
                            return true;
                        }
                    case ON_RESPONSE_FOR_CAN_MAKE_PAYMENT_ORDINAL:
                        {


                            PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams data0 =
                                    PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams
                                            .deserialize(messageWithHeader.getPayload());
                            getImpl()
                                    .onCanMakePayment(data0.response);
                            return true;
                        }
                    case ON_RESPONSE_FOR_PAYMENT_REQUEST_ORDINAL:
                        {


                            PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams data0 =
                                    PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams
                                            .deserialize(messageWithHeader.getPayload());
                            // Ordinal 2 delivers the decoded PaymentHandlerResponse to onResponse.
                            // A decoded null is passed on as it is.
                            getImpl()
                                    .onResponse(data0.response);
                            return true;
                        }
                    // An unknown ordinal is refused with false rather than an exception, the same
                    // result as a failed header check.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception is printed to standard error and reported as false, so the caller
                // sees a refusal, not a thrown exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in accept but with 5 or 1, each one above the one-way path's values.
                if (!header.validateHeader(
                            header.hasFlag(4)
                                    ? 5
                                    : 1)) {
                    return false;
                }
                // Only interface control messages expect a response here.
                if (header.getType() != -1) {
                    // Ordinals 0 to 2 also land here and get false, because none of the three
                    // calls takes a reply.
                    return false;
                }
                // Uses getCore() and MANAGER, the same manager that the one-way path passes to
                // handleRunOrClosePipe.
                return InterfaceControlMessagesHelper.handleRun(getCore(),
                        PaymentHandlerResponseCallback_Internal.MANAGER, messageWithHeader, receiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Each method fills a params struct and sends it with accept. No responder is attached, so calls
     * return at once with no reply.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements PaymentHandlerResponseCallback.Proxy {

        /**
         * Every method below sends through the receiver given here.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }


        @Override
        public void onResult(boolean aborted) {

            // A new params struct is built for each call, and nothing is kept between calls.
            PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams _message =
                    new PaymentHandlerResponseCallbackOnResponseForAbortPaymentParams();

            _message.aborted = aborted;
            // The header carries ordinal 0, which Stub.accept maps back to onResult. The boolean
            // returned by accept is ignored.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ON_RESPONSE_FOR_ABORT_PAYMENT_ORDINAL)));
        }


        @Override
        public void onCanMakePayment(CanMakePaymentResponse response) {

            PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams _message =
                    new PaymentHandlerResponseCallbackOnResponseForCanMakePaymentParams();

            // response is stored as given. encode later writes it as a non-nullable pointer at
            // offset 8.
            _message.response = response;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ON_RESPONSE_FOR_CAN_MAKE_PAYMENT_ORDINAL)));
        }


        @Override
        public void onResponse(PaymentHandlerResponse response) {

            PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams _message =
                    new PaymentHandlerResponseCallbackOnResponseForPaymentRequestParams();

            _message.response = response;
            // Ordinal 2 pairs this call with onResponse on the Stub side.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ON_RESPONSE_FOR_PAYMENT_REQUEST_ORDINAL)));
        }
    }
}
