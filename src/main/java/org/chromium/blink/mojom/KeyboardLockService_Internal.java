/*
 * Carries KeyboardLockService calls over a mojo message pipe in both directions. On the calling
 * side, Proxy turns each method into a params struct and serializes it with a MessageHeader whose
 * type is the method's ordinal. Methods that return a value also register a ForwardToCallback
 * receiver, which decodes the reply and hands it to the caller's callback. On the serving side,
 * Stub checks the header, decodes the params and calls the implementation, passing a
 * ProxyToResponder that sends the answer back under the original request id. Both sides share the
 * ordinal constants and struct layouts, so these must change together.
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

/**
 * Internal class for KeyboardLockService.
 */
class KeyboardLockService_Internal {
    /**
     * Describes the interface and builds its endpoints. The name and version identify it, and the
     * Stub's control-message handling also receives this object.
     */
    public static final Interface.Manager<KeyboardLockService, KeyboardLockService.Proxy> MANAGER =
            new Interface.Manager<KeyboardLockService, KeyboardLockService.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.KeyboardLockService";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public KeyboardLockService[] buildArray(int size) {
                    return new KeyboardLockService[size];
                }

                // A proxy wraps a receiver that can also register reply receivers, while a stub
                // wraps a local implementation that incoming messages are dispatched to.
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        Core core, KeyboardLockService impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * These ordinals are written as the header type of each request and of its response, and the
     * Stub switches on them. They do not follow declaration order: getKeyboardLayoutMap is 2,
     * requestKeyboardLock is 0 and cancelKeyboardLock is 1.
     */
    private static final int GET_KEYBOARD_LAYOUT_MAP_ORDINAL = 2;

    private static final int REQUEST_KEYBOARD_LOCK_ORDINAL = 0;

    private static final int CANCEL_KEYBOARD_LOCK_ORDINAL = 1;

    /**
     * Client side. Each method builds its params, serializes them through the proxy handler's Core
     * and passes the message to the pipe receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements KeyboardLockService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getKeyboardLayoutMap(
                KeyboardLockService.GetKeyboardLayoutMap_Response callback) {
            KeyboardLockServiceGetKeyboardLayoutMapParams _message =
                    new KeyboardLockServiceGetKeyboardLayoutMapParams();
            // Sent with the expects-response flag and request id 0. The ForwardToCallback receiver
            // passed alongside later decodes the reply of type GET_KEYBOARD_LAYOUT_MAP_ORDINAL and
            // calls the callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            GET_KEYBOARD_LAYOUT_MAP_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new KeyboardLockServiceGetKeyboardLayoutMapResponseParamsForwardToCallback(callback));
        }

        @Override
        public void cancelKeyboardLock() {
            KeyboardLockServiceCancelKeyboardLockParams _message =
                    new KeyboardLockServiceCancelKeyboardLockParams();
            // One-way call. It uses plain accept with a header carrying only the ordinal, so no
            // flags are set and no reply receiver is registered; the Stub therefore handles it in
            // accept rather than acceptWithResponder.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(CANCEL_KEYBOARD_LOCK_ORDINAL)));
        }

        @Override
        public void requestKeyboardLock(
                String[] keyboardKeys, KeyboardLockService.RequestKeyboardLock_Response callback) {
            KeyboardLockServiceRequestKeyboardLockParams _message =
                    new KeyboardLockServiceRequestKeyboardLockParams();
            // The array reference is stored as given; serializeWithHeader below encodes it through
            // encode().
            _message.keyboardKeys = keyboardKeys;
            // Follows the same request and response pattern as getKeyboardLayoutMap, with
            // REQUEST_KEYBOARD_LOCK_ORDINAL as the header type.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            REQUEST_KEYBOARD_LOCK_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new KeyboardLockServiceRequestKeyboardLockResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server side. It receives messages from the pipe, dispatches them by header type to the
     * wrapped implementation and returns false for anything it cannot handle.
     */
    public static final class Stub extends Interface.Stub<KeyboardLockService> {
        public Stub(Core core, KeyboardLockService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The allowed flags are expects-response (1) plus, for a sync message, flag 4,
                // giving 5. A header that does not match fails validation and the message is
                // refused.
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -1 is the control "run" message; the helper answers it through
                    // messageReceiver, using MANAGER.
                    case -1:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), KeyboardLockService_Internal.MANAGER, messageWithHeader, messageReceiver);
                    case GET_KEYBOARD_LAYOUT_MAP_ORDINAL: {

                        // Decoding the empty params still checks the payload's struct header. A
                        // mismatch throws DeserializationException before the implementation is
                        // reached.
                        KeyboardLockServiceGetKeyboardLayoutMapParams data =
                                KeyboardLockServiceGetKeyboardLayoutMapParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder keeps this header's request id so that the reply sent by
                        // call() matches this request. True is returned once the implementation
                        // has been called, whether or not it has replied yet.
                        getImpl().getKeyboardLayoutMap(
                        new KeyboardLockServiceGetKeyboardLayoutMapResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case REQUEST_KEYBOARD_LOCK_ORDINAL: {

                        KeyboardLockServiceRequestKeyboardLockParams data =
                                KeyboardLockServiceRequestKeyboardLockParams.decodeMessage(messageWithHeader.getPayload());
                        // keyboardKeys arrives already decoded, with every entry read as a
                        // non-nullable string.
                        getImpl().requestKeyboardLock(
                        data.keyboardKeys,
                        new KeyboardLockServiceRequestKeyboardLockResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    // Unknown ordinals end here, and so does CANCEL_KEYBOARD_LOCK_ORDINAL, because
                    // that one-way method is only handled in accept.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are logged to standard error and reported as unhandled
                // instead of being propagated.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // On this path only flag 4 (sync) may be set, otherwise 0, so a message that
                // expects a response is refused here.
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -2 is the control message that either runs a query or closes the pipe;
                    // it needs no responder.
                    case -2:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                KeyboardLockService_Internal.MANAGER, messageWithHeader);
                    case CANCEL_KEYBOARD_LOCK_ORDINAL: {

                        // Decoding checks the payload's struct header even though the method takes
                        // no arguments.
                        KeyboardLockServiceCancelKeyboardLockParams data =
                                KeyboardLockServiceCancelKeyboardLockParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().cancelKeyboardLock();
                        return true;
                    }
                    default:
                        // Methods that expect a reply, ordinals 0 and 2, end up here when they are
                        // sent without a responder.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request params are a 16-byte struct: the 8-byte data header followed by one pointer, at
     * offset 8, to an array of strings.
     */
    public static final class KeyboardLockServiceRequestKeyboardLockParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, 0);

        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this single entry.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {
                    DEFAULT_STRUCT_INFO,
                };

        public String[] keyboardKeys;

        public KeyboardLockServiceRequestKeyboardLockParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public KeyboardLockServiceRequestKeyboardLockParams() {
            this(0);
        }

        /**
         * Reads the struct from the decoder's current position; a null decoder gives a null
         * result.
         */
        public static KeyboardLockServiceRequestKeyboardLockParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised before reading and lowered in finally, so it stays balanced even
            // when a read throws.
            decoder.increaseStackDepth();
            try {
                KeyboardLockServiceRequestKeyboardLockParams result;
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new KeyboardLockServiceRequestKeyboardLockParams(mainDataHeader.elementsOrVersion);
                {

                    // Reads the non-nullable pointer at offset 8; the returned decoder is
                    // positioned at the array.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    {

                        // The -1 requests no fixed element count, so the count in the array header
                        // sizes the Java array.
                        DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);

                        result.keyboardKeys = new String[arrayHeader.elementsOrVersion];
                        for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                            {

                                // Element i is an 8-byte string pointer after the 8-byte array
                                // header. So i = 0 is read at offset 8 and i = 2 at offset 24, and
                                // null entries are not accepted.
                                result.keyboardKeys[i1] = decoder1.readString(8 * i1 + 8, false);
                            }
                        }
                    }
                }

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static KeyboardLockServiceRequestKeyboardLockParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the struct header and returns an encoder for the struct body, whose offsets
            // count from the start of the header.
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            if (keyboardKeys == null){
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes a pointer array with keyboardKeys.length entries and stores its pointer
                // at offset 8; -1 again means no fixed length. Element offsets match the 8 * i + 8
                // used in decode.
                Encoder encoder2 = encoder1.encodePointerArray(keyboardKeys.length, 8, -1);
                for (int i0 = 0; i0 < keyboardKeys.length; ++i0) {
                    encoder2.encode(keyboardKeys[i0], 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Handed to the implementation as its callback. call() sends the result back over the pipe as
     * the response to the saved request id.
     */
    public static class KeyboardLockServiceRequestKeyboardLockResponseParamsProxyToResponder implements KeyboardLockService.RequestKeyboardLock_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public KeyboardLockServiceRequestKeyboardLockResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            KeyboardLockServiceRequestKeyboardLockResponseParams _response = new KeyboardLockServiceRequestKeyboardLockResponseParams();
            // result is unboxed into the int field here, so a null Integer throws
            // NullPointerException.
            _response.result = result;
            // The header reuses the request's ordinal with the is-response flag, which is what the
            // proxy-side receiver validates.
            mMessageReceiver.accept(
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    REQUEST_KEYBOARD_LOCK_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId)));
        }

    }

    /**
     * Registered by Proxy.requestKeyboardLock to receive the reply message and pass the decoded
     * result to the caller's callback.
     */
    public static class KeyboardLockServiceRequestKeyboardLockResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final KeyboardLockService.RequestKeyboardLock_Response mCallback;

        public KeyboardLockServiceRequestKeyboardLockResponseParamsForwardToCallback(
                KeyboardLockService.RequestKeyboardLock_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only a message of this method's type that is flagged as a response is accepted.
                if (!header.validateHeader(REQUEST_KEYBOARD_LOCK_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                KeyboardLockServiceRequestKeyboardLockResponseParams response =
                        KeyboardLockServiceRequestKeyboardLockResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Reached only after the payload decodes; on a decoding failure false is returned
                // and the callback is never invoked.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response params hold the header plus one int result at offset 8, padded to 16 bytes.
     */
    public static final class KeyboardLockServiceRequestKeyboardLockResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, 0);

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {
                    DEFAULT_STRUCT_INFO,
                };

        public int result;

        public KeyboardLockServiceRequestKeyboardLockResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public KeyboardLockServiceRequestKeyboardLockResponseParams() {
            this(0);
        }

        public static KeyboardLockServiceRequestKeyboardLockResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                KeyboardLockServiceRequestKeyboardLockResponseParams result;
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new KeyboardLockServiceRequestKeyboardLockResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);

                // The raw int goes through KeyboardLockRequestResult.validate and is then mapped
                // with toKnownValue before the struct is returned.
                KeyboardLockRequestResult.validate(result.result);
                result.result = KeyboardLockRequestResult.toKnownValue(result.result);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static KeyboardLockServiceRequestKeyboardLockResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(result, 8);
        }
    }

    /**
     * Empty params: STRUCT_SIZE 8 is the data header alone, so decoding only validates the header
     * and encoding only writes it.
     */
    public static final class KeyboardLockServiceCancelKeyboardLockParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, 0);

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {
                    DEFAULT_STRUCT_INFO,
                };

        public KeyboardLockServiceCancelKeyboardLockParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public KeyboardLockServiceCancelKeyboardLockParams() {
            this(0);
        }

        public static KeyboardLockServiceCancelKeyboardLockParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                KeyboardLockServiceCancelKeyboardLockParams result;
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new KeyboardLockServiceCancelKeyboardLockParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static KeyboardLockServiceCancelKeyboardLockParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Called for its effect of writing the header; there are no fields to place through
            // the returned encoder.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Uses the same header-only layout as the cancel params, for the getKeyboardLayoutMap request.
     */
    public static final class KeyboardLockServiceGetKeyboardLayoutMapParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, 0);

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {
                    DEFAULT_STRUCT_INFO,
                };

        public KeyboardLockServiceGetKeyboardLayoutMapParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public KeyboardLockServiceGetKeyboardLayoutMapParams() {
            this(0);
        }

        public static KeyboardLockServiceGetKeyboardLayoutMapParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                KeyboardLockServiceGetKeyboardLayoutMapParams result;
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new KeyboardLockServiceGetKeyboardLayoutMapParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static KeyboardLockServiceGetKeyboardLayoutMapParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Responder for getKeyboardLayoutMap. call() serializes the result struct as a response
     * carrying the saved request id.
     */
    public static class KeyboardLockServiceGetKeyboardLayoutMapResponseParamsProxyToResponder implements KeyboardLockService.GetKeyboardLayoutMap_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public KeyboardLockServiceGetKeyboardLayoutMapResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(GetKeyboardLayoutMapResult layoutMapResult) {
            KeyboardLockServiceGetKeyboardLayoutMapResponseParams _response = new KeyboardLockServiceGetKeyboardLayoutMapResponseParams();
            _response.layoutMapResult = layoutMapResult;
            mMessageReceiver.accept(
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GET_KEYBOARD_LAYOUT_MAP_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId)));
        }

    }

    /**
     * Reply receiver for getKeyboardLayoutMap. It checks the type and the response flag before
     * decoding and forwarding the result.
     */
    public static class KeyboardLockServiceGetKeyboardLayoutMapResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final KeyboardLockService.GetKeyboardLayoutMap_Response mCallback;

        public KeyboardLockServiceGetKeyboardLayoutMapResponseParamsForwardToCallback(
                KeyboardLockService.GetKeyboardLayoutMap_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(GET_KEYBOARD_LAYOUT_MAP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                KeyboardLockServiceGetKeyboardLayoutMapResponseParams response =
                        KeyboardLockServiceGetKeyboardLayoutMapResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.layoutMapResult);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response params hold the header plus a pointer at offset 8 to a GetKeyboardLayoutMapResult
     * struct.
     */
    public static final class KeyboardLockServiceGetKeyboardLayoutMapResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, 0);

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {
                    DEFAULT_STRUCT_INFO,
                };

        public GetKeyboardLayoutMapResult layoutMapResult;

        public KeyboardLockServiceGetKeyboardLayoutMapResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public KeyboardLockServiceGetKeyboardLayoutMapResponseParams() {
            this(0);
        }

        public static KeyboardLockServiceGetKeyboardLayoutMapResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                KeyboardLockServiceGetKeyboardLayoutMapResponseParams result;
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new KeyboardLockServiceGetKeyboardLayoutMapResponseParams(mainDataHeader.elementsOrVersion);
                // The pointer is read as non-nullable, and the nested struct is decoded from the
                // returned decoder.
                result.layoutMapResult = GetKeyboardLayoutMapResult.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static KeyboardLockServiceGetKeyboardLayoutMapResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the nested struct out of line and stores its pointer at offset 8,
            // non-nullable as in decode.
            encoder1.encode(layoutMapResult, 8, false);
        }
    }
}
