/*
 * Carries WebSocketHandshakeClient calls across a Mojo message pipe in both directions. On the
 * sending side, Proxy packs each call's arguments into one of the three nested params structs. It
 * encodes that struct with a MessageHeader whose type is the call's ordinal and hands it to the
 * pipe's message receiver without waiting for a reply. On the receiving side, Stub validates the
 * header, decodes the params struct that matches the header type and invokes the same method on
 * the wrapped implementation. MANAGER ties the two sides together, and the ordinals Proxy writes
 * must equal the constants Stub switches on.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;

class WebSocketHandshakeClient_Internal {

    /**
     * Shared factory for this interface: getName and getVersion identify it, and buildProxy and
     * buildStub wrap a message receiver or an implementation in this file's Proxy or Stub.
     */
    public static final Interface.Manager<WebSocketHandshakeClient, WebSocketHandshakeClient.Proxy> MANAGER = new Interface.Manager<WebSocketHandshakeClient, WebSocketHandshakeClient.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.WebSocketHandshakeClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public WebSocketHandshakeClient[] buildArray(int size) {
            return new WebSocketHandshakeClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, WebSocketHandshakeClient impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Message type numbers for the three calls. Proxy writes the same values as literals in each
     * MessageHeader, so changing one side without the other makes Stub run the wrong method or
     * reject the message.
     */
    private static final int ON_OPENING_HANDSHAKE_STARTED_ORDINAL = 0;

    private static final int ON_FAILURE_ORDINAL = 1;

    private static final int ON_CONNECTION_ESTABLISHED_ORDINAL = 2;

    public WebSocketHandshakeClient_Internal() {}

    /**
     * Sending side. Each method builds a fresh params struct, serializes it with a header carrying
     * the call's ordinal and passes it to the receiver. No reply is expected, so each method
     * returns once accept returns.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WebSocketHandshakeClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onOpeningHandshakeStarted(WebSocketHandshakeRequest request) {

            WebSocketHandshakeClientOnOpeningHandshakeStartedParams _message = new WebSocketHandshakeClientOnOpeningHandshakeStartedParams();

            _message.request = request;

            // Serializing against the proxy's Core lets the params struct attach any handles it
            // carries to the outgoing message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0)));
        }

        @Override
        public void onFailure(String message, int errorCode, int errorCodeExtra) {

            WebSocketHandshakeClientOnFailureParams _message = new WebSocketHandshakeClientOnFailureParams();

            _message.message = message;
            _message.code = errorCode;
            _message.extraCode = errorCodeExtra;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1)));
        }

        @Override
        public void onConnectionEstablished(WebSocket webSocket, InterfaceRequest<WebSocketClient> clientRequest, WebSocketHandshakeResponse response, DataPipe.ConsumerHandle receivingStream, DataPipe.ProducerHandle sendingStream) {

            // The parameter and field names differ here: receivingStream goes into consumerHandle
            // and sendingStream into producerHandle, and Stub passes them back to the
            // implementation in that same order.
            WebSocketHandshakeClientOnConnectionEstablishedParams _message = new WebSocketHandshakeClientOnConnectionEstablishedParams();

            _message.webSocket = webSocket;
            _message.clientRequest = clientRequest;
            _message.response = response;
            _message.consumerHandle = receivingStream;
            _message.producerHandle = sendingStream;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(2)));
        }

    }

    /**
     * Receiving side that turns incoming messages back into calls on the wrapped implementation. A
     * false return from either accept method reports the message as not handled.
     */
    public static final class Stub extends Interface.Stub<WebSocketHandshakeClient> {

        public Stub(Core core, WebSocketHandshakeClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flag set the header must match depends on whether flag 4 is present, and a
                // header that fails the check is rejected before its type is looked at.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // All three calls are one-way, so this path serves only interface control
                // messages; any other type leaves the switch and reaches the final return false.
                switch(type) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    default:
                        break;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to standard error and reported as
                // unhandled rather than letting the exception escape to the pipe.
                System.err.println(e.toString());
                return false;
            }
            return false;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Plain accept checks against a different flag set from acceptWithResponder, again
                // chosen by whether flag 4 is set.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Each case decodes only the struct for its own ordinal, and the
                    // implementation is called only after decoding finishes, so a malformed
                    // payload never reaches it.
                    case ON_OPENING_HANDSHAKE_STARTED_ORDINAL:
                    {

                        WebSocketHandshakeClientOnOpeningHandshakeStartedParams data =
                                WebSocketHandshakeClientOnOpeningHandshakeStartedParams.decode(messageWithHeader.getPayload());

                        getImpl().onOpeningHandshakeStarted(data.request);
                        return true;
                    }
                    case ON_FAILURE_ORDINAL:
                    {

                        WebSocketHandshakeClientOnFailureParams data =
                                WebSocketHandshakeClientOnFailureParams.decode(messageWithHeader.getPayload());

                        // The wire fields code and extraCode come back to the implementation as
                        // errorCode and errorCodeExtra, in the order Proxy took them.
                        getImpl().onFailure(data.message, data.code, data.extraCode);
                        return true;
                    }
                    case ON_CONNECTION_ESTABLISHED_ORDINAL:
                    {

                        WebSocketHandshakeClientOnConnectionEstablishedParams data =
                                WebSocketHandshakeClientOnConnectionEstablishedParams.decode(messageWithHeader.getPayload());

                        getImpl().onConnectionEstablished(data.webSocket, data.clientRequest, data.response, data.consumerHandle, data.producerHandle);
                        return true;
                    }
                    // Unknown types, for example 3, are reported as unhandled without touching the
                    // implementation.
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
     * Wire form of onOpeningHandshakeStarted: an 8-byte data header followed by one 8-byte pointer
     * at offset 8, so 8 + 8 = 16 bytes. VERSION_ARRAY has a single version-0 entry, and decode
     * validates the incoming header against it.
     */
    public static final class WebSocketHandshakeClientOnOpeningHandshakeStartedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebSocketHandshakeRequest request;

        public WebSocketHandshakeClientOnOpeningHandshakeStartedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebSocketHandshakeClientOnOpeningHandshakeStartedParams() {
            this(0);
        }

        public static WebSocketHandshakeClientOnOpeningHandshakeStartedParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null when given no decoder. The stack depth is raised before reading and lowered
         * in finally, so the count stays balanced even when a read throws
         * DeserializationException.
         */
        public static WebSocketHandshakeClientOnOpeningHandshakeStartedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                WebSocketHandshakeClientOnOpeningHandshakeStartedParams result = new WebSocketHandshakeClientOnOpeningHandshakeStartedParams(mainDataVersion);

                // The pointer at offset 8 is non-nullable; WebSocketHandshakeRequest.decode then
                // reads the nested struct it points to.
                result.request = WebSocketHandshakeRequest.decode(decoder0.readPointer(8, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Positions the encoder past this struct's data header, so the field offsets below are
            // counted from the start of the struct just as decode counts them.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(request, 8, false);
        }

    }

    /**
     * Wire form of onFailure: data header, string pointer at 8, then the two ints packed side by
     * side at 16 and 20, giving 8 + 8 + 4 + 4 = 24 bytes.
     */
    public static final class WebSocketHandshakeClientOnFailureParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String message;
        public int code;
        public int extraCode;

        public WebSocketHandshakeClientOnFailureParams(int version) {
            super(STRUCT_SIZE, version);
            message = null;
            code = 0;
            extraCode = 0;
        }

        public WebSocketHandshakeClientOnFailureParams() {
            this(0);
        }

        public static WebSocketHandshakeClientOnFailureParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSocketHandshakeClientOnFailureParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                WebSocketHandshakeClientOnFailureParams result = new WebSocketHandshakeClientOnFailureParams(mainDataVersion);

                // Offsets here must match encode exactly; moving code from 16 would make both ints
                // read from the wrong bytes.
                result.message = decoder0.readString(8, false);

                result.code = decoder0.readInt(16);

                result.extraCode = decoder0.readInt(20);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(message, 8, false);

            encoder0.encode(code, 16);

            encoder0.encode(extraCode, 20);
        }

    }

    /**
     * Wire form of onConnectionEstablished, 40 bytes: interface at 8, interface request handle at
     * 16 and consumer handle at 20 sharing one 8-byte slot, response pointer at 24, and the 4-byte
     * producer handle at 32 followed by padding up to 40.
     */
    public static final class WebSocketHandshakeClientOnConnectionEstablishedParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebSocket webSocket;
        public InterfaceRequest<WebSocketClient> clientRequest;
        public WebSocketHandshakeResponse response;
        public DataPipe.ConsumerHandle consumerHandle;
        public DataPipe.ProducerHandle producerHandle;

        /**
         * Handles start as InvalidHandle.INSTANCE rather than null, while clientRequest is not
         * assigned and starts as null.
         */
        public WebSocketHandshakeClientOnConnectionEstablishedParams(int version) {
            super(STRUCT_SIZE, version);
            webSocket = null;
            response = null;
            consumerHandle = InvalidHandle.INSTANCE;
            producerHandle = InvalidHandle.INSTANCE;
        }

        public WebSocketHandshakeClientOnConnectionEstablishedParams() {
            this(0);
        }

        public static WebSocketHandshakeClientOnConnectionEstablishedParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSocketHandshakeClientOnConnectionEstablishedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                WebSocketHandshakeClientOnConnectionEstablishedParams result = new WebSocketHandshakeClientOnConnectionEstablishedParams(mainDataVersion);

                // Fields are read in offset order, not in the order the method takes them, so
                // consumerHandle at 20 is read before response at 24.
                result.webSocket = decoder0.readServiceInterface(8, false, WebSocket.manager);

                result.clientRequest = decoder0.readInterfaceRequest(16, false);

                result.consumerHandle = decoder0.readConsumerHandle(20, false);

                result.response = WebSocketHandshakeResponse.decode(decoder0.readPointer(24, false));

                result.producerHandle = decoder0.readProducerHandle(32, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the same offsets in the same order as decode, and every field is marked
            // non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(webSocket, 8, false, WebSocket.manager);

            encoder0.encode(clientRequest, 16, false);

            encoder0.encode(consumerHandle, 20, false);

            encoder0.encode(response, 24, false);

            encoder0.encode(producerHandle, 32, false);
        }

    }

}
