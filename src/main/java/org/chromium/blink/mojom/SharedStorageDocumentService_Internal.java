/*
 * Connects callers and an implementation of the shared-storage document service across a Mojo
 * message pipe. The Proxy turns each of the seven methods into a request message that expects a
 * reply. The Stub validates such a request, decodes its params struct and calls the
 * implementation. Each method also has a response struct, a ProxyToResponder that the
 * implementation calls to send the reply tagged with the request's id, and a ForwardToCallback
 * that checks and decodes that reply on the calling side and invokes the caller's callback. The
 * ordinal constants tie requests and replies to methods, and each struct's encode and decode must
 * agree on field offsets.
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
import org.chromium.url.mojom.Url;

/**
 * The nested types are reached through MANAGER: buildProxy and buildStub hand out the Proxy and
 * Stub, and those create the params, responder and callback objects for each call.
 */
class SharedStorageDocumentService_Internal {
    /**
     * Factory and descriptor the bindings use to bind this interface to a pipe; the Stub also
     * passes it to the control-message helpers so they can answer on behalf of this interface.
     */
    public static final Interface.Manager<SharedStorageDocumentService, SharedStorageDocumentService.Proxy> MANAGER =
            new Interface.Manager<SharedStorageDocumentService, SharedStorageDocumentService.Proxy>() {
                @Override
                public String getName() {
                    // Interface name that identifies this service on the pipe; both ends have to
                    // use the same string.
                    return "blink.mojom.SharedStorageDocumentService";
                }

                @Override
                public int getVersion() {
                    // Interface version for this binding; control requests handled through
                    // InterfaceControlMessagesHelper with MANAGER report this value.
                    return 0;
                }

                @Override
                public SharedStorageDocumentService[] buildArray(int size) {
                    // Typed array factory the generic bindings need, because Java cannot create an
                    // array of a type parameter directly.
                    return new SharedStorageDocumentService[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // The returned proxy sends every request through messageReceiver, paired with
                    // a ForwardToCallback that later receives the reply.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, SharedStorageDocumentService impl) {
                    // The stub dispatches decoded requests to impl, and impl answers through the
                    // ProxyToResponder objects it is handed.
                    return new Stub(core, impl);
                }
            };
    /**
     * Method ordinals go into the type field of both a request header and its reply header, so
     * each value must stay the same on both ends of the pipe; renumbering would route calls to the
     * wrong method.
     */
    private static final int ADD_MODULE_ON_WORKLET_ORDINAL = 0;

    private static final int RUN_OPERATION_ON_WORKLET_ORDINAL = 1;

    private static final int RUN_URL_SELECTION_OPERATION_ON_WORKLET_ORDINAL = 2;

    /**
     * Set has ordinal 3 even though the Proxy defines set after delete and clear; only these
     * constants, not the order of methods in the class, decide the id on the wire.
     */
    private static final int SHARED_STORAGE_SET_ORDINAL = 3;

    private static final int SHARED_STORAGE_APPEND_ORDINAL = 4;

    private static final int SHARED_STORAGE_DELETE_ORDINAL = 5;

    /**
     * Clear is the highest ordinal, 6; any request type outside -1 and 0 to 6 falls to the default
     * case in the Stub and is rejected.
     */
    private static final int SHARED_STORAGE_CLEAR_ORDINAL = 6;

    public SharedStorageDocumentService_Internal() {}

    /**
     * Every method follows one pattern. It fills a params struct, encodes it under a header with
     * flags 1 and request id 0, and pairs it with a ForwardToCallback for the matching reply.
     * Flags 1 is what the Stub's acceptWithResponder check requires when the sync flag is absent.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SharedStorageDocumentService.Proxy {
        /**
         * Core and receiver are kept by the base proxy class and fetched through getProxyHandler()
         * in every method below.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends the module URL and returns at once; the result arrives later, when the reply
         * message is decoded and passed to callback.
         */
        @Override
        public void addModuleOnWorklet(Url moduleUrl, SharedStorageDocumentService.AddModuleOnWorklet_Response callback) {
            SharedStorageDocumentServiceAddModuleOnWorkletParams _message = new SharedStorageDocumentServiceAddModuleOnWorkletParams();
            _message.moduleUrl = moduleUrl;
            // Serialization happens before the message reaches the receiver, so moduleUrl is read
            // at this point; a null moduleUrl makes encoding throw because the field is written as
            // non-nullable.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ADD_MODULE_ON_WORKLET_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceAddModuleOnWorkletResponseParamsForwardToCallback(callback));
        }

        /**
         * name and serializedData travel as a string and a byte array at offsets 8 and 16 of the
         * params struct.
         */
        @Override
        public void runOperationOnWorklet(String name, byte[] serializedData, SharedStorageDocumentService.RunOperationOnWorklet_Response callback) {
            SharedStorageDocumentServiceRunOperationOnWorkletParams _message = new SharedStorageDocumentServiceRunOperationOnWorkletParams();
            _message.name = name;
            _message.serializedData = serializedData;
            // The reply for ordinal 1 goes to the RunOperationOnWorklet ForwardToCallback created
            // here, which checks that ordinal before calling back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(RUN_OPERATION_ON_WORKLET_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceRunOperationOnWorkletResponseParamsForwardToCallback(callback));
        }

        /**
         * urlsToSelect becomes an array of pointers to Url structs; a null array makes encoding
         * throw, while an empty array encodes as a zero-length array.
         */
        @Override
        public void runUrlSelectionOperationOnWorklet(String name, Url[] urlsToSelect, byte[] data, SharedStorageDocumentService.RunUrlSelectionOperationOnWorklet_Response callback) {
            SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams _message = new SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams();
            _message.name = name;
            _message.urlsToSelect = urlsToSelect;
            _message.data = data;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(RUN_URL_SELECTION_OPERATION_ON_WORKLET_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParamsForwardToCallback(callback));
        }

        /**
         * The Java method is delete, but it sends under the SHARED_STORAGE_DELETE ordinal (5) and
         * replies through a SharedStorageDelete_Response.
         */
        @Override
        public void delete(SharedStorageKeyArgument key, SharedStorageDocumentService.SharedStorageDelete_Response callback) {
            SharedStorageDocumentServiceSharedStorageDeleteParams _message = new SharedStorageDocumentServiceSharedStorageDeleteParams();
            _message.key = key;
            // The reply is awaited by the delete ForwardToCallback, which accepts only ordinal 5.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SHARED_STORAGE_DELETE_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceSharedStorageDeleteResponseParamsForwardToCallback(callback));
        }

        /**
         * clear takes no arguments, so its params struct carries only the 8-byte data header.
         */
        @Override
        public void clear(SharedStorageDocumentService.SharedStorageClear_Response callback) {
            SharedStorageDocumentServiceSharedStorageClearParams _message = new SharedStorageDocumentServiceSharedStorageClearParams();
            // Even with no fields, a header-only struct is serialized so the Stub finds a data
            // header to validate.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SHARED_STORAGE_CLEAR_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceSharedStorageClearResponseParamsForwardToCallback(callback));
        }

        /**
         * ignoreIfPresent is stored as a single bit after the two pointers; key and value are
         * encoded as non-nullable structs.
         */
        @Override
        public void set(SharedStorageKeyArgument key, SharedStorageValueArgument value, boolean ignoreIfPresent, SharedStorageDocumentService.SharedStorageSet_Response callback) {
            SharedStorageDocumentServiceSharedStorageSetParams _message = new SharedStorageDocumentServiceSharedStorageSetParams();
            _message.key = key;
            _message.value = value;
            // The order of these assignments has no effect on the wire; only the offsets used in
            // encode decide the layout.
            _message.ignoreIfPresent = ignoreIfPresent;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SHARED_STORAGE_SET_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceSharedStorageSetResponseParamsForwardToCallback(callback));
        }

        /**
         * append carries key and value like set but without the ignoreIfPresent flag, so its
         * params struct is 24 bytes instead of 32.
         */
        @Override
        public void append(SharedStorageKeyArgument key, SharedStorageValueArgument value, SharedStorageDocumentService.SharedStorageAppend_Response callback) {
            SharedStorageDocumentServiceSharedStorageAppendParams _message = new SharedStorageDocumentServiceSharedStorageAppendParams();
            _message.key = key;
            _message.value = value;
            // Ordinal 4 in this header selects the Stub's append branch.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SHARED_STORAGE_APPEND_ORDINAL, 1, 0)),
                    new SharedStorageDocumentServiceSharedStorageAppendResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receives messages from the pipe for one implementation; messages that come with a responder
     * go to acceptWithResponder and the rest to accept.
     */
    public static final class Stub extends Interface.Stub<SharedStorageDocumentService> {
        public Stub(Core core, SharedStorageDocumentService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Every method of this interface expects one, so
         * the only type accepted here is the control message -2, and any method ordinal returns
         * false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // asServiceMessage reads the message header; a malformed header throws
                // DeserializationException, which is caught below.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages without a responder carry no flags except the optional sync flag (4).
                int flags = header.hasFlag(4) ? 4 : 0;
                // Rejects headers whose flags do not fit the value computed above, so such
                // messages never reach the switch.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // -2 is the control message type for messages without a reply; MANAGER lets
                    // the helper act for this interface.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Ordinals 0 to 6 land here, since a request for them without a responder does
                    // not match what the Proxy sends.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false instead of
                // propagating to the pipe's reader.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must expect a response (1), optionally combined with the sync flag (4).
                int flags = header.hasFlag(4) ? 5 : 1;
                // A request without the expects-response flag 1 fails here and is not dispatched.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Copied into each ProxyToResponder so the eventual reply carries the same id and
                // the caller can match it to this request.
                long requestId = header.getRequestId();
                switch (header.getType()) {
                    // -1 is the control message type for requests that expect a reply; the helper
                    // handles it, not the implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, responder);
                    case ADD_MODULE_ON_WORKLET_ORDINAL: {
                        // deserialize throws DeserializationException on a malformed payload, so
                        // the implementation is not called and the catch below returns false.
                        SharedStorageDocumentServiceAddModuleOnWorkletParams data = SharedStorageDocumentServiceAddModuleOnWorkletParams.deserialize(messageWithHeader.getPayload());
                        // The implementation may answer later; responder and requestId stay
                        // captured in the ProxyToResponder until then.
                        getImpl().addModuleOnWorklet(data.moduleUrl, new SharedStorageDocumentServiceAddModuleOnWorkletResponseParamsProxyToResponder(getCore(), responder, requestId));
                        // true tells the caller the request was taken, even though the reply may
                        // still be pending.
                        return true;
                    }
                    case RUN_OPERATION_ON_WORKLET_ORDINAL: {
                        SharedStorageDocumentServiceRunOperationOnWorkletParams data = SharedStorageDocumentServiceRunOperationOnWorkletParams.deserialize(messageWithHeader.getPayload());
                        getImpl().runOperationOnWorklet(data.name, data.serializedData, new SharedStorageDocumentServiceRunOperationOnWorkletResponseParamsProxyToResponder(getCore(), responder, requestId));
                        return true;
                    }
                    case RUN_URL_SELECTION_OPERATION_ON_WORKLET_ORDINAL: {
                        SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams data = SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in the order of the params fields; data is the byte
                        // array read from offset 24.
                        getImpl().runUrlSelectionOperationOnWorklet(data.name, data.urlsToSelect, data.data, new SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParamsProxyToResponder(getCore(), responder, requestId));
                        return true;
                    }
                    case SHARED_STORAGE_SET_ORDINAL: {
                        SharedStorageDocumentServiceSharedStorageSetParams data = SharedStorageDocumentServiceSharedStorageSetParams.deserialize(messageWithHeader.getPayload());
                        // The Java method is set although the ordinal constant is
                        // SHARED_STORAGE_SET; append, delete and clear below follow the same
                        // naming.
                        getImpl().set(data.key, data.value, data.ignoreIfPresent, new SharedStorageDocumentServiceSharedStorageSetResponseParamsProxyToResponder(getCore(), responder, requestId));
                        return true;
                    }
                    case SHARED_STORAGE_APPEND_ORDINAL: {
                        SharedStorageDocumentServiceSharedStorageAppendParams data = SharedStorageDocumentServiceSharedStorageAppendParams.deserialize(messageWithHeader.getPayload());
                        getImpl().append(data.key, data.value, new SharedStorageDocumentServiceSharedStorageAppendResponseParamsProxyToResponder(getCore(), responder, requestId));
                        return true;
                    }
                    case SHARED_STORAGE_DELETE_ORDINAL: {
                        SharedStorageDocumentServiceSharedStorageDeleteParams data = SharedStorageDocumentServiceSharedStorageDeleteParams.deserialize(messageWithHeader.getPayload());
                        getImpl().delete(data.key, new SharedStorageDocumentServiceSharedStorageDeleteResponseParamsProxyToResponder(getCore(), responder, requestId));
                        return true;
                    }
                    case SHARED_STORAGE_CLEAR_ORDINAL: {
                        // The decoded struct has no fields, but decoding still runs, so a payload
                        // whose data header fails validation throws and the request is rejected
                        // before clear is called.
                        SharedStorageDocumentServiceSharedStorageClearParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clear(new SharedStorageDocumentServiceSharedStorageClearResponseParamsProxyToResponder(getCore(), responder, requestId));
                        return true;
                    }
                    // Unknown ordinals return false without calling the implementation.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in accept: the error is printed and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request payload for ordinal 0. Layout: an 8-byte data header, then a pointer to the Url
     * struct at offset 8, for 16 bytes in total.
     */
    public static final class SharedStorageDocumentServiceAddModuleOnWorkletParams extends Struct {
        /**
         * 8 bytes for the header plus 8 for the single pointer field.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this one entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        /**
         * Non-nullable on the wire: both encode and decode pass false for nullable.
         */
        public Url moduleUrl;

        /**
         * version is the one read from the incoming data header, or 0 when the struct is built for
         * sending.
         */
        public SharedStorageDocumentServiceAddModuleOnWorkletParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceAddModuleOnWorkletParams() {
            this(0);
        }

        /**
         * Wraps the message in a new Decoder at the payload start; the Stub passes getPayload()
         * here, so the message header is already skipped.
         */
        public static SharedStorageDocumentServiceAddModuleOnWorkletParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null instead of an exception. The finally block calls decoder.decreaseStackDepth()
         * whether decoding returns or throws, so it always follows the decoder.increaseStackDepth() call above.
         */
        public static SharedStorageDocumentServiceAddModuleOnWorkletParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Nested decodes such as Url.decode below run while the depth is raised, which lets
            // the decoder bound recursion on deeply nested input.
            decoder.increaseStackDepth();
            try {
                // Throws DeserializationException when the header's size and version do not match
                // VERSION_ARRAY, before any field is read.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // elementsOrVersion holds the struct version for a struct header, so the result
                // records the version it was decoded from.
                SharedStorageDocumentServiceAddModuleOnWorkletParams result = new SharedStorageDocumentServiceAddModuleOnWorkletParams(mainDataHeader.elementsOrVersion);
                // Offset 8 here must equal the offset encode() writes to. Decode and encode have to
                // read and write the same slot.
                result.moduleUrl = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // getEncoderAtDataOffset writes the struct's data header and returns an encoder whose
            // offsets count from the struct start, which is why the first field is at 8, not 0.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(moduleUrl, 8, false);
        }
    }

    /**
     * Reply sender handed to the implementation for addModuleOnWorklet; each call to call()
     * serializes and sends one reply message through the responder.
     */
    public static class SharedStorageDocumentServiceAddModuleOnWorkletResponseParamsProxyToResponder implements SharedStorageDocumentService.AddModuleOnWorklet_Response {
        /**
         * Core used to serialize the reply; it is the Stub's core at the time the request was
         * dispatched.
         */
        public final Core core;
        /**
         * The responder given to acceptWithResponder; it carries the reply back toward the
         * caller's ForwardToCallback.
         */
        public final MessageReceiver receiver;
        /**
         * Id of the request being answered, copied into the reply header.
         */
        public final long requestId;

        public SharedStorageDocumentServiceAddModuleOnWorkletResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * success is unboxed into a primitive field, so a null Boolean throws NullPointerException
         * before anything is sent.
         */
        @Override
        public void call(Boolean success, String error) {
            SharedStorageDocumentServiceAddModuleOnWorkletResponseParams _response = new SharedStorageDocumentServiceAddModuleOnWorkletResponseParams();
            _response.success = success;
            _response.error = error;
            // Flag 2 marks the message as a response; the caller's ForwardToCallback checks
            // exactly this ordinal and flag.
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(ADD_MODULE_ON_WORKLET_ORDINAL,
                    2, requestId));
            // Hands the reply to the responder; the boolean result of accept is not passed back to
            // the implementation.
            receiver.accept(_message);
        }
    }

    /**
     * Receives the reply to an addModuleOnWorklet request on the calling side; as a
     * SideEffectFreeCloseable, closing it has no effect.
     */
    public static class SharedStorageDocumentServiceAddModuleOnWorkletResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Caller-supplied callback, invoked once for each reply that passes header validation and
         * decoding.
         */
        public final SharedStorageDocumentService.AddModuleOnWorklet_Response callback;

        public SharedStorageDocumentServiceAddModuleOnWorkletResponseParamsForwardToCallback(SharedStorageDocumentService.AddModuleOnWorklet_Response callback) {
            this.callback = callback;
        }

        /**
         * Returns true only when both the header and the payload decode; on false the callback is
         * not invoked.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects a message whose type is not ordinal 0 or whose flags do not match the
                // response flag 2.
                if (!messageWithHeader.getHeader().validateHeader(ADD_MODULE_ON_WORKLET_ORDINAL, 2)) {
                    return false;
                }
                // A decode error here is caught below; unlike the Stub, this path returns false
                // without printing anything.
                SharedStorageDocumentServiceAddModuleOnWorkletResponseParams response = SharedStorageDocumentServiceAddModuleOnWorkletResponseParams.deserialize(messageWithHeader.getPayload());
                callback.call(response.success, response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for addModuleOnWorklet: a bool and an error string, 24 bytes including the
     * header.
     */
    public static final class SharedStorageDocumentServiceAddModuleOnWorkletResponseParams extends Struct {
        /**
         * 8 header bytes, an 8-byte slot at offset 8 holding the bool, and the string pointer at
         * offset 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        /**
         * Stored as bit 0 of the byte at offset 8.
         */
        public boolean success;
        /**
         * Non-nullable string at offset 16; decoding a null pointer here fails, and encoding null
         * throws.
         */
        public String error;

        public SharedStorageDocumentServiceAddModuleOnWorkletResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceAddModuleOnWorkletResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceAddModuleOnWorkletResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceAddModuleOnWorkletResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceAddModuleOnWorkletResponseParams result = new SharedStorageDocumentServiceAddModuleOnWorkletResponseParams(mainDataHeader.elementsOrVersion);
                // readBoolean takes a byte offset and a bit index; bit 0 of byte 8 matches
                // encode's (8, 0).
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and bit index match decode exactly; changing one side alone would misread
            // the reply.
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
        }
    }

    /**
     * Request payload for ordinal 1: the operation name and a byte array, read back in decode at
     * the same offsets.
     */
    public static final class SharedStorageDocumentServiceRunOperationOnWorkletParams extends Struct {
        /**
         * 8 header bytes plus two 8-byte pointers: the string at 8 and the byte array at 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public String name;
        /**
         * Its contents are not examined here; encode writes them as a byte array at offset 16.
         */
        public byte[] serializedData;

        public SharedStorageDocumentServiceRunOperationOnWorkletParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceRunOperationOnWorkletParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceRunOperationOnWorkletParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceRunOperationOnWorkletParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceRunOperationOnWorkletParams result = new SharedStorageDocumentServiceRunOperationOnWorkletParams(mainDataHeader.elementsOrVersion);
                // The name is required: with nullable false, a null string pointer is a decode
                // error.
                result.name = decoder.readString(8, false);
                // The arguments after the offset must match those passed to encode() in encode(), so the
                // byte array decodes with the same layout it was encoded with.
                result.serializedData = decoder.readBytes(16, 0, -1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(name, 8, false);
            encoder1.encode(serializedData, 16, 0, -1);
        }
    }

    /**
     * Same shape as the addModuleOnWorklet responder, but it sends under ordinal 1 so the reply
     * reaches a RunOperationOnWorklet callback.
     */
    public static class SharedStorageDocumentServiceRunOperationOnWorkletResponseParamsProxyToResponder implements SharedStorageDocumentService.RunOperationOnWorklet_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SharedStorageDocumentServiceRunOperationOnWorkletResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * As with the other responders, a null success cannot be unboxed and throws before the
         * reply is built.
         */
        @Override
        public void call(Boolean success, String error) {
            SharedStorageDocumentServiceRunOperationOnWorkletResponseParams _response = new SharedStorageDocumentServiceRunOperationOnWorkletResponseParams();
            _response.success = success;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(RUN_OPERATION_ON_WORKLET_ORDINAL,
                    2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for ordinal 1 replies.
     */
    public static class SharedStorageDocumentServiceRunOperationOnWorkletResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SharedStorageDocumentService.RunOperationOnWorklet_Response callback;

        public SharedStorageDocumentServiceRunOperationOnWorkletResponseParamsForwardToCallback(SharedStorageDocumentService.RunOperationOnWorklet_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply bearing another method's ordinal fails here even if its payload would
                // decode.
                if (!messageWithHeader.getHeader().validateHeader(RUN_OPERATION_ON_WORKLET_ORDINAL, 2)) {
                    return false;
                }
                SharedStorageDocumentServiceRunOperationOnWorkletResponseParams response = SharedStorageDocumentServiceRunOperationOnWorkletResponseParams.deserialize(messageWithHeader.getPayload());
                // The primitive success is boxed to Boolean for the callback, so the callback
                // never sees a null success.
                callback.call(response.success, response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply layout identical to the addModuleOnWorklet reply: bool at 8, string at 16.
     */
    public static final class SharedStorageDocumentServiceRunOperationOnWorkletResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public boolean success;
        public String error;

        public SharedStorageDocumentServiceRunOperationOnWorkletResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceRunOperationOnWorkletResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceRunOperationOnWorkletResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceRunOperationOnWorkletResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceRunOperationOnWorkletResponseParams result = new SharedStorageDocumentServiceRunOperationOnWorkletResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
        }
    }

    /**
     * Request payload for ordinal 2; the only struct here with an array of structs, which needs an
     * explicit loop in both decode and encode.
     */
    public static final class SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams extends Struct {
        /**
         * 8 header bytes plus three 8-byte pointers: name at 8, URL array at 16, data at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public String name;
        /**
         * Each element is a non-nullable Url struct pointer, and the array itself is non-nullable
         * too.
         */
        public Url[] urlsToSelect;
        public byte[] data;

        public SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams result = new SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletParams(mainDataHeader.elementsOrVersion);
                result.name = decoder.readString(8, false);
                {
                    // Gives a decoder positioned at the array data; false makes a null array
                    // pointer a decode error.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // Reads the array header, whose element count becomes the Java array length;
                    // an empty array gives a zero-length result and the loop below does not run.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.urlsToSelect = new Url[arrayHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                        // Element pointers start after the 8-byte array header, 8 bytes each: for
                        // three URLs they sit at 8, 16 and 24.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        // Each element decoder is passed to Url.decode, which builds that
                        // element's struct.
                        result.urlsToSelect[i1] = Url.decode(decoder2);
                    }
                }
                // Read from the outer decoder, not decoder1, so offset 24 is relative to the
                // params struct rather than the array.
                result.data = decoder.readBytes(24, 0, -1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(name, 8, false);
            // A null array goes to encodeNullPointer with nullable false, which throws instead of
            // writing a null pointer.
            if (urlsToSelect == null) {
                encoder1.encodeNullPointer(16, false);
            } else {
                // Writes the pointer at offset 16 and an array header for urlsToSelect.length
                // elements, and returns an encoder whose offsets start at that array header.
                Encoder encoder2 = encoder1.encodePointerArray(urlsToSelect.length, 16, -1);
                for (int i1 = 0; i1 < urlsToSelect.length; ++i1) {
                    // Same 8 * i1 + 8 formula as decode; a null element throws because each is
                    // encoded as non-nullable.
                    encoder2.encode(urlsToSelect[i1], 8 * i1 + 8, false);
                }
            }
            // data goes at offset 24 with the same trailing arguments decode passes to readBytes().
            encoder1.encode(data, 24, 0, -1);
        }
    }

    /**
     * Responder for ordinal 2; its reply adds a single Url after the bool and the error string.
     */
    public static class SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParamsProxyToResponder implements SharedStorageDocumentService.RunUrlSelectionOperationOnWorklet_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * urls is one Url, not an array, even though the request carried several; it is written as
         * a non-nullable pointer, so null makes serialization throw.
         */
        @Override
        public void call(Boolean success, String error, Url urls) {
            SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams _response = new SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams();
            _response.success = success;
            _response.error = error;
            _response.urls = urls;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(RUN_URL_SELECTION_OPERATION_ON_WORKLET_ORDINAL,
                    2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for ordinal 2 replies; it forwards all three decoded fields.
     */
    public static class SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SharedStorageDocumentService.RunUrlSelectionOperationOnWorklet_Response callback;

        public SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParamsForwardToCallback(SharedStorageDocumentService.RunUrlSelectionOperationOnWorklet_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(RUN_URL_SELECTION_OPERATION_ON_WORKLET_ORDINAL, 2)) {
                    return false;
                }
                SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams response = SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback receives the Url decoded from offset 24 together with success and
                // error.
                callback.call(response.success, response.error, response.urls);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply layout for ordinal 2: bool at 8, string at 16, Url pointer at 24.
     */
    public static final class SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams extends Struct {
        /**
         * 8 header bytes plus three 8-byte slots.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public boolean success;
        public String error;
        public Url urls;

        public SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams result = new SharedStorageDocumentServiceRunUrlSelectionOperationOnWorkletResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                // A null Url pointer fails here because nullable is false.
                result.urls = Url.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
            encoder1.encode(urls, 24, false);
        }
    }

    /**
     * Request payload for ordinal 3: key and value structs plus the ignoreIfPresent flag.
     */
    public static final class SharedStorageDocumentServiceSharedStorageSetParams extends Struct {
        /**
         * 8 header bytes, key pointer at 8, value pointer at 16, and an 8-byte slot at 24 holding
         * the flag in bit 0.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public SharedStorageKeyArgument key;
        public SharedStorageValueArgument value;
        /**
         * Packed into bit 0 of byte 24, after both pointers.
         */
        public boolean ignoreIfPresent;

        public SharedStorageDocumentServiceSharedStorageSetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageSetParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageSetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageSetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageSetParams result = new SharedStorageDocumentServiceSharedStorageSetParams(mainDataHeader.elementsOrVersion);
                // Key and value are separate nested structs; each readPointer yields a sub-decoder
                // that their own decode methods consume.
                result.key = SharedStorageKeyArgument.decode(decoder.readPointer(8, false));
                result.value = SharedStorageValueArgument.decode(decoder.readPointer(16, false));
                result.ignoreIfPresent = decoder.readBoolean(24, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(key, 8, false);
            encoder1.encode(value, 16, false);
            // The flag's offset and bit must match decode's readBoolean(24, 0).
            encoder1.encode(ignoreIfPresent, 24, 0);
        }
    }

    /**
     * Responder for set (ordinal 3); the reply carries success and an error string only.
     */
    public static class SharedStorageDocumentServiceSharedStorageSetResponseParamsProxyToResponder implements SharedStorageDocumentService.SharedStorageSet_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SharedStorageDocumentServiceSharedStorageSetResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Each call sends a separate message, so two calls produce two replies carrying the same
         * requestId.
         */
        @Override
        public void call(Boolean success, String error) {
            SharedStorageDocumentServiceSharedStorageSetResponseParams _response = new SharedStorageDocumentServiceSharedStorageSetResponseParams();
            _response.success = success;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(SHARED_STORAGE_SET_ORDINAL,
                    2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for ordinal 3 replies.
     */
    public static class SharedStorageDocumentServiceSharedStorageSetResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SharedStorageDocumentService.SharedStorageSet_Response callback;

        public SharedStorageDocumentServiceSharedStorageSetResponseParamsForwardToCallback(SharedStorageDocumentService.SharedStorageSet_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SHARED_STORAGE_SET_ORDINAL, 2)) {
                    return false;
                }
                // Decodes into the set reply struct, which has the shared bool-plus-string layout.
                SharedStorageDocumentServiceSharedStorageSetResponseParams response = SharedStorageDocumentServiceSharedStorageSetResponseParams.deserialize(messageWithHeader.getPayload());
                callback.call(response.success, response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for set: bool at 8, error string at 16, 24 bytes in total.
     */
    public static final class SharedStorageDocumentServiceSharedStorageSetResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public boolean success;
        public String error;

        public SharedStorageDocumentServiceSharedStorageSetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageSetResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageSetResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageSetResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageSetResponseParams result = new SharedStorageDocumentServiceSharedStorageSetResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
        }
    }

    /**
     * Request payload for ordinal 4: key at 8 and value at 16, the set layout without the trailing
     * flag.
     */
    public static final class SharedStorageDocumentServiceSharedStorageAppendParams extends Struct {
        /**
         * 8 header bytes plus two pointers.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public SharedStorageKeyArgument key;
        public SharedStorageValueArgument value;

        public SharedStorageDocumentServiceSharedStorageAppendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageAppendParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageAppendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageAppendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageAppendParams result = new SharedStorageDocumentServiceSharedStorageAppendParams(mainDataHeader.elementsOrVersion);
                // Same offsets as encode below; both fields are non-nullable.
                result.key = SharedStorageKeyArgument.decode(decoder.readPointer(8, false));
                result.value = SharedStorageValueArgument.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(key, 8, false);
            encoder1.encode(value, 16, false);
        }
    }

    /**
     * Responder for append (ordinal 4).
     */
    public static class SharedStorageDocumentServiceSharedStorageAppendResponseParamsProxyToResponder implements SharedStorageDocumentService.SharedStorageAppend_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SharedStorageDocumentServiceSharedStorageAppendResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * success is unboxed into the struct; a null value throws NullPointerException.
         */
        @Override
        public void call(Boolean success, String error) {
            SharedStorageDocumentServiceSharedStorageAppendResponseParams _response = new SharedStorageDocumentServiceSharedStorageAppendResponseParams();
            _response.success = success;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(SHARED_STORAGE_APPEND_ORDINAL,
                    2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for ordinal 4 replies.
     */
    public static class SharedStorageDocumentServiceSharedStorageAppendResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SharedStorageDocumentService.SharedStorageAppend_Response callback;

        public SharedStorageDocumentServiceSharedStorageAppendResponseParamsForwardToCallback(SharedStorageDocumentService.SharedStorageAppend_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only ordinal 4 with the response flag passes.
                if (!messageWithHeader.getHeader().validateHeader(SHARED_STORAGE_APPEND_ORDINAL, 2)) {
                    return false;
                }
                SharedStorageDocumentServiceSharedStorageAppendResponseParams response = SharedStorageDocumentServiceSharedStorageAppendResponseParams.deserialize(messageWithHeader.getPayload());
                callback.call(response.success, response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for append: bool at 8 and error string at 16.
     */
    public static final class SharedStorageDocumentServiceSharedStorageAppendResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public boolean success;
        public String error;

        public SharedStorageDocumentServiceSharedStorageAppendResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageAppendResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageAppendResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageAppendResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageAppendResponseParams result = new SharedStorageDocumentServiceSharedStorageAppendResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
        }
    }

    /**
     * Request payload for ordinal 5: a single key struct pointer at offset 8.
     */
    public static final class SharedStorageDocumentServiceSharedStorageDeleteParams extends Struct {
        /**
         * 8 header bytes plus one pointer.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public SharedStorageKeyArgument key;

        public SharedStorageDocumentServiceSharedStorageDeleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageDeleteParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageDeleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageDeleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageDeleteParams result = new SharedStorageDocumentServiceSharedStorageDeleteParams(mainDataHeader.elementsOrVersion);
                // A null key pointer is a decode error because nullable is false.
                result.key = SharedStorageKeyArgument.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(key, 8, false);
        }
    }

    /**
     * Responder for delete (ordinal 5).
     */
    public static class SharedStorageDocumentServiceSharedStorageDeleteResponseParamsProxyToResponder implements SharedStorageDocumentService.SharedStorageDelete_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SharedStorageDocumentServiceSharedStorageDeleteResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Builds the reply struct, tags it with ordinal 5 and flag 2, and sends it with the saved
         * requestId.
         */
        @Override
        public void call(Boolean success, String error) {
            SharedStorageDocumentServiceSharedStorageDeleteResponseParams _response = new SharedStorageDocumentServiceSharedStorageDeleteResponseParams();
            _response.success = success;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(SHARED_STORAGE_DELETE_ORDINAL,
                    2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for ordinal 5 replies.
     */
    public static class SharedStorageDocumentServiceSharedStorageDeleteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SharedStorageDocumentService.SharedStorageDelete_Response callback;

        public SharedStorageDocumentServiceSharedStorageDeleteResponseParamsForwardToCallback(SharedStorageDocumentService.SharedStorageDelete_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SHARED_STORAGE_DELETE_ORDINAL, 2)) {
                    return false;
                }
                SharedStorageDocumentServiceSharedStorageDeleteResponseParams response = SharedStorageDocumentServiceSharedStorageDeleteResponseParams.deserialize(messageWithHeader.getPayload());
                // Invoked only after header and payload both pass; a failure leaves the callback
                // uncalled.
                callback.call(response.success, response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for delete: bool at 8 and error string at 16.
     */
    public static final class SharedStorageDocumentServiceSharedStorageDeleteResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public boolean success;
        public String error;

        public SharedStorageDocumentServiceSharedStorageDeleteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageDeleteResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageDeleteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageDeleteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageDeleteResponseParams result = new SharedStorageDocumentServiceSharedStorageDeleteResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
        }
    }

    /**
     * Request payload for ordinal 6; it has no fields, only the data header.
     */
    public static final class SharedStorageDocumentServiceSharedStorageClearParams extends Struct {
        /**
         * Just the 8-byte data header.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public SharedStorageDocumentServiceSharedStorageClearParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageClearParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageClearParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageClearParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // Nothing to read; the header check above is the only validation this struct gets.
                SharedStorageDocumentServiceSharedStorageClearParams result = new SharedStorageDocumentServiceSharedStorageClearParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The returned encoder is not needed, but the call still writes the 8-byte header that
            // decode validates.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Responder for clear (ordinal 6).
     */
    public static class SharedStorageDocumentServiceSharedStorageClearResponseParamsProxyToResponder implements SharedStorageDocumentService.SharedStorageClear_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SharedStorageDocumentServiceSharedStorageClearResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Same reply path as the others: build the struct, tag it with ordinal 6, flag 2 and
         * requestId, and send it.
         */
        @Override
        public void call(Boolean success, String error) {
            SharedStorageDocumentServiceSharedStorageClearResponseParams _response = new SharedStorageDocumentServiceSharedStorageClearResponseParams();
            _response.success = success;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(SHARED_STORAGE_CLEAR_ORDINAL,
                    2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for ordinal 6 replies.
     */
    public static class SharedStorageDocumentServiceSharedStorageClearResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SharedStorageDocumentService.SharedStorageClear_Response callback;

        public SharedStorageDocumentServiceSharedStorageClearResponseParamsForwardToCallback(SharedStorageDocumentService.SharedStorageClear_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SHARED_STORAGE_CLEAR_ORDINAL, 2)) {
                    return false;
                }
                // Although the request was empty, the reply carries the same bool-plus-string
                // fields as the others.
                SharedStorageDocumentServiceSharedStorageClearResponseParams response = SharedStorageDocumentServiceSharedStorageClearResponseParams.deserialize(messageWithHeader.getPayload());
                callback.call(response.success, response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for clear: bool at 8, error string at 16, 24 bytes in total.
     */
    public static final class SharedStorageDocumentServiceSharedStorageClearResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

        public boolean success;
        public String error;

        public SharedStorageDocumentServiceSharedStorageClearResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedStorageDocumentServiceSharedStorageClearResponseParams() {
            this(0);
        }

        public static SharedStorageDocumentServiceSharedStorageClearResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedStorageDocumentServiceSharedStorageClearResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SharedStorageDocumentServiceSharedStorageClearResponseParams result = new SharedStorageDocumentServiceSharedStorageClearResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.error = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(success, 8, 0);
            encoder1.encode(error, 16, false);
        }
    }
}
