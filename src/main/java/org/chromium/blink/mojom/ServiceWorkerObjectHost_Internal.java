/*
 * Carries the two ServiceWorkerObjectHost calls over a Mojo pipe: postMessageToServiceWorker is
 * one-way, and terminateForTesting expects an empty reply. Proxy serializes each call into its
 * params struct. The one-way call goes to accept; the other goes to acceptWithResponder together
 * with a ForwardToCallback that runs the caller's callback when the reply arrives. Stub dispatches
 * one-way messages in accept and reply-expecting ones in acceptWithResponder, where it hands the
 * implementation a ProxyToResponder bound to the request id. When the implementation calls that
 * responder, it sends the empty response back with flag 2, and ForwardToCallback checks that flag
 * and the ordinal before calling back.
 */
package org.chromium.blink.mojom;

class ServiceWorkerObjectHost_Internal {


    /**
     * Returns the interface name and version 0 and builds arrays of the interface type. It makes a
     * new Proxy or Stub on each call, and the Stub passes it to both control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<ServiceWorkerObjectHost, ServiceWorkerObjectHost.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<ServiceWorkerObjectHost, ServiceWorkerObjectHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerObjectHost";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public ServiceWorkerObjectHost[] buildArray(int size) {
                    return new ServiceWorkerObjectHost[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(org.chromium.mojo.system.Core core, ServiceWorkerObjectHost impl) {
                    return new Stub(core, impl);
                }
            };


    /**
     * These values must match the peer. Ordinal 1 is served by the stub's acceptWithResponder with a responder, and
     * 0 by accept without one. Swapping them sends each call down the wrong path.
     */
    private static final int TERMINATE_FOR_TESTING_ORDINAL = 1;

    private static final int POST_MESSAGE_TO_SERVICE_WORKER_ORDINAL = 0;


    /**
     * Sends calls to the peer; the only per-call object it creates is the ForwardToCallback that
     * waits for the terminate reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements ServiceWorkerObjectHost.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The params struct has no fields, so only the header carries meaning: ordinal 1, flag 1
         * and the request id 0L passed here. The callback is not run in this method; it runs only
         * when ForwardToCallback later accepts a matching response.
         */
        @Override
        public void terminateForTesting(ServiceWorkerObjectHost.TerminateForTesting_Response callback) {
            ServiceWorkerObjectHostTerminateForTestingParams _message =
                    new ServiceWorkerObjectHostTerminateForTestingParams();
            // Flag 1: the request expects a response.
            org.chromium.mojo.bindings.MessageHeader _header =
                    new org.chromium.mojo.bindings.MessageHeader(
                            TERMINATE_FOR_TESTING_ORDINAL,
                            1,
                            0L);
            // acceptWithResponder takes both the serialized request and the responder that the
            // reply message will be delivered to.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(), _header),
                            new ServiceWorkerObjectHostTerminateForTestingResponseParamsForwardToCallback(
                                    callback));
        }

        /**
         * One-way: the header holds ordinal 0 only and the message goes through accept, so there
         * is no reply and no callback. message is stored as given, with no check here.
         */
        @Override
        public void postMessageToServiceWorker(org.chromium.blink.mojom.TransferableMessage message) {
            ServiceWorkerObjectHostPostMessageToServiceWorkerParams _message =
                    new ServiceWorkerObjectHostPostMessageToServiceWorkerParams();
            _message.message = message;
            org.chromium.mojo.bindings.MessageHeader _header =
                    new org.chromium.mojo.bindings.MessageHeader(
                            ServiceWorkerObjectHost_Internal.POST_MESSAGE_TO_SERVICE_WORKER_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), _header));
        }
    }


    /**
     * Dispatches incoming messages to the implementation. Each branch returns true once the
     * implementation has been called, and false for unknown types, failed header checks or
     * decoding errors.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<ServiceWorkerObjectHost> {

        public Stub(org.chromium.mojo.system.Core core, ServiceWorkerObjectHost impl) {
            super(core, impl);
        }

        /**
         * Reply-expecting messages land here: control type -1 and terminateForTesting. A
         * postMessageToServiceWorker message arriving here falls to default and is refused.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 when flag 4 is set and 1 otherwise; a mismatch is refused
                // before dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Control type -1 is passed the core, MANAGER, the message and the responder.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(
                                        getCore(),
                                        MANAGER,
                                        messageWithHeader,
                                        messageReceiver);
                    case ServiceWorkerObjectHost_Internal.TERMINATE_FOR_TESTING_ORDINAL:
                        {

                            // The decoded params are dropped because the struct has no fields, but
                            // decoding still checks the struct header against VERSION_ARRAY, and a
                            // failure lands in the catch below.
                            ServiceWorkerObjectHostTerminateForTestingParams
                                    .decodeMessage(messageWithHeader.getPayload());

                            // The responder keeps header.getRequestId() of this request as requestId, so the
                            // reply can be tied to it.
                            getImpl().terminateForTesting(
                                            new ServiceWorkerObjectHostTerminateForTestingResponseParamsProxyToResponder(
                                                    getCore(),
                                                    messageReceiver,
                                                    header.getRequestId()));
                            // Returns true as soon as the implementation holds the responder; the
                            // reply is sent later, only if the implementation calls it.
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding failures are logged to standard error and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The same header check as in acceptWithResponder, but with the values 4 and 0 in place of 5 and 1.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Control type -2 is passed only MANAGER and the message, with no responder.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        MANAGER,
                                        messageWithHeader);
                    case ServiceWorkerObjectHost_Internal.POST_MESSAGE_TO_SERVICE_WORKER_ORDINAL:
                        {

                            // Decoding comes first, so a TransferableMessage that fails to decode
                            // never reaches the implementation.
                            ServiceWorkerObjectHostPostMessageToServiceWorkerParams data =
                                    ServiceWorkerObjectHostPostMessageToServiceWorkerParams
                                            .decodeMessage(messageWithHeader.getPayload());

                            getImpl().postMessageToServiceWorker(
                                    data.message);
                            // true means dispatched; postMessageToServiceWorker has no reply to
                            // wait for.
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request params for terminateForTesting. STRUCT_SIZE 8 is the struct header alone, since the
     * call has no arguments.
     */
    public static final class ServiceWorkerObjectHostTerminateForTestingParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * A single version 0, so DEFAULT_STRUCT_INFO below is that same entry, and incoming
         * headers are checked against it alone.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                ServiceWorkerObjectHostTerminateForTestingParams.VERSION_ARRAY[
                        ServiceWorkerObjectHostTerminateForTestingParams.VERSION_ARRAY.length - 1];


        public ServiceWorkerObjectHostTerminateForTestingParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectHostTerminateForTestingParams() {
            this(0);
        }

        /**
         * A null decoder gives null. Otherwise the only work is reading and validating the header,
         * whose version goes into the constructor.
         */
        public static ServiceWorkerObjectHostTerminateForTestingParams
                decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally keeps increaseStackDepth() and decreaseStackDepth() paired even when decoding throws.
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerObjectHostTerminateForTestingParams
                        result =
                                new ServiceWorkerObjectHostTerminateForTestingParams(
                                        decoder0
                                                .readAndValidateDataHeader(
                                                        VERSION_ARRAY)
                                                .elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Builds a new Decoder over the payload that Stub.acceptWithResponder passes in.
         */
        public static ServiceWorkerObjectHostTerminateForTestingParams
                decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(
                    new org.chromium.mojo.bindings.Decoder(
                            message));
        }

        /**
         * Writes only the struct header; the encoder returned by getEncoderAtDataOffset is not
         * kept because there are no fields to write.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for postMessageToServiceWorker: the 8-byte header plus one pointer at offset 8, 16
     * bytes in all.
     */
    public static final class ServiceWorkerObjectHostPostMessageToServiceWorkerParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                ServiceWorkerObjectHostPostMessageToServiceWorkerParams.VERSION_ARRAY[
                        ServiceWorkerObjectHostPostMessageToServiceWorkerParams.VERSION_ARRAY.length - 1];

        public TransferableMessage message;

        public ServiceWorkerObjectHostPostMessageToServiceWorkerParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectHostPostMessageToServiceWorkerParams() {
            this(0);
        }

        /**
         * A null decoder gives null. Otherwise it reads the header first and then the message
         * pointer at offset 8, so a bad header stops decoding before TransferableMessage.decode
         * runs.
         */
        public static ServiceWorkerObjectHostPostMessageToServiceWorkerParams
                decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerObjectHostPostMessageToServiceWorkerParams
                        result =
                                new ServiceWorkerObjectHostPostMessageToServiceWorkerParams(
                                        decoder0
                                                .readAndValidateDataHeader(
                                                        VERSION_ARRAY)
                                                .elementsOrVersion);
                {

                    // Offset 8 and the false flag must match encoder0.encode in encode().
                    result.message =
                            TransferableMessage.decode(
                                    decoder0
                                            .readPointer(
                                                    8,
                                                    false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload that Stub.accept passes in with a new Decoder.
         */
        public static ServiceWorkerObjectHostPostMessageToServiceWorkerParams
                decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(
                    new org.chromium.mojo.bindings.Decoder(
                            message));
        }

        /**
         * Writes the header and then the message pointer at offset 8, with nullable false,
         * matching decode.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 =
                    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(
                    this.message,
                    8,
                    false);
        }
    }

    /**
     * Empty response for terminateForTesting, 8 bytes of header only. It has no decode method:
     * ForwardToCallback checks the header and calls back without reading the payload.
     */
    public static final class ServiceWorkerObjectHostTerminateForTestingResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                ServiceWorkerObjectHostTerminateForTestingResponseParams.VERSION_ARRAY[
                        ServiceWorkerObjectHostTerminateForTestingResponseParams.VERSION_ARRAY.length - 1];


        public ServiceWorkerObjectHostTerminateForTestingResponseParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectHostTerminateForTestingResponseParams() {
            this(0);
        }

        /**
         * Only the header is written, as in the request params.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Responder given to the proxy's acceptWithResponder. It holds the caller's callback and turns
     * each matching reply into one call of it.
     */
    public static class ServiceWorkerObjectHostTerminateForTestingResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final ServiceWorkerObjectHost.TerminateForTesting_Response mCallback;

        public ServiceWorkerObjectHostTerminateForTestingResponseParamsForwardToCallback(
                ServiceWorkerObjectHost.TerminateForTesting_Response callback) {
            mCallback = callback;
        }

        /**
         * Runs the callback only after the header passes the check below, and reads nothing from
         * the payload. A DeserializationException is refused without logging, unlike in the Stub,
         * which prints it.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Accept only a response (flag 2) to the terminate-for-testing request.
                if (!header.validateHeader(
                        TERMINATE_FOR_TESTING_ORDINAL,
                        2)) {
                    return false;
                }
                // Called with no arguments, since the response struct carries none.
                mCallback
                        .call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation by Stub.acceptWithResponder; it remembers the receiver and the
     * request id that the reply must go back with.
     */
    public static class ServiceWorkerObjectHostTerminateForTestingResponseParamsProxyToResponder
            implements ServiceWorkerObjectHost.TerminateForTesting_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Taken from the request header, so the reply header carries the same id.
         */
        public final long mRequestId;

        public ServiceWorkerObjectHostTerminateForTestingResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds the empty response and sends it with ordinal 1, flag 2 and mRequestId, the values
         * ForwardToCallback checks on the other side. Nothing stops a second call, and a second
         * call sends a second reply.
         */
        @Override
        public void call() {
            ServiceWorkerObjectHostTerminateForTestingResponseParams _response =
                    new ServiceWorkerObjectHostTerminateForTestingResponseParams();
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    TERMINATE_FOR_TESTING_ORDINAL,
                                    2,
                                    mRequestId));
            // Sent with plain accept, so no responder is attached to the reply.
            mMessageReceiver.accept(
                    _message);
        }
    }

    public ServiceWorkerObjectHost_Internal() {}
}
