/*
 * Connects the V8DetailedMemoryReporter interface to messages. On the calling side, Proxy packs
 * the mode into a params struct and sends it with a header of ordinal 0 and flags 1. It registers
 * a ForwardToCallback receiver that checks the reply header, decodes the response struct and calls
 * the user callback. On the serving side, Stub checks the incoming header, decodes the params and
 * calls the implementation with a ProxyToResponder, which serializes the usage into a reply
 * carrying the original request id. MANAGER ties the name, the version and both builders together.
 */
package org.chromium.blink.mojom;

class V8DetailedMemoryReporter_Internal {


    /**
     * MANAGER reports the interface name and version 0, and builds a Proxy for a message receiver
     * or a Stub around an implementation; Stub also passes it to the interface-control helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<V8DetailedMemoryReporter, V8DetailedMemoryReporter.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<V8DetailedMemoryReporter, V8DetailedMemoryReporter.Proxy>() {


        @Override
        public String getName() {
            return "blink.mojom.V8DetailedMemoryReporter";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core,
                V8DetailedMemoryReporter impl) {
            return new Stub(core, impl);
        }

        @Override
        public V8DetailedMemoryReporter[] buildArray(int size) {
            return new V8DetailedMemoryReporter[size];
        }
    };

    /**
     * Ordinal 0 identifies getV8MemoryUsage in both request and reply headers; Stub dispatch and
     * the ForwardToCallback header check depend on it.
     */
    private static final int GET_V8_MEMORY_USAGE_ORDINAL = 0;

    public static final class Proxy extends
            org.chromium.mojo.bindings.Interface.AbstractProxy implements V8DetailedMemoryReporter.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getV8MemoryUsage(
                int mode,
                V8DetailedMemoryReporter.GetV8MemoryUsage_Response callback) {
            // The mode is copied in without validation; only the receiving Stub checks it, through
            // Mode.validate.
            V8DetailedMemoryReporterGetV8MemoryUsageParams _message =
                    new V8DetailedMemoryReporterGetV8MemoryUsageParams();
            _message.mode = mode;
            // The header carries ordinal 0, flags 1 (the value Stub.acceptWithResponder accepts
            // when flag 4 is clear) and request id 0L; the reply is handed to a ForwardToCallback
            // that wraps the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_V8_MEMORY_USAGE_ORDINAL,
                            1, 0L)),
                    new V8DetailedMemoryReporterGetV8MemoryUsageResponseParamsForwardToCallback(
                            callback));
        }
    }

    public static final class Stub extends
            org.chromium.mojo.bindings.Interface.Stub<V8DetailedMemoryReporter> {

        public Stub(org.chromium.mojo.system.Core core,
                V8DetailedMemoryReporter impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply. A header that fails validation, an unknown type or
         * a DeserializationException each return false; ordinal -1 goes to the interface-control
         * helper and ordinal 0 goes to the implementation.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The accepted flag value depends on header.hasFlag(4): 5 if it holds, otherwise 1. A
                // mismatch rejects the message before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                
                switch (header.getType()) {
                    case -1:
                        // Interface control message.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    // decode rejects a mode outside 0 through 2 with DeserializationException,
                    // which the catch below turns into false before the implementation is called.
                    case GET_V8_MEMORY_USAGE_ORDINAL: {
                         V8DetailedMemoryReporterGetV8MemoryUsageParams data =
                                V8DetailedMemoryReporterGetV8MemoryUsageParams.decode(messageWithHeader.getPayload());
                        // The responder keeps the request id from header.getRequestId(), and the reply header
                        // carries it back.
                        getImpl().getV8MemoryUsage(
                                data.mode, new V8DetailedMemoryReporterGetV8MemoryUsageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding errors are printed to standard error and reported as an unhandled
                // message.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages without a responder; ordinal 0 is not accepted on this path, so a
         * getV8MemoryUsage request arriving here returns false.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The path without a responder accepts flag 4 when header.hasFlag(4) holds, otherwise 0.
                // Only ordinal -2 is handled here.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                
                switch (header.getType()) {
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER,
                                messageWithHeader);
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
     * The request payload is a 16-byte struct holding the mode int at offset 8 after the 8-byte
     * header, with the last 4 bytes unused.
     */
    public static final class V8DetailedMemoryReporterGetV8MemoryUsageParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public int mode;



        /**
         * The version is passed to Struct along with STRUCT_SIZE; decode supplies the version from
         * the header.
         */
        public V8DetailedMemoryReporterGetV8MemoryUsageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public V8DetailedMemoryReporterGetV8MemoryUsageParams() {
            this(0);
        }

        /**
         * Wraps the message in a new Decoder and defers to the decoder overload.
         */
        public static V8DetailedMemoryReporterGetV8MemoryUsageParams decode(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static V8DetailedMemoryReporterGetV8MemoryUsageParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            // increaseStackDepth here and decreaseStackDepth in the finally block keep the depth
            // balanced even when header validation throws.
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                V8DetailedMemoryReporterGetV8MemoryUsageParams result =
                        new V8DetailedMemoryReporterGetV8MemoryUsageParams(mainDataHeader.elementsOrVersion);
                
                // The assignment inside the call stores the raw int before validate runs; an
                // out-of-range value throws, so a result holding it is never returned.
                org.chromium.blink.mojom.V8DetailedMemoryReporter.Mode.validate(result.mode = decoder0.readInt(8));
                // fromValue returns its argument, so this reassignment leaves mode unchanged.
                result.mode = org.chromium.blink.mojom.V8DetailedMemoryReporter.Mode.fromValue(result.mode);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // encode writes mode as is; no range check happens on the sending side.
            encoder0.encode(mode, 8);
        }
    }

    /**
     * The reply payload is one non-nullable pointer at offset 8 to a PerProcessV8MemoryUsage
     * struct.
     */
    public static final class V8DetailedMemoryReporterGetV8MemoryUsageResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public org.chromium.blink.mojom.PerProcessV8MemoryUsage usage;



        public V8DetailedMemoryReporterGetV8MemoryUsageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public V8DetailedMemoryReporterGetV8MemoryUsageResponseParams() {
            this(0);
        }

        public static V8DetailedMemoryReporterGetV8MemoryUsageResponseParams decode(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static V8DetailedMemoryReporterGetV8MemoryUsageResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                V8DetailedMemoryReporterGetV8MemoryUsageResponseParams result =
                        new V8DetailedMemoryReporterGetV8MemoryUsageResponseParams(mainDataHeader.elementsOrVersion);
                
                // false makes the usage pointer non-nullable; the nested struct is decoded by
                // PerProcessV8MemoryUsage.decode.
                result.usage = org.chromium.blink.mojom.PerProcessV8MemoryUsage.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(usage, 8, false);
        }
    }

    /**
     * Receives the reply on the calling side and hands the decoded usage to the stored callback.
     */
    public static class V8DetailedMemoryReporterGetV8MemoryUsageResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            org.chromium.mojo.bindings.MessageReceiver {

        public final V8DetailedMemoryReporter.GetV8MemoryUsage_Response mCallback;

        public V8DetailedMemoryReporterGetV8MemoryUsageResponseParamsForwardToCallback(
                V8DetailedMemoryReporter.GetV8MemoryUsage_Response callback) {
            // The callback is held in a final field and called at most once per accepted reply
            // message.
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The reply must carry ordinal 0 and flags 2, the value ProxyToResponder writes;
                // any other header returns false, and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(GET_V8_MEMORY_USAGE_ORDINAL, 2)) {
                    return false;
                }
                 V8DetailedMemoryReporterGetV8MemoryUsageResponseParams response =
                        V8DetailedMemoryReporterGetV8MemoryUsageResponseParams.decode(messageWithHeader.getPayload());
                mCallback.call(response.usage);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in Stub, a decoding failure here is not printed; it returns false, and
                // the callback never runs.
                return false;
            }
        }
    }

    /**
     * Stub builds one of these for each request; it keeps the core, the receiver to answer on and
     * the request id until the implementation invokes call.
     */
    public static class V8DetailedMemoryReporterGetV8MemoryUsageResponseParamsProxyToResponder implements
            V8DetailedMemoryReporter.GetV8MemoryUsage_Response {

        /**
         * mCore is needed to serialize the reply through serializeWithHeader.
         */
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;
        public V8DetailedMemoryReporterGetV8MemoryUsageResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(org.chromium.blink.mojom.PerProcessV8MemoryUsage usage) {
            // mRequestId copies the request's id into the reply header, and flags 2 is the value
            // the ForwardToCallback header check expects.
            V8DetailedMemoryReporterGetV8MemoryUsageResponseParams _response =
                    new V8DetailedMemoryReporterGetV8MemoryUsageResponseParams();
            // usage is stored as given, and ResponseParams.encode writes it as a non-nullable
            // pointer.
            _response.usage = usage;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore, new org.chromium.mojo.bindings.MessageHeader(
                            GET_V8_MEMORY_USAGE_ORDINAL,
                            2,
                            mRequestId));
            // The result of accept is discarded, so the implementation sees nothing if it is rejected.
            mMessageReceiver.accept(_message);
        }

    }

    public V8DetailedMemoryReporter_Internal() {}
}
