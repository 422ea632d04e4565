/*
 * Carries UdpSocket calls as messages: Proxy packs each call's arguments into a params struct and
 * serializes it behind a MessageHeader holding the method's ordinal, and Stub reads that ordinal
 * back, decodes the same struct from the payload and calls the implementation. Calls that reply
 * are sent with flag 1 and a ForwardToCallback; on the serving side a ProxyToResponder keeps the
 * request id and sends the result struct back under the same ordinal with flag 2, and on the
 * calling side the ForwardToCallback checks that header, decodes the result and runs the callback.
 * receiveMore, receiveMoreWithBufferSize and close are one-way and get no reply. Every params and
 * response struct writes its fields at fixed byte offsets after an 8-byte data header, so encode
 * and decode in each must agree on offsets and flags. MANAGER ties the interface name, version 0,
 * Proxy and Stub together for the bindings library.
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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

class UdpSocket_Internal {

    /**
     * Shared by both ends: the Stub passes it to InterfaceControlMessagesHelper for control
     * messages, and buildProxy and buildStub create the two endpoints. buildArray only allocates
     * an array of the requested size, with every slot left null.
     */
    public static final Interface.Manager<UdpSocket, UdpSocket.Proxy> MANAGER = new Interface.Manager<UdpSocket, UdpSocket.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.UDPSocket";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single DataHeader version listed in every struct's
            // VERSION_ARRAY below, so the interface and all its structs stand at version 0.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy keeps the receiver that outgoing calls are handed to; Proxy reads it back
            // through getProxyHandler on every call.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, UdpSocket impl) {
            // The stub keeps impl, which its accept and acceptWithResponder reach through getImpl
            // only after a message has been checked and decoded.
            return new Stub(core, impl);
        }

        @Override
        public UdpSocket[] buildArray(int size) {
            return new UdpSocket[size];
        }

    };

    /**
     * Ordinal 0 is the header type for bind requests and for their replies. Ordinals run from 0 to
     * 11, each declared before the structs of its method, and each appears as a case in exactly
     * one of the Stub's two switches: 7, 8 and 11 in accept, the other nine in
     * acceptWithResponder.
     */
    private static final int BIND_ORDINAL = 0;

    /**
     * Calls that take a callback are passed to acceptWithResponder together with a ForwardToCallback built for the
     * same ordinal. The three one-way calls are passed to accept with a header holding only the
     * ordinal.
     */
    public static final class Proxy extends Interface.AbstractProxy implements UdpSocket.Proxy {

        /**
         * Every call reads the core and message receiver back through getProxyHandler(), so this
         * constructor only passes them to the base class.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bind(
                IpEndPoint localAddr, UdpSocketOptions options, UdpSocket.Bind_Response callback) {
            // The arguments go into the params struct as given, with no null check here; the
            // callback is not serialized but held by the ForwardToCallback until the matching
            // reply comes in.
            UdpSocketBindParams _message = new UdpSocketBindParams();
            _message.localEndPoint = localAddr;
            _message.options = options;
            // Every call that waits for a reply is built with flags 1 and request id 0L, and is
            // passed to acceptWithResponder along with a ForwardToCallback for the same ordinal. The reply is
            // expected under this ordinal with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(BIND_ORDINAL, 1, 0L)),
                    new UdpSocketBindResponseParamsForwardToCallback(callback));
        }

        @Override
        public void joinGroup(IpAddress address, UdpSocket.JoinGroup_Response callback) {
            // address travels alone in a 16-byte struct, and the reply is a single int, which
            // UdpSocketJoinGroupResponseParamsForwardToCallback passes to callback.
            UdpSocketJoinGroupParams _message = new UdpSocketJoinGroupParams();
            _message.address = address;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(JOIN_GROUP_ORDINAL, 1, 0L)),
                    new UdpSocketJoinGroupResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setSendBufferSize(int size, UdpSocket.SetSendBufferSize_Response callback) {
            // size is copied as written, with no range check in the proxy, so zero or negative
            // values reach the Stub unchanged as a 4-byte int at offset 8.
            UdpSocketSetSendBufferSizeParams _message = new UdpSocketSetSendBufferSizeParams();
            _message.size = size;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_SEND_BUFFER_SIZE_ORDINAL, 1, 0L)),
                    new UdpSocketSetSendBufferSizeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void receiveMoreWithBufferSize(int count, int bufferSize) {
            // count and bufferSize go to offsets 8 and 12 of a 16-byte struct; both are ints, so
            // swapping them in encode would deliver each in the other's place with no decoding
            // error.
            UdpSocketReceiveMoreWithBufferSizeParams _message = new UdpSocketReceiveMoreWithBufferSizeParams();
            _message.count = count;
            _message.bufferSize = bufferSize;
            // This is a one-way call: the header carries only the ordinal, and the Stub handles
            // this ordinal in accept, not acceptWithResponder. Giving it a callback would mean moving its case from one
            // switch to the other and switching from accept to acceptWithResponder here.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RECEIVE_MORE_WITH_BUFFER_SIZE_ORDINAL)));
        }

        @Override
        public void receiveMore(int count) {
            // Sent through accept with no callback; the boolean accept returns is not checked, so
            // the caller gets no sign of whether the message was taken.
            UdpSocketReceiveMoreParams _message = new UdpSocketReceiveMoreParams();
            _message.count = count;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RECEIVE_MORE_ORDINAL)));
        }

        @Override
        public void connect(
                IpEndPoint remoteAddr, UdpSocketOptions options, UdpSocket.Connect_Response callback) {
            // connect sends the same UdpSocketOptions as bind and, like bind, gets back an int
            // result plus a local IpEndPoint; its params and reply structs share bind's 24-byte
            // layouts and differ only in ordinal, 1 against 0.
            UdpSocketConnectParams _message = new UdpSocketConnectParams();
            _message.remoteEndPoint = remoteAddr;
            _message.options = options;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL, 1, 0L)),
                    new UdpSocketConnectResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setBroadcast(boolean enabled, UdpSocket.SetBroadcast_Response callback) {
            // enabled is sent as one bit, bit 0 of the byte at offset 8, in a 16-byte struct.
            UdpSocketSetBroadcastParams _message = new UdpSocketSetBroadcastParams();
            _message.enabled = enabled;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_BROADCAST_ORDINAL, 1, 0L)),
                    new UdpSocketSetBroadcastResponseParamsForwardToCallback(callback));
        }

        @Override
        public void close() {
            // UdpSocketCloseParams has no fields, so the payload is just its 8-byte data header;
            // the Stub's accept still decodes it before calling close on the implementation.
            Struct _message = new UdpSocketCloseParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLOSE_ORDINAL)));
        }

        @Override
        public void sendTo(IpEndPoint destination, ReadOnlyBuffer data,
                MutableNetworkTrafficAnnotationTag annotation, UdpSocket.SendTo_Response callback) {
            // The destination at offset 8 moves data and annotation to offsets 16 and 24 and makes
            // the struct 32 bytes, eight more than send's; all three pointers are written with
            // flag false.
            UdpSocketSendToParams _message = new UdpSocketSendToParams();
            _message.destination = destination;
            _message.data = data;
            _message.annotation = annotation;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_TO_ORDINAL, 1, 0L)),
                    new UdpSocketSendToResponseParamsForwardToCallback(callback));
        }

        @Override
        public void leaveGroup(IpAddress address, UdpSocket.LeaveGroup_Response callback) {
            // Mirrors joinGroup with the same 16-byte address struct; only LEAVE_GROUP_ORDINAL, 6
            // against 5, tells the receiving side which method to call.
            UdpSocketLeaveGroupParams _message = new UdpSocketLeaveGroupParams();
            _message.address = address;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LEAVE_GROUP_ORDINAL, 1, 0L)),
                    new UdpSocketLeaveGroupResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setReceiveBufferSize(int size, UdpSocket.SetReceiveBufferSize_Response callback) {
            // Mirrors setSendBufferSize in layout; only the ordinal, 4 against 3, separates them,
            // so exchanging the two constants here would reach the other setter in the Stub.
            UdpSocketSetReceiveBufferSizeParams _message = new UdpSocketSetReceiveBufferSizeParams();
            _message.size = size;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_RECEIVE_BUFFER_SIZE_ORDINAL, 1, 0L)),
                    new UdpSocketSetReceiveBufferSizeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void send(ReadOnlyBuffer data, MutableNetworkTrafficAnnotationTag annotation,
                UdpSocket.Send_Response callback) {
            // data sits at offset 8 and annotation at 16 in a 24-byte struct, both with flag
            // false; unlike sendTo there is no destination field.
            UdpSocketSendParams _message = new UdpSocketSendParams();
            _message.data = data;
            _message.annotation = annotation;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_ORDINAL, 1, 0L)),
                    new UdpSocketSendResponseParamsForwardToCallback(callback));
        }
    }

    public UdpSocket_Internal() {}

    /**
     * Layout: an 8-byte header, localEndPoint at offset 8, options at offset 16, for 8 + 8 + 8 =
     * 24 bytes. decode and encode(Encoder) must use the same offset and the same boolean flag for each
     * field.
     */
    public static final class UdpSocketBindParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * decode accepts only a header matching this single entry, version 0 of STRUCT_SIZE bytes,
         * and encode writes that same entry through DEFAULT_STRUCT_INFO, so a change to
         * STRUCT_SIZE alters both sides together.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IpEndPoint localEndPoint;
        public UdpSocketOptions options;

        /**
         * decode passes the version read from the incoming header; the no-argument constructor
         * below, which the Proxy uses, passes 0.
         */
        public UdpSocketBindParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketBindParams() {
            this(0);
        }

        public static UdpSocketBindParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            // A new Decoder over the whole message starts reading at this struct's data header; it
            // is never null, so the null branch in decode is not reached from here.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketBindParams decode(Decoder decoder) {
            // A null decoder gives null rather than a struct; that branch serves direct callers of
            // decode, not deserialize.
            if (decoder == null) {
                return null;
            }
            // The nested IpEndPoint and UdpSocketOptions decodes below run while this depth is
            // raised.
            decoder.increaseStackDepth();
            try {
                // The data header must match VERSION_ARRAY before any field is read, so the
                // offsets below are only used on a struct of the expected size.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The instance keeps the version from the header, not the 0 that the no-argument
                // constructor would give.
                UdpSocketBindParams result =
                        new UdpSocketBindParams(mainDataHeader.elementsOrVersion);
                result.localEndPoint = IpEndPoint.decode(decoder.readPointer(8, false));
                // options uses flag true where localEndPoint uses false. encode(Encoder) writes them
                // with the same flags, and the two sides must stay in step.
                result.options = UdpSocketOptions.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                // This runs even when decoding throws, so decoder.decreaseStackDepth() always follows the
                // decoder.increaseStackDepth() made before the try.
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset takes DEFAULT_STRUCT_INFO and returns an encoder for this
            // struct's data, so offsets 8 and 16 count from the same base that decode reads from.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(localEndPoint, 8, false);
            dataEncoder.encode(options, 16, true);
        }
    }

    /**
     * Built by the Stub for each bind request and handed to the implementation as its callback.
     * Each call serializes one reply with the stored request id, so calling it twice sends two
     * replies for the same id, and never calling it sends none.
     */
    public static class UdpSocketBindResponseParamsProxyToResponder implements UdpSocket.Bind_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        /**
         * Copied from the request header by the Stub and written back unchanged into the reply
         * header.
         */
        public final long requestId;

        public UdpSocketBindResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result, IpEndPoint localEndPoint) {
            // result is an Integer while the struct field is an int, so a null result throws
            // NullPointerException on unboxing before any message is built.
            UdpSocketBindResponseParams _response = new UdpSocketBindResponseParams();
            _response.result = result;
            _response.localEndPoint = localEndPoint;
            // Flag 2 marks the message as a response.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            BIND_ORDINAL,
                            2,
                            requestId));
            // The boolean returned by accept is ignored, so a reply the receiver does not accept
            // leaves no trace here.
            receiver.accept(_message);
        }

    }

    /**
     * Passed to acceptWithResponder by Proxy.bind; when a reply arrives, accept checks its header,
     * decodes it and runs the caller's callback, once per message it accepts.
     */
    public static class UdpSocketBindResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.Bind_Response mCallback;

        public UdpSocketBindResponseParamsForwardToCallback(UdpSocket.Bind_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only BIND_ORDINAL with flag 2 passes; a reply for another method, or a message
                // without that flag, returns false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(BIND_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketBindResponseParams response =
                        UdpSocketBindResponseParams.deserialize(messageWithHeader.getPayload());
                // Reached only after the header check and deserialize both succeed, so the
                // callback never sees a partly decoded reply.
                mCallback.call(
                        response.result, response.localEndPoint);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode is dropped here with no output, unlike the Stub,
                // which prints the exception to System.err.
                return false;
            }
        }
    }

    /**
     * Layout: the 8-byte header, result as a 4-byte int at offset 8, then localEndPoint at offset
     * 16, the next 8-byte slot, for 24 bytes in all.
     */
    public static final class UdpSocketBindResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public IpEndPoint localEndPoint;

        public UdpSocketBindResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketBindResponseParams() {
            this(0);
        }

        public static UdpSocketBindResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketBindResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketBindResponseParams result =
                        new UdpSocketBindResponseParams(mainDataHeader.elementsOrVersion);
                // The int is read as a plain value, so any int, negative included, comes through
                // unchanged.
                result.result = decoder.readInt(8);
                // localEndPoint is read with flag true at offset 16, the same flag and offset
                // encode(Encoder) uses below.
                result.localEndPoint = IpEndPoint.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
            dataEncoder.encode(localEndPoint, 16, true);
        }
    }

    /**
     * Ordinal 1 marks both connect requests and connect replies, as ordinal 0 does for bind.
     */
    private static final int CONNECT_ORDINAL = 1;

    /**
     * accept dispatches only the three one-way ordinals, and acceptWithResponder dispatches only the ordinals that
     * reply. An ordinal that arrives at the wrong entry point reaches default and returns false,
     * and the implementation is never called.
     */
    public static final class Stub extends Interface.Stub<UdpSocket> {

        public Stub(Core core, UdpSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The header gives the ordinal and flags checked below, and the payload is what
                // each params deserialize reads.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // accept passes 4 or 0 to k, choosing by hasFlag(4), and acceptWithResponder passes 5 or 1. The Proxy's
                // one-way calls build headers with the ordinal alone, and its two-way calls build
                // them with flag 1, so the two entry points differ in that one bit.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // getType returns the ordinal the Proxy wrote into the header, and that alone
                // picks the case.
                switch(receivedHeader.getType()) {
                    // Interface control message without a response.
                    case -2:
                        // The helper's boolean becomes accept's result directly, and MANAGER tells
                        // it which interface the message is for.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(UdpSocket_Internal.MANAGER, messageWithHeader);
                    case RECEIVE_MORE_ORDINAL: {
                        UdpSocketReceiveMoreParams data =
                                UdpSocketReceiveMoreParams.deserialize(messageWithHeader.getPayload());
                        // Only count is decoded and passed on; nothing is sent back for this
                        // ordinal.
                        getImpl().receiveMore(data.count);
                        return true;
                    }
                    case RECEIVE_MORE_WITH_BUFFER_SIZE_ORDINAL: {
                        UdpSocketReceiveMoreWithBufferSizeParams data =
                                UdpSocketReceiveMoreWithBufferSizeParams.deserialize(messageWithHeader.getPayload());
                        // Both ints are passed on as decoded, count from offset 8 and bufferSize
                        // from offset 12.
                        getImpl().receiveMoreWithBufferSize(data.count, data.bufferSize);
                        return true;
                    }
                    case CLOSE_ORDINAL:
                        // The empty params are still decoded, so a payload whose header fails the
                        // check throws before close runs; the decoded value itself is discarded.
                        UdpSocketCloseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().close();
                        return true;
                    // Any other type, such as an ordinal above 11 or a negative value other than
                    // -2, also returns false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Every case deserializes before calling getImpl, so on this path the
                // implementation is never called; the exception text goes to System.err and accept
                // returns false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // This value is one more than the one in accept, matching the flag 1 that the Proxy
                // writes on every call that expects a reply.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(receivedHeader.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        // Control messages that expect an answer get the core and the responder,
                        // so the helper can reply through the same responder the interface methods
                        // use.
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), UdpSocket_Internal.MANAGER, messageWithHeader, responder);
                    case BIND_ORDINAL: {
                        UdpSocketBindParams data =
                                UdpSocketBindParams.deserialize(messageWithHeader.getPayload());
                        // The value from receivedHeader.getRequestId() becomes the responder's requestId and
                        // is written into the reply header with flag 2, so the reply carries the
                        // id of the request it answers.
                        getImpl().bind(data.localEndPoint, data.options, new UdpSocketBindResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    // Same steps as bind with ordinal 1; the responder answers under
                    // CONNECT_ORDINAL, so only the caller's connect ForwardToCallback accepts it.
                    case CONNECT_ORDINAL: {
                        UdpSocketConnectParams data =
                                UdpSocketConnectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().connect(data.remoteEndPoint, data.options, new UdpSocketConnectResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case SET_BROADCAST_ORDINAL: {
                        UdpSocketSetBroadcastParams data =
                                UdpSocketSetBroadcastParams.deserialize(messageWithHeader.getPayload());
                        // The decoded boolean goes straight to the implementation; the responder
                        // it gets sends back one int under SET_BROADCAST_ORDINAL.
                        getImpl().setBroadcast(data.enabled, new UdpSocketSetBroadcastResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case SET_SEND_BUFFER_SIZE_ORDINAL: {
                        UdpSocketSetSendBufferSizeParams data =
                                UdpSocketSetSendBufferSizeParams.deserialize(messageWithHeader.getPayload());
                        // The two buffer-size cases differ only in ordinal and in the setter
                        // called; size arrives as the int the Proxy wrote, unchecked.
                        getImpl().setSendBufferSize(data.size, new UdpSocketSetSendBufferSizeResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case SET_RECEIVE_BUFFER_SIZE_ORDINAL: {
                        UdpSocketSetReceiveBufferSizeParams data =
                                UdpSocketSetReceiveBufferSizeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setReceiveBufferSize(data.size, new UdpSocketSetReceiveBufferSizeResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case JOIN_GROUP_ORDINAL: {
                        UdpSocketJoinGroupParams data =
                                UdpSocketJoinGroupParams.deserialize(messageWithHeader.getPayload());
                        // joinGroup and leaveGroup decode the same struct shape and are told apart
                        // only by which case the header type selects.
                        getImpl().joinGroup(data.address, new UdpSocketJoinGroupResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case LEAVE_GROUP_ORDINAL: {
                        UdpSocketLeaveGroupParams data =
                                UdpSocketLeaveGroupParams.deserialize(messageWithHeader.getPayload());
                        getImpl().leaveGroup(data.address, new UdpSocketLeaveGroupResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case SEND_TO_ORDINAL: {
                        UdpSocketSendToParams data =
                                UdpSocketSendToParams.deserialize(messageWithHeader.getPayload());
                        // All three decoded fields go to sendTo in encode order: destination,
                        // data, annotation.
                        getImpl().sendTo(data.destination, data.data, data.annotation, new UdpSocketSendToResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    case SEND_ORDINAL: {
                        UdpSocketSendParams data =
                                UdpSocketSendParams.deserialize(messageWithHeader.getPayload());
                        // Like every case here, this returns true once the implementation has been
                        // called, not once a reply is sent; the reply goes out whenever the
                        // implementation invokes the responder's call.
                        getImpl().send(data.data, data.annotation, new UdpSocketSendResponseParamsProxyToResponder(getCore(), responder, receivedHeader.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Handled as in accept: printed to System.err, false returned, and no responder
                // created, so no reply is sent for the request.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Same 24-byte layout as UdpSocketBindParams, with remoteEndPoint in place of localEndPoint at
     * offset 8 with flag false, and options at offset 16 with flag true.
     */
    public static final class UdpSocketConnectParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IpEndPoint remoteEndPoint;
        public UdpSocketOptions options;

        public UdpSocketConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketConnectParams() {
            this(0);
        }

        public static UdpSocketConnectParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketConnectParams result =
                        new UdpSocketConnectParams(mainDataHeader.elementsOrVersion);
                result.remoteEndPoint = IpEndPoint.decode(decoder.readPointer(8, false));
                // As in UdpSocketBindParams, options is read with flag true and the endpoint
                // before it with false, matching the two encode calls below.
                result.options = UdpSocketOptions.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(remoteEndPoint, 8, false);
            dataEncoder.encode(options, 16, true);
        }
    }

    /**
     * Connect's counterpart to the bind responder; its reply header carries CONNECT_ORDINAL, so a
     * ForwardToCallback waiting on bind would reject it.
     */
    public static class UdpSocketConnectResponseParamsProxyToResponder implements UdpSocket.Connect_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketConnectResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result, IpEndPoint localEndPoint) {
            UdpSocketConnectResponseParams _response = new UdpSocketConnectResponseParams();
            // A null Integer for result throws on unboxing here, as in the bind responder, while
            // localEndPoint is stored as given.
            _response.result = result;
            _response.localEndPoint = localEndPoint;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            CONNECT_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Accepts only CONNECT_ORDINAL replies with flag 2 and passes result and localEndPoint to the
     * callback in that order.
     */
    public static class UdpSocketConnectResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.Connect_Response mCallback;

        public UdpSocketConnectResponseParamsForwardToCallback(UdpSocket.Connect_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(CONNECT_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketConnectResponseParams response =
                        UdpSocketConnectResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result, response.localEndPoint);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Identical layout to UdpSocketBindResponseParams: result at offset 8, localEndPoint at offset
     * 16 with flag true, 24 bytes.
     */
    public static final class UdpSocketConnectResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public IpEndPoint localEndPoint;

        public UdpSocketConnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketConnectResponseParams() {
            this(0);
        }

        public static UdpSocketConnectResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketConnectResponseParams result =
                        new UdpSocketConnectResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                result.localEndPoint = IpEndPoint.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
            dataEncoder.encode(localEndPoint, 16, true);
        }
    }

    /**
     * Ordinal 2 starts the two-way methods whose reply is a lone int result in a 16-byte struct;
     * setBroadcast, both buffer sizes, joinGroup, leaveGroup, sendTo and send all reply this way.
     */
    private static final int SET_BROADCAST_ORDINAL = 2;

    /**
     * 16 bytes: the 8-byte header plus one 8-byte slot, whose byte at offset 8 holds enabled in
     * bit 0.
     */
    public static final class UdpSocketSetBroadcastParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean enabled;

        public UdpSocketSetBroadcastParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSetBroadcastParams() {
            this(0);
        }

        public static UdpSocketSetBroadcastParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSetBroadcastParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSetBroadcastParams result =
                        new UdpSocketSetBroadcastParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and bit 0 must match the encode call in encode(Encoder). Another bit index on one
                // side would read a different flag.
                result.enabled = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(enabled, 8, 0);
        }
    }

    /**
     * Wraps the implementation's answer for setBroadcast into a one-int reply tagged with the
     * request id the Stub passed in.
     */
    public static class UdpSocketSetBroadcastResponseParamsProxyToResponder implements UdpSocket.SetBroadcast_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketSetBroadcastResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketSetBroadcastResponseParams _response = new UdpSocketSetBroadcastResponseParams();
            // Unboxing happens here, so a null result throws before serializeWithHeader runs and
            // no reply is sent.
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            SET_BROADCAST_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Accepts only SET_BROADCAST_ORDINAL with flag 2; on success the callback gets the decoded
     * int, otherwise it is not run and false is returned.
     */
    public static class UdpSocketSetBroadcastResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.SetBroadcast_Response mCallback;

        public UdpSocketSetBroadcastResponseParamsForwardToCallback(UdpSocket.SetBroadcast_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SET_BROADCAST_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketSetBroadcastResponseParams response =
                        UdpSocketSetBroadcastResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * STRUCT_SIZE is 16 although result fills only offsets 8 to 11, one 4-byte int after the
     * 8-byte header.
     */
    public static final class UdpSocketSetBroadcastResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        public UdpSocketSetBroadcastResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSetBroadcastResponseParams() {
            this(0);
        }

        public static UdpSocketSetBroadcastResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSetBroadcastResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSetBroadcastResponseParams result =
                        new UdpSocketSetBroadcastResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 3; SET_RECEIVE_BUFFER_SIZE_ORDINAL follows at 4 with structs of identical layout.
     */
    private static final int SET_SEND_BUFFER_SIZE_ORDINAL = 3;

    /**
     * One int, size, at offset 8 in 16 bytes; decode reads it back with readInt(8) and no range
     * check.
     */
    public static final class UdpSocketSetSendBufferSizeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int size;

        public UdpSocketSetSendBufferSizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSetSendBufferSizeParams() {
            this(0);
        }

        public static UdpSocketSetSendBufferSizeParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSetSendBufferSizeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSetSendBufferSizeParams result =
                        new UdpSocketSetSendBufferSizeParams(mainDataHeader.elementsOrVersion);
                result.size = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(size, 8);
        }
    }

    /**
     * Sends the setSendBufferSize result back under ordinal 3 with the stored request id, one
     * message per call.
     */
    public static class UdpSocketSetSendBufferSizeResponseParamsProxyToResponder implements UdpSocket.SetSendBufferSize_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketSetSendBufferSizeResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketSetSendBufferSizeResponseParams _response = new UdpSocketSetSendBufferSizeResponseParams();
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            SET_SEND_BUFFER_SIZE_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Rejects any reply whose header is not SET_SEND_BUFFER_SIZE_ORDINAL with flag 2, so a
     * receive-buffer reply cannot reach this callback even though its payload has the same layout.
     */
    public static class UdpSocketSetSendBufferSizeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.SetSendBufferSize_Response mCallback;

        public UdpSocketSetSendBufferSizeResponseParamsForwardToCallback(UdpSocket.SetSendBufferSize_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SET_SEND_BUFFER_SIZE_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketSetSendBufferSizeResponseParams response =
                        UdpSocketSetSendBufferSizeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Same 16-byte one-int layout as the other int-only replies; only the ordinal in the message
     * header tells them apart.
     */
    public static final class UdpSocketSetSendBufferSizeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        public UdpSocketSetSendBufferSizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSetSendBufferSizeResponseParams() {
            this(0);
        }

        public static UdpSocketSetSendBufferSizeResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSetSendBufferSizeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSetSendBufferSizeResponseParams result =
                        new UdpSocketSetSendBufferSizeResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 4 for setReceiveBufferSize requests and replies.
     */
    private static final int SET_RECEIVE_BUFFER_SIZE_ORDINAL = 4;

    /**
     * Same layout as UdpSocketSetSendBufferSizeParams: size as an int at offset 8 of a 16-byte
     * struct.
     */
    public static final class UdpSocketSetReceiveBufferSizeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int size;

        public UdpSocketSetReceiveBufferSizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSetReceiveBufferSizeParams() {
            this(0);
        }

        public static UdpSocketSetReceiveBufferSizeParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSetReceiveBufferSizeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSetReceiveBufferSizeParams result =
                        new UdpSocketSetReceiveBufferSizeParams(mainDataHeader.elementsOrVersion);
                result.size = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(size, 8);
        }
    }

    /**
     * Replies under ordinal 4; the request id stored at construction ties the reply to the request
     * it answers.
     */
    public static class UdpSocketSetReceiveBufferSizeResponseParamsProxyToResponder implements UdpSocket.SetReceiveBufferSize_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketSetReceiveBufferSizeResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketSetReceiveBufferSizeResponseParams _response = new UdpSocketSetReceiveBufferSizeResponseParams();
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            SET_RECEIVE_BUFFER_SIZE_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Mirrors the send-buffer ForwardToCallback with ordinal 4; the decoded int goes to callback
     * only after header and payload both pass.
     */
    public static class UdpSocketSetReceiveBufferSizeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.SetReceiveBufferSize_Response mCallback;

        public UdpSocketSetReceiveBufferSizeResponseParamsForwardToCallback(UdpSocket.SetReceiveBufferSize_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SET_RECEIVE_BUFFER_SIZE_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketSetReceiveBufferSizeResponseParams response =
                        UdpSocketSetReceiveBufferSizeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * result sits at offset 8, used by both readInt in decode and encode(result, 8) below.
     */
    public static final class UdpSocketSetReceiveBufferSizeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        public UdpSocketSetReceiveBufferSizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSetReceiveBufferSizeResponseParams() {
            this(0);
        }

        public static UdpSocketSetReceiveBufferSizeResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSetReceiveBufferSizeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSetReceiveBufferSizeResponseParams result =
                        new UdpSocketSetReceiveBufferSizeResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 5 for joinGroup; LEAVE_GROUP_ORDINAL at 6 uses the same layouts for request and
     * reply.
     */
    private static final int JOIN_GROUP_ORDINAL = 5;

    /**
     * address sits at offset 8 with flag false, giving 8 + 8 = 16 bytes. decode and encode(Encoder)
     * must agree on both.
     */
    public static final class UdpSocketJoinGroupParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Set by Proxy.joinGroup and read by the Stub before it calls joinGroup on the
         * implementation.
         */
        public IpAddress address;

        public UdpSocketJoinGroupParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketJoinGroupParams() {
            this(0);
        }

        public static UdpSocketJoinGroupParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketJoinGroupParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketJoinGroupParams result =
                        new UdpSocketJoinGroupParams(mainDataHeader.elementsOrVersion);
                result.address = IpAddress.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(address, 8, false);
        }
    }

    /**
     * Sends the joinGroup result as one int under ordinal 5 with the request id the Stub passed
     * in.
     */
    public static class UdpSocketJoinGroupResponseParamsProxyToResponder implements UdpSocket.JoinGroup_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketJoinGroupResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketJoinGroupResponseParams _response = new UdpSocketJoinGroupResponseParams();
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            JOIN_GROUP_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Only JOIN_GROUP_ORDINAL with flag 2 reaches callback; leave-group replies share the payload
     * layout but carry ordinal 6 and are rejected.
     */
    public static class UdpSocketJoinGroupResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.JoinGroup_Response mCallback;

        public UdpSocketJoinGroupResponseParamsForwardToCallback(UdpSocket.JoinGroup_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(JOIN_GROUP_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketJoinGroupResponseParams response =
                        UdpSocketJoinGroupResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * One int, result, at offset 8 of a 16-byte struct.
     */
    public static final class UdpSocketJoinGroupResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public UdpSocketJoinGroupResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketJoinGroupResponseParams() {
            this(0);
        }

        public static UdpSocketJoinGroupResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketJoinGroupResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketJoinGroupResponseParams result =
                        new UdpSocketJoinGroupResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 6 for leaveGroup requests and replies.
     */
    private static final int LEAVE_GROUP_ORDINAL = 6;

    /**
     * Same layout as UdpSocketJoinGroupParams, address at offset 8 with flag false, so only the
     * header ordinal tells a leave from a join.
     */
    public static final class UdpSocketLeaveGroupParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public IpAddress address;

        public UdpSocketLeaveGroupParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketLeaveGroupParams() {
            this(0);
        }

        public static UdpSocketLeaveGroupParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketLeaveGroupParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketLeaveGroupParams result =
                        new UdpSocketLeaveGroupParams(mainDataHeader.elementsOrVersion);
                result.address = IpAddress.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(address, 8, false);
        }
    }

    /**
     * Replies under LEAVE_GROUP_ORDINAL; a null result throws on unboxing in call before the reply
     * is built.
     */
    public static class UdpSocketLeaveGroupResponseParamsProxyToResponder implements UdpSocket.LeaveGroup_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketLeaveGroupResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketLeaveGroupResponseParams _response = new UdpSocketLeaveGroupResponseParams();
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            LEAVE_GROUP_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Accepts LEAVE_GROUP_ORDINAL with flag 2 only, then decodes the one-int reply and passes it
     * to callback.
     */
    public static class UdpSocketLeaveGroupResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.LeaveGroup_Response mCallback;

        public UdpSocketLeaveGroupResponseParamsForwardToCallback(UdpSocket.LeaveGroup_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(LEAVE_GROUP_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketLeaveGroupResponseParams response =
                        UdpSocketLeaveGroupResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * result at offset 8 in 16 bytes, written with encode(result, 8) and read with readInt(8).
     */
    public static final class UdpSocketLeaveGroupResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public UdpSocketLeaveGroupResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketLeaveGroupResponseParams() {
            this(0);
        }

        public static UdpSocketLeaveGroupResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketLeaveGroupResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketLeaveGroupResponseParams result =
                        new UdpSocketLeaveGroupResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 7 is one-way: the Stub handles it in accept, and a message of this type arriving
     * through acceptWithResponder falls to default.
     */
    private static final int RECEIVE_MORE_ORDINAL = 7;

    /**
     * count as an int at offset 8 of a 16-byte struct; there is no response struct, since nothing
     * is sent back.
     */
    public static final class UdpSocketReceiveMoreParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int count;

        public UdpSocketReceiveMoreParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketReceiveMoreParams() {
            this(0);
        }

        public static UdpSocketReceiveMoreParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketReceiveMoreParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketReceiveMoreParams result =
                        new UdpSocketReceiveMoreParams(mainDataHeader.elementsOrVersion);
                result.count = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(count, 8);
        }
    }

    /**
     * Ordinal 8 is one-way like 7 and is dispatched in the Stub's accept.
     */
    private static final int RECEIVE_MORE_WITH_BUFFER_SIZE_ORDINAL = 8;

    /**
     * count at offset 8 and bufferSize at offset 12 share one 8-byte slot, so two ints fit in the
     * same 16 bytes that a single int takes in the other structs.
     */
    public static final class UdpSocketReceiveMoreWithBufferSizeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int count;

        public int bufferSize;

        public UdpSocketReceiveMoreWithBufferSizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketReceiveMoreWithBufferSizeParams() {
            this(0);
        }

        public static UdpSocketReceiveMoreWithBufferSizeParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketReceiveMoreWithBufferSizeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketReceiveMoreWithBufferSizeParams result =
                        new UdpSocketReceiveMoreWithBufferSizeParams(mainDataHeader.elementsOrVersion);
                result.count = decoder.readInt(8);
                // Offset 12 must match the second encode call in encode(Encoder). Both fields are plain
                // ints, so a mismatch would give no decoding error.
                result.bufferSize = decoder.readInt(12);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(count, 8);
            dataEncoder.encode(bufferSize, 12);
        }
    }

    /**
     * Ordinal 9 for sendTo requests and replies.
     */
    private static final int SEND_TO_ORDINAL = 9;

    /**
     * Layout: header, destination at 8, data at 16, annotation at 24, for 8 + 8 + 8 + 8 = 32
     * bytes; each pointer is read and written with flag false.
     */
    public static final class UdpSocketSendToParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IpEndPoint destination;
        public ReadOnlyBuffer data;
        public MutableNetworkTrafficAnnotationTag annotation;

        public UdpSocketSendToParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSendToParams() {
            this(0);
        }

        public static UdpSocketSendToParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSendToParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSendToParams result =
                        new UdpSocketSendToParams(mainDataHeader.elementsOrVersion);
                result.destination = IpEndPoint.decode(decoder.readPointer(8, false));
                // data takes the 8-byte slot after destination; ReadOnlyBuffer.decode builds it
                // from the decoder for the pointer at offset 16.
                result.data = ReadOnlyBuffer.decode(
                        decoder.readPointer(16, false));
                result.annotation = MutableNetworkTrafficAnnotationTag.decode(
                        decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(destination, 8, false);
            dataEncoder.encode(data, 16, false);
            dataEncoder.encode(
                    annotation, 24, false);
        }
    }

    /**
     * Sends the sendTo result as one int under ordinal 9, tagged with the stored request id.
     */
    public static class UdpSocketSendToResponseParamsProxyToResponder implements UdpSocket.SendTo_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketSendToResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketSendToResponseParams _response = new UdpSocketSendToResponseParams();
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            SEND_TO_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Accepts SEND_TO_ORDINAL with flag 2 only; a send reply, same payload layout but ordinal 10,
     * returns false here.
     */
    public static class UdpSocketSendToResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.SendTo_Response mCallback;

        public UdpSocketSendToResponseParamsForwardToCallback(UdpSocket.SendTo_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SEND_TO_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketSendToResponseParams response =
                        UdpSocketSendToResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * result at offset 8 of 16 bytes, the same one-int layout as the send reply.
     */
    public static final class UdpSocketSendToResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        public UdpSocketSendToResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSendToResponseParams() {
            this(0);
        }

        public static UdpSocketSendToResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSendToResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSendToResponseParams result =
                        new UdpSocketSendToResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 10 for send requests and replies.
     */
    private static final int SEND_ORDINAL = 10;

    /**
     * Layout: header, data at 8, annotation at 16, for 24 bytes; compared with
     * UdpSocketSendToParams, each field sits 8 bytes earlier because there is no destination.
     */
    public static final class UdpSocketSendParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReadOnlyBuffer data;
        public MutableNetworkTrafficAnnotationTag annotation;

        public UdpSocketSendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSendParams() {
            this(0);
        }

        public static UdpSocketSendParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSendParams result =
                        new UdpSocketSendParams(mainDataHeader.elementsOrVersion);
                result.data = ReadOnlyBuffer.decode(
                        decoder.readPointer(8, false));
                result.annotation = MutableNetworkTrafficAnnotationTag.decode(
                        decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(data, 8, false);
            dataEncoder.encode(
                    annotation, 16, false);
        }
    }

    /**
     * Replies under SEND_ORDINAL with the stored request id; one call, one message.
     */
    public static class UdpSocketSendResponseParamsProxyToResponder implements UdpSocket.Send_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public UdpSocketSendResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UdpSocketSendResponseParams _response = new UdpSocketSendResponseParams();
            _response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(
                            SEND_ORDINAL,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Accepts SEND_ORDINAL with flag 2 only, then passes the decoded int to callback.
     */
    public static class UdpSocketSendResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final UdpSocket.Send_Response mCallback;

        public UdpSocketSendResponseParamsForwardToCallback(UdpSocket.Send_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SEND_ORDINAL, 2)) {
                    return false;
                }
                UdpSocketSendResponseParams response =
                        UdpSocketSendResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * One int at offset 8 of a 16-byte struct.
     */
    public static final class UdpSocketSendResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        public UdpSocketSendResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketSendResponseParams() {
            this(0);
        }

        public static UdpSocketSendResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketSendResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketSendResponseParams result =
                        new UdpSocketSendResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Ordinal 11 is one-way and the last; the Stub's accept handles it along with 7 and 8.
     */
    private static final int CLOSE_ORDINAL = 11;

    /**
     * No fields, so STRUCT_SIZE is 8, the data header alone.
     */
    public static final class UdpSocketCloseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UdpSocketCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UdpSocketCloseParams() {
            this(0);
        }

        public static UdpSocketCloseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UdpSocketCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UdpSocketCloseParams result =
                        new UdpSocketCloseParams(mainDataHeader.elementsOrVersion);
                // Nothing follows the header, so decoding only validates it and keeps its version.
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not kept because there are no fields to write; the call is
            // still needed so the data header itself is encoded.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
