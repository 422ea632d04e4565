/*
 * Carries the three request-and-reply calls of the SubAppsService interface over a Mojo message
 * pipe. On the calling side, Proxy puts each call's arguments into a params struct and serializes
 * it with a header. The header's type is the method's ordinal, and it asks for a reply. Proxy also
 * registers a ForwardToCallback receiver, which later decodes the reply and runs the caller's
 * callback. On the serving side, Stub validates the header, picks the method by ordinal, decodes
 * the params and calls the implementation with a ProxyToResponder, whose call serializes the
 * result back under the same ordinal and request id. The ordinal constants tie both sides
 * together, so the proxy, stub, reply receivers and responders must all use the same value for
 * each method.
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

class SubAppsService_Internal {

    /**
     * Supplies the interface name, version 0 and factories for Proxy and Stub; both stubs also
     * hand it to InterfaceControlMessagesHelper when serving control messages.
     */
    public static final Interface.Manager<SubAppsService, SubAppsService.Proxy> MANAGER =
            new Interface.Manager<SubAppsService, SubAppsService.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.SubAppsService";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public SubAppsService [] buildArray(int size) {
                    return new SubAppsService[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, SubAppsService impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Message type values for each method: the proxy writes them into outgoing headers, the stub
     * switches on them, and both reply receivers and responders check or stamp them, so changing
     * one value here changes it on every side at once.
     */
    static final int ADD_ORDINAL = 0;

    static final int LIST_ORDINAL = 1;

    static final int REMOVE_ORDINAL = 2;

    public static final class Proxy extends Interface.AbstractProxy implements SubAppsService.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends an add request: appId is copied into SubAppsServiceAddParams, serialized under
         * ADD_ORDINAL with MESSAGE_EXPECTS_RESPONSE_FLAG, and the callback is wrapped so the reply
         * is decoded and checked before the caller sees it.
         */
        @Override
        public void add(String appId, SubAppsService.Add_Response callback) {
            SubAppsServiceAddParams _message = new SubAppsServiceAddParams();
            _message.appId = appId;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            SubAppsService_Internal.ADD_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                            new SubAppsServiceAddResponseParamsForwardToCallback(callback));
        }

        /**
         * Same path as add, but the params struct is empty because list takes no arguments; only
         * the ordinal in the header tells the stub which method this is.
         */
        @Override
        public void list(SubAppsService.List_Response callback) {
            SubAppsServiceListParams _message = new SubAppsServiceListParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            SubAppsService_Internal.LIST_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                            new SubAppsServiceListResponseParamsForwardToCallback(callback));
        }

        /**
         * Mirrors add: appId goes into SubAppsServiceRemoveParams and the reply is routed to the
         * remove callback wrapper.
         */
        @Override
        public void remove(String appId, SubAppsService.Remove_Response callback) {
            SubAppsServiceRemoveParams _message = new SubAppsServiceRemoveParams();
            _message.appId = appId;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            SubAppsService_Internal.REMOVE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                            new SubAppsServiceRemoveResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply receiver for add: it holds only the caller's callback and turns a decoded reply
     * message into one call of it.
     */
    public static class SubAppsServiceAddResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final SubAppsService.Add_Response mCallback;

        public SubAppsServiceAddResponseParamsForwardToCallback(SubAppsService.Add_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry ADD_ORDINAL and flags value 2, the MESSAGE_IS_RESPONSE_FLAG
                // that the responder classes set; any other type or flags make accept return false
                // without running the callback.
                if (!messageWithHeader.getHeader().validateHeader(
                            SubAppsService_Internal.ADD_ORDINAL, 2)) {
                    return false;
                }
                SubAppsServiceAddResponseParams response =
                        SubAppsServiceAddResponseParams.decodeMessage(messageWithHeader.getPayload());
                // By now decode has already passed the raw int through
                // SubAppsServiceResult.validate and normalize, so the callback gets the normalized
                // value.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply receiver for list; same checks as the add receiver but against LIST_ORDINAL.
     */
    public static class SubAppsServiceListResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final SubAppsService.List_Response mCallback;

        public SubAppsServiceListResponseParamsForwardToCallback(SubAppsService.List_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                            SubAppsService_Internal.LIST_ORDINAL, 2)) {
                    return false;
                }
                SubAppsServiceListResponseParams response =
                        SubAppsServiceListResponseParams.decodeMessage(messageWithHeader.getPayload());
                // result here is a SubAppsServiceListResult struct decoded through a non-nullable
                // pointer, so a reply without it never reaches the callback.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply receiver for remove; same checks as the add receiver but against REMOVE_ORDINAL.
     */
    public static class SubAppsServiceRemoveResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final SubAppsService.Remove_Response mCallback;

        public SubAppsServiceRemoveResponseParamsForwardToCallback(SubAppsService.Remove_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                            SubAppsService_Internal.REMOVE_ORDINAL, 2)) {
                    return false;
                }
                SubAppsServiceRemoveResponseParams response =
                        SubAppsServiceRemoveResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving side: decodes incoming messages and calls the matching method on the SubAppsService
     * implementation.
     */
    public static final class Stub extends Interface.Stub<SubAppsService> {

        public Stub(Core core, SubAppsService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Every SubAppsService method expects one, so apart
         * from the -2 control message every type, including the three method ordinals, is refused
         * with false here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(!header.hasFlag(4)
                                ? 0
                                : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles calls that expect a reply; responder is where the reply message is sent.
         */
        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -1 goes to the run control helper together with responder, so it can
                    // answer on the same path as method replies.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    case ADD_ORDINAL: {

                        // Decoding happens before the implementation runs, so a malformed payload
                        // throws DeserializationException and the implementation is never called.
                        SubAppsServiceAddParams data =
                                SubAppsServiceAddParams.decodeMessage(messageWithHeader.getPayload());
                        // The wrapper stores the request id from this header, so whatever the
                        // implementation later passes to it goes back labelled for this exact
                        // request.
                        getImpl().add(data.appId, new SubAppsServiceAddResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        // true only means the call was dispatched; the reply is sent separately,
                        // when the implementation calls the wrapper.
                        return true;
                    }
                    case LIST_ORDINAL: {

                        // The params struct has no fields; it is decoded only so its data header
                        // is validated, and the decoded object is not kept.
                        SubAppsServiceListParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().list(
                                new SubAppsServiceListResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_ORDINAL: {

                        SubAppsServiceRemoveParams data =
                                SubAppsServiceRemoveParams.decodeMessage(messageWithHeader.getPayload());
                        // Same dispatch as add, with the decoded appId and a remove responder
                        // carrying this request's id.
                        getImpl().remove(data.appId, new SubAppsServiceRemoveResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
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
     * Callback handed to the implementation's add. It keeps the core, the reply receiver and the
     * request id that are needed to build the reply message.
     */
    public static class SubAppsServiceAddResponseParamsProxyToResponder
            implements SubAppsService.Add_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SubAppsServiceAddResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            SubAppsServiceAddResponseParams _response = new SubAppsServiceAddResponseParams();
            _response.result = result;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                            SubAppsService_Internal.ADD_ORDINAL, 
                                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Callback handed to the implementation's list. It carries the same three values as the add
     * responder.
     */
    public static class SubAppsServiceListResponseParamsProxyToResponder
            implements SubAppsService.List_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SubAppsServiceListResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SubAppsServiceListResult result) {
            SubAppsServiceListResponseParams _response = new SubAppsServiceListResponseParams();
            _response.result = result;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                            SubAppsService_Internal.LIST_ORDINAL, 
                                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Callback handed to the implementation's remove; builds the reply exactly like the add
     * responder, but under REMOVE_ORDINAL.
     */
    public static class SubAppsServiceRemoveResponseParamsProxyToResponder
            implements SubAppsService.Remove_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SubAppsServiceRemoveResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            SubAppsServiceRemoveResponseParams _response = new SubAppsServiceRemoveResponseParams();
            _response.result = result;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                            SubAppsService_Internal.REMOVE_ORDINAL, 
                                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    public SubAppsService_Internal() {}

    /**
     * Wire form of add's arguments: an 8-byte data header, then the appId string pointer at offset
     * 8, for 16 bytes in total.
     */
    public static final class SubAppsServiceAddParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
        private static final int APP_ID_OFFSET = 8; // 8

        public String appId;

        public SubAppsServiceAddParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceAddParams() {
            this(STRUCT_VERSION);
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the data header against
         * VERSION_ARRAY, builds the struct with the version found there and reads appId. The stack
         * depth raised first is lowered in finally, so it stays balanced even when a read throws.
         */
        public static SubAppsServiceAddParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubAppsServiceAddParams result =
                        new SubAppsServiceAddParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                // false marks appId as non-nullable, so a null string pointer on the wire fails
                // decoding.
                result.appId = decoder.readString(APP_ID_OFFSET, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Entry point used by the stub: wraps the payload in a fresh Decoder.
         */
        public static SubAppsServiceAddParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // Positions the encoder past the data header described by VERSION_INFO, so field
            // offsets are counted from the struct's start.
            Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

            coder.encode(appId, APP_ID_OFFSET, false);
        }
    }

    /**
     * Wire form of add's reply: the data header, then a 4-byte int result at offset 8, padded to
     * 16 bytes.
     */
    public static final class SubAppsServiceAddResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
        private static final int RESULT_OFFSET = 8; // 8

        public int result;

        public SubAppsServiceAddResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceAddResponseParams() {
            this(STRUCT_VERSION);
        }

        public static SubAppsServiceAddResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubAppsServiceAddResponseParams result =
                        new SubAppsServiceAddResponseParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                result.result = decoder.readInt(RESULT_OFFSET);
                // The raw int passes through validate and then normalize, and only the normalized
                // value is stored for the callback.
                SubAppsServiceResult.validate(result.result);
                result.result = SubAppsServiceResult.normalize(result.result);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SubAppsServiceAddResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

            coder.encode(result, RESULT_OFFSET);
        }
    }

    /**
     * list takes no arguments, so the struct is just its 8-byte data header.
     */
    public static final class SubAppsServiceListParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];

        public SubAppsServiceListParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceListParams() {
            this(STRUCT_VERSION);
        }

        public static SubAppsServiceListParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubAppsServiceListParams result =
                        new SubAppsServiceListParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SubAppsServiceListParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not needed because there are no fields; the call is kept so
            // the struct's header is laid down.
            encoder.getEncoderAtDataOffset(VERSION_INFO);
        }
    }

    /**
     * Wire form of list's reply: a pointer at offset 8 to a SubAppsServiceListResult struct, 16
     * bytes in all.
     */
    public static final class SubAppsServiceListResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
        private static final int RESULT_OFFSET = 8; // 8

        public SubAppsServiceListResult result;

        public SubAppsServiceListResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceListResponseParams() {
            this(STRUCT_VERSION);
        }

        public static SubAppsServiceListResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubAppsServiceListResponseParams result =
                        new SubAppsServiceListResponseParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                // The pointer is read as non-nullable, and the struct it points to is decoded by
                // SubAppsServiceListResult.decode.
                result.result = SubAppsServiceListResult.decode(decoder.readPointer(RESULT_OFFSET, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SubAppsServiceListResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

            coder.encode(result, RESULT_OFFSET, false);
        }
    }

    /**
     * Same layout and decoding rules as the add params: a non-nullable appId string pointer at
     * offset 8.
     */
    public static final class SubAppsServiceRemoveParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
        private static final int APP_ID_OFFSET = 8; // 8

        public String appId;

        public SubAppsServiceRemoveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceRemoveParams() {
            this(STRUCT_VERSION);
        }

        public static SubAppsServiceRemoveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubAppsServiceRemoveParams result =
                        new SubAppsServiceRemoveParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                result.appId = decoder.readString(APP_ID_OFFSET, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SubAppsServiceRemoveParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

            coder.encode(appId, APP_ID_OFFSET, false);
        }
    }

    /**
     * Same layout as the add reply: a 4-byte int result at offset 8, validated and normalized
     * through SubAppsServiceResult when decoded.
     */
    public static final class SubAppsServiceRemoveResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
        private static final int RESULT_OFFSET = 8; // 8

        public int result;

        public SubAppsServiceRemoveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceRemoveResponseParams() {
            this(STRUCT_VERSION);
        }

        public static SubAppsServiceRemoveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubAppsServiceRemoveResponseParams result =
                        new SubAppsServiceRemoveResponseParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                result.result = decoder.readInt(RESULT_OFFSET);
                SubAppsServiceResult.validate(result.result);
                result.result = SubAppsServiceResult.normalize(result.result);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SubAppsServiceRemoveResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

            coder.encode(result, RESULT_OFFSET);
        }
    }
}
