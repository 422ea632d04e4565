/*
 * Connects the TCP server socket interface to Mojo message pipes. A call goes Proxy.accept →
 * encoded TcpServerSocketAcceptParams → Stub.acceptWithResponder → impl.accept. The callback that
 * impl.accept receives is a ProxyToResponder, which encodes a TcpServerSocketAcceptResponseParams
 * and sends it back. On the calling side, ForwardToCallback decodes that reply and hands its
 * fields to the caller's Accept_Response. MANAGER names the interface, builds the Proxy and the
 * Stub, and is passed to the control-message helper, so both ends share it.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;

class TcpServerSocket_Internal {
    /**
     * Metadata and factory for the interface: the name string and version 0 identify it, and
     * buildProxy and buildStub create the caller-side Proxy or the implementation-side Stub over a
     * given Core. Both Stub dispatch methods also pass it to InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy> MANAGER =
            new Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.TCPServerSocket";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public TcpServerSocket[] buildArray(int size) {
                    return new TcpServerSocket[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, TcpServerSocket impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Caller side: each method call becomes one outgoing message through the message receiver held
     * by the proxy handler. It keeps no other state.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TcpServerSocket.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void accept(SocketObserver observer, TcpServerSocket.Accept_Response callback) {
            // The observer is the only request field, and it is written at offset 8 with the
            // nullable flag set, so it may be null.
            TcpServerSocketAcceptParams _message = new TcpServerSocketAcceptParams();
            _message.observer = observer;
            // The header (0, 1, 0) uses ordinal 0, which the Stub checks for. The reply is
            // accepted only if its header passes validateHeader(0, 2) in ForwardToCallback, so keep these
            // values in step.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new TcpServerSocketAcceptResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation side: it takes messages off the pipe and dispatches them. acceptWithResponder
     * handles messages that expect a reply, and accept handles those that do not.
     */
    public static final class Stub extends Interface.Stub<TcpServerSocket> {
        public Stub(Core core, TcpServerSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // Returns false for any message it does not handle: a header that fails validation, a
            // type other than -1 or 0, or a payload that fails to decode. Type -1 goes to the
            // control helper, not to the implementation, and its result is returned as is.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int type = header.getType();
                // flags is 5 when header.hasFlag(4) holds and 1 otherwise. accept runs the same test without
                // the 1, giving 4 or 0.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                }
                // Ordinal 0 is the only method, matching the header the Proxy sends, so every
                // other type is refused.
                if (type != 0) return false;
                TcpServerSocketAcceptParams data = TcpServerSocketAcceptParams.decodeMessage(messageWithHeader.getPayload());
                // header.getRequestId() is passed to the responder, which writes it as the third header
                // argument of the reply. This lets the reply match this request.
                getImpl().accept(data.observer, new TcpServerSocketAcceptResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                return true;
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            // Handles messages without a responder: only type -2 is handled, by
            // handleRunOrClosePipe. Any other type, including a type-0 accept sent without a
            // responder, returns false.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int type = header.getType();
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public TcpServerSocket_Internal() {
    }

    /**
     * Request payload for accept: 16 bytes, made of the 8-byte struct header plus one 8-byte slot
     * at offset 8 for the observer interface.
     */
    public static final class TcpServerSocketAcceptParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, and readAndValidateDataHeader checks an incoming header
         * against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SocketObserver observer;

        public TcpServerSocketAcceptParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpServerSocketAcceptParams() {
            this(0);
        }

        public static TcpServerSocketAcceptParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The struct version comes from the value readAndValidateDataHeader(VERSION_ARRAY) returns, not a fixed 0.
                TcpServerSocketAcceptParams result = new TcpServerSocketAcceptParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Offset 8 must match the offset encode writes to. The true flag lets the observer
                // be absent on the wire.
                result.observer = decoder0.readServiceInterface(8, true, SocketObserver.MANAGER);
                return result;
            } finally {
                // Runs in finally, so it always pairs with increaseStackDepth() above, even when a field read
                // throws.
                decoder0.decreaseStackDepth();
            }
        }

        public static TcpServerSocketAcceptParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Field offsets below are counted from the start of this struct, whose header is
            // DEFAULT_STRUCT_INFO.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(observer, 8, true, SocketObserver.MANAGER);
        }
    }

    /**
     * Reply payload for accept, 40 bytes: resultCode int at 8 and the receive-stream consumer
     * handle at 12 share one 8-byte word, then come the remoteAddr pointer at 16, the
     * connectedSocket interface at 24 and the send-stream producer handle at 32.
     */
    public static final class TcpServerSocketAcceptResponseParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int resultCode;
        public IpEndPoint remoteAddr;
        public TcpConnectedSocket connectedSocket;
        public DataPipe.ConsumerHandle receiveStream;
        public DataPipe.ProducerHandle sendStream;

        public TcpServerSocketAcceptResponseParams(int version) {
            super(STRUCT_SIZE, version);
            // Both streams start as InvalidHandle.INSTANCE rather than null, so a reply built
            // without streams still holds handle objects.
            receiveStream = InvalidHandle.INSTANCE;
            sendStream = InvalidHandle.INSTANCE;
        }

        public TcpServerSocketAcceptResponseParams() {
            this(0);
        }

        public static TcpServerSocketAcceptResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Fields are read in offset order, not declaration order: receiveStream at 12
                // comes before remoteAddr at 16.
                TcpServerSocketAcceptResponseParams result = new TcpServerSocketAcceptResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.resultCode = decoder0.readInt(8);
                result.receiveStream = decoder0.readConsumerHandle(12, true);
                // remoteAddr, connectedSocket and both streams are read with the nullable flag
                // true, so the implementation may leave any of them empty.
                result.remoteAddr = IpEndPoint.decode(decoder0.readPointer(16, true));
                result.connectedSocket = decoder0.readServiceInterface(24, true, TcpConnectedSocket.manager);
                result.sendStream = decoder0.readProducerHandle(32, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TcpServerSocketAcceptResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets here must match the ones decode reads, so changing one offset means changing
            // it in both methods.
            encoder1.encode(resultCode, 8);
            encoder1.encode(receiveStream, 12, true);
            encoder1.encode(remoteAddr, 16, true);
            encoder1.encode(connectedSocket, 24, true, TcpConnectedSocket.manager);
            encoder1.encode(sendStream, 32, true);
        }
    }

    /**
     * Caller-side receiver for one accept reply. It decodes the response struct and passes its
     * five fields to the callback in the order resultCode, remoteAddr, connectedSocket,
     * receiveStream, sendStream.
     */
    public static class TcpServerSocketAcceptResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final TcpServerSocket.Accept_Response callback;

        public TcpServerSocketAcceptResponseParamsForwardToCallback(TcpServerSocket.Accept_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A reply whose header fails validateHeader(0, 2) is refused with false, and the callback is
                // not invoked.
                if (!header.validateHeader(0, 2)) return false;
                TcpServerSocketAcceptResponseParams response = TcpServerSocketAcceptResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.resultCode, response.remoteAddr, response.connectedSocket, response.receiveStream, response.sendStream);
                return true;
            } catch (DeserializationException e) {
                // Unlike in the Stub, a decode failure here is not printed. It only yields false,
                // and the callback does not run.
                return false;
            }
        }
    }

    /**
     * Callback handed to impl.accept. When the implementation calls it, it builds the reply and
     * sends it through the receiver that came with the request, using the core and requestId
     * captured from that request.
     */
    public static class TcpServerSocketAcceptResponseParamsProxyToResponder implements TcpServerSocket.Accept_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public TcpServerSocketAcceptResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer resultCode, IpEndPoint remoteAddr, TcpConnectedSocket connectedSocket, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream) {
            TcpServerSocketAcceptResponseParams _response = new TcpServerSocketAcceptResponseParams();
            // resultCode is an Integer, so passing null throws NullPointerException when it is
            // unboxed into the int field.
            _response.resultCode = resultCode;
            _response.remoteAddr = remoteAddr;
            _response.connectedSocket = connectedSocket;
            _response.receiveStream = receiveStream;
            _response.sendStream = sendStream;
            // The header (0, 2, requestId) is what ForwardToCallback checks with validateHeader(0, 2) on the
            // other end.
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(0, 2, requestId));
            // The boolean returned by receiver.accept is not used, and call returns nothing either
            // way.
            receiver.accept(_message);
        }
    }
}
