/*
 * Connects the SharedWorkerHost interface to mojo message pipes in both directions. Proxy turns
 * each of its five calls into a one-way message: it fills a params struct, stamps a header with
 * that call's ordinal, and hands the serialized bytes to the pipe's receiver. Stub does the
 * reverse. It validates the header, switches on the ordinal, deserializes the matching params
 * struct and calls the implementation. MANAGER ties the two sides together, and the library uses
 * it to build either side for this interface name. Proxy and Stub must agree on each ordinal and
 * params class, because nothing else on the wire identifies which call a message carries.
 */
package org.chromium.blink.mojom;

class SharedWorkerHost_Internal {
    /**
     * Factory the bindings library uses to build a Proxy for the sending side, or a Stub around an
     * implementation for the receiving side. Its name and its version of 0 are also what the Stub
     * hands to the interface control-message helpers below.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<SharedWorkerHost, SharedWorkerHost.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<SharedWorkerHost, SharedWorkerHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SharedWorkerHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SharedWorkerHost[] buildArray(int size) {
            return new SharedWorkerHost[size];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, SharedWorkerHost impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * These are the pairings as the Proxy and Stub use them: 0 carries onStateChanged, 1 carries
     * onReady, 2 carries bindDevToolsAgent, 3 carries reportError, and 4 carries onFeatureUsed.
     * Each constant is used by both the sending method and the dispatching case, so changing a
     * value here moves both ends together.
     */
    private static final int ON_FEATURE_USED_ORDINAL = 4;
    private static final int ON_CONNECTED_ORDINAL = 0;
    private static final int ON_READY_FOR_INSPECTION_ORDINAL = 2;
    private static final int ON_SCRIPT_LOAD_FAILED_ORDINAL = 3;
    private static final int ON_CONTEXT_CLOSED_ORDINAL = 1;

    /**
     * Receiving end: wraps an implementation and turns each incoming message back into a call on
     * it. Returning false tells the caller that the message was not accepted.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SharedWorkerHost> {
        public Stub(org.chromium.mojo.system.Core core, SharedWorkerHost impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages, which is the only path that reaches the implementation, since
         * every method here is one-way. A bad header, an unknown ordinal or a payload that fails
         * to deserialize all end in false rather than a call.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The header's own bit-4 state is folded into the expected flags, so that bit can
                // never cause a rejection. Only the remaining expected value, 0 here, is actually
                // checked against the header.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message
                    case -2:
                        // Ordinal -2 is handled entirely by the library helper, which acts on
                        // MANAGER and never on the implementation.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(SharedWorkerHost_Internal.MANAGER, messageWithHeader);
                    case SharedWorkerHost_Internal.ON_CONNECTED_ORDINAL: {
                        // The payload carries only the int workerId, which is passed straight to
                        // onStateChanged with no range check.
                        SharedWorkerHost_Internal.SharedWorkerHostOnConnectedParams data = SharedWorkerHost_Internal.SharedWorkerHostOnConnectedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onStateChanged(data.workerId);
                        return true;
                    }
                    case SharedWorkerHost_Internal.ON_CONTEXT_CLOSED_ORDINAL:
                        // The params struct has no fields, so its result is dropped. The call
                        // still runs because it validates the payload's data header, and a
                        // malformed header throws before onReady is reached.
                        SharedWorkerHost_Internal.SharedWorkerHostOnContextClosedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onReady();
                        return true;
                    case SharedWorkerHost_Internal.ON_READY_FOR_INSPECTION_ORDINAL: {
                        // Both the agent handle and the interface request are decoded as
                        // non-nullable, so a message missing either one is rejected before
                        // bindDevToolsAgent runs.
                        SharedWorkerHost_Internal.SharedWorkerHostOnReadyForInspectionParams data = SharedWorkerHost_Internal.SharedWorkerHostOnReadyForInspectionParams.deserialize(messageWithHeader.getPayload());
                        ((SharedWorkerHost) getImpl()).bindDevToolsAgent(data.agent, data.request);
                        return true;
                    }
                    case SharedWorkerHost_Internal.ON_SCRIPT_LOAD_FAILED_ORDINAL: {
                        // The string is decoded as non-nullable, so reportError never receives
                        // null from a message that decoded successfully.
                        SharedWorkerHost_Internal.SharedWorkerHostOnScriptLoadFailedParams data = SharedWorkerHost_Internal.SharedWorkerHostOnScriptLoadFailedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().reportError(data.message);
                        return true;
                    }
                    case SharedWorkerHost_Internal.ON_FEATURE_USED_ORDINAL: {
                        // By this point data.feature has already been through WebFeature.validate
                        // and WebFeature.toValue inside deserialize.
                        SharedWorkerHost_Internal.SharedWorkerHostOnFeatureUsedParams data = SharedWorkerHost_Internal.SharedWorkerHostOnFeatureUsedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onFeatureUsed(data.feature);
                        return true;
                    }
                    // Unrecognised ordinals fall through to the false below instead of throwing.
                    // The caller then decides what an unaccepted message means.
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
         * Handles messages that expect a reply. None of this interface's methods have replies, so
         * only control message -1 is answered, and any method ordinal arriving here returns false.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Same flag rule as in accept, but the base expected value is 1 instead of 0.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), SharedWorkerHost_Internal.MANAGER, messageWithHeader, responder);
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
     * Sending end: each method packs its arguments into the params struct for its ordinal and
     * sends the result with accept, never acceptWithResponder. No reply is awaited, and the
     * boolean that accept returns is ignored.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements SharedWorkerHost.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onStateChanged(int workerId) {
            // Sent under ordinal 0, which the Stub dispatches back to onStateChanged.
            SharedWorkerHostOnConnectedParams param = new SharedWorkerHostOnConnectedParams();
            param.workerId = workerId;
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(ON_CONNECTED_ORDINAL);
            // The header and the struct are serialized together into one message using the proxy
            // handler's Core, and the message is handed to the pipe's receiver.
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }

        @Override
        public void bindDevToolsAgent(DevToolsAgent agent, org.chromium.mojo.bindings.InterfaceRequest<DevToolsAgentHost> host) {
            // Sent under ordinal 2. The agent and the request are both encoded as non-nullable
            // fields.
            SharedWorkerHostOnReadyForInspectionParams param = new SharedWorkerHostOnReadyForInspectionParams();
            param.agent = agent;
            param.request = host;
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(ON_READY_FOR_INSPECTION_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }

        @Override
        public void onFeatureUsed(int feature) {
            // Sent under ordinal 4. The int is written as-is, without the WebFeature check that
            // the receiving side applies during decode.
            SharedWorkerHostOnFeatureUsedParams param = new SharedWorkerHostOnFeatureUsedParams();
            param.feature = feature;
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(ON_FEATURE_USED_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }

        @Override
        public void reportError(String message) {
            // Sent under ordinal 3, with the message encoded as a non-nullable string.
            SharedWorkerHostOnScriptLoadFailedParams param = new SharedWorkerHostOnScriptLoadFailedParams();
            param.message = message;
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(ON_SCRIPT_LOAD_FAILED_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }

        @Override
        public void onReady() {
            // Takes no arguments, so the message is just a header plus an empty 8-byte struct,
            // sent under ordinal 1.
            SharedWorkerHostOnContextClosedParams param = new SharedWorkerHostOnContextClosedParams();
            org.chromium.mojo.bindings.MessageHeader header = new org.chromium.mojo.bindings.MessageHeader(ON_CONTEXT_CLOSED_ORDINAL);
            getProxyHandler().getMessageReceiver().accept(param.serializeWithHeader(getProxyHandler().getCore(), header));
        }
    }

    /**
     * Wire layout for onFeatureUsed. It is 16 bytes: the first 8 are the struct's data header, the
     * int feature sits at offset 8, and the last 4 bytes are padding.
     */
    public static final class SharedWorkerHostOnFeatureUsedParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 16;
        private static final int FEATURE_OFFSET = 8;

        /**
         * Only version 0 is listed. readAndValidateDataHeader checks an incoming header against
         * this table, and the version that header reports is stored in the new struct.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int feature;

        public SharedWorkerHostOnFeatureUsedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerHostOnFeatureUsedParams() {
            this(0);
        }

        /**
         * Wraps the whole message payload in a fresh Decoder and decodes the struct from its
         * start.
         */
        public static SharedWorkerHostOnFeatureUsedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and checks the data header, then
         * reads each field at its fixed offset. A header that fails the check surfaces as an
         * exception from the decoder.
         */
        public static SharedWorkerHostOnFeatureUsedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The decreaseStackDepth() call in finally runs on every exit, including when decoding throws, so it
            // always stays paired with this increaseStackDepth() call.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerHostOnFeatureUsedParams result = new SharedWorkerHostOnFeatureUsedParams(mainDataHeader.elementsOrVersion);
                result.feature = decoder0.readInt(FEATURE_OFFSET);
                // The raw int goes through WebFeature.validate before WebFeature.toValue produces
                // the value that is kept.
                WebFeature.validate(result.feature);
                result.feature = WebFeature.toValue(result.feature);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Writes the version-0 data header first, then writes the int at offset 8 through the
         * sub-encoder positioned at this struct's data.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(feature, FEATURE_OFFSET);
        }
    }

    /**
     * Wire layout for reportError. It is 16 bytes: the 8-byte data header, then one 8-byte pointer
     * slot at offset 8 that refers to the string.
     */
    public static final class SharedWorkerHostOnScriptLoadFailedParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 16;
        private static final int MESSAGE_OFFSET = 8;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String message;

        public SharedWorkerHostOnScriptLoadFailedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerHostOnScriptLoadFailedParams() {
            this(0);
        }

        public static SharedWorkerHostOnScriptLoadFailedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SharedWorkerHostOnScriptLoadFailedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerHostOnScriptLoadFailedParams result = new SharedWorkerHostOnScriptLoadFailedParams(mainDataHeader.elementsOrVersion);
                // Passing false marks the string as non-nullable, so a null pointer in the slot is
                // a decode error rather than a null message.
                result.message = decoder0.readString(MESSAGE_OFFSET, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(message, MESSAGE_OFFSET, false);
        }
    }

    /**
     * Wire layout for bindDevToolsAgent. It is 24 bytes: the data header, then the DevToolsAgent
     * interface at offset 8 and the DevToolsAgentHost request at offset 16, each in an 8-byte
     * slot.
     */
    public static final class SharedWorkerHostOnReadyForInspectionParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 24;
        private static final int AGENT_OFFSET = 8;
        private static final int REQUEST_OFFSET = 16;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DevToolsAgent agent;
        public org.chromium.mojo.bindings.InterfaceRequest<DevToolsAgentHost> request;

        public SharedWorkerHostOnReadyForInspectionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerHostOnReadyForInspectionParams() {
            this(0);
        }

        public static SharedWorkerHostOnReadyForInspectionParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SharedWorkerHostOnReadyForInspectionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerHostOnReadyForInspectionParams result = new SharedWorkerHostOnReadyForInspectionParams(mainDataHeader.elementsOrVersion);
                // DevToolsAgent.MANAGER lets the decoder wrap the received handle as a
                // DevToolsAgent. Both this read and the request read are non-nullable.
                result.agent = decoder0.readServiceInterface(AGENT_OFFSET, false, DevToolsAgent.MANAGER);
                result.request = decoder0.readInterfaceRequest(REQUEST_OFFSET, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(agent, AGENT_OFFSET, false, DevToolsAgent.MANAGER);
            encoder0.encode(request, REQUEST_OFFSET, false);
        }
    }

    /**
     * Empty params struct for onReady. It is 8 bytes, holding just the data header.
     */
    public static final class SharedWorkerHostOnContextClosedParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 8;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SharedWorkerHostOnContextClosedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerHostOnContextClosedParams() {
            this(0);
        }

        public static SharedWorkerHostOnContextClosedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SharedWorkerHostOnContextClosedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerHostOnContextClosedParams result = new SharedWorkerHostOnContextClosedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Called only for its side effect of writing the data header, since no fields follow.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Wire layout for onStateChanged. It is 16 bytes: the data header, then the int workerId at
     * offset 8, followed by 4 bytes of padding.
     */
    public static final class SharedWorkerHostOnConnectedParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 16;
        private static final int WORKER_ID_OFFSET = 8;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int workerId;

        public SharedWorkerHostOnConnectedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerHostOnConnectedParams() {
            this(0);
        }

        public static SharedWorkerHostOnConnectedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SharedWorkerHostOnConnectedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerHostOnConnectedParams result = new SharedWorkerHostOnConnectedParams(mainDataHeader.elementsOrVersion);
                // The int is read without any range check, so every 32-bit value is accepted.
                result.workerId = decoder0.readInt(WORKER_ID_OFFSET);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(workerId, WORKER_ID_OFFSET);
        }
    }

    public SharedWorkerHost_Internal() {}
}
