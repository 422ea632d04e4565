/*
 * Carries the two ControllerServiceWorker calls over a message pipe. For a fetch dispatch, Proxy
 * sends the message with a ForwardToCallback responder. Stub.acceptWithResponder decodes it and
 * gives the implementation a ProxyToResponder, which sends the status back with the same request
 * id. ForwardToCallback then decodes that reply and calls the caller's callback. clone is one-way:
 * Proxy sends it through accept under CLONE_ORDINAL, and Stub.accept decodes it and forwards it.
 * For each params struct, encode and decode use the same fixed offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.CrossOriginEmbedderPolicy;
import org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter;

class ControllerServiceWorker_Internal {
    /**
     * dispatchFetchEventForSubresource has no named constant. It uses the literal 0 in Proxy, in
     * Stub.acceptWithResponder and in the response header and its check.
     */
    private static final int CLONE_ORDINAL = 1;


    /**
     * Exposed as ControllerServiceWorker.MANAGER. It is passed to the encoders and decoders that
     * read or write a ControllerServiceWorker field, such as the connector's params and
     * ControllerServiceWorkerInfo.
     */
    public static final Interface.Manager<ControllerServiceWorker, ControllerServiceWorker.Proxy>
            MANAGER = new Interface.Manager<ControllerServiceWorker, ControllerServiceWorker.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ControllerServiceWorker";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core,
                        MessageReceiverWithResponder responder) {
                    return new Proxy(core, responder);
                }

                @Override
                public Stub buildStub(Core core,
                        ControllerServiceWorker impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ControllerServiceWorker[] buildArray(int size) {
                    return new ControllerServiceWorker[size];
                }
            };


    /**
     * Sending end of the pipe. Each method builds its params struct, serializes it with a header
     * and hands it to the proxy handler's message receiver.
     */
    public static final class Proxy
            extends
                Interface.AbstractProxy
            implements
                ControllerServiceWorker.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void dispatchFetchEventForSubresource(
		DispatchFetchEventParams eventData,
		ServiceWorkerFetchResponseCallback obj,
		ControllerServiceWorker.DispatchFetchEventForSubresource_Response callback) {
            // obj is the ServiceWorkerFetchResponseCallback that travels inside the message.
            // callback is the local reply handler and is never serialized; it is only wrapped in
            // the forwarder below.
            ControllerServiceWorkerDispatchFetchEventForSubresourceParams _message =
                    new ControllerServiceWorkerDispatchFetchEventForSubresourceParams();
            _message.event = eventData;
			_message.callback = obj;
            // Sent through acceptWithResponder with a forwarder, so the reply reaches the caller's callback.
            // Ordinal 0 must match case 0 in Stub.acceptWithResponder and the 0 checked in validateHeader(0, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(
					_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)),
                    new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void clone(
				InterfaceRequest<ControllerServiceWorker> request,
				CrossOriginEmbedderPolicy policy,
				CrossOriginEmbedderPolicyReporter reporter) {
            // encode writes request and policy as non-nullable and reporter as nullable, so only
            // reporter may be left null here.
            ControllerServiceWorkerCloneParams _message =
                    new ControllerServiceWorkerCloneParams();
            _message.request = request;
			_message.policy = policy;
			_message.reporter = reporter;
            // clone is sent through accept with no responder, so Stub.accept must handle CLONE_ORDINAL.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(CLONE_ORDINAL)));
        }

    }


    /**
     * Receiving end of the pipe. It decodes incoming messages and calls the implementation
     * returned by getImpl().
     */
    public static final class Stub
            extends
                Interface.Stub<ControllerServiceWorker> {
        public Stub(Core core, ControllerServiceWorker impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 when the header carries flag 4 and 0 otherwise.
                // Anything validateHeader rejects returns false before dispatch.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // A fetch dispatch (type 0) arriving on this path falls to default and is refused,
                // because that call is handled only with a responder.
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ControllerServiceWorker_Internal.MANAGER, messageWithHeader);

                    case CLONE_ORDINAL: {
                        // decode throws on a bad payload. In that case clone is not invoked and
                        // the catch returns false.
                        ControllerServiceWorkerCloneParams data =
                                ControllerServiceWorkerCloneParams.decode(messageWithHeader.getPayload());
                        getImpl().clone(data.request, data.policy, data.reporter);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false instead of
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 5 when flag 4 is set and 1 otherwise. Proxy builds the
                // fetch dispatch header with flag value 1, so an ordinary call is checked against
                // 1.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // CLONE_ORDINAL has no case here, so a clone that arrives with a responder falls
                // to default and returns false.
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), ControllerServiceWorker_Internal.MANAGER, messageWithHeader, responder);

                    case 0: {
                        // decode throws DeserializationException on a bad payload, which is caught
                        // below. The implementation is therefore called only with a fully decoded
                        // struct.
                        ControllerServiceWorkerDispatchFetchEventForSubresourceParams data =
                                ControllerServiceWorkerDispatchFetchEventForSubresourceParams.decode(messageWithHeader.getPayload());
                        // The value from header.getRequestId() becomes mRequestId, so the reply carries the
                        // id of this request.
                        getImpl().dispatchFetchEventForSubresource(data.event, data.callback, new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        // Returns true as soon as the call is handed over. The reply goes out
                        // later, if and when the implementation invokes the responder it was
                        // given.
                        return true;
                    }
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
     * Wire form of clone's arguments: a 32-byte struct with an interface request at 8, a policy
     * pointer at 16 and an optional reporter at 24.
     */
    @SuppressWarnings("unused")
    public static final class ControllerServiceWorkerCloneParams
            extends
                Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];
        public InterfaceRequest<ControllerServiceWorker> request;
        public org.chromium.network.mojom.CrossOriginEmbedderPolicy policy;
        public org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter reporter;

        public ControllerServiceWorkerCloneParams() {
            this(0);
        }

        public ControllerServiceWorkerCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the fields in offset order, and the
         * first failure throws, leaving later fields unread.
         */
        public static ControllerServiceWorkerCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                ControllerServiceWorkerCloneParams result =
                        new ControllerServiceWorkerCloneParams(mainDataHeader.elementsOrVersion);
                {

                    // Positions 8, 16 and 24 here match the three encoder calls in encode().
                    result.request = decoder.readInterfaceRequest(8, false);
                }
                {

                    // policy is a nested struct behind a non-nullable pointer, so a null pointer
                    // fails decoding.
                    result.policy = org.chromium.network.mojom.CrossOriginEmbedderPolicy.decode(decoder.readPointer(16, false));
                }
                {

                    // reporter is nullable, so the struct passed to clone may carry null here.
                    result.reporter = decoder.readServiceInterface(24, true, org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter.MANAGER);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ControllerServiceWorkerCloneParams decode(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Offsets and nullability must match decode: 8 and 16 are non-nullable, and 24 is
            // nullable with the same manager.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(request, 8, false);
            encoder1.encode(policy, 16, false);
            encoder1.encode(reporter, 24, true, org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter.MANAGER);
        }
    }

    /**
     * Wire form of the fetch dispatch: a 24-byte struct with the event pointer at 8 and the
     * response-callback interface at 16. Both fields are required.
     */
    @SuppressWarnings("unused")
    public static final class ControllerServiceWorkerDispatchFetchEventForSubresourceParams
            extends
                Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];
        public DispatchFetchEventParams event;
		public ServiceWorkerFetchResponseCallback callback;

        public ControllerServiceWorkerDispatchFetchEventForSubresourceParams() {
            this(0);
        }

        public ControllerServiceWorkerDispatchFetchEventForSubresourceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null for a null decoder. Otherwise event is decoded before callback, and a
         * failure in either throws out of this method.
         */
        public static ControllerServiceWorkerDispatchFetchEventForSubresourceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                ControllerServiceWorkerDispatchFetchEventForSubresourceParams result =
                        new ControllerServiceWorkerDispatchFetchEventForSubresourceParams(mainDataHeader.elementsOrVersion);
                {

                    // nullable is false, so a null event pointer fails decoding instead of
                    // yielding a null event.
                    result.event = DispatchFetchEventParams.decode(decoder.readPointer(8, false));
                }
				{
					// Uses the lowercase manager field of ServiceWorkerFetchResponseCallback.
					// Position 16 must match encode().
					result.callback = decoder.readServiceInterface(16, false, ServiceWorkerFetchResponseCallback.o1);
				}
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceParams decode(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Writes event at 8 and callback at 16 with the same manager decode uses. The two
            // methods must stay in step.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(event, 8, false);
			encoder1.encode(callback, 16, false, ServiceWorkerFetchResponseCallback.o1);
        }
    }

    /**
     * Reply handler on the caller's side. It travels with the outgoing message into
     * acceptWithResponder and turns the matching reply into a single mCallback.call(status).
     */
    public static class ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                MessageReceiver {
        /**
         * A new forwarder is created for each call in Proxy.dispatchFetchEventForSubresource, so
         * each one holds the callback of one request.
         */
        public final ControllerServiceWorker.DispatchFetchEventForSubresource_Response mCallback;

        public ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsForwardToCallback(
                ControllerServiceWorker.DispatchFetchEventForSubresource_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // Decoding also validates status through ServiceWorkerEventStatus. An invalid
                // status throws, and accept returns false without calling mCallback.
                ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams response = ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams.decode(messageWithHeader.getPayload());
                this.mCallback.call(response.status);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in Stub, decoding failures here are not printed. The reply is refused and
                // the callback is never called.
                return false;
            }
        }
    }

    /**
     * Given to the implementation so it can answer. Each call to call() sends one reply tied to
     * mRequestId.
     */
    public static class ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsProxyToResponder
            implements
                ControllerServiceWorker.DispatchFetchEventForSubresource_Response {
        /**
         * mCore serializes the reply and mMessageReceiver delivers it. Both come from the Stub
         * that received the request.
         */
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the incoming header and written into the reply header, so the reply carries
         * the same id as its request.
         */
        public final long mRequestId;

        public ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams _response =
                    new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams();
            _response.status = status;
            // 0 and 2 here must stay in step with the validateHeader(0, 2) check in ForwardToCallback.accept.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            0,
                            2,
                            mRequestId));
            // The receiver's return value is ignored. Calling call() twice passes two replies with
            // the same request id to the receiver.
            mMessageReceiver.accept(_message);
        }


    }

    /**
     * Wire form of the reply: a 16-byte struct holding the int status at offset 8.
     */
    @SuppressWarnings("unused")
    public static final class ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams
            extends
                Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];
        public int status;

        public ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams() {
            this(0);
        }

        public ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams result =
                        new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // The status is validated as it is read, then passed through
                    // ServiceWorkerEventStatus.normalize before it reaches the callback.
                    ServiceWorkerEventStatus.validate(result.status = decoder.readInt(8));
                    result.status = ServiceWorkerEventStatus.normalize(result.status);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes status at offset 8, where decode reads it.
            encoder1.encode(status, 8);
        }
    }

}
