/*
 * Turns NetworkChangeManager calls into Mojo messages and back, with the same Proxy, Stub and
 * MANAGER arrangement as the client interface. A Proxy call fills a params struct, serializes it
 * with the method's ordinal in the header and sends it one-way. The Stub validates the header,
 * decodes the params type matched to that ordinal and calls the implementation.
 * requestNotifications carries a NetworkChangeManagerClient across the pipe as a service
 * interface, encoded and decoded through that interface's MANAGER. onNetworkChanged carries four
 * booleans packed into one byte plus two enum ints that are checked on decode.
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

class NetworkChangeManager_Internal {



    /**
     * Its name and version 0 are what the control-message helpers use for this interface;
     * buildProxy and buildStub are how the bindings wrap a message receiver or an implementation.
     */
    public static final Interface.Manager<NetworkChangeManager, NetworkChangeManager.Proxy> MANAGER = new Interface.Manager<NetworkChangeManager, NetworkChangeManager.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.NetworkChangeManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public NetworkChangeManager[] buildArray(int size) {
            return new NetworkChangeManager[size];
        }

        @Override
        public Proxy buildProxy(Core core,
                               MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(
                Core core, NetworkChangeManager impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Ordinals do not follow declaration order: requestNotifications is 0 and onNetworkChanged is
     * 1, and the Stub's case labels depend on these exact values matching the peer.
     */
    private static final int ON_NETWORK_CHANGED_ORDINAL = 1;

    private static final int REQUEST_NOTIFICATIONS_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements NetworkChangeManager.Proxy {

        public Proxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onNetworkChanged( boolean flagOne,  boolean flagTwo,  boolean flagThree,  int connectionType,  boolean flagFour,  int connectionSubtype) {
            NetworkChangeManagerOnNetworkChangedParams _message = new NetworkChangeManagerOnNetworkChangedParams();

            _message.flagOne = flagOne;

            _message.flagTwo = flagTwo;

            _message.flagThree = flagThree;

            _message.connectionType = connectionType;

            _message.flagFour = flagFour;

            _message.connectionSubtype = connectionSubtype;

            // All six arguments are copied into the struct before serializing; the message is sent
            // without a responder and accept's result is dropped, so the call cannot report a
            // delivery failure.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                       new MessageHeader(
                               NetworkChangeManager_Internal.ON_NETWORK_CHANGED_ORDINAL)));
        }

        @Override
        public void requestNotifications( NetworkChangeManagerClient client) {
            NetworkChangeManagerRequestNotificationsParams _message = new NetworkChangeManagerRequestNotificationsParams();

            // The client object is stored as given; it is written through
            // NetworkChangeManagerClient.MANAGER when serializeWithHeader runs below.
            _message.client = client;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                       new MessageHeader(
                               NetworkChangeManager_Internal.REQUEST_NOTIFICATIONS_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<NetworkChangeManager> {

        public Stub(Core core,  NetworkChangeManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same flag rule as the client stub: the expected flags are 4 when the header has
                // bit 4 set and 0 otherwise, while acceptWithResponder expects 5 or 1.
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
                                NetworkChangeManager_Internal.MANAGER, messageWithHeader);
                    // A decode failure, including one while reading the client interface, lands in
                    // the catch below before requestNotifications is ever called.
                    case NetworkChangeManager_Internal.REQUEST_NOTIFICATIONS_ORDINAL: {
                        NetworkChangeManagerRequestNotificationsParams response = NetworkChangeManagerRequestNotificationsParams.decode(messageWithHeader.getPayload());

                        getImpl().requestNotifications(
                            response.client);
                        return true;
                    }
                    case NetworkChangeManager_Internal.ON_NETWORK_CHANGED_ORDINAL: {
                        NetworkChangeManagerOnNetworkChangedParams response = NetworkChangeManagerOnNetworkChangedParams.decode(messageWithHeader.getPayload());

                        // Arguments go out in the interface's parameter order, not the order
                        // decode read them in, where flagFour was read with the other booleans
                        // before the two ints.
                        getImpl().onNetworkChanged(
                            response.flagOne, 
                            response.flagTwo,
                            response.flagThree,
                            response.connectionType,
                            response.flagFour,
                            response.connectionSubtype);
                        return true;
                    }
                    // Any ordinal other than -2, 0 and 1 is reported as false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false rather than
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only the -1 control message gets a reply here; both NetworkChangeManager methods are
         * one-way, so their messages are refused on this path.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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
                        getCore(), NetworkChangeManager_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    /**
     * Wire form of requestNotifications: an 8-byte data header and the client interface written at
     * offset 8, filling STRUCT_SIZE 16.
     */
    public static final class NetworkChangeManagerRequestNotificationsParams extends Struct  {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public NetworkChangeManagerClient client;


        public NetworkChangeManagerRequestNotificationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkChangeManagerRequestNotificationsParams() {
            this(0);
        }

        public static NetworkChangeManagerRequestNotificationsParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static NetworkChangeManagerRequestNotificationsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            NetworkChangeManagerRequestNotificationsParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new NetworkChangeManagerRequestNotificationsParams(mainDataHeader.elementsOrVersion);

                // The offset, the false argument and NetworkChangeManagerClient.MANAGER match the
                // encode call exactly; the client object handed back is built through that
                // manager.
                result.client = decoder0.readServiceInterface(8, false , NetworkChangeManagerClient.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.client, 8, false , NetworkChangeManagerClient.MANAGER);
        }

    }

    /**
     * Wire form of onNetworkChanged, packed by size rather than by declaration order: byte 8 holds
     * the four booleans as bits 0 to 3, connectionType sits at offset 12, connectionSubtype at 16,
     * and 16 + 4 = 20 is rounded up to STRUCT_SIZE 24.
     */
    public static final class NetworkChangeManagerOnNetworkChangedParams extends Struct  {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean flagOne;
        public boolean flagTwo;
        public boolean flagThree;
        public int connectionType;
        public boolean flagFour;
        public int connectionSubtype;


        public NetworkChangeManagerOnNetworkChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkChangeManagerOnNetworkChangedParams() {
            this(0);
        }

        public static NetworkChangeManagerOnNetworkChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static NetworkChangeManagerOnNetworkChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            NetworkChangeManagerOnNetworkChangedParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new NetworkChangeManagerOnNetworkChangedParams(mainDataHeader.elementsOrVersion);

                // Bit indexes must stay paired with those in encode: flagOne is bit 0, flagTwo bit
                // 1, flagThree bit 2 and flagFour bit 3 of the byte at offset 8.
                result.flagOne = decoder0.readBoolean(8, 0);

                result.flagTwo = decoder0.readBoolean(8, 1);

                result.flagThree = decoder0.readBoolean(8, 2);

                result.flagFour = decoder0.readBoolean(8, 3);

                // Each enum int goes through its own checkKnownValue and is then replaced by its
                // normalize result: ConnectionType for offset 12, ConnectionSubtype for offset 16,
                // so swapping the offsets would check each value against the wrong type.
                result.connectionType = decoder0.readInt(12);
                ConnectionType.checkKnownValue(result.connectionType);
                result.connectionType = ConnectionType.normalize(result.connectionType);
                result.connectionSubtype = decoder0.readInt(16);
                ConnectionSubtype.checkKnownValue(result.connectionSubtype);
                result.connectionSubtype = ConnectionSubtype.normalize(result.connectionSubtype);
            } finally {
                // Runs both on success and when a read above throws, so a failed decode leaves the
                // stack depth as it found it.
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets and bit indexes here must stay identical to those in decode, or each end
            // will read the other's fields from the wrong place.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.flagOne, 8, 0);
            encoder0.encode(this.flagTwo, 8, 1);
            encoder0.encode(this.flagThree, 8, 2);
            encoder0.encode(this.flagFour, 8, 3);
            encoder0.encode(this.connectionType, 12);
            encoder0.encode(this.connectionSubtype, 16);
        }

    }
}
