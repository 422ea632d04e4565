/*
 * Carries the two messages of the blink.mojom.FileSystemAccessDataTransferToken interface over a
 * mojo message pipe. The first is a request that expects a reply and returns an UnguessableToken.
 * The second is a one-way message that hands over an InterfaceRequest for another endpoint of the
 * same interface. On the calling side, Proxy serializes a params struct under a header that names
 * the ordinal; for getInternalId it also registers a ForwardToCallback, which decodes the reply
 * and runs the caller's callback. On the receiving side, the Stub built by MANAGER validates the
 * header, decodes the params and calls the implementation; for getInternalId it passes a
 * ProxyToResponder that serializes the reply under the request's id.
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

class FileSystemAccessDataTransferToken_Internal {
    /**
     * Built once in the static block below. Its buildProxy and buildStub produce the two ends of a
     * connection, and the Stub also passes it to the control-message helpers.
     */
    public static final Interface.Manager<FileSystemAccessDataTransferToken, FileSystemAccessDataTransferToken.Proxy> MANAGER;
    /**
     * Message type sent by Proxy.getInternalId and matched in Stub.acceptWithResponder.
     * ForwardToCallback.accept expects the same value but writes it as the literal 0, so the two
     * must change together.
     */
    private static final int GET_INTERNAL_ID_ORDINAL = 0;
    /**
     * Proxy.bind sends this ordinal and Stub.accept routes it back to bind(). The method and constant
     * names differ, but the two must stay paired.
     */
    private static final int CLONE_ORDINAL = 1;

    static {
        MANAGER = new Interface.Manager<FileSystemAccessDataTransferToken, FileSystemAccessDataTransferToken.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.FileSystemAccessDataTransferToken";
            }

            @Override
            public int getVersion() {
                // Version 0 agrees with the single version-0 DataHeader that every params struct
                // in this class accepts.
                return 0;
            }

            @Override
            public FileSystemAccessDataTransferToken[] buildArray(int size) {
                return new FileSystemAccessDataTransferToken[size];
            }

            @Override
            public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(Core core, FileSystemAccessDataTransferToken impl) {
                return new Stub(core, impl);
            }
        };
    }

    public FileSystemAccessDataTransferToken_Internal() {
    }

    /**
     * Caller side of the reply. Proxy.getInternalId creates one instance per call and passes it as
     * the responder to acceptWithResponder, so the response message for that call arrives at
     * accept.
     */
    public static class FileSystemAccessDataTransferTokenGetInternalIdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDataTransferToken.GetInternalId_Response mCallback;

        public FileSystemAccessDataTransferTokenGetInternalIdResponseParamsForwardToCallback(FileSystemAccessDataTransferToken.GetInternalId_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a message of type 0 with flag 2, which is the form
                // ProxyToResponder.call builds. Anything else returns false without running the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                FileSystemAccessDataTransferTokenGetInternalIdResponseParams response = FileSystemAccessDataTransferTokenGetInternalIdResponseParams.decode(messageWithHeader.getPayload());
                // The callback runs only after the whole payload has decoded. If decoding throws a
                // DeserializationException, the callback is skipped and accept returns false.
                this.mCallback.call(response.internalId);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation side of the reply. The Stub passes one of these to getInternalId, and calling
     * call() sends the token back.
     */
    public static class FileSystemAccessDataTransferTokenGetInternalIdResponseParamsProxyToResponder implements FileSystemAccessDataTransferToken.GetInternalId_Response {
        public final Core core;
        public final MessageReceiver responder;

        /**
         * Taken from the incoming request header, so the reply carries the same id as the request
         * it answers.
         */
        public final long requestId;

        public FileSystemAccessDataTransferTokenGetInternalIdResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.core = core;
            this.responder = responder;
            this.requestId = requestId;
        }

        @Override
        public void call(UnguessableToken internalId) {
            FileSystemAccessDataTransferTokenGetInternalIdResponseParams response = new FileSystemAccessDataTransferTokenGetInternalIdResponseParams();
            response.internalId = internalId;
            // Flag 2 marks the message as a response.
            ServiceMessage message = response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
            this.responder.accept(message);
        }
    }

    /**
     * Request body for getInternalId, which takes no arguments. STRUCT_SIZE 8 covers only the
     * DataHeader, so encode writes just the header and decode only checks it.
     */
    public static final class FileSystemAccessDataTransferTokenGetInternalIdParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessDataTransferTokenGetInternalIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDataTransferTokenGetInternalIdParams() {
            this(0);
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before reading and lowered in the finally block, so it stays
            // balanced even when a read throws.
            decoder0.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the incoming header against VERSION_ARRAY, and
                // the version it returns is stored in the new struct.
                FileSystemAccessDataTransferTokenGetInternalIdParams result = new FileSystemAccessDataTransferTokenGetInternalIdParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body of 16 bytes: 8 for the header, plus one 8-byte pointer at offset 8 to the encoded
     * UnguessableToken.
     */
    public static final class FileSystemAccessDataTransferTokenGetInternalIdResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken internalId;

        public FileSystemAccessDataTransferTokenGetInternalIdResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDataTransferTokenGetInternalIdResponseParams() {
            this(0);
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDataTransferTokenGetInternalIdResponseParams result = new FileSystemAccessDataTransferTokenGetInternalIdResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Offset 8 must match the offset the encoder uses in encode().
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The false passed to readPointer makes this pointer non-nullable, matching the
                // false that encode writes with.
                result.internalId = UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.internalId, 8, false);
        }
    }

    /**
     * Body of the one-way bind message: the header, plus an 8-byte slot at offset 8 for the
     * interface request, 16 bytes in all.
     */
    public static final class FileSystemAccessDataTransferTokenCloneParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<FileSystemAccessDataTransferToken> tokenRequest;

        public FileSystemAccessDataTransferTokenCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDataTransferTokenCloneParams() {
            this(0);
        }

        public static FileSystemAccessDataTransferTokenCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDataTransferTokenCloneParams result = new FileSystemAccessDataTransferTokenCloneParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The interface request is read from slot 8 as non-nullable, with the same offset
                // and flag that encode uses.
                result.tokenRequest = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemAccessDataTransferTokenCloneParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.tokenRequest, 8, false);
        }
    }

    /**
     * acceptWithResponder handles messages that expect a reply and accept handles one-way ones. A message of the wrong
     * kind or with an unknown ordinal returns false.
     */
    public static final class Stub extends Interface.Stub<FileSystemAccessDataTransferToken> {

        public Stub(Core core, FileSystemAccessDataTransferToken impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A header with flag 4 set must show 5, which is flags 1 and 4 together. Any other
                // header must show exactly flag 1, the flag Proxy.getInternalId sets to ask for a
                // reply.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                switch (type) {
                    // Type -1 is a control message, so the shared helper handles it instead of the
                    // implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, receiver);
                    case GET_INTERNAL_ID_ORDINAL: {
                        // The decoded struct has no fields and is discarded. Decoding still checks
                        // the header, and a malformed payload throws; the catch below turns that
                        // into false before the implementation is called.
                        FileSystemAccessDataTransferTokenGetInternalIdParams.decode(messageWithHeader.getPayload());
                        // The responder wraps the receiver and this request's id, so the
                        // implementation's call sends its reply back on receiver under that id.
                        this.getImpl().getInternalId(new FileSystemAccessDataTransferTokenGetInternalIdResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to stderr and reported to the caller as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages must carry no flags, or flag 4 alone.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                switch (type) {
                    // Type -2 control messages go to the helper, which either runs them or closes
                    // the pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case CLONE_ORDINAL: {
                        FileSystemAccessDataTransferTokenCloneParams data = FileSystemAccessDataTransferTokenCloneParams.decode(messageWithHeader.getPayload());
                        // The InterfaceRequest decoded from slot 8 is handed to the
                        // implementation's bind.
                        this.getImpl().bind(data.tokenRequest);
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
     * Caller-side end of the pipe. Each method builds a params struct and writes it to the proxy
     * handler's message receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessDataTransferToken.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getInternalId(FileSystemAccessDataTransferToken.GetInternalId_Response callback) {
            FileSystemAccessDataTransferTokenGetInternalIdParams _message = new FileSystemAccessDataTransferTokenGetInternalIdParams();
            // Flag 1 marks the message as expecting a response.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(GET_INTERNAL_ID_ORDINAL, 1, 0L)), new FileSystemAccessDataTransferTokenGetInternalIdResponseParamsForwardToCallback(callback));
        }

        @Override
        public void bind(InterfaceRequest<FileSystemAccessDataTransferToken> tokenRequest) {
            FileSystemAccessDataTransferTokenCloneParams _message = new FileSystemAccessDataTransferTokenCloneParams();
            _message.tokenRequest = tokenRequest;
            // The header holds only the ordinal, with no flags and no request id. That makes this
            // a one-way message, which Stub.accept handles rather than acceptWithResponder.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }
}
