/*
 * Carries the TCP bound socket's listen and connect calls across a message pipe. Proxy turns a
 * call into a request message and attaches a forwarder that later decodes the reply and runs the
 * caller's callback. Stub decodes an incoming request, calls the local implementation, and hands
 * it a responder that serializes the answer with the request's id. Each call has a params struct
 * and a reply struct, each encoded at fixed byte offsets. The message type (0 listen, 1 connect)
 * and the header flags must agree across the proxy, stub, forwarder and responder, or replies are
 * refused.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;

class TcpBoundSocket_Internal {
    /**
     * Shared factory for both ends: buildProxy wraps an outgoing receiver, buildStub wraps an
     * implementation, and the stub passes this same object to the interface control helpers.
     */
    public static final Interface.Manager<TcpBoundSocket, TcpBoundSocket.Proxy> manager = new Interface.Manager<TcpBoundSocket, TcpBoundSocket.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.TCPBoundSocket";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public TcpBoundSocket[] buildArray(int i) {
            // Returns an array of length i whose slots are all null.
            return new TcpBoundSocket[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, TcpBoundSocket tcpBoundSocket) {
            return new Stub(core, tcpBoundSocket);
        }
    };

    public TcpBoundSocket_Internal() {
    }

    /**
     * Client end: each method fills a params struct and serializes it under a header with flags 1.
     * The request id in the header is left 0 here. The reply is routed to the forwarder object
     * passed alongside.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TcpBoundSocket.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void listen(int backlog, InterfaceRequest<TcpServerSocket> interfaceRequest, TcpBoundSocket.Listen_Response listen_Response) {
            TcpBoundSocketListenParams tcpBoundSocketListenParams = new TcpBoundSocketListenParams();
            tcpBoundSocketListenParams.backlog = backlog;
            tcpBoundSocketListenParams.listenSocketRequest = interfaceRequest;
            // The first MessageHeader value, 0, is the type Stub.acceptWithResponder routes to listen, and the
            // listen forwarder checks it with validateHeader(0, 2). All three must change together.
            getProxyHandler().getMessageReceiver().acceptWithResponder(tcpBoundSocketListenParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new TcpBoundSocketListenResponseParamsForwardToCallback(listen_Response));
        }

        @Override
        public void connect(AddressList addressList, TcpConnectedSocketOptions tcpConnectedSocketOptions, InterfaceRequest<TcpConnectedSocket> interfaceRequest, SocketObserver socketObserver, TcpBoundSocket.Connect_Response connect_Response) {
            TcpBoundSocketConnectParams tcpBoundSocketConnectParams = new TcpBoundSocketConnectParams();
            tcpBoundSocketConnectParams.addresses = addressList;
            tcpBoundSocketConnectParams.options = tcpConnectedSocketOptions;
            tcpBoundSocketConnectParams.connectedSocketRequest = interfaceRequest;
            tcpBoundSocketConnectParams.observer = socketObserver;
            // Type 1 here must match the connect branch in Stub.acceptWithResponder and the validateHeader(1, 2) check in the
            // connect forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(tcpBoundSocketConnectParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new TcpBoundSocketConnectResponseParamsForwardToCallback(connect_Response));
        }
    }

    /**
     * Service end: it only decodes and dispatches. The work, and the choice of when to answer,
     * stay with the wrapped TcpBoundSocket implementation.
     */
    public static final class Stub extends Interface.Stub<TcpBoundSocket> {
        public Stub(Core core, TcpBoundSocket tcpBoundSocket) {
            super(core, tcpBoundSocket);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flags are 0, or 4 when the header has flag 4. This is the same rule
                // as in acceptWithResponder, minus the 1 that requests carry.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type != -2) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(TcpBoundSocket_Internal.manager, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Each responder gets header.getRequestId() as its requestId
         * and puts it in the reply header, so the reply carries the id of this request.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Request flags must be 1, or 5 (1 plus 4) when flag 4 is set. The proxy builds
                // its requests with 1, so they pass.
                if (header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // Message type 0 is listen, 1 is connect, -1 goes to the interface control helper.
                    int type = header.getType();
                    if (type != -1) {
                        if (type != 0) {
                            if (type != 1) {
                                // Unknown types are refused rather than ignored, so the caller
                                // sees false.
                                return false;
                            }
                            // Decoding happens before the implementation is called. A bad payload
                            // therefore throws into the catch below, and the implementation never
                            // runs.
                            TcpBoundSocketConnectParams connectParams = TcpBoundSocketConnectParams.deserialize(serviceMessage.getPayload());
                            ((TcpBoundSocket) getImpl()).connect(connectParams.addresses, connectParams.options, connectParams.connectedSocketRequest, connectParams.observer, new TcpBoundSocketConnectResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                            return true;
                        }
                        TcpBoundSocketListenParams listenParams = TcpBoundSocketListenParams.deserialize(serviceMessage.getPayload());
                        ((TcpBoundSocket) getImpl()).listen(listenParams.backlog, listenParams.listenSocketRequest, new TcpBoundSocketListenResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    // Control messages of type -1 are answered by the helper through the same
                    // messageReceiver.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), TcpBoundSocket_Internal.manager, serviceMessage, messageReceiver);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Listen request layout, 16 bytes in total: an 8-byte data header, backlog at bytes 8 to 11,
     * and the request handle at bytes 12 to 15.
     */
    public static final class TcpBoundSocketListenParams extends Struct {
        public static final DataHeader[] headers = {new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int backlog;
        public InterfaceRequest<TcpServerSocket> listenSocketRequest;

        /**
         * i is the struct version. decode passes the version read from the wire, and the
         * no-argument constructor passes 0.
         */
        public TcpBoundSocketListenParams(int i) {
            super(16, i);
        }

        public TcpBoundSocketListenParams() {
            this(0);
        }

        /**
         * Wraps the payload in a new Decoder that starts at the struct's data header.
         */
        public static TcpBoundSocketListenParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. Fields are read at the same offsets encode(Encoder) writes
         * them (backlog 8, request 12), so moving one side alone breaks the message.
         */
        public static TcpBoundSocketListenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The data header is checked against headers, which lists only size 16 at version
                // 0.
                TcpBoundSocketListenParams tcpBoundSocketListenParams = new TcpBoundSocketListenParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                tcpBoundSocketListenParams.backlog = decoder.readInt(8);
                // The false argument marks the request as non-nullable, matching the false in
                // encode.
                tcpBoundSocketListenParams.listenSocketRequest = decoder.readInterfaceRequest(12, false);
                return tcpBoundSocketListenParams;
            } finally {
                // decreaseStackDepth() runs in finally, so it always follows increaseStackDepth() even when reading a field throws.
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes this struct's data header and returns an encoder whose offsets count from the
            // start of the struct. Field offsets here are therefore the same numbers decode reads.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(header);
            structEncoder.encode(this.backlog, 8);
            structEncoder.encode(this.listenSocketRequest, 12, false);
        }
    }

    /**
     * Reply receiver for listen. It accepts only headers passing validateHeader(0, 2), which is the header the
     * listen responder builds, and then hands the result to the caller's callback.
     */
    public static class TcpBoundSocketListenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Run at most once per accepted reply. It is not run when the header check or decoding
         * fails.
         */
        public final TcpBoundSocket.Listen_Response callback;

        public TcpBoundSocketListenResponseParamsForwardToCallback(TcpBoundSocket.Listen_Response listen_Response) {
            this.callback = listen_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                TcpBoundSocketListenResponseParams params = TcpBoundSocketListenResponseParams.deserialize(serviceMessage.getPayload());
                // The int result is boxed to match the Callback1 signature of Listen_Response.
                this.callback.call(Integer.valueOf(params.result));
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Service-side answer object for listen. The implementation calls call with its result, and
     * the answer is sent back over receiver.
     */
    public static class TcpBoundSocketListenResponseParamsProxyToResponder implements TcpBoundSocket.Listen_Response {
        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Copied from the request header by the stub, so the reply header carries the id of the
         * request it answers.
         */
        public final long requestId;

        public TcpBoundSocketListenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer num) {
            TcpBoundSocketListenResponseParams tcpBoundSocketListenResponseParams = new TcpBoundSocketListenResponseParams();
            // A null num throws NullPointerException here, before any message is built or sent.
            tcpBoundSocketListenResponseParams.result = num.intValue();
            // The header (0, 2, requestId) is what the listen forwarder's validateHeader(0, 2) check accepts.
            ServiceMessage serviceMessage = tcpBoundSocketListenResponseParams.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
            this.receiver.accept(serviceMessage);
        }
    }

    /**
     * Listen reply layout: the 8-byte header, then result at bytes 8 to 11. The size is 16, so
     * encode writes nothing in bytes 12 to 15.
     */
    public static final class TcpBoundSocketListenResponseParams extends Struct {
        public static final DataHeader[] headers = {new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int result;

        public TcpBoundSocketListenResponseParams(int i) {
            super(16, i);
        }

        public TcpBoundSocketListenResponseParams() {
            this(0);
        }

        public static TcpBoundSocketListenResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketListenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TcpBoundSocketListenResponseParams tcpBoundSocketListenResponseParams = new TcpBoundSocketListenResponseParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                tcpBoundSocketListenResponseParams.result = decoder.readInt(8);
                return tcpBoundSocketListenResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(header).encode(this.result, 8);
        }
    }

    /**
     * Connect request layout, 40 bytes: the header, then 8-byte pointers for addresses at 8 and
     * options at 16, the socket request handle at 24, and the observer at 28.
     */
    public static final class TcpBoundSocketConnectParams extends Struct {
        public static final DataHeader[] headers = {new DataHeader(40, 0)};
        public static final DataHeader header = headers[0];
        public AddressList addresses;
        public InterfaceRequest<TcpConnectedSocket> connectedSocketRequest;
        public TcpConnectedSocketOptions options;
        public SocketObserver observer;

        public TcpBoundSocketConnectParams(int i) {
            super(40, i);
        }

        public TcpBoundSocketConnectParams() {
            this(0);
        }

        public static TcpBoundSocketConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TcpBoundSocketConnectParams tcpBoundSocketConnectParams = new TcpBoundSocketConnectParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                // The boolean passed with each offset matches the one in encode(Encoder). Addresses and
                // the socket request use false; options and observer use true.
                tcpBoundSocketConnectParams.addresses = AddressList.decode(decoder.readPointer(8, false));
                tcpBoundSocketConnectParams.options = TcpConnectedSocketOptions.decode(decoder.readPointer(16, true));
                tcpBoundSocketConnectParams.connectedSocketRequest = decoder.readInterfaceRequest(24, false);
                // The observer is nullable. When present, it is rebuilt as a SocketObserver
                // through that interface's own manager, as encode writes it with the same manager.
                tcpBoundSocketConnectParams.observer = decoder.readServiceInterface(28, true, SocketObserver.manager);
                return tcpBoundSocketConnectParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(header);
            structEncoder.encode(this.addresses, 8, false);
            structEncoder.encode(this.options, 16, true);
            structEncoder.encode(this.connectedSocketRequest, 24, false);
            structEncoder.encode(this.observer, 28, true, SocketObserver.manager);
        }
    }

    /**
     * Reply receiver for connect. It mirrors the listen one but checks validateHeader(1, 2) and passes five
     * values to the callback.
     */
    public static class TcpBoundSocketConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final TcpBoundSocket.Connect_Response callback;

        public TcpBoundSocketConnectResponseParamsForwardToCallback(TcpBoundSocket.Connect_Response connect_Response) {
            this.callback = connect_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Only a connect reply (type 1, flags 2) is accepted. A listen reply, which is
                // type 0, is refused here.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                TcpBoundSocketConnectResponseParams params = TcpBoundSocketConnectResponseParams.deserialize(serviceMessage.getPayload());
                // Callback order is result, remote endpoint, local endpoint, receive stream, send
                // stream. This differs from the field order on the wire.
                this.callback.call(Integer.valueOf(params.result), params.remoteEndpoint, params.localEndpoint, params.receiveStream, params.sendStream);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Connect counterpart of the listen responder. The implementation calls call with the
     * connection outcome, and it is serialized back with the saved request id.
     */
    public static class TcpBoundSocketConnectResponseParamsProxyToResponder implements TcpBoundSocket.Connect_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public TcpBoundSocketConnectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer num, IpEndPoint remoteEndpoint, IpEndPoint localEndpoint, DataPipe.ConsumerHandle consumerHandle, DataPipe.ProducerHandle producerHandle) {
            TcpBoundSocketConnectResponseParams tcpBoundSocketConnectResponseParams = new TcpBoundSocketConnectResponseParams();
            tcpBoundSocketConnectResponseParams.result = num.intValue();
            tcpBoundSocketConnectResponseParams.remoteEndpoint = remoteEndpoint;
            tcpBoundSocketConnectResponseParams.localEndpoint = localEndpoint;
            tcpBoundSocketConnectResponseParams.receiveStream = consumerHandle;
            tcpBoundSocketConnectResponseParams.sendStream = producerHandle;
            // Type 1 with flags 2 is exactly what the connect forwarder's validateHeader(1, 2)
            // accepts.
            ServiceMessage serviceMessage = tcpBoundSocketConnectResponseParams.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));
            this.receiver.accept(serviceMessage);
        }
    }

    /**
     * Connect reply layout, 40 bytes: result at 8, the receive handle at 12, endpoint pointers at
     * 16 and 24, and the send handle at 32.
     */
    public static final class TcpBoundSocketConnectResponseParams extends Struct {
        public static final DataHeader[] headers = {new DataHeader(40, 0)};
        public static final DataHeader header = headers[0];
        public IpEndPoint localEndpoint;
        public IpEndPoint remoteEndpoint;
        /**
         * Both stream ends start as InvalidHandle.INSTANCE, not null. A reply built without pipes
         * therefore still encodes, because both handles are written as nullable.
         */
        public DataPipe.ConsumerHandle receiveStream = InvalidHandle.INSTANCE;
        public int result;
        public DataPipe.ProducerHandle sendStream = InvalidHandle.INSTANCE;

        public TcpBoundSocketConnectResponseParams(int i) {
            super(40, i);
        }

        public TcpBoundSocketConnectResponseParams() {
            this(0);
        }

        public static TcpBoundSocketConnectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Each read uses the same offset and boolean as the matching write in encode(Encoder).
                TcpBoundSocketConnectResponseParams tcpBoundSocketConnectResponseParams = new TcpBoundSocketConnectResponseParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                tcpBoundSocketConnectResponseParams.result = decoder.readInt(8);
                tcpBoundSocketConnectResponseParams.receiveStream = decoder.readConsumerHandle(12, true);
                tcpBoundSocketConnectResponseParams.remoteEndpoint = IpEndPoint.decode(decoder.readPointer(16, true));
                tcpBoundSocketConnectResponseParams.localEndpoint = IpEndPoint.decode(decoder.readPointer(24, true));
                tcpBoundSocketConnectResponseParams.sendStream = decoder.readProducerHandle(32, true);
                return tcpBoundSocketConnectResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(header);
            structEncoder.encode(this.result, 8);
            structEncoder.encode(this.receiveStream, 12, true);
            structEncoder.encode(this.remoteEndpoint, 16, true);
            structEncoder.encode(this.localEndpoint, 24, true);
            structEncoder.encode(this.sendStream, 32, true);
        }
    }
}
