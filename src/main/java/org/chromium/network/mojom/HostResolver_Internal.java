/*
 * Binds the HostResolver interface to mojo message pipes. The Proxy turns each call into a params
 * struct, serializes it behind a header whose type is the method's ordinal, and sends it. The Stub
 * validates the header flags, decodes the payload chosen by that ordinal and calls the
 * implementation. listenMdns is the only method that gets a reply: the proxy attaches a
 * ForwardToCallback receiver, and the stub hands the implementation a ProxyToResponder that sends
 * the result back under the original request id. resolveHost is one-way, so it travels through
 * accept instead of acceptWithResponder.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

/* package */ class HostResolver_Internal {

    /**
     * Factory the bindings use to wrap a pipe end in a Proxy or to bind an implementation to a
     * Stub; both Stub methods also pass it to the interface-control helpers.
     */
    public static final Interface.Manager<HostResolver, HostResolver.Proxy> MANAGER =
            new Interface.Manager<HostResolver, HostResolver.Proxy>() {

        @Override
        public String getName() {
            // Mojom name reported for this interface; the interface-control helpers receive it
            // through MANAGER.
            return "network.mojom.HostResolver";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 entry in every VERSION_ARRAY below.
            return 0;
        }

        @Override
        public HostResolver[] buildArray(int size) {
            return new HostResolver[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, HostResolver impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Header type ids: the proxy writes them and the stub switches on them, so both sides must
     * agree. LISTEN_MDNS_ORDINAL also types the reply message.
     */
    private static final int LISTEN_MDNS_ORDINAL = 1;

    private static final int RESOLVE_HOST_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements HostResolver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void listenMdns(HostPortPair host, int queryType, MdnsListenClient client, HostResolver.MdnsListen_Response callback) {

            // Copies the arguments into the wire struct; encode later writes them at fixed
            // offsets, so none of them may be changed after this call returns.
            HostResolverMdnsListenParams _message = new HostResolverMdnsListenParams();
            _message.hostPortPair = host;
            _message.queryType = queryType;
            _message.client = client;
            // The expects-response flag routes the message to Stub.acceptWithResponder. The reply
            // is fed to the ForwardToCallback wrapper, which decodes it and calls callback with
            // the int result.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            LISTEN_MDNS_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new HostResolverMdnsListenResponseParamsForwardToCallback(callback));

        }

        @Override
        public void resolveHost(HostPortPair host, NetworkIsolationKey networkIsolationKey, ResolveHostParameters optionalParameters, ResolveHostClient client) {

            HostResolverResolveHostParams _message = new HostResolverResolveHostParams();
            _message.hostPortPair = host;
            _message.networkIsolationKey = networkIsolationKey;
            _message.parameters = optionalParameters;
            _message.client = client;
            // The header carries no flags, so the stub handles this in accept and no responder is
            // attached; nothing comes back on this pipe for the call.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            RESOLVE_HOST_ORDINAL)));

        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<HostResolver> {

        public Stub(Core core, HostResolver impl) {
            super(core, impl);
        }

        /**
         * Handles only messages that expect a reply: interface-control RUN messages and
         * listenMdns. It returns false if the flags are not exactly expects-response (optionally
         * plus sync), if the type is any other ordinal such as resolveHost, or if the payload
         * fails to decode.
         */
        @Override
        public boolean acceptWithResponder(Message messageWithHeader,
                MessageReceiver receiver) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                MessageHeader header = message.getHeader();
                // The sync flag is accepted in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                // Control messages are checked before interface ordinals. An unknown type returns
                // false instead of throwing.
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), MANAGER, message, receiver);
                    case LISTEN_MDNS_ORDINAL: {
                        HostResolverMdnsListenParams data =
                                HostResolverMdnsListenParams.deserialize(message.getPayload());
                        // The responder captures the core, the reply receiver and this message's
                        // request id, so the implementation can answer later and the reply is
                        // matched to this request.
                        getImpl().listenMdns(data.hostPortPair, data.queryType, data.client, new HostResolverMdnsListenResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed and reported as false to the caller; it is never
                // passed to the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles only one-way messages: RUN_OR_CLOSE_PIPE control messages and resolveHost. A
         * header with the expects-response flag fails validation here. listenMdns has no case, so
         * it returns false.
         */
        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                MessageHeader header = message.getHeader();
                // The sync flag is accepted in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(MANAGER, message);
                    case RESOLVE_HOST_ORDINAL: {
                        HostResolverResolveHostParams data =
                                HostResolverResolveHostParams.deserialize(message.getPayload());
                        // data.parameters may be null, because its pointer is decoded as nullable;
                        // every other argument comes from a non-nullable field.
                        getImpl().resolveHost(data.hostPortPair, data.networkIsolationKey, data.parameters, data.client);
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
     * Wire form of listenMdns's arguments. In the 32-byte body, the first 8 bytes are the data
     * header, hostPortPair is a pointer at 8, queryType is an int at 16 and client is an interface
     * handle at 20.
     */
    public static final class HostResolverMdnsListenParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;

        /**
         * Only version 0 is known; readAndValidateDataHeader checks an incoming header against
         * this list.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public HostPortPair hostPortPair;

        @DnsQueryType.EnumType public int queryType;

        public MdnsListenClient client;

        public HostResolverMdnsListenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HostResolverMdnsListenParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads fields at the same offsets encode
         * writes. The stack-depth increase is undone in finally, even when a field throws
         * DeserializationException.
         */
        public static HostResolverMdnsListenParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            HostResolverMdnsListenParams result;
            try {
                // The version read from the data header becomes the struct's version.
                result = new HostResolverMdnsListenParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.hostPortPair = HostPortPair.decode(decoder1);
                int intValue0 = decoder0.readInt(16);
                // DnsQueryType.validate runs on the raw int before the value is stored.
                DnsQueryType.validate(intValue0);
                result.queryType = DnsQueryType.toValue(intValue0);
                result.client = decoder0.readServiceInterface(20, false, MdnsListenClient.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Wraps the whole message payload in a decoder and decodes from its start.
         */
        public static HostResolverMdnsListenParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Offsets and nullability must match decode; hostPortPair and client are written as
            // non-nullable.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(hostPortPair, 8, false);
            encoder0.encode(queryType, 16);
            encoder0.encode(client, 20, false, MdnsListenClient.MANAGER);
        }
    }

    /**
     * Reply to listenMdns: a 16-byte body holding one int result at offset 8 after the header.
     */
    public static final class HostResolverMdnsListenResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public HostResolverMdnsListenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HostResolverMdnsListenResponseParams() {
            this(0);
        }

        public static HostResolverMdnsListenResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            HostResolverMdnsListenResponseParams result;
            try {
                result = new HostResolverMdnsListenResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.result = decoder0.readInt(8);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static HostResolverMdnsListenResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(result, 8);
        }
    }

    /**
     * Proxy-side receiver for the listenMdns reply. It turns the response message back into a call
     * on the caller's callback.
     */
    public static class HostResolverMdnsListenResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements MessageReceiver {
        public final HostResolver.MdnsListen_Response mCallback;

        public HostResolverMdnsListenResponseParamsForwardToCallback(
                HostResolver.MdnsListen_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = message.getHeader();
                // The literal 1 equals LISTEN_MDNS_ORDINAL. The header must carry that type with
                // the response flag, or the reply is rejected and the callback is never called.
                if (!header.validateHeader(1, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HostResolverMdnsListenResponseParams response = HostResolverMdnsListenResponseParams.deserialize(message.getPayload());
                // Reached only after a successful decode. A DeserializationException returns false
                // and the callback is not invoked.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Stub-side callback given to the implementation's listenMdns. Calling it sends the reply to
     * the proxy over the captured receiver.
     */
    public static class HostResolverMdnsListenResponseParamsProxyToResponder implements HostResolver.MdnsListen_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public HostResolverMdnsListenResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * result is unboxed into an int field, so a null argument throws before anything is sent.
         */
        @Override
        public void call(Integer result) {
            HostResolverMdnsListenResponseParams _response = new HostResolverMdnsListenResponseParams();
            _response.result = result;
            // The type, response flag and stored request id are exactly what ForwardToCallback
            // validates on the other end.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            LISTEN_MDNS_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Wire form of resolveHost's arguments. In the 40-byte body there are pointers at 8, 16 and 24
     * and the client handle at 32.
     */
    public static final class HostResolverResolveHostParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 40;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public HostPortPair hostPortPair;

        public NetworkIsolationKey networkIsolationKey;

        public ResolveHostParameters parameters;

        public ResolveHostClient client;

        public HostResolverResolveHostParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HostResolverResolveHostParams() {
            this(0);
        }

        public static HostResolverResolveHostParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            HostResolverResolveHostParams result;
            try {
                result = new HostResolverResolveHostParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.hostPortPair = HostPortPair.decode(decoder1);
                org.chromium.mojo.bindings.Decoder decoder2 = decoder0.readPointer(16, false);
                result.networkIsolationKey = NetworkIsolationKey.decode(decoder2);
                // parameters is the only nullable field here; readPointer(24, true) allows an
                // absent struct.
                org.chromium.mojo.bindings.Decoder decoder3 = decoder0.readPointer(24, true);
                result.parameters = ResolveHostParameters.deserialize(decoder3);
                result.client = decoder0.readServiceInterface(32, false, ResolveHostClient.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static HostResolverResolveHostParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(hostPortPair, 8, false);
            encoder0.encode(networkIsolationKey, 16, false);
            // Written as nullable to match decode, so a null parameters is encoded rather than
            // rejected.
            encoder0.encode(parameters, 24, true);
            encoder0.encode(client, 32, false, ResolveHostClient.MANAGER);
        }
    }
}
