/*
 * Connects the SharedWorker interface to mojo message pipes. Proxy sends each of its two calls as
 * a one-way message built from a params struct and an ordinal header. Stub checks the header,
 * deserializes the params for that ordinal and calls the implementation. MANAGER builds either
 * side for the interface name it reports. Both ends rely on the same pairing of ordinal to params
 * class.
 */
package org.chromium.blink.mojom;

class SharedWorker_Internal {
    /**
     * Factory for Proxy and Stub. Its name and its version of 0 are what the Stub hands to the
     * control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<SharedWorker, SharedWorker.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<SharedWorker, SharedWorker.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SharedWorker";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SharedWorker[] buildArray(int size) {
            return new SharedWorker[size];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, SharedWorker impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * These are the pairings as used below: ordinal 0 carries attachPort with
     * SharedWorkerConnectParams, and ordinal 1 carries start with the empty
     * SharedWorkerTerminateParams.
     */
    private static final int TERMINATE_ORDINAL = 1;
    private static final int CONNECT_ORDINAL = 0;

    /**
     * Receiving end that wraps a SharedWorker implementation and turns each accepted message into
     * a call on it.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SharedWorker> {
        public Stub(org.chromium.mojo.system.Core core, SharedWorker impl) {
            super(core, impl);
        }

        /**
         * Dispatches one-way messages. A failed header check, an unknown ordinal or a
         * deserialization error all return false, so only a fully decoded message reaches the
         * implementation.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The header's own bit-4 state is folded into the expected flags, so only the
                // other expected value, 0 here, is really checked.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(SharedWorker_Internal.MANAGER, messageWithHeader);
                    case SharedWorker_Internal.CONNECT_ORDINAL: {
                        // workerId is passed on exactly as read, and port is a decoded, non-null
                        // MessagePortDescriptor.
                        SharedWorker_Internal.SharedWorkerConnectParams data = SharedWorker_Internal.SharedWorkerConnectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().attachPort(data.workerId, data.port);
                        return true;
                    }
                    case SharedWorker_Internal.TERMINATE_ORDINAL:
                        // The struct has no fields and the result is dropped, but deserializing
                        // still validates the data header before start is called.
                        SharedWorker_Internal.SharedWorkerTerminateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().start();
                        return true;
                    default:
                        break;
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No SharedWorker method expects a reply, so only control message -1 is answered here, and
         * any method ordinal returns false.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), SharedWorker_Internal.MANAGER, messageWithHeader, responder);
                    default:
                        break;
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Each method serializes its params with the matching ordinal and sends them through accept.
     * The returned boolean is ignored, and no reply is awaited.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements SharedWorker.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void start() {
            // Sends the empty params under ordinal 1, which the Stub dispatches back to start.
            SharedWorkerTerminateParams param = new SharedWorkerTerminateParams();
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(TERMINATE_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }

        @Override
        public void attachPort(int workerId, MessagePortDescriptor port) {
            // Sends workerId and port under ordinal 0. The port is encoded as non-nullable.
            SharedWorkerConnectParams param = new SharedWorkerConnectParams();
            param.workerId = workerId;
            param.port = port;
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(CONNECT_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }
    }

    /**
     * 8 bytes, holding only the data header, because start takes no arguments.
     */
    public static final class SharedWorkerTerminateParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 8;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SharedWorkerTerminateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerTerminateParams() {
            this(0);
        }

        public static SharedWorkerTerminateParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SharedWorkerTerminateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerTerminateParams result = new SharedWorkerTerminateParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * 24 bytes: the data header, the int workerId at offset 8 with 4 bytes of padding, and a
     * pointer to the MessagePortDescriptor at offset 16.
     */
    public static final class SharedWorkerConnectParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 24;
        private static final int WORKER_ID_OFFSET = 8;
        private static final int PORT_OFFSET = 16;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int workerId;
        public MessagePortDescriptor port;

        public SharedWorkerConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerConnectParams() {
            this(0);
        }

        public static SharedWorkerConnectParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SharedWorkerConnectParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerConnectParams result = new SharedWorkerConnectParams(mainDataHeader.elementsOrVersion);
                result.workerId = decoder0.readInt(WORKER_ID_OFFSET);
                // The port pointer is non-nullable, so a message without a port fails to decode.
                result.port = MessagePortDescriptor.decode(decoder0.readPointer(PORT_OFFSET, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(workerId, WORKER_ID_OFFSET);
            encoder0.encode(port, PORT_OFFSET, false);
        }
    }

    public SharedWorker_Internal() {}
}
