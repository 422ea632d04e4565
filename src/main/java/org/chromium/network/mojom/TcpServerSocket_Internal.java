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

/**
 * Proxy, Stub and wire structs for the single accept call of TcpServerSocket. Request and reply
 * both use ordinal 0, so their header values and field offsets must stay in step.
 */
class TcpServerSocket_Internal {
    /**
     * Supplies the interface name string, the value 0 from k, the array factory, and the Proxy and
     * Stub constructors. Both Stub methods route control messages with this object.
     */
    public static final Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy> MANAGER =
            new Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy>() {
                @Override
                public String j() {
                    return "network.mojom.TCPServerSocket";
                }

                @Override
                public int k() {
                    return 0;
                }

                @Override
                public TcpServerSocket[] f(int size) {
                    return new TcpServerSocket[size];
                }

                @Override
                public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub h(Core core, TcpServerSocket impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Client side. Each accept call encodes its params and passes a callback wrapper along, so the
     * reply can be routed back to the caller.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TcpServerSocket.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void accept(SocketObserver observer, TcpServerSocket.Accept_Response callback) {
            // observer is the only field and is encoded at offset 8.
            TcpServerSocketAcceptParams _message = new TcpServerSocketAcceptParams();
            _message.observer = observer;
            // The header (0, 1, 0) uses ordinal 0, which the Stub checks for. The reply is
            // accepted only if its header passes l(0, 2) in ForwardToCallback, so keep these
            // values in step.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(0, 1, 0)), new TcpServerSocketAcceptResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server side: dispatches incoming messages to the TcpServerSocket implementation.
     */
    public static final class Stub extends Interface.Stub<TcpServerSocket> {
        public Stub(Core core, TcpServerSocket impl) {
            super(core, impl);
        }

        /**
         * Returns false on any header that fails the k check, on any type other than -1 or 0, and
         * on a decode failure.
         */
        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                int type = header.e();
                // flags is 5 when header.f(4) holds and 1 otherwise. Y1 runs the same test without
                // the 1, giving 4 or 0.
                int flags = header.f(4) ? 5 : 1;
                if (!header.k(flags)) {
                    return false;
                }
                // Type -1 goes to the control helper together with the receiver, so the helper can
                // reply.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.a(Fo(), MANAGER, messageWithHeader, receiver);
                }
                if (type != 0) return false;
                // A decode failure here lands in the catch below and yields false, and accept is
                // never called. Other exception types propagate.
                TcpServerSocketAcceptParams data = TcpServerSocketAcceptParams.decodeMessage(messageWithHeader.e());
                // header.c() is passed to the responder, which writes it as the third header
                // argument of the reply. This lets the reply match this request.
                c().accept(data.observer, new TcpServerSocketAcceptResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                return true;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only type -2 is passed on. Everything else, including accept (type 0), returns false.
         */
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                int type = header.e();
                int flags = !header.f(4) ? 0 : 4;
                if (!header.k(flags)) {
                    return false;
                }
                if (type == -2) {
                    return InterfaceControlMessagesHelper.b(MANAGER, messageWithHeader);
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

    public static final class TcpServerSocketAcceptParams extends Struct {
        /**
         * 16 bytes: the 8 bytes before the first field plus the observer slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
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
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                // The struct version comes from the value d(VERSION_ARRAY) returns, not a fixed 0.
                TcpServerSocketAcceptParams result = new TcpServerSocketAcceptParams(decoder0.d(VERSION_ARRAY).b);

                result.observer = decoder0.F(8, true, SocketObserver.MANAGER);
                return result;
            } finally {
                // Runs in finally, so it always pairs with c() above, even when a field read
                // throws.
                decoder0.a();
            }
        }

        public static TcpServerSocketAcceptParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            // These offsets must stay identical to those read in decode.
            Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
            encoder1.p(observer, 8, true, SocketObserver.MANAGER);
        }
    }

    public static final class TcpServerSocketAcceptResponseParams extends Struct {
        /**
         * Layout: resultCode 8, receiveStream 12, remoteAddr 16, connectedSocket 24, sendStream
         * 32. Decode and encode both use these offsets in this order.
         */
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
            // Both handles start as InvalidHandle.a, so a response built without them never holds
            // null here.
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
            decoder0.c();
            try {
                TcpServerSocketAcceptResponseParams result = new TcpServerSocketAcceptResponseParams(decoder0.d(VERSION_ARRAY).b);

                result.resultCode = decoder0.x(8);
                result.receiveStream = decoder0.k(12, true);
                result.remoteAddr = IpEndPoint.decode(decoder0.D(16, true));
                result.connectedSocket = decoder0.F(24, true, TcpConnectedSocket.manager);
                result.sendStream = decoder0.E(32, true);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static TcpServerSocketAcceptResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
            encoder1.j(resultCode, 8);
            encoder1.t(receiveStream, 12, true);
            encoder1.r(remoteAddr, 16, true);
            encoder1.p(connectedSocket, 24, true, TcpConnectedSocket.manager);
            encoder1.t(sendStream, 32, true);
        }
    }

    /**
     * Client-side receiver of the accept reply. It decodes the reply and forwards all five fields
     * to the callback.
     */
    public static class TcpServerSocketAcceptResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final TcpServerSocket.Accept_Response callback;

        public TcpServerSocketAcceptResponseParamsForwardToCallback(TcpServerSocket.Accept_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // A reply whose header fails l(0, 2) is refused with false, and the callback is
                // not invoked.
                if (!header.l(0, 2)) return false;
                TcpServerSocketAcceptResponseParams response = TcpServerSocketAcceptResponseParams.decodeMessage(messageWithHeader.e());
                callback.call(response.resultCode, response.remoteAddr, response.connectedSocket, response.receiveStream, response.sendStream);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, a decode failure here returns false without printing anything.
                return false;
            }
        }
    }

    /**
     * Handed to the implementation. Each onAccept call sends one reply carrying the stored
     * requestId.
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
            // resultCode is an Integer unboxed into an int field, so a null throws
            // NullPointerException before any reply is sent.
            _response.resultCode = resultCode;
            _response.remoteAddr = remoteAddr;
            _response.connectedSocket = connectedSocket;
            _response.receiveStream = receiveStream;
            _response.sendStream = sendStream;
            // The header (0, 2, requestId) is what ForwardToCallback checks with l(0, 2) on the
            // other end.
            ServiceMessage _message = _response.d(core, new MessageHeader(0, 2, requestId));
            receiver.Y1(_message);
        }
    }
}
