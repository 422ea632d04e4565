/*
 * Carries the DigitalGoods interface's four request/reply methods over Mojo messages. On the
 * calling side, Proxy puts the arguments into a params struct, serializes it with a header that
 * holds the method ordinal and flags 1, and passes a ForwardToCallback receiver to
 * acceptWithResponder. When the reply comes in, that receiver checks the ordinal and flags 2,
 * decodes the response params struct and calls the caller's callback. On the serving side, Stub
 * picks the method by ordinal, decodes its params, calls the implementation and hands it a
 * ProxyToResponder. The responder serializes the result with the same ordinal, flags 2 and the
 * request's id, so the ordinals and field offsets used here must match on both sides.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class DigitalGoods_Internal {
    /**
     * Ties together the interface name, version 0 and the factories for Proxy, Stub and arrays.
     * Stub also passes it to InterfaceControlMessagesHelper when it handles control messages, so
     * its answers come from this object.
     */
    public static final Interface.Manager<DigitalGoods, DigitalGoods.Proxy> MANAGER =
            new Interface.Manager<DigitalGoods, DigitalGoods.Proxy>() {
        @Override
        public int getVersion() { return 0; }

        @Override
        public String getName() { return "payments.mojom.DigitalGoods"; }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DigitalGoods impl) {
            return new Stub(core, impl);
        }

        @Override
        public DigitalGoods[] buildArray(int size) {
            return new DigitalGoods[size];
        }
    };

    /**
     * Method ordinals. Each one is written into every request and reply header and is used by
     * Stub's switch to pick the method. Every value must be unique and must match the peer's
     * values; the order of these declarations has no effect.
     */
    private static final int LIST_PURCHASES_ORDINAL = 1;

    private static final int CONSUME_ORDINAL = 3;

    private static final int LIST_PURCHASE_HISTORY_ORDINAL = 2;

    private static final int GET_DETAILS_ORDINAL = 0;

    /**
     * Client side of the interface. Each method builds a params struct and sends it through the
     * proxy handler's message receiver, paired with a new ForwardToCallback. The caller's callback
     * is invoked later from that receiver's accept, once a reply has been decoded.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DigitalGoods.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void listPurchases(DigitalGoods.ListPurchases_Response callback) {
            // ListPurchases takes no arguments, but the empty struct is still serialized, so the
            // message carries an 8-byte body header.
            DigitalGoodsListPurchasesParams _message =
                    new DigitalGoodsListPurchasesParams();
            // Flags 1 is what Stub.acceptWithResponder accepts for a request without flag 4. A
            // header with other flags fails that check and the request is dropped there.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(LIST_PURCHASES_ORDINAL,
                    1,
                    0)),
                    new DigitalGoodsListPurchasesResponseParamsForwardToCallback(callback));
        }


        @Override
        public void consume(
                String purchaseToken, DigitalGoods.Consume_Response callback) {
            DigitalGoodsConsumeParams _message =
                    new DigitalGoodsConsumeParams();
            // encode writes this field as a non-nullable string (the false argument) at offset 8
            // of the body.
            _message.purchaseToken = purchaseToken;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(CONSUME_ORDINAL,
                    1,
                    0)),
                    new DigitalGoodsConsumeResponseParamsForwardToCallback(callback));
        }


        @Override
        public void listPurchaseHistory(DigitalGoods.ListPurchaseHistory_Response callback) {
            DigitalGoodsListPurchaseHistoryParams _message =
                    new DigitalGoodsListPurchaseHistoryParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(LIST_PURCHASE_HISTORY_ORDINAL,
                    1,
                    0)),
                    new DigitalGoodsListPurchaseHistoryResponseParamsForwardToCallback(callback));
        }


        @Override
        public void getDetails(
                String[] skus, DigitalGoods.GetDetails_Response callback) {
            DigitalGoodsGetDetailsParams _message =
                    new DigitalGoodsGetDetailsParams();
            // The array reference is stored in the struct as it is. Its elements are read only
            // when serializeWithHeader encodes the struct on the next line.
            _message.skus = skus;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(GET_DETAILS_ORDINAL,
                    1,
                    0)),
                    new DigitalGoodsGetDetailsResponseParamsForwardToCallback(callback));
        }

    }

    /**
     * Reply handler for listPurchases. It holds only the caller's callback and turns one decoded
     * reply message into mCallback.call. A false return from accept means the message was not
     * handled and the callback was not called.
     */
    public static class DigitalGoodsListPurchasesResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final DigitalGoods.ListPurchases_Response mCallback;

        public DigitalGoodsListPurchasesResponseParamsForwardToCallback(
        DigitalGoods.ListPurchases_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                // Accepts only a header of type 0x1 (LIST_PURCHASES_ORDINAL) with flags 0x2, the
                // flags that the responder writes. A reply with any other ordinal or flags returns
                // false without calling the callback.
                boolean expectedPayload = 
                header.validateHeader(0x1, 0x2);

                if (!expectedPayload) {
                    return false;
                }
                // A malformed payload throws DeserializationException, which is caught below. In
                // that case mCallback is never called and accept reports false.
                DigitalGoodsListPurchasesResponseParams response_params =
                DigitalGoodsListPurchasesResponseParams.decode(response.getPayload());
                // responseCode is an int field and is autoboxed into the callback's Integer
                // parameter. The decoded array is passed on without copying.
                mCallback.call(response_params.responseCode, response_params.purchaseReferences);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply handler for consume. It follows the same steps as the listPurchases handler, but the
     * reply carries only a response code.
     */
    public static class DigitalGoodsConsumeResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final DigitalGoods.Consume_Response mCallback;

        public DigitalGoodsConsumeResponseParamsForwardToCallback(
        DigitalGoods.Consume_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                boolean expectedPayload = 
                header.validateHeader(0x3, 0x2);

                if (!expectedPayload) {
                    return false;
                }
                DigitalGoodsConsumeResponseParams response_params =
                DigitalGoodsConsumeResponseParams.decode(response.getPayload());
                mCallback.call(response_params.responseCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply handler for listPurchaseHistory. Its payload has the same shape as the listPurchases
     * reply, a code plus a PurchaseReference array.
     */
    public static class DigitalGoodsListPurchaseHistoryResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final DigitalGoods.ListPurchaseHistory_Response mCallback;

        public DigitalGoodsListPurchaseHistoryResponseParamsForwardToCallback(
        DigitalGoods.ListPurchaseHistory_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                boolean expectedPayload = 
                header.validateHeader(0x2, 0x2);

                if (!expectedPayload) {
                    return false;
                }
                DigitalGoodsListPurchaseHistoryResponseParams response_params =
                DigitalGoodsListPurchaseHistoryResponseParams.decode(response.getPayload());
                mCallback.call(response_params.responseCode, response_params.purchaseReferences);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply handler for getDetails. It forwards the response code and the decoded ItemDetails
     * array.
     */
    public static class DigitalGoodsGetDetailsResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final DigitalGoods.GetDetails_Response mCallback;

        public DigitalGoodsGetDetailsResponseParamsForwardToCallback(
        DigitalGoods.GetDetails_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                boolean expectedPayload = 
                header.validateHeader(0x0, 0x2);

                if (!expectedPayload) {
                    return false;
                }
                DigitalGoodsGetDetailsResponseParams response_params =
                DigitalGoodsGetDetailsResponseParams.decode(response.getPayload());
                mCallback.call(response_params.responseCode, response_params.itemDetails);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side reply sender for listPurchases. Stub creates one per request, giving it the
     * receiver and the request id taken from the incoming header. The implementation then calls
     * call() to send the result back.
     */
    public static class DigitalGoodsListPurchasesResponseParamsProxyToResponder
    implements DigitalGoods.ListPurchases_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DigitalGoodsListPurchasesResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer responseCode, PurchaseReference[] purchaseReferences) {
            DigitalGoodsListPurchasesResponseParams _response =
            new DigitalGoodsListPurchasesResponseParams();
            // The Integer argument is unboxed into an int field, so passing null throws
            // NullPointerException before anything is sent.
            _response.responseCode = responseCode;
            _response.purchaseReferences = purchaseReferences;
            // The reply header uses the request's ordinal, flags 2 (required by the
            // ForwardToCallback check) and mRequestId, which lets the calling side match the reply
            // to its pending callback.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(LIST_PURCHASES_ORDINAL,
                        2,
                        mRequestId));
            // The boolean returned by accept is ignored; call() returns nothing whether or not the
            // message was taken.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Sends the consume reply. It unboxes the response code the same way, so a null Integer throws
     * here as well.
     */
    public static class DigitalGoodsConsumeResponseParamsProxyToResponder
    implements DigitalGoods.Consume_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DigitalGoodsConsumeResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer responseCode) {
            DigitalGoodsConsumeResponseParams _response =
            new DigitalGoodsConsumeResponseParams();
            _response.responseCode = responseCode;
            // Uses ordinal 3 and flags 2, which is exactly what
            // DigitalGoodsConsumeResponseParamsForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(CONSUME_ORDINAL,
                        2,
                        mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Sends the listPurchaseHistory reply with ordinal 2. Apart from the ordinal, its payload
     * matches the listPurchases reply.
     */
    public static class DigitalGoodsListPurchaseHistoryResponseParamsProxyToResponder
    implements DigitalGoods.ListPurchaseHistory_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DigitalGoodsListPurchaseHistoryResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer responseCode, PurchaseReference[] purchaseReferences) {
            DigitalGoodsListPurchaseHistoryResponseParams _response =
            new DigitalGoodsListPurchaseHistoryResponseParams();
            _response.responseCode = responseCode;
            _response.purchaseReferences = purchaseReferences;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(LIST_PURCHASE_HISTORY_ORDINAL,
                        2,
                        mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Sends the getDetails reply with ordinal 0 and the ItemDetails array at struct offset 16.
     */
    public static class DigitalGoodsGetDetailsResponseParamsProxyToResponder
    implements DigitalGoods.GetDetails_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DigitalGoodsGetDetailsResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer responseCode, ItemDetails[] itemDetails) {
            DigitalGoodsGetDetailsResponseParams _response =
            new DigitalGoodsGetDetailsResponseParams();
            _response.responseCode = responseCode;
            _response.itemDetails = itemDetails;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(GET_DETAILS_ORDINAL,
                        2,
                        mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Server side of the interface. Messages that come with a responder go to acceptWithResponder,
     * which dispatches on the header type. Messages without one go to accept, which handles only
     * one control-message type.
     */
    public static final class Stub extends Interface.Stub<DigitalGoods> {
        public Stub(Core core, DigitalGoods impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This accepts 1 or 5, picked by header.hasFlag(4); the two values differ by 4, as do
                // the 0 and 4 in accept. Proxy requests are built with flags 1.
                boolean isExpectedHeader = 
                    header.validateHeader(header.hasFlag(4) ? 5 : 1);

                if (!isExpectedHeader) {
                    // Unexpected message.  Ignore.
                    return false;
                }
                // getType() holds the method ordinal. The value -1 is a control message that needs
                // a reply, and it is handled by the helper using MANAGER.
                switch(header.getType()) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader,
                                receiver);

                    case GET_DETAILS_ORDINAL:
                    {

                        DigitalGoodsGetDetailsParams data =
                                DigitalGoodsGetDetailsParams.decode(messageWithHeader.getPayload());
                        // The value from header.getRequestId() becomes the responder's mRequestId and is
                        // echoed in the reply header. A wrong value here would leave the caller's
                        // callback unmatched.
                        getImpl().getDetails(data.skus,

                                new DigitalGoodsGetDetailsResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case LIST_PURCHASE_HISTORY_ORDINAL:
                    {

                        // The params struct has no fields, but it is still decoded so that its
                        // data header is validated. The result is discarded, and a bad header
                        // throws DeserializationException, which is caught below.
                        DigitalGoodsListPurchaseHistoryParams.decode(messageWithHeader.getPayload());
                        getImpl().listPurchaseHistory(

                                new DigitalGoodsListPurchaseHistoryResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case CONSUME_ORDINAL:
                    {

                        DigitalGoodsConsumeParams data =
                                DigitalGoodsConsumeParams.decode(messageWithHeader.getPayload());
                        getImpl().consume(data.purchaseToken,

                                new DigitalGoodsConsumeResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case LIST_PURCHASES_ORDINAL:
                    {

                        // As with listPurchaseHistory, decoding is done only to validate the empty
                        // struct's header.
                        DigitalGoodsListPurchasesParams.decode(messageWithHeader.getPayload());
                        getImpl().listPurchases(

                                new DigitalGoodsListPurchasesResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    // An unknown ordinal returns false instead of throwing.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The decode error is printed to stderr and the message is reported as unhandled.
                // No responder is created, so the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only interface control messages (-2) are accepted on this path. Every
                // DigitalGoods method expects a reply and must come through acceptWithResponder.
                boolean isExpectedHeader = 
                    header.validateHeader(header.hasFlag(4) ? 4 : 0);

                if (!isExpectedHeader) {
                    // Unexpected message.  Ignore.
                    return false;
                }

                switch(header.getType()) {
                    // Only interface control messages are accepted without a responder.
                    case -2:
                        // Type -2 is the only type handled here; every other type falls through to
                        // false.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request body for listPurchases. STRUCT_SIZE 8 covers only the data header, because the
     * method sends no arguments.
     */
    public static final class DigitalGoodsListPurchasesParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * Holds one entry: size 8 at version 0. Every incoming header is checked against this
         * array by readAndValidateDataHeader.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsListPurchasesParams() {
            this(0);
        }

        public DigitalGoodsListPurchasesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsListPurchasesParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsListPurchasesParams decode(Decoder decoder0) {
            // A null decoder returns null rather than throwing.
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() is called before the try and decreaseStackDepth() in finally, so decreaseStackDepth() also runs when decoding
            // throws. Keep both calls paired in every decode.
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsListPurchasesParams result =
                        new DigitalGoodsListPurchasesParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // With no fields, encode only reserves the header through getEncoderAtDataOffset.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }


    /**
     * Reply body for listPurchases. The layout is an 8-byte header, the int responseCode at offset
     * 8 (4 bytes, padded to 16), then the array pointer at 16. That gives 8 + 8 + 8 = STRUCT_SIZE
     * 24.
     */
    public static final class DigitalGoodsListPurchasesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsListPurchasesResponseParams() {
            this(0);
        }

        public DigitalGoodsListPurchasesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsListPurchasesResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsListPurchasesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsListPurchasesResponseParams result =
                        new DigitalGoodsListPurchasesResponseParams(mainDataHeader.elementsOrVersion);
                // The raw int at offset 8 is passed to BillingResponseCode.validate first. The
                // field is then overwritten with toKnownValue's result, so the callback sees the
                // converted value.
                BillingResponseCode.validate(result.responseCode = decoder0.readInt(8));
                result.responseCode = BillingResponseCode.toKnownValue(result.responseCode);

                {

                    // The array pointer at offset 16 is read as non-nullable (false).
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    // The -1 argument sets no fixed length, so the element count comes from the
                    // array's own header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.purchaseReferences = new PurchaseReference[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {


                        // The pointer for element i sits at 8 * i + 8 inside the array: the first
                        // 8 bytes are the array header, then 8 bytes per pointer. For example,
                        // element 2 is at 24.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.purchaseReferences[i1] = PurchaseReference.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public int responseCode;

        public PurchaseReference[] purchaseReferences;


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 so that decoder0.readInt(8) reads it back.
            encoder0.encode(responseCode, 8);

            if (purchaseReferences == null) {
                // A null array becomes a null pointer at offset 16, the slot the decoder reads
                // with readPointer(16, false).
                encoder0.encodeNullPointer(16, false);
            }
            else {
                // The length, the field offset 16 and -1 match the decoder's call to readDataHeaderForPointerArray(-1) at the
                // same offset.
                Encoder encoder1 = encoder0.encodePointerArray(purchaseReferences.length, 16, -1);
                for (int i0 = 0; i0 < purchaseReferences.length; ++i0) {


                    // Each element is written at 8 * i0 + 8, the same slot the decoder reads, and
                    // each element is non-nullable.
                    encoder1.encode((purchaseReferences[i0]), 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Request body for consume. STRUCT_SIZE 16 is the 8-byte header plus a single string pointer
     * at offset 8.
     */
    public static final class DigitalGoodsConsumeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsConsumeParams() {
            this(0);
        }

        public DigitalGoodsConsumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsConsumeParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsConsumeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsConsumeParams result =
                        new DigitalGoodsConsumeParams(mainDataHeader.elementsOrVersion);


                // The token is read from offset 8, where encode() writes it.
                result.purchaseToken =


                    decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public String purchaseToken;


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The string is encoded as non-nullable at offset 8, matching readString(8, false) in
            // decode.
            encoder0.encode(purchaseToken, 8, false);
        }
    }


    /**
     * Reply body for consume. STRUCT_SIZE 16 is the header plus the int response code at offset 8,
     * padded to 8 bytes.
     */
    public static final class DigitalGoodsConsumeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsConsumeResponseParams() {
            this(0);
        }

        public DigitalGoodsConsumeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsConsumeResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsConsumeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsConsumeResponseParams result =
                        new DigitalGoodsConsumeResponseParams(mainDataHeader.elementsOrVersion);
                // Goes through the same validate-then-toKnownValue steps as the other replies,
                // applied to the int at offset 8.
                BillingResponseCode.validate(result.responseCode = decoder0.readInt(8));
                result.responseCode = BillingResponseCode.toKnownValue(result.responseCode);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public int responseCode;


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 must stay aligned with readInt(8) in decode.
            encoder0.encode(responseCode, 8);
        }
    }


    /**
     * Request body for listPurchaseHistory. It is header-only at 8 bytes, like the listPurchases
     * request.
     */
    public static final class DigitalGoodsListPurchaseHistoryParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsListPurchaseHistoryParams() {
            this(0);
        }

        public DigitalGoodsListPurchaseHistoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsListPurchaseHistoryParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsListPurchaseHistoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsListPurchaseHistoryParams result =
                        new DigitalGoodsListPurchaseHistoryParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Nothing to write except the reserved header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }


    /**
     * Reply body for listPurchaseHistory. It uses the same 24-byte layout as the listPurchases
     * reply: the code at 8 and the PurchaseReference array pointer at 16.
     */
    public static final class DigitalGoodsListPurchaseHistoryResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsListPurchaseHistoryResponseParams() {
            this(0);
        }

        public DigitalGoodsListPurchaseHistoryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsListPurchaseHistoryResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsListPurchaseHistoryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsListPurchaseHistoryResponseParams result =
                        new DigitalGoodsListPurchaseHistoryResponseParams(mainDataHeader.elementsOrVersion);
                BillingResponseCode.validate(result.responseCode = decoder0.readInt(8));
                result.responseCode = BillingResponseCode.toKnownValue(result.responseCode);

                {

                    // The array pointer is read from offset 16 as non-nullable. The count then
                    // comes from the array header read on the next line.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.purchaseReferences = new PurchaseReference[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {


                        // Element i's pointer is at 8 * i + 8; for example, the first element is
                        // at 8 and the fourth at 32.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.purchaseReferences[i1] = PurchaseReference.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public int responseCode;

        public PurchaseReference[] purchaseReferences;


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(responseCode, 8);

            if (purchaseReferences == null) {
                encoder0.encodeNullPointer(16, false);
            }
            else {
                // The length, offset 16 and -1 match readPointer(16, false) and
                // readDataHeaderForPointerArray(-1) in decode.
                Encoder encoder1 = encoder0.encodePointerArray(purchaseReferences.length, 16, -1);
                for (int i0 = 0; i0 < purchaseReferences.length; ++i0) {


                    encoder1.encode((purchaseReferences[i0]), 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Request body for getDetails. STRUCT_SIZE 16 is the header plus one pointer at offset 8 to a
     * string array.
     */
    public static final class DigitalGoodsGetDetailsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsGetDetailsParams() {
            this(0);
        }

        public DigitalGoodsGetDetailsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsGetDetailsParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsGetDetailsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsGetDetailsParams result =
                        new DigitalGoodsGetDetailsParams(mainDataHeader.elementsOrVersion);

                {

                    // The pointer to the skus array is read from offset 8 as non-nullable.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.skus = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {


                        // Each string is read from slot 8 * i1 + 8 inside the array; for example,
                        // the first sku is at 8 and the third at 24.
                        result.skus[i1] =


            decoder1.readString(8 * i1 + 8, false);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public String[] skus;


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            if (skus == null) {
                encoder0.encodeNullPointer(8, false);
            }
            else {
                // The offset 8 and -1 must match the decoder's readPointer(8, false) and readDataHeaderForPointerArray(-1).
                Encoder encoder1 = encoder0.encodePointerArray(skus.length, 8, -1);
                for (int i0 = 0; i0 < skus.length; ++i0) {

                    // Each string is written as non-nullable into the same slot the decoder reads.
                    encoder1.encode((skus[i0]), 8 * i0 + 8, false);
                }
            }
        }
    }


    /**
     * Reply body for getDetails. It uses the same 24-byte layout as the purchase replies, but the
     * pointer at 16 leads to an ItemDetails array.
     */
    public static final class DigitalGoodsGetDetailsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalGoodsGetDetailsResponseParams() {
            this(0);
        }

        public DigitalGoodsGetDetailsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DigitalGoodsGetDetailsResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalGoodsGetDetailsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                DigitalGoodsGetDetailsResponseParams result =
                        new DigitalGoodsGetDetailsResponseParams(mainDataHeader.elementsOrVersion);
                // The response code is checked and converted the same way as in the other replies
                // before it reaches the callback.
                BillingResponseCode.validate(result.responseCode = decoder0.readInt(8));
                result.responseCode = BillingResponseCode.toKnownValue(result.responseCode);

                {

                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.itemDetails = new ItemDetails[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {


                        // The pointer for each ItemDetails element is at 8 * i1 + 8, and each
                        // element is decoded by ItemDetails.decode.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.itemDetails[i1] = ItemDetails.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public int responseCode;

        public ItemDetails[] itemDetails;


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(responseCode, 8);

            if (itemDetails == null) {
                encoder0.encodeNullPointer(16, false);
            }
            else {
                Encoder encoder1 = encoder0.encodePointerArray(itemDetails.length, 16, -1);
                for (int i0 = 0; i0 < itemDetails.length; ++i0) {


                    // Elements are written at 8 * i0 + 8 to mirror the decoder's loop, and each is
                    // non-nullable.
                    encoder1.encode((itemDetails[i0]), 8 * i0 + 8, false);
                }
            }
        }
    }

    public DigitalGoods_Internal() {
    }
}
