/*
 * Turns NetworkChangeManagerClient calls into Mojo messages and back. A caller holds a Proxy,
 * whose two methods each fill a one-field params struct, serialize it under a header carrying the
 * method's ordinal, and hand it to the message receiver without waiting for a reply. On the
 * receiving side the Stub validates the header, picks the params type by that ordinal, decodes the
 * payload and calls the same method on the wrapped implementation. MANAGER ties the two sides
 * together by building proxies, stubs and arrays for the interface name and version it reports,
 * and the ordinal constants are the only link between what a Proxy writes and what a Stub
 * dispatches.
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

class NetworkChangeManagerClient_Internal {



    /**
     * NetworkChangeManagerClient.MANAGER refers to this same instance, and the name and version
     * returned here are what the interface control message helpers are given below.
     */
    public static final Interface.Manager<NetworkChangeManagerClient, NetworkChangeManagerClient.Proxy> MANAGER = new Interface.Manager<NetworkChangeManagerClient, NetworkChangeManagerClient.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.NetworkChangeManagerClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public NetworkChangeManagerClient[] buildArray(int size) {
            return new NetworkChangeManagerClient[size];
        }

        @Override
        public Proxy buildProxy(Core core,
                               MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(
                Core core, NetworkChangeManagerClient impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Written into each MessageHeader by Proxy and matched by the case labels in Stub.accept;
     * changing a value on one end only makes accept return false for that message.
     */
    private static final int ON_INITIAL_CONNECTION_TYPE_ORDINAL = 0;

    private static final int ON_NETWORK_CHANGED_ORDINAL = 1;

    public static final class Proxy extends Interface.AbstractProxy implements NetworkChangeManagerClient.Proxy {

        public Proxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onInitialConnectionType( int connectionType) {
            NetworkChangeManagerClientOnInitialConnectionTypeParams _message = new NetworkChangeManagerClientOnInitialConnectionTypeParams();

            _message.connectionType = connectionType;

            // No responder is passed and the boolean returned by accept is dropped, so the call is
            // one-way and gives the caller no sign of a delivery failure.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                       new MessageHeader(
                               NetworkChangeManagerClient_Internal.ON_INITIAL_CONNECTION_TYPE_ORDINAL)));
        }

        @Override
        public void onNetworkChanged( int connectionType) {
            NetworkChangeManagerClientOnNetworkChangedParams _message = new NetworkChangeManagerClientOnNetworkChangedParams();

            _message.connectionType = connectionType;

            // Same path as onInitialConnectionType; only the ordinal in the header differs, and
            // that is what lets the Stub tell the two messages apart, since their payloads have
            // identical layout.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                       new MessageHeader(
                               NetworkChangeManagerClient_Internal.ON_NETWORK_CHANGED_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<NetworkChangeManagerClient> {

        public Stub(Core core,  NetworkChangeManagerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags come from the header's own bit 4: 4 when it is set, 0
                // otherwise, whereas acceptWithResponder expects 5 or 1.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 4 : 0)) {
                    return false;
                }
                int ordinal = header.getType();
                switch(ordinal) {
                    // Negative ordinals are interface control messages.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                NetworkChangeManagerClient_Internal.MANAGER, messageWithHeader);
                    // If decoding the payload throws DeserializationException, the implementation
                    // is never called and the catch below returns false.
                    case NetworkChangeManagerClient_Internal.ON_INITIAL_CONNECTION_TYPE_ORDINAL: {
                        NetworkChangeManagerClientOnInitialConnectionTypeParams response = NetworkChangeManagerClientOnInitialConnectionTypeParams.decode(messageWithHeader.getPayload());

                        getImpl().onInitialConnectionType(
                            response.connectionType);
                        return true;
                    }
                    case NetworkChangeManagerClient_Internal.ON_NETWORK_CHANGED_ORDINAL: {
                        NetworkChangeManagerClientOnNetworkChangedParams response = NetworkChangeManagerClientOnNetworkChangedParams.decode(messageWithHeader.getPayload());

                        getImpl().onNetworkChanged(
                            response.connectionType);
                        return true;
                    }
                    // Any ordinal other than -2, 0 and 1 ends here and is reported to the caller
                    // as false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and becomes a false return instead
                // of an exception escaping accept.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Both methods of this interface are one-way, so apart from the -1 control message every
         * message arriving on this path is refused.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags are 1 or 5, so the lowest bit must be set on top of
                // whatever bit 4 holds.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 5 : 1)) {
                    return false;
                }
                // Only the interface control message is answered.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), NetworkChangeManagerClient_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    /**
     * Wire form of onInitialConnectionType's argument: an 8-byte data header, then the int at
     * offset 8, padded up to STRUCT_SIZE 16 (8 + 4 = 12, rounded up to a multiple of 8).
     */
    public static final class NetworkChangeManagerClientOnInitialConnectionTypeParams extends Struct  {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this single entry, and encode always writes it.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int connectionType;


        public NetworkChangeManagerClientOnInitialConnectionTypeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkChangeManagerClientOnInitialConnectionTypeParams() {
            this(0);
        }

        public static NetworkChangeManagerClientOnInitialConnectionTypeParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * The decoder's stack depth is raised before reading and lowered in finally, so it stays
         * balanced even when header validation or the value check throws; a null decoder yields
         * null rather than an exception.
         */
        public static NetworkChangeManagerClientOnInitialConnectionTypeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            NetworkChangeManagerClientOnInitialConnectionTypeParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new NetworkChangeManagerClientOnInitialConnectionTypeParams(mainDataHeader.elementsOrVersion);

                // The raw int is handed to ConnectionType.checkKnownValue, and the field then
                // holds whatever ConnectionType.normalize returns, not the value as read.
                result.connectionType = decoder0.readInt(8);
                ConnectionType.checkKnownValue(result.connectionType);
                result.connectionType = ConnectionType.normalize(result.connectionType);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the field at offset 8, the same place decode reads it, just after the data
            // header written from DEFAULT_STRUCT_INFO.
            encoder0.encode(this.connectionType, 8);
        }

    }

    /**
     * Same layout and checks as the initial-connection params: one int at offset 8 in a 16-byte
     * struct, checked and normalized through ConnectionType on decode.
     */
    public static final class NetworkChangeManagerClientOnNetworkChangedParams extends Struct  {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int connectionType;


        public NetworkChangeManagerClientOnNetworkChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkChangeManagerClientOnNetworkChangedParams() {
            this(0);
        }

        public static NetworkChangeManagerClientOnNetworkChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static NetworkChangeManagerClientOnNetworkChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            NetworkChangeManagerClientOnNetworkChangedParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new NetworkChangeManagerClientOnNetworkChangedParams(mainDataHeader.elementsOrVersion);

                result.connectionType = decoder0.readInt(8);
                ConnectionType.checkKnownValue(result.connectionType);
                result.connectionType = ConnectionType.normalize(result.connectionType);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.connectionType, 8);
        }

    }
}
