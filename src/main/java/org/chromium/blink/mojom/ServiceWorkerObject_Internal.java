/*
 * Carries one-way stateChanged notifications, each holding a single int, over a Mojo pipe. Proxy
 * puts the state into ServiceWorkerObjectStateChangedParams, stamps ordinal 0 with no flags and
 * sends it through accept. Stub.accept checks the header and decodes the params, where
 * ServiceWorkerState validates and normalizes the state, then passes the result to the
 * implementation. acceptWithResponder serves only the control type -1. MANAGER names the
 * interface, builds the Proxy and Stub, and is handed to the control-message helpers.
 */
package org.chromium.blink.mojom;

class ServiceWorkerObject_Internal {


    /**
     * The name and version 0 returned here identify the interface; buildProxy and buildStub make a
     * new wrapper on each call and keep nothing.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<ServiceWorkerObject, ServiceWorkerObject.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<ServiceWorkerObject, ServiceWorkerObject.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerObject";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public ServiceWorkerObject[] buildArray(int size) {
                    return new ServiceWorkerObject[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(org.chromium.mojo.system.Core core, ServiceWorkerObject impl) {
                    return new Stub(core, impl);
                }
            };


    /**
     * Must match the peer. The stub serves this ordinal only on the accept path.
     */
    private static final int STATE_CHANGED_ORDINAL = 0;


    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements ServiceWorkerObject.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The int is sent exactly as passed, and nothing on this side checks it against
         * ServiceWorkerState; that check happens only in decode on the receiving side.
         */
        @Override
        public void stateChanged(int state) {
            ServiceWorkerObjectStateChangedParams _message =
                    new ServiceWorkerObjectStateChangedParams();
            _message.state = state;
            org.chromium.mojo.bindings.MessageHeader _header =
                    new org.chromium.mojo.bindings.MessageHeader(
                            ServiceWorkerObject_Internal.STATE_CHANGED_ORDINAL);
            // Sent through accept with no responder, so the caller learns nothing of the outcome.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), _header));
        }
    }


    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ServiceWorkerObject> {

        public Stub(org.chromium.mojo.system.Core core, ServiceWorkerObject impl) {
            super(core, impl);
        }

        /**
         * No method here expects a reply, so only control type -1 is dispatched; anything else,
         * including a stateChanged message, returns false.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 with flag 4 and 1 without; a failed check returns false
                // before the switch.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(
                                        getCore(),
                                        MANAGER,
                                        messageWithHeader,
                                        messageReceiver);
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
                // Expected flags are 4 with flag 4 and 0 without, one lower than in
                // acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        MANAGER,
                                        messageWithHeader);
                    case ServiceWorkerObject_Internal.STATE_CHANGED_ORDINAL:
                        {

                            // The implementation receives the state only after decode has run
                            // ServiceWorkerState.validate and normalize on it; a
                            // DeserializationException from decoding skips the call.
                            ServiceWorkerObjectStateChangedParams data =
                                    ServiceWorkerObjectStateChangedParams.decodeMessage(
                                            messageWithHeader.getPayload());

                            getImpl().stateChanged(
                                            data.state);
                            // true once the implementation has been called.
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
     * Params for stateChanged: one 4-byte int at offset 8 after the 8-byte header. It ends at byte
     * 12, so STRUCT_SIZE 16 leaves the last 4 bytes unused.
     */
    public static final class ServiceWorkerObjectStateChangedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 exists, so DEFAULT_STRUCT_INFO is that entry.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                ServiceWorkerObjectStateChangedParams.VERSION_ARRAY[
                        ServiceWorkerObjectStateChangedParams.VERSION_ARRAY.length - 1];

        public int state;

        public ServiceWorkerObjectStateChangedParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectStateChangedParams() {
            this(0);
        }

        /**
         * A null decoder gives null. Otherwise it reads and checks the header, then the int at
         * offset 8.
         */
        public static ServiceWorkerObjectStateChangedParams
                decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally keeps increaseStackDepth() and decreaseStackDepth() paired when decoding or validation throws.
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerObjectStateChangedParams
                        result =
                                new ServiceWorkerObjectStateChangedParams(
                                        decoder0
                                                .readAndValidateDataHeader(
                                                        VERSION_ARRAY)
                                                .elementsOrVersion);
                {

                    result.state =
                            decoder0.readInt(8);
                    ServiceWorkerState.validate(
                            result.state);
                    // data.state handed to the implementation is the normalized value, not the raw
                    // wire value.
                    result.state = ServiceWorkerState.normalize(result.state);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerObjectStateChangedParams
                decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(
                    new org.chromium.mojo.bindings.Decoder(
                            message));
        }

        /**
         * Writes state at offset 8 as stored; validate and normalize run only in decode.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 =
                    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(
                    this.state,
                    8);
        }
    }

    public ServiceWorkerObject_Internal() {}
}
