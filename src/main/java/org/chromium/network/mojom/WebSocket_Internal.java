/*
 * Carries WebSocket calls over a Mojo message pipe in the same way as the handshake client. Proxy
 * packs setQuota, startReceiving and closeWithCode into params structs tagged with ordinals 0 to
 * 2. Stub validates each message, decodes the struct and forwards the call to the implementation.
 * All three calls are one-way. Decoding the first call checks its type field through
 * WebSocketMessageType, so types outside 0 to 2 are rejected before the implementation sees them.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class WebSocket_Internal {

    /**
     * Factory that pairs this file's Proxy and Stub with the interface name and version 0.
     */
    public static final Interface.Manager<WebSocket, WebSocket.Proxy> MANAGER = new Interface.Manager<WebSocket, WebSocket.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.WebSocket";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public WebSocket[] buildArray(int size) {
            return new WebSocket[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, WebSocket impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * setQuota travels under SEND_MESSAGE_ORDINAL and closeWithCode under
     * START_CLOSING_HANDSHAKE_ORDINAL. Proxy writes the same numbers as literals, so both sides
     * must change together.
     */
    private static final int SEND_MESSAGE_ORDINAL = 0;

    private static final int START_RECEIVING_ORDINAL = 1;

    private static final int START_CLOSING_HANDSHAKE_ORDINAL = 2;

    public WebSocket_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements WebSocket.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setQuota(int type, long quota) {

            // The quota argument is carried in the struct's dataSize field, and Stub hands
            // dataSize back as the quota.
            WebSocketSendMessageParams _message = new WebSocketSendMessageParams();

            _message.type = type;
            _message.dataSize = quota;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0)));
        }

        @Override
        public void startReceiving() {

            // The call has no arguments, but an empty struct is still sent so the receiver has a
            // payload to validate.
            WebSocketStartReceivingParams _message = new WebSocketStartReceivingParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1)));
        }

        @Override
        public void closeWithCode(short code, String reason) {

            WebSocketStartClosingHandshakeParams _message = new WebSocketStartClosingHandshakeParams();

            _message.code = code;
            _message.reason = reason;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(2)));
        }

    }

    public static final class Stub extends Interface.Stub<WebSocket> {

        public Stub(Core core, WebSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag set depends on flag 4. Only interface control messages are
                // served here because none of the three calls expects a reply.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    default:
                        break;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as unhandled.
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
                // Plain accept validates against a different flag set from acceptWithResponder,
                // still chosen by flag 4.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case SEND_MESSAGE_ORDINAL:
                    {

                        WebSocketSendMessageParams data =
                                WebSocketSendMessageParams.decode(messageWithHeader.getPayload());

                        getImpl().setQuota(data.type, data.dataSize);
                        return true;
                    }
                    case START_RECEIVING_ORDINAL:
                    {

                        // The decoded struct is discarded; decoding still runs so that a malformed
                        // payload throws and startReceiving is not called.
                        WebSocketStartReceivingParams.decode(messageWithHeader.getPayload());

                        getImpl().startReceiving();
                        return true;
                    }
                    case START_CLOSING_HANDSHAKE_ORDINAL:
                    {

                        WebSocketStartClosingHandshakeParams data =
                                WebSocketStartClosingHandshakeParams.decode(messageWithHeader.getPayload());

                        // A malformed reason string makes decode throw before this line, so
                        // closeWithCode only ever sees a fully decoded code and reason.
                        getImpl().closeWithCode(data.code, data.reason);
                        return true;
                    }
                    default:
                        // Any other type, such as 3, is reported as unhandled.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * 24 bytes: data header, 4-byte type at 8, 4 bytes of padding, then the 8-byte long dataSize
     * at 16.
     */
    public static final class WebSocketSendMessageParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int type;
        public long dataSize;

        public WebSocketSendMessageParams(int version) {
            super(STRUCT_SIZE, version);
            type = 0;
            dataSize = 0L;
        }

        public WebSocketSendMessageParams() {
            this(0);
        }

        public static WebSocketSendMessageParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSocketSendMessageParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                WebSocketSendMessageParams result = new WebSocketSendMessageParams(mainDataVersion);

                // validate throws for anything but 0, 1 or 2. For a type of 5 the exception
                // reaches accept, which prints it and returns false without calling setQuota.
                WebSocketMessageType.validate(result.type = decoder0.readInt(8));

                // value returns its argument, so this assignment leaves type as read.
                result.type = WebSocketMessageType.value(result.type);

                result.dataSize = decoder0.readLong(16);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(type, 8);

            encoder0.encode(dataSize, 16);
        }

    }

    /**
     * Header-only struct of 8 bytes with no fields. encode still calls getEncoderAtDataOffset so
     * the data header gets written.
     */
    public static final class WebSocketStartReceivingParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebSocketStartReceivingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebSocketStartReceivingParams() {
            this(0);
        }

        public static WebSocketStartReceivingParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSocketStartReceivingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                // Only the header is checked; there are no fields to read.
                WebSocketStartReceivingParams result = new WebSocketStartReceivingParams(mainDataVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * 24 bytes: data header, 2-byte short code at 8, padding up to 16, then the reason string
     * pointer.
     */
    public static final class WebSocketStartClosingHandshakeParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public short code;
        public String reason;

        /**
         * Unlike the other params structs this constructor assigns no fields, so code starts at 0
         * and reason at null by Java defaults.
         */
        public WebSocketStartClosingHandshakeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebSocketStartClosingHandshakeParams() {
            this(0);
        }

        public static WebSocketStartClosingHandshakeParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSocketStartClosingHandshakeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                WebSocketStartClosingHandshakeParams result = new WebSocketStartClosingHandshakeParams(mainDataVersion);

                // The short is read from the start of its 8-byte slot, matching encode's offset 8.
                result.code = decoder0.readShort(8);

                result.reason = decoder0.readString(16, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(code, 8);

            encoder0.encode(reason, 16, false);
        }

    }
}
