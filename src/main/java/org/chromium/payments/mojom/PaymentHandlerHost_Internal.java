/*
 * Carries the three request-reply calls of PaymentHandlerHost, changePaymentMethod,
 * changeShippingOption and changeShippingAddress, over a message pipe. On the calling side, Proxy
 * puts the argument into a params struct, serializes it under a header holding the method's
 * ordinal, and registers a ForwardToCallback receiver. That receiver checks the reply header,
 * decodes the response struct and passes its update to the caller's callback. On the receiving
 * side, Stub checks the header, picks the params struct by ordinal, decodes it and calls the
 * implementation with a ProxyToResponder, which later sends the update back under the same
 * ordinal. MANAGER and the three ordinal constants are the state that both sides share.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

/**
 * Holds only static members and nested classes. Callers reach the proxy and stub through MANAGER,
 * not through instances of this class.
 */
class PaymentHandlerHost_Internal {

    
    /**
     * Factory the bindings use for PaymentHandlerHost. buildProxy wraps a
     * MessageReceiverWithResponder on the calling side, and buildStub wraps an implementation on
     * the receiving side. Stub also passes MANAGER to InterfaceControlMessagesHelper, so control
     * messages are handled under the same name and version.
     */
    public static final Interface.Manager<PaymentHandlerHost, PaymentHandlerHost.Proxy> MANAGER = new Interface.Manager<PaymentHandlerHost, PaymentHandlerHost.Proxy>() {


        @Override
        public String getName() {
            // Identifier that the two ends of the pipe must share. Changing it here alone would
            // leave this end unable to match its peer.
            return "payments.mojom.PaymentHandlerHost";
        }

        @Override
        public int getVersion() {
            // Reports version 0. Each params and response struct in this file also lists only
            // version 0 in its VERSION_ARRAY.
            return 0;
        }

        @Override
        public PaymentHandlerHost[] buildArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new PaymentHandlerHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, PaymentHandlerHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Ordinals 0, 1 and 2 select the method. Proxy writes them into requests, Stub switches on
     * them, ForwardToCallback checks them on replies and ProxyToResponder writes them into
     * replies. Renumbering any of them would change what the peer sees.
     */
    private static final int CHANGE_PAYMENT_METHOD_ORDINAL = 0;

    private static final int CHANGE_SHIPPING_OPTION_ORDINAL = 1;

    private static final int CHANGE_SHIPPING_ADDRESS_ORDINAL = 2;

    /**
     * Calling side. None of these methods calls the callback itself. The callback runs only from
     * the matching ForwardToCallback's accept, once a reply passes the header check and decodes.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PaymentHandlerHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void changePaymentMethod(PaymentHandlerMethodData methodData, PaymentHandlerHost.ChangePaymentMethod_Response callback_) {
            // The argument is stored unchanged in the single field of the params struct, which
            // encode() writes as a non-nullable pointer at offset 8.
            PaymentHandlerHostChangePaymentMethodParams _message = new PaymentHandlerHostChangePaymentMethodParams();
            _message.methodData = methodData;
            // Flag value 1 marks a request that expects a reply, which only the Stub's acceptWithResponder path
            // accepts. The reply has to come back with flag value 2 and this same ordinal.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                            CHANGE_PAYMENT_METHOD_ORDINAL, 
                            1,
                            0)),
                    new PaymentHandlerHostChangePaymentMethodResponseParamsForwardToCallback(callback_));
        }

        /**
         * Same steps as changePaymentMethod, but with ordinal 1, a string argument and the
         * ShippingOption reply handler.
         */
        @Override
        public void changeShippingOption(String shippingOptionId, PaymentHandlerHost.ChangeShippingOption_Response callback_) {
            PaymentHandlerHostChangeShippingOptionParams _message = new PaymentHandlerHostChangeShippingOptionParams();
            _message.shippingOptionId = shippingOptionId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                            CHANGE_SHIPPING_OPTION_ORDINAL, 
                            1,
                            0)),
                    new PaymentHandlerHostChangeShippingOptionResponseParamsForwardToCallback(callback_));
        }

        /**
         * Same steps as changePaymentMethod, but with ordinal 2, a PaymentAddress argument and the
         * ShippingAddress reply handler.
         */
        @Override
        public void changeShippingAddress(PaymentAddress address, PaymentHandlerHost.ChangeShippingAddress_Response callback_) {
            PaymentHandlerHostChangeShippingAddressParams _message = new PaymentHandlerHostChangeShippingAddressParams();
            _message.address = address;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                            CHANGE_SHIPPING_ADDRESS_ORDINAL, 
                            1,
                            0)),
                    new PaymentHandlerHostChangeShippingAddressResponseParamsForwardToCallback(callback_));
        }
    }

    /**
     * Reply handler for changePaymentMethod. It is called with the reply message and returns true
     * only after mCallback has been called with the decoded update.
     */
    public static class PaymentHandlerHostChangePaymentMethodResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final PaymentHandlerHost.ChangePaymentMethod_Response mCallback;

        public PaymentHandlerHostChangePaymentMethodResponseParamsForwardToCallback(
                PaymentHandlerHost.ChangePaymentMethod_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // A reply that has ordinal 1 or 2, or that lacks flag value 2, is refused here
                // before its payload is decoded.
                if (!header.validateHeader(CHANGE_PAYMENT_METHOD_ORDINAL,
                        2)) {
                    return false;
                }
                PaymentHandlerHostChangePaymentMethodResponseParams response = PaymentHandlerHostChangePaymentMethodResponseParams.deserialize(messageWithHeader.getPayload());
                // Only the update field reaches the caller, and the response struct is not kept.
                mCallback.call(response.update);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A payload that fails to decode does not reach the callback, and the failure
                // shows only as this false return.
                return false;
            }
        }
    }

    /**
     * Reply handler for changeShippingOption. It follows the same steps as the changePaymentMethod
     * handler but checks for ordinal 1, so a reply stamped 0 or 2 is refused.
     */
    public static class PaymentHandlerHostChangeShippingOptionResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final PaymentHandlerHost.ChangeShippingOption_Response mCallback;

        public PaymentHandlerHostChangeShippingOptionResponseParamsForwardToCallback(
                PaymentHandlerHost.ChangeShippingOption_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                if (!header.validateHeader(CHANGE_SHIPPING_OPTION_ORDINAL,
                        2)) {
                    return false;
                }
                PaymentHandlerHostChangeShippingOptionResponseParams response = PaymentHandlerHostChangeShippingOptionResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback receives the decoded update, which is read as a non-nullable
                // pointer at offset 8 of the response struct.
                mCallback.call(response.update);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply handler for changeShippingAddress. The callback runs only when both the header check
     * and decoding succeed; otherwise accept returns false.
     */
    public static class PaymentHandlerHostChangeShippingAddressResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Set once in the constructor and called at most once for each accepted message.
         */
        public final PaymentHandlerHost.ChangeShippingAddress_Response mCallback;

        public PaymentHandlerHostChangeShippingAddressResponseParamsForwardToCallback(
                PaymentHandlerHost.ChangeShippingAddress_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Ordinal 2 with flag value 2 is the only header this handler accepts.
                if (!header.validateHeader(CHANGE_SHIPPING_ADDRESS_ORDINAL,
                        2)) {
                    return false;
                }
                PaymentHandlerHostChangeShippingAddressResponseParams response = PaymentHandlerHostChangeShippingAddressResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.update);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback handed to the implementation on the receiving side. The three final fields are set
     * in the constructor, and call() uses all of them to address the reply.
     */
    public static class PaymentHandlerHostChangePaymentMethodResponseParamsProxyToResponder  implements PaymentHandlerHost.ChangePaymentMethod_Response {
        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied from the incoming request header and written unchanged into the reply header, so
         * the calling side can pair the reply with its request.
         */
        public final long mRequestId;

        public PaymentHandlerHostChangePaymentMethodResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Each call serializes and sends one reply. Calling it twice sends two messages with the
         * same request id.
         */
        @Override
        public void call(
                PaymentRequestDetailsUpdate update) {
            PaymentHandlerHostChangePaymentMethodResponseParams _response = new PaymentHandlerHostChangePaymentMethodResponseParams();
            _response.update = update;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CHANGE_PAYMENT_METHOD_ORDINAL,
                                    2,
                                    mRequestId));
            // The boolean returned by accept is not used, and onResponse returns normally either way.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply sender for changeShippingOption. It matches the changePaymentMethod responder except
     * that the reply header carries ordinal 1.
     */
    public static class PaymentHandlerHostChangeShippingOptionResponseParamsProxyToResponder  implements PaymentHandlerHost.ChangeShippingOption_Response {
        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public PaymentHandlerHostChangeShippingOptionResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                PaymentRequestDetailsUpdate update) {
            PaymentHandlerHostChangeShippingOptionResponseParams _response = new PaymentHandlerHostChangeShippingOptionResponseParams();
            _response.update = update;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CHANGE_SHIPPING_OPTION_ORDINAL,
                                    2,
                                    mRequestId));
            // As with the other responders, the result of accept is ignored, so a failed send is
            // not reported to the implementation.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply sender for changeShippingAddress. Its reply header carries ordinal 2, the flag value 2
     * that the ShippingAddress reply handler checks for, and the stored request id.
     */
    public static class PaymentHandlerHostChangeShippingAddressResponseParamsProxyToResponder  implements PaymentHandlerHost.ChangeShippingAddress_Response {
        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public PaymentHandlerHostChangeShippingAddressResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                PaymentRequestDetailsUpdate update) {
            PaymentHandlerHostChangeShippingAddressResponseParams _response = new PaymentHandlerHostChangeShippingAddressResponseParams();
            _response.update = update;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CHANGE_SHIPPING_ADDRESS_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Callee side: decodes incoming messages and dispatches them. acceptWithResponder takes messages that arrive
     * with a receiver for the reply, and accept takes those that arrive without one.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<PaymentHandlerHost> {
        /**
         * impl is the object whose methods the switch in acceptWithResponder calls.
         */
        public Stub(Core core, PaymentHandlerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Messages on this path must carry flag value 1, plus 4 when header.hasFlag(4) holds. accept
                // below requires 4 or 0 instead, so the 1 is what separates the two paths.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Dispatch goes by header type. Type -1 goes to the control helper, 0 to 2 go to
                // the implementation, and any other type is refused.
                switch(header.getType()) {
                    // Type -1 is not one of this interface's ordinals. It is passed with the
                    // receiver to handleRun, so the helper can reply, and its result is returned
                    // unchanged.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                receiver);    
                    case CHANGE_PAYMENT_METHOD_ORDINAL: {
                    
                        // If deserialize throws, the implementation is never called and the catch
                        // below returns false.
                        PaymentHandlerHostChangePaymentMethodParams data =
                                PaymentHandlerHostChangePaymentMethodParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures receiver and header.getRequestId(). The reply can therefore
                        // be sent at any later time, after acceptWithResponder has already returned true.
                        getImpl().changePaymentMethod(data.methodData, 
                                new PaymentHandlerHostChangePaymentMethodResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                        // Returns true as soon as the implementation returns, whether or not a
                        // reply has been sent yet.
                        return true;
                    }    
                    case CHANGE_SHIPPING_OPTION_ORDINAL: {
                    
                        PaymentHandlerHostChangeShippingOptionParams data =
                                PaymentHandlerHostChangeShippingOptionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().changeShippingOption(data.shippingOptionId, 
                                new PaymentHandlerHostChangeShippingOptionResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                        // The ProxyToResponder for this case writes ordinal 1 into its reply,
                        // matching the request.
                        return true;
                    }    
                    case CHANGE_SHIPPING_ADDRESS_ORDINAL: {
                    
                        PaymentHandlerHostChangeShippingAddressParams data =
                                PaymentHandlerHostChangeShippingAddressParams.deserialize(messageWithHeader.getPayload());
                        getImpl().changeShippingAddress(data.address, 
                                new PaymentHandlerHostChangeShippingAddressResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                        return true;
                    }    
                    // An ordinal outside 0 to 2, for example 3, is refused without decoding the
                    // payload.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                   // The decoding error is printed to standard error, and the message is refused
                   // with false rather than thrown to the caller.
                   System.err.println(e.toString());
                   return false;
            }
        }

        /**
         * Messages that arrive without a reply receiver. No method of this interface can be run
         * from here, because each of them needs a responder.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Flag value 1 is not allowed here, so a message that expects a reply cannot be
                // handled on this path.
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Without a responder only interface control messages are handled.
                if (header.getType() != -2) {
                    return false;
                }
                // The helper's boolean result is returned unchanged.
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                        MANAGER,
                        messageWithHeader);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                   System.err.println(e.toString());
                   return false;
            }
        }
    }

    /**
     * Request payload for changePaymentMethod. It is a 16-byte struct with one non-nullable
     * pointer to PaymentHandlerMethodData at offset 8.
     */
    @SuppressWarnings("unused")
    public static final class PaymentHandlerHostChangePaymentMethodParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * readAndValidateDataHeader checks the incoming header against this single entry, size 16
         * and version 0.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PaymentHandlerMethodData methodData;

        /**
         * decode passes elementsOrVersion from the incoming header, while the no-argument
         * constructor uses version 0.
         */
        public PaymentHandlerHostChangePaymentMethodParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerHostChangePaymentMethodParams() {
            this(0);
        }

        /**
         * Wraps the whole message in a new Decoder and decodes from it.
         */
        public static PaymentHandlerHostChangePaymentMethodParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PaymentHandlerHostChangePaymentMethodParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives a null struct, and no exception is thrown.
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() here and decreaseStackDepth() in the finally block form a pair: decreaseStackDepth() runs even when decoding
            // throws.
            decoder0.increaseStackDepth();
            PaymentHandlerHostChangePaymentMethodParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct takes its version from the header that was read, not from the value
                // that encode() writes.
                result = new PaymentHandlerHostChangePaymentMethodParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and false must match what encode() writes for methodData, or the reader and
                // writer disagree on the layout.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.methodData = PaymentHandlerMethodData.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writing always uses DEFAULT_STRUCT_INFO, so encoding emits size 16 and version 0
            // whatever version decode recorded.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.methodData, 8, false);
        }
    }

    /**
     * Reply payload for changePaymentMethod. It has one non-nullable PaymentRequestDetailsUpdate
     * pointer at offset 8, the same shape as the other two response structs.
     */
    @SuppressWarnings("unused")
    public static final class PaymentHandlerHostChangePaymentMethodResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PaymentRequestDetailsUpdate update;

        public PaymentHandlerHostChangePaymentMethodResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerHostChangePaymentMethodResponseParams() {
            this(0);
        }

        public static PaymentHandlerHostChangePaymentMethodResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PaymentHandlerHostChangePaymentMethodResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PaymentHandlerHostChangePaymentMethodResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PaymentHandlerHostChangePaymentMethodResponseParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and false pair with the encode call in encode(). Both sides must change together.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.update = 
     PaymentRequestDetailsUpdate.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.update, 8, false);
        }
    }

    /**
     * Request payload for changeShippingOption. Its single field is a non-nullable string at
     * offset 8.
     */
    @SuppressWarnings("unused")
    public static final class PaymentHandlerHostChangeShippingOptionParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String shippingOptionId;

        public PaymentHandlerHostChangeShippingOptionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerHostChangeShippingOptionParams() {
            this(0);
        }

        public static PaymentHandlerHostChangeShippingOptionParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PaymentHandlerHostChangeShippingOptionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PaymentHandlerHostChangeShippingOptionParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PaymentHandlerHostChangeShippingOptionParams(mainDataHeader.elementsOrVersion);
                // The string is read straight from decoder0, so unlike the pointer fields no
                // nested decoder is opened.
                result.shippingOptionId = decoder0.readString(8, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 and false here pair with readString(8, false) in decode.
            encoder0.encode(this.shippingOptionId, 8, false);
        }
    }

    /**
     * Reply payload for changeShippingOption. It is decoded by the ShippingOption
     * ForwardToCallback and built by the ShippingOption ProxyToResponder.
     */
    @SuppressWarnings("unused")
    public static final class PaymentHandlerHostChangeShippingOptionResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PaymentRequestDetailsUpdate update;

        public PaymentHandlerHostChangeShippingOptionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerHostChangeShippingOptionResponseParams() {
            this(0);
        }

        public static PaymentHandlerHostChangeShippingOptionResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PaymentHandlerHostChangeShippingOptionResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PaymentHandlerHostChangeShippingOptionResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PaymentHandlerHostChangeShippingOptionResponseParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and false pair with encode(this.update, 8, false) below.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.update = 
     PaymentRequestDetailsUpdate.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.update, 8, false);
        }
    }

    /**
     * Request payload for changeShippingAddress. Its one field is a non-nullable PaymentAddress
     * pointer at offset 8.
     */
    @SuppressWarnings("unused")
    public static final class PaymentHandlerHostChangeShippingAddressParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PaymentAddress address;

        public PaymentHandlerHostChangeShippingAddressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerHostChangeShippingAddressParams() {
            this(0);
        }

        public static PaymentHandlerHostChangeShippingAddressParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PaymentHandlerHostChangeShippingAddressParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PaymentHandlerHostChangeShippingAddressParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PaymentHandlerHostChangeShippingAddressParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and false must stay equal to those passed to encode in encode() for address.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.address = 
     PaymentAddress.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The address is written at offset 8 as non-nullable, which is how decode reads it
            // back.
            encoder0.encode(this.address, 8, false);
        }
    }

    /**
     * Reply payload for changeShippingAddress, with the same 16-byte layout as the other two
     * response structs.
     */
    @SuppressWarnings("unused")
    public static final class PaymentHandlerHostChangeShippingAddressResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PaymentRequestDetailsUpdate update;

        public PaymentHandlerHostChangeShippingAddressResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PaymentHandlerHostChangeShippingAddressResponseParams() {
            this(0);
        }

        public static PaymentHandlerHostChangeShippingAddressResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PaymentHandlerHostChangeShippingAddressResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PaymentHandlerHostChangeShippingAddressResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PaymentHandlerHostChangeShippingAddressResponseParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and false must match the encode call below.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.update = 
     PaymentRequestDetailsUpdate.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.update, 8, false);
        }
    }

    /**
     * Instances hold no state, because every member of the class is static.
     */
    public PaymentHandlerHost_Internal() {}
}
