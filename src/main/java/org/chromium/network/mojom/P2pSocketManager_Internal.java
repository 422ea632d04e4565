/*
 * Binds the P2PSocketManager interface to mojo messages. The Proxy sends startNetworkNotifications
 * (ordinal 0) and createSocket (ordinal 2) one-way. It sends getHostAddress (ordinal 1) as a
 * request whose reply goes to a ForwardToCallback, which decodes the address list and calls the
 * caller's callback. On the receiving side, the Stub validates each header, decodes the params
 * struct and calls the implementation. For getHostAddress it also passes a ProxyToResponder, which
 * encodes the addresses when called and sends them back tagged with the original request id. Each
 * params struct must use the same offsets in encode and decode.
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

class P2pSocketManager_Internal {
    /**
     * Factory for proxies, stubs and arrays; the Stub also passes it to
     * InterfaceControlMessagesHelper, so control messages see this name and version 0.
     */
    public static final Interface.Manager<P2pSocketManager, P2pSocketManager.Proxy> MANAGER = new Interface.Manager<P2pSocketManager, P2pSocketManager.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.P2PSocketManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public P2pSocketManager[] buildArray(int size) {
            return new P2pSocketManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, P2pSocketManager impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Sending side: each method fills a fresh params struct and serializes it with the ordinal the
     * Stub switches on.
     */
    public static final class Proxy extends Interface.AbstractProxy implements P2pSocketManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getHostAddress(String hostName, boolean enableIpv6, P2pSocketManager.GetHostAddress_Response callback) {
            P2pSocketManagerGetHostAddressParams _message = new P2pSocketManagerGetHostAddressParams();
            _message.host = hostName;
            _message.ipv6Only = enableIpv6;
            // Header (1, 1, 0) means ordinal 1 with the expects-response flag. The reply message
            // is handed to the ForwardToCallback that wraps callback, which decodes it and calls
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new P2pSocketManagerGetHostAddressResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createSocket(int type, IpEndPoint localAddress, P2pPortRange portRange, P2pHostAndIpEndPoint remoteHostAndAddress, P2pSocketClient client, InterfaceRequest<P2pSocket> socket) {
            P2pSocketManagerCreateSocketParams _message = new P2pSocketManagerCreateSocketParams();
            _message.socketType = type;
            _message.localAddress = localAddress;
            _message.portRange = portRange;
            _message.remoteAddress = remoteHostAndAddress;
            _message.client = client;
            _message.request = socket;
            // Sent one-way with ordinal 2; the client interface and the socket request travel
            // inside the message together with the address structs.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void startNetworkNotifications(P2pNetworkNotificationClient client) {
            P2pSocketManagerStartNetworkNotificationsParams _message = new P2pSocketManagerStartNetworkNotificationsParams();
            _message.client = client;
            // Ordinal 0, sent one-way.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<P2pSocketManager> {
        public Stub(Core core, P2pSocketManager impl) {
            super(core, impl);
        }

        /**
         * Dispatches the one-way methods. Ordinal 1 is not listed because getHostAddress expects a
         * response and must arrive through acceptWithResponder, so a one-way message with ordinal
         * 1 returns false.
         */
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
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(P2pSocketManager_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // Only the client field is needed, so the decoded struct is not kept.
                        getImpl().startNetworkNotifications(P2pSocketManagerStartNetworkNotificationsParams.decodeMessage(messageWithHeader.getPayload()).client);
                        return true;
                    case 2:
                        // Decoding also validates socketType. A rejected value throws
                        // DeserializationException, which the catch below turns into false without
                        // calling createSocket.
                        P2pSocketManagerCreateSocketParams data = P2pSocketManagerCreateSocketParams.decodeMessage(messageWithHeader.getPayload());
                        ((P2pSocketManager) getImpl()).createSocket(data.socketType, data.localAddress, data.portRange, data.remoteAddress, data.client, data.request);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding error is printed to standard error and the message is reported as
                // unhandled.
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
                        return InterfaceControlMessagesHelper.handleRun(getCore(), P2pSocketManager_Internal.MANAGER, messageWithHeader, responder);
                    case 1:
                        P2pSocketManagerGetHostAddressParams data = P2pSocketManagerGetHostAddressParams.decodeMessage(messageWithHeader.getPayload());
                        // The request id from the incoming header is stored in the
                        // ProxyToResponder so the reply can be matched to this request; the
                        // implementation answers by calling it.
                        getImpl().getHostAddress(data.host, data.ipv6Only, new P2pSocketManagerGetHostAddressResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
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
     * Wire form of getHostAddress's arguments, 24 bytes: the header, a string pointer at offset 8,
     * and the boolean packed as bit 0 of the byte at offset 16, with the rest of that 8-byte slot
     * unused.
     */
    public static final class P2pSocketManagerGetHostAddressParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public String host;
        public boolean ipv6Only;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader header = dataHeaderArr[0] = new DataHeader(24, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketManagerGetHostAddressParams() {
            this(0);
        }

        public P2pSocketManagerGetHostAddressParams(int version) {
            super(24, version);
        }

        public static P2pSocketManagerGetHostAddressParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketManagerGetHostAddressParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketManagerGetHostAddressParams(version);
                // The host string is read as non-nullable; the boolean comes from the slot after
                // the pointer.
                result.host = decoder0.readString(8, false);
                result.ipv6Only = decoder0.readBoolean(16, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketManagerGetHostAddressParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.host, 8, false);
            encoder1.encode(this.ipv6Only, 16, 0);
        }
    }

    /**
     * Wire form of startNetworkNotifications's argument, 16 bytes: the header plus an interface at
     * offset 8 that fills one 8-byte slot. MANAGER is passed so the decoder can wrap the handle as
     * a P2pNetworkNotificationClient.
     */
    public static final class P2pSocketManagerStartNetworkNotificationsParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public P2pNetworkNotificationClient client;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader header = dataHeaderArr[0] = new DataHeader(16, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketManagerStartNetworkNotificationsParams() {
            this(0);
        }

        public P2pSocketManagerStartNetworkNotificationsParams(int version) {
            super(16, version);
        }

        public static P2pSocketManagerStartNetworkNotificationsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketManagerStartNetworkNotificationsParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketManagerStartNetworkNotificationsParams(version);
                result.client = decoder0.readServiceInterface(8, false, P2pNetworkNotificationClient.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketManagerStartNetworkNotificationsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.client, 8, false, P2pNetworkNotificationClient.MANAGER);
        }
    }

    /**
     * Wire form of createSocket's arguments, 48 bytes laid out by offset. The socketType int sits
     * at 8 and the socket request handle at 12, sharing one 8-byte slot. Pointers to the local
     * address, port range and remote address sit at 16, 24 and 32, and the client interface fills
     * the slot at 40, ending at 48.
     */
    public static final class P2pSocketManagerCreateSocketParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public P2pSocketClient client;
        public IpEndPoint localAddress;
        public P2pPortRange portRange;
        public P2pHostAndIpEndPoint remoteAddress;
        public InterfaceRequest<P2pSocket> request;
        public int socketType;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader header = dataHeaderArr[0] = new DataHeader(48, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketManagerCreateSocketParams() {
            this(0);
        }

        public P2pSocketManagerCreateSocketParams(int version) {
            super(48, version);
        }

        public static P2pSocketManagerCreateSocketParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketManagerCreateSocketParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketManagerCreateSocketParams(version);
                result.socketType = decoder0.readInt(8);
                // Validation runs before rawValue, so an int that P2pSocketType.isValid does not
                // accept throws, and no struct is returned.
                P2pSocketType.validate(result.socketType);
                result.socketType = P2pSocketType.rawValue(result.socketType);
                result.request = decoder0.readInterfaceRequest(12, false);
                result.localAddress = IpEndPoint.decode(decoder0.readPointer(16, false));
                result.portRange = P2pPortRange.decode(decoder0.readPointer(24, false));
                result.remoteAddress = P2pHostAndIpEndPoint.decode(decoder0.readPointer(32, false));
                result.client = decoder0.readServiceInterface(40, false, P2pSocketClient.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketManagerCreateSocketParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encoding writes socketType as given; only the decoder checks it.
            encoder1.encode(this.socketType, 8);
            encoder1.encode(this.request, 12, false);
            encoder1.encode(this.localAddress, 16, false);
            encoder1.encode(this.portRange, 24, false);
            encoder1.encode(this.remoteAddress, 32, false);
            encoder1.encode(this.client, 40, false, P2pSocketClient.MANAGER);
        }
    }

    /**
     * Wire form of getHostAddress's reply, 16 bytes: the header plus a pointer at offset 8 to an
     * array of pointers, each pointing to an IpAddress struct.
     */
    public static final class P2pSocketManagerGetHostAddressResponseParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;
        public IpAddress[] addresses;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader header = dataHeaderArr[0] = new DataHeader(16, 0);
            HEADERS = dataHeaderArr;
            HEADER = header;
        }

        public P2pSocketManagerGetHostAddressResponseParams() {
            this(0);
        }

        public P2pSocketManagerGetHostAddressResponseParams(int version) {
            super(16, version);
        }

        public static P2pSocketManagerGetHostAddressResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            P2pSocketManagerGetHostAddressResponseParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                result = new P2pSocketManagerGetHostAddressResponseParams(version);
                Decoder decoder1 = decoder0.readPointer(8, false);
                // -1 means the array has no fixed length; the element count comes from the array's
                // own header.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the count on the wire, so an empty list decodes to
                // a zero-length array.
                result.addresses = new IpAddress[si1.elementsOrVersion];
                // Each element is a pointer stored after the 8-byte array header.
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // For three addresses the element pointers are read at offsets 8, 16 and 24 of
                    // the array, and each must be non-null.
                    Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.addresses[i1] = IpAddress.decode(decoder2);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static P2pSocketManagerGetHostAddressResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // A null array takes the null-pointer path below instead of writing an array;
            // encodePointerArray sets aside the array header plus one 8-byte slot per element,
            // matching the offsets decode reads.
            if (this.addresses != null) {
                Encoder encoder12 = encoder1.encodePointerArray(this.addresses.length, 8, -1);
                for (int i0 = 0; i0 < this.addresses.length; i0++) {
                    encoder12.encode(this.addresses[i0], (i0 * 8) + 8, false);
                }
                return;
            }
            encoder1.encodeNullPointer(8, false);
        }
    }

    /**
     * Receives the reply to one getHostAddress call on the sending side and hands the decoded
     * addresses to the stored callback.
     */
    public static class P2pSocketManagerGetHostAddressResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final P2pSocketManager.GetHostAddress_Response mCallback;

        public P2pSocketManagerGetHostAddressResponseParamsForwardToCallback(P2pSocketManager.GetHostAddress_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A response to ordinal 1 must carry the is-response flag (2).
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                P2pSocketManagerGetHostAddressResponseParams response = P2pSocketManagerGetHostAddressResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.addresses);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation on the receiving side. Calling it turns the addresses
     * into a response message carrying the stored request id and passes that message to the
     * responder.
     */
    public static class P2pSocketManagerGetHostAddressResponseParamsProxyToResponder implements P2pSocketManager.GetHostAddress_Response {
        public final Core mCore;
        public final MessageReceiver mResponder;
        public final long mRequestId;

        public P2pSocketManagerGetHostAddressResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.mCore = core;
            this.mResponder = responder;
            this.mRequestId = requestId;
        }

        @Override
        public void call(IpAddress[] addresses) {
            P2pSocketManagerGetHostAddressResponseParams _response = new P2pSocketManagerGetHostAddressResponseParams();
            _response.addresses = addresses;
            // Header (1, 2, mRequestId) means ordinal 1 with the is-response flag and the id
            // copied from the request, so the reply can be matched to the call that asked for it.
            this.mResponder.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    public P2pSocketManager_Internal() {
    }
}
