/*
 * Carries the token interface over message pipes. MANAGER names it and builds a Proxy for the
 * caller or a Stub around an implementation. A getInternalId call goes from Proxy as an empty
 * params message with flag 1 to Stub.acceptWithResponder, which gives the implementation a
 * ProxyToResponder. That responder serializes the UnguessableToken with flag 2 and the incoming
 * request id, and ForwardToCallback on the caller side decodes it and calls the user callback.
 * bind travels one way as message type 1 carrying an InterfaceRequest and is dispatched by
 * Stub.accept. Every params struct places its fields at fixed offsets after an 8-byte header.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

class FileSystemAccessTransferToken_Internal {


    /**
     * getName returns the qualified interface name and getVersion returns 0. The same object is
     * passed to the control-message helpers inside Stub.
     */
    public static final Interface.Manager<FileSystemAccessTransferToken, FileSystemAccessTransferToken.Proxy> MANAGER = new Interface.Manager<FileSystemAccessTransferToken, FileSystemAccessTransferToken.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.FileSystemAccessTransferToken";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FileSystemAccessTransferToken[] buildArray(int size) {
            return new FileSystemAccessTransferToken[size];
        }

        @Override
        public FileSystemAccessTransferToken.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(
                Core core, FileSystemAccessTransferToken impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Type shared by the getInternalId request and its reply, and matched by the Stub's switch.
     * bind uses the literal type 1 instead.
     */
    private static final int GET_INTERNAL_ID_ORDINAL = 0;

    public FileSystemAccessTransferToken_Internal() {}


    /**
     * Request body for getInternalId. It has no fields, so its size is just the 8-byte header.
     */
    public static final class FileSystemAccessTransferTokenGetInternalIdParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * readAndValidateDataHeader is given only this one entry, version 0 with size 8.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

        public FileSystemAccessTransferTokenGetInternalIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessTransferTokenGetInternalIdParams() {
            this(0);
        }

        /**
         * A null decoder yields null. Otherwise only the header is read and checked, since no
         * payload fields follow.
         */
        public static FileSystemAccessTransferTokenGetInternalIdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth counter is raised before reading and lowered in finally, so it stays
            // balanced when reading throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessTransferTokenGetInternalIdParams result = new FileSystemAccessTransferTokenGetInternalIdParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the whole message in a Decoder. Callers pass the payload of a ServiceMessage, not
         * the message with its header.
         */
        public static FileSystemAccessTransferTokenGetInternalIdParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder1) {
            // Writes only the header. The returned encoder is not kept because there are no
            // fields.
            encoder1.getEncoderAtDataOffset(VERSION_HEADER);
        }

    }

    /**
     * Caller-side receiver for the reply. Proxy.getInternalId registers it with
     * acceptWithResponder, and it turns the response message back into a call on the user's
     * callback.
     */
    public static class FileSystemAccessTransferTokenGetInternalIdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessTransferToken.GetInternalId_Response mCallback;

        public FileSystemAccessTransferTokenGetInternalIdResponseParamsForwardToCallback(
                FileSystemAccessTransferToken.GetInternalId_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts only a reply with flag 2 and the getInternalId type. Any other header
                // returns false and the callback is not called.
                if (!header.validateHeader(GET_INTERNAL_ID_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessTransferTokenGetInternalIdResponseParams response = FileSystemAccessTransferTokenGetInternalIdResponseParams.deserialize(messageWithHeader.getPayload());

                // This is reached only after the payload decodes. A DeserializationException skips
                // the callback and returns false below.
                mCallback.call(response.token);

                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback handed to the implementation's getInternalId. It keeps the core, the receiver to
     * reply through and the request id from the incoming header, so the reply can be paired with
     * its request.
     */
    public static class FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder implements FileSystemAccessTransferToken.GetInternalId_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken token) {

            // Wraps the token in the response struct and serializes it with
            // GET_INTERNAL_ID_ORDINAL, flag 2 and the saved request id, which is exactly what
            // ForwardToCallback validates. Each call sends one reply message.
            FileSystemAccessTransferTokenGetInternalIdResponseParams _response = new FileSystemAccessTransferTokenGetInternalIdResponseParams();
            _response.token = token;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(GET_INTERNAL_ID_ORDINAL,
                    2, mRequestId));
            mMessageReceiver.accept(_message);
        }


    }

    /**
     * Reply body with one pointer to an UnguessableToken at offset 8. The 8 header bytes plus one
     * 8-byte slot give STRUCT_SIZE 16.
     */
    public static final class FileSystemAccessTransferTokenGetInternalIdResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public UnguessableToken token;

        public FileSystemAccessTransferTokenGetInternalIdResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessTransferTokenGetInternalIdResponseParams() {
            this(0);
        }

        public static FileSystemAccessTransferTokenGetInternalIdResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessTransferTokenGetInternalIdResponseParams result = new FileSystemAccessTransferTokenGetInternalIdResponseParams(mainDataHeader.elementsOrVersion);

                // The pointer at offset 8 is read as not nullable and followed into a nested
                // UnguessableToken decode.
                result.token = UnguessableToken.decode(decoder0.readPointer(8, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemAccessTransferTokenGetInternalIdResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder1) {
            // Field offsets count from the struct start. The first 8 bytes are the header written
            // by getEncoderAtDataOffset.
            Encoder encoder0 = encoder1.getEncoderAtDataOffset(VERSION_HEADER);

            encoder0.encode(token, 8, false);
        }

    }

    /**
     * Body of the one-way bind message: an InterfaceRequest at offset 8, giving 16 bytes in all.
     */
    public static final class FileSystemAccessTransferTokenCloneParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public InterfaceRequest<FileSystemAccessTransferToken> request;

        public FileSystemAccessTransferTokenCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessTransferTokenCloneParams() {
            this(0);
        }

        public static FileSystemAccessTransferTokenCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessTransferTokenCloneParams result = new FileSystemAccessTransferTokenCloneParams(mainDataHeader.elementsOrVersion);

                // Reads the request handle at offset 8 as not nullable.
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemAccessTransferTokenCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder1) {
            Encoder encoder0 = encoder1.getEncoderAtDataOffset(VERSION_HEADER);

            encoder0.encode(request, 8, false);
        }

    }


    /**
     * Service-side dispatcher. acceptWithResponder handles calls that expect a reply, and accept
     * handles one-way messages. Both return false for an unknown type, a bad header or a payload
     * that fails to decode.
     */
    public static final class Stub extends Interface.Stub<FileSystemAccessTransferToken> {

        public Stub(Core core, FileSystemAccessTransferToken impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 marks a request that expects a reply, as Proxy.getInternalId sends it.
                // When the 4 bit is present the expected value becomes 5, which is 4 plus 1.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                int type = messageWithHeader.getHeader().getType();
                switch(type) {
                    // Type -1 is a control message. It is passed to
                    // InterfaceControlMessagesHelper.handleRun together with the receiver so it
                    // can be answered.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

                    case GET_INTERNAL_ID_ORDINAL: {

                        // The result is discarded because the struct has no fields, but decoding
                        // still checks the header. A failure throws before the implementation is
                        // called.
                        FileSystemAccessTransferTokenGetInternalIdParams.deserialize(messageWithHeader.getPayload());

                        // The request id from this header travels with the responder, so the
                        // implementation's later reply carries it back.
                        FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder proxyResponder =
                            new FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder(
                                    getCore(), receiver,
                                    header.getRequestId());
                        getImpl().getInternalId(proxyResponder);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false rather than
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages expect flag 0, or 4 when that bit is present.
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                int type = messageWithHeader.getHeader().getType();
                switch(type) {
                    // Type -2 is the one-way control message, which is handled by
                    // handleRunOrClosePipe without a responder.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    // Type 1 is bind, as sent by Proxy.bind with MessageHeader(1). The decoded
                    // InterfaceRequest is handed to the implementation's bind.
                    case 1: {

                        FileSystemAccessTransferTokenCloneParams data =
                                FileSystemAccessTransferTokenCloneParams.deserialize(messageWithHeader.getPayload());

                        getImpl().bind(data.request);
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
     * Caller-side implementation. Each method serializes a params struct with the proxy handler's
     * core and pushes it to the handler's message receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessTransferToken.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bind(InterfaceRequest<FileSystemAccessTransferToken> request) {

            FileSystemAccessTransferTokenCloneParams _message = new FileSystemAccessTransferTokenCloneParams();

            _message.request = request;
            // Sent with accept, not acceptWithResponder, so no reply is expected and no callback
            // is registered.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1)));
        }

        @Override
        public void getInternalId(GetInternalId_Response callback) {

            FileSystemAccessTransferTokenGetInternalIdParams _message = new FileSystemAccessTransferTokenGetInternalIdParams();

            // Sent with type GET_INTERNAL_ID_ORDINAL, flag 1 and request id 0. The
            // ForwardToCallback wrapper receives the reply and calls the given callback with the
            // token.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_INTERNAL_ID_ORDINAL,
                                    1,
                                    0L)),
                    new FileSystemAccessTransferTokenGetInternalIdResponseParamsForwardToCallback(callback));
        }
    }

}
