/*
 * Maps the Portal interface onto mojo messages in both directions. Proxy turns each call into a
 * params struct, serializes it with a header naming the ordinal, and hands it to the proxy
 * handler's message receiver. For navigate and activate it sends through acceptWithResponder
 * together with a ForwardToCallback. Stub validates incoming headers, decodes the matching params
 * and calls the implementation. For the two calls with replies, the Stub passes a ProxyToResponder
 * that serializes the response with the request's id and sends it to the receiver.
 * ForwardToCallback then checks the response header for its ordinal and flag 2 before calling the
 * caller's callback.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

class Portal_Internal {

    /**
     * Supplies the interface name and builds Proxy, Stub and arrays for Portal. getVersion() reports 0.
     */
    public static final Interface.Manager<Portal, Portal.Proxy> manager =
            new Interface.Manager<Portal, Portal.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.Portal";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, Portal impl) {
                    return new Stub(core, impl);
                }

                @Override
                public Portal[] buildArray(int size) {
                    return new Portal[size];
                }

            };

    public Portal_Internal() {}

    /**
     * Ordinals are navigate 0, activate 1 and postMessage 2. The Stub accepts 2 only in accept and
     * accepts 0 and 1 only in acceptWithResponder, so each ordinal must stay with its dispatch method.
     */
    private static final int PORTAL_POST_MESSAGE_TO_GUEST_ORDINAL = 2;
    /**
     * Request payload for postMessage: the 8-byte header plus one non-nullable pointer to the
     * TransferableMessage at offset 8, giving 16.
     */
    public static final class PortalPostMessageToGuestParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
        public TransferableMessage message;

        public PortalPostMessageToGuestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PortalPostMessageToGuestParams() {
            this(0);
        }

        /**
         * A null decoder yields null. Otherwise the stack depth is raised before reading and
         * lowered in finally, so a DeserializationException from a bad header or a null message
         * pointer still leaves the depth count balanced.
         */
        public static PortalPostMessageToGuestParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            PortalPostMessageToGuestParams result;
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version number from the received header is kept in the struct instead of the
                // default 0.
                result = new PortalPostMessageToGuestParams(mainDataHeader.elementsOrVersion);
                result.message = TransferableMessage.decode(decoder0.readPointer(8, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Wraps the payload in a fresh Decoder; the Stub calls this only after the message header
         * has passed validation.
         */
        public static PortalPostMessageToGuestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The returned encoder addresses the struct body laid out by DEFAULT_VERSION, so
            // offset 8 here matches the readPointer offset in decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder1.encode(this.message, 8, false);
        }
    }

    private static final int PORTAL_NAVIGATE_ORDINAL = 0;
    /**
     * Reply to navigate has no fields, so its size is just the 8-byte data header.
     */
    public static final class PortalNavigateResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];

        public PortalNavigateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PortalNavigateResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // There are no fields to write, so the returned encoder is not kept; the call still
            // lays out the header for the empty struct.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
        }
    }

    /**
     * Caller-side receiver for a navigate reply. After the header matches ordinal 0 with flag 2,
     * it invokes the callback with no arguments, because the reply struct carries no fields to
     * decode.
     */
    public static class PortalNavigateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Portal.Navigate_Response mCallback;

        public PortalNavigateResponseParamsForwardToCallback(Portal.Navigate_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expect a response message for the navigate ordinal.
                if (!messageWithHeader.getHeader().validateHeader(PORTAL_NAVIGATE_ORDINAL, 2)) {
                    // False tells the sender this was not a navigate reply, for example a message
                    // with ordinal 1 or one without flag 2.
                    return false;
                }

                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // A failure in asServiceMessage or in header validation is reported as false
                // instead of propagating, and the callback is not run.
                return false;
            }
        }
    }

    /**
     * Implementation-side responder that the Stub hands to the Portal implementation for navigate.
     * Each call() builds an empty reply and sends it through mMessageReceiver.
     */
    public static class PortalNavigateResponseParamsProxyToResponder implements Portal.Navigate_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public PortalNavigateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {

            PortalNavigateResponseParams _response = new PortalNavigateResponseParams();

            // mRequestId is the value Stub.acceptWithResponder took from the incoming request header, so the reply
            // carries it back.
            ServiceMessage _messageWithHeader = _response.serializeWithHeader(mCore, new MessageHeader(
                    PORTAL_NAVIGATE_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_messageWithHeader);
        }

    }

    /**
     * Request payload for navigate: non-nullable pointers to url at offset 8 and referrer at
     * offset 16, so the size is 8 + 2 * 8 = 24.
     */
    public static final class PortalNavigateParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
        public Url url;
        public Referrer referrer;

        public PortalNavigateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PortalNavigateParams() {
            this(0);
        }

        public static PortalNavigateParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            PortalNavigateParams result;
            decoder0.increaseStackDepth();
            try {

                // Fields are read in offset order, 8 then 16, matching encode. A null url or
                // referrer pointer fails the read, and the finally block still restores the depth.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PortalNavigateParams(mainDataHeader.elementsOrVersion);
                result.url = Url.decode(decoder0.readPointer(8, false));
                result.referrer = Referrer.decode(decoder0.readPointer(16, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PortalNavigateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder1.encode(this.url, 8, false);
            encoder1.encode(this.referrer, 16, false);
        }
    }

    private static final int PORTAL_ACTIVATE_ORDINAL = 1;
    /**
     * Reply to activate: the int result sits at offset 8 and is padded to a full 8-byte slot, so
     * the size is 16.
     */
    public static final class PortalActivateResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
        public int result;

        public PortalActivateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PortalActivateResponseParams() {
            this(0);
        }

        public static PortalActivateResponseParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            PortalActivateResponseParams result;
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PortalActivateResponseParams(mainDataHeader.elementsOrVersion);
                // The raw int passes through PortalActivateResult.validate and then toValue, and
                // the value after toValue is the one the callback later receives.
                result.result = decoder0.readInt(8);
                PortalActivateResult.validate(result.result);
                result.result = PortalActivateResult.toValue(result.result);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PortalActivateResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder1.encode(this.result, 8);
        }
    }

    /**
     * Caller-side receiver for an activate reply. After the header matches ordinal 1 with flag 2,
     * it decodes the payload and passes the decoded result int to the callback.
     */
    public static class PortalActivateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Portal.Activate_Response mCallback;

        public PortalActivateResponseParamsForwardToCallback(Portal.Activate_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expect a response message for the activate ordinal.
                if (!messageWithHeader.getHeader().validateHeader(PORTAL_ACTIVATE_ORDINAL, 2)) {
                    return false;
                }

                // A DeserializationException from this decode is caught below, so a malformed
                // reply yields false and the callback is skipped.
                PortalActivateResponseParams response = PortalActivateResponseParams.decodeMessage(messageWithHeader.getPayload());

                this.mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side responder for activate. call packs the result into a
     * PortalActivateResponseParams and sends it under ordinal 1, flag 2 and the stored request id.
     */
    public static class PortalActivateResponseParamsProxyToResponder implements Portal.Activate_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public PortalActivateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {

            PortalActivateResponseParams _response = new PortalActivateResponseParams();
            // Assigning the Integer to an int field unboxes it, so a null result throws
            // NullPointerException here before anything is sent.
            _response.result = result;

            ServiceMessage _messageWithHeader = _response.serializeWithHeader(mCore, new MessageHeader(
                    PORTAL_ACTIVATE_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_messageWithHeader);
        }

    }

    /**
     * Request payload for activate: the message pointer is at 8, the timestamp pointer at 16, and
     * the 64-bit sequenceNumber is stored inline at 24. That gives 8 + 3 * 8 = 32.
     */
    public static final class PortalActivateParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
        public TransferableMessage message;

        public TimeTicks timestamp;

        public long sequenceNumber;

        public PortalActivateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PortalActivateParams() {
            this(0);
        }

        public static PortalActivateParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            PortalActivateParams result;
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PortalActivateParams(mainDataHeader.elementsOrVersion);
                result.message = TransferableMessage.decode(decoder0.readPointer(8, false));
                result.timestamp = TimeTicks.decode(decoder0.readPointer(16, false));
                // sequenceNumber is a plain long read in place rather than through a pointer, so
                // it has no nullability check.
                result.sequenceNumber = decoder0.readLong(24);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PortalActivateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder1.encode(this.message, 8, false);

            encoder1.encode(this.timestamp, 16, false);

            encoder1.encode(this.sequenceNumber, 24);
        }
    }

    /**
     * accept takes messages without a responder and acceptWithResponder takes those with one. An ordinal that arrives
     * through the wrong method falls to default and returns false.
     */
    public static final class Stub extends Interface.Stub<Portal> {

        public Stub(Core core, Portal impl) {
            super(core, impl);
        }

        /**
         * Handles messages that carry no responder. After the header check it dispatches on the
         * ordinal, and any DeserializationException is printed to standard error and reported as
         * false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags follow the header's own flag 4 (4 when set, otherwise 0), so
                // that bit alone never causes rejection here; acceptWithResponder applies the same
                // rule with 1 in place of 0.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only postMessage and control ordinal -2 are accepted here. Navigate and activate
                // need the responder that only acceptWithResponder gets.
                switch (header.getType()) {
                    case PORTAL_POST_MESSAGE_TO_GUEST_ORDINAL: {

                        PortalPostMessageToGuestParams data =
                                PortalPostMessageToGuestParams.decodeMessage(messageWithHeader.getPayload());

                        // postMessage has no reply, so the call returns true once the
                        // implementation has been invoked.
                        getImpl().postMessage(data.message);
                        return true;
                    }
                    case -2:
                        // Interface control message without a response.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(Portal_Internal.manager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same rule as accept, but the expected flags are 1, or 5 when flag 4 is present.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case PORTAL_NAVIGATE_ORDINAL: {

                        PortalNavigateParams data =
                                PortalNavigateParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder keeps receiver and header.getRequestId(), so the implementation's
                        // reply goes to this receiver carrying that value.
                        getImpl().navigate(data.url, data.referrer,

                                new PortalNavigateResponseParamsProxyToResponder(getCore(), receiver,
                                        header.getRequestId()));
                        return true;
                    }
                    case PORTAL_ACTIVATE_ORDINAL: {

                        PortalActivateParams data =
                                PortalActivateParams.decodeMessage(messageWithHeader.getPayload());
                        // Activate's responder follows the same rule as navigate's: it keeps this
                        // receiver and this message's request id for the reply.
                        getImpl().activate(data.message, data.timestamp, data.sequenceNumber,

                                new PortalActivateResponseParamsProxyToResponder(getCore(), receiver,
                                        header.getRequestId()));
                        return true;
                    }
                    case -1:
                        // Interface control message expecting a response.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), Portal_Internal.manager, messageWithHeader, receiver);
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
     * Caller side of Portal. Each method fills a params struct and serializes it with the proxy
     * handler's core. It then passes the result to the proxy handler's message receiver, so the
     * header flags match what Stub's accept or acceptWithResponder expect.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Portal.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void postMessage(TransferableMessage message) {

            PortalPostMessageToGuestParams _message = new PortalPostMessageToGuestParams();
            _message.message = message;

            // Single-argument header, sent through accept, which matches the Stub's accept case for
            // ordinal 2.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(PORTAL_POST_MESSAGE_TO_GUEST_ORDINAL)));
        }

        @Override
        public void navigate(Url url, Referrer referrer, Navigate_Response callback) {

            PortalNavigateParams _message = new PortalNavigateParams();
            _message.url = url;
            _message.referrer = referrer;

            // Sent with flag 1 and request id 0 through acceptWithResponder. The attached
            // ForwardToCallback later checks the reply for ordinal 0 and flag 2 before calling
            // callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(PORTAL_NAVIGATE_ORDINAL,
                                    1,
                                    0L)),
                            new PortalNavigateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void activate(TransferableMessage message, TimeTicks timestamp, long sequenceNumber, Activate_Response callback) {

            PortalActivateParams _message = new PortalActivateParams();
            _message.message = message;
            _message.timestamp = timestamp;
            _message.sequenceNumber = sequenceNumber;

            // Same pattern as navigate but with ordinal 1. The reply's result int reaches callback
            // through PortalActivateResponseParamsForwardToCallback after that class decodes the
            // response payload.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(PORTAL_ACTIVATE_ORDINAL,
                                    1,
                                    0L)),
                            new PortalActivateResponseParamsForwardToCallback(callback));
        }
    }

}
