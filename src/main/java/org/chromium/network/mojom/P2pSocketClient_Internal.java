/*
 * Binds the P2PSocketClient interface to mojo messages in both directions. A Proxy turns each of
 * its three one-way calls into a params struct and serializes it with a header that carries the
 * method's ordinal (socketCreated 0, sendComplete 1, dataReceived 2). It then hands the message to
 * its message receiver. A Stub takes incoming messages, checks the header flags, decodes the
 * matching params struct and calls the same method on the wrapped implementation. Both sides share
 * the params structs, so each struct's encode and decode must use the same field offsets.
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
import org.chromium.mojo_base.mojom.TimeTicks;

class P2pSocketClient_Internal {
    /**
     * Factory the bindings use to build proxies, stubs and arrays for this interface; the Stub
     * also passes it to InterfaceControlMessagesHelper, so control messages see this name and
     * version 0.
     */
    public static final Interface.Manager<P2pSocketClient, P2pSocketClient.Proxy> MANAGER = new Interface.Manager<P2pSocketClient, P2pSocketClient.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.P2PSocketClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public P2pSocketClient[] buildArray(int size) {
            return new P2pSocketClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, P2pSocketClient impl) {
            return new Stub(core, impl);
        }
    };

    public P2pSocketClient_Internal() {
    }

    /**
     * Sending side: each method builds a fresh params struct and sends it with accept rather than
     * acceptWithResponder, because none of these methods expects a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements P2pSocketClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void socketCreated(IpEndPoint localAddress, IpEndPoint remoteAddress) {
            P2pSocketClientSocketCreatedParams _message = new P2pSocketClientSocketCreatedParams();
            _message.localEndPoint = localAddress;
            _message.remoteEndPoint = remoteAddress;
            // MessageHeader(0) carries only the ordinal, and the Stub's switch maps ordinal 0 back
            // to socketCreated, so the two numbers must stay in step.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void dataReceived(IpEndPoint socketAddress, byte[] data, TimeTicks timestamp) {
            P2pSocketClientDataReceivedParams _message = new P2pSocketClientDataReceivedParams();
            _message.endPoint = socketAddress;
            _message.data = data;
            _message.timestamp = timestamp;
            // Ordinal 2 selects dataReceived; the order in which methods appear here does not
            // matter, only the ordinal written into the header.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void sendComplete(P2pSendPacketMetrics sendMetrics) {
            P2pSocketClientSendCompleteParams _message = new P2pSocketClientSendCompleteParams();
            _message.metrics = sendMetrics;
            // Ordinal 1 selects sendComplete in the Stub's switch.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Receiving side: turns decoded messages back into calls on the wrapped P2pSocketClient
     * implementation.
     */
    public static final class Stub extends Interface.Stub<P2pSocketClient> {
        public Stub(Core core, P2pSocketClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) may be set on messages without a response.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // Ordinal -2 is a control message for the pipe itself rather than an
                        // interface method, so it goes to the shared helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(P2pSocketClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // The whole payload is decoded before the implementation is called, so a
                        // malformed message throws here and no partial call is made.
                        P2pSocketClientSocketCreatedParams data = P2pSocketClientSocketCreatedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().socketCreated(data.localEndPoint, data.remoteEndPoint);
                        return true;
                    case 1:
                        P2pSocketClientSendCompleteParams data2 = P2pSocketClientSendCompleteParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().sendComplete(data2.metrics);
                        return true;
                    case 2:
                        P2pSocketClientDataReceivedParams data3 = P2pSocketClientDataReceivedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().dataReceived(data3.endPoint, data3.data, data3.timestamp);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding error is printed to standard error and reported as an unhandled
                // message by returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects the response flag (1), optionally together with the sync flag (4).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), P2pSocketClient_Internal.MANAGER, messageWithHeader, responder);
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
     * Wire form of sendComplete's argument: a 16-byte struct made of the 8-byte data header and
     * one non-nullable pointer to the metrics struct at offset 8.
     */
    public static final class P2pSocketClientSendCompleteParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public P2pSendPacketMetrics metrics;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            // HEADERS lists every known version; only version 0 with size 16 is known, and
            // readAndValidateDataHeader checks each incoming header against it.
            DataHeader header = dataHeaderArr[0] = new DataHeader(16, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketClientSendCompleteParams() {
            this(0);
        }

        public P2pSocketClientSendCompleteParams(int version) {
            super(16, version);
        }

        /**
         * Returns null for a null decoder; otherwise reads the header and then the metrics pointer
         * at offset 8. The stack depth is raised before nested decoding and lowered in finally, so
         * the count stays balanced even when decoding throws.
         */
        public static P2pSocketClientSendCompleteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketClientSendCompleteParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketClientSendCompleteParams(version);
                result.metrics = P2pSendPacketMetrics.decode(decoder0.readPointer(8, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketClientSendCompleteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the metrics pointer at the same offset 8 that decode reads; false marks it as
            // non-nullable.
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.metrics, 8, false);
        }
    }

    /**
     * Wire form of dataReceived's arguments, 32 bytes: the 8-byte header, then pointers to the end
     * point at 8, the byte array at 16 and the timestamp at 24. The order of the field
     * declarations does not follow this layout; the offsets do.
     */
    public static final class P2pSocketClientDataReceivedParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public byte[] data;
        public IpEndPoint endPoint;
        public TimeTicks timestamp;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader header = dataHeaderArr[0] = new DataHeader(32, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketClientDataReceivedParams() {
            this(0);
        }

        public P2pSocketClientDataReceivedParams(int version) {
            super(32, version);
        }

        public static P2pSocketClientDataReceivedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketClientDataReceivedParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketClientDataReceivedParams(version);
                result.endPoint = IpEndPoint.decode(decoder0.readPointer(8, false));
                // The bytes are read as a non-nullable array (flags 0) with no fixed length (-1),
                // so an array of any size is accepted.
                result.data = decoder0.readBytes(16, 0, -1);
                result.timestamp = TimeTicks.decode(decoder0.readPointer(24, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketClientDataReceivedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.endPoint, 8, false);
            // Uses the same flags and length as decode so that both sides agree on the array's
            // form.
            encoder1.encode(this.data, 16, 0, -1);
            encoder1.encode(this.timestamp, 24, false);
        }
    }

    /**
     * Wire form of socketCreated's arguments, 24 bytes: the header plus non-nullable pointers to
     * the local end point at offset 8 and the remote end point at offset 16.
     */
    public static final class P2pSocketClientSocketCreatedParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public IpEndPoint localEndPoint;
        public IpEndPoint remoteEndPoint;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader header = dataHeaderArr[0] = new DataHeader(24, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketClientSocketCreatedParams() {
            this(0);
        }

        public P2pSocketClientSocketCreatedParams(int version) {
            super(24, version);
        }

        public static P2pSocketClientSocketCreatedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketClientSocketCreatedParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketClientSocketCreatedParams(version);
                result.localEndPoint = IpEndPoint.decode(decoder0.readPointer(8, false));
                result.remoteEndPoint = IpEndPoint.decode(decoder0.readPointer(16, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketClientSocketCreatedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.localEndPoint, 8, false);
            encoder1.encode(this.remoteEndPoint, 16, false);
        }
    }
}
