/*
 * Carries the one-way requestNotifications call of NetworkQualityEstimatorManager across a Mojo
 * message pipe. On the calling side, Proxy puts the client into a params struct, serializes it
 * under a header holding ordinal 0, and hands it to the pipe's message receiver. On the receiving
 * side, Stub.accept validates the header, decodes the same struct from the payload and passes the
 * client to the implementation. Interface control messages go to InterfaceControlMessagesHelper
 * instead. MANAGER ties both ends together: it names the interface, reports version 0, and builds
 * proxies and stubs.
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

class NetworkQualityEstimatorManager_Internal {
    /**
     * Proxy writes this ordinal into the header and Stub.accept switches on it, so both sides must use
     * the same value.
     */
    private static final int REQUEST_NOTIFICATIONS_ORDINAL = 0;
    /**
     * The bindings call this factory to build the proxy or stub for a pipe. Stub also passes it to
     * InterfaceControlMessagesHelper, which can then answer control queries about this interface's
     * name and version.
     */
    public static final Interface.Manager<NetworkQualityEstimatorManager, NetworkQualityEstimatorManager.Proxy> MANAGER = new Interface.Manager<NetworkQualityEstimatorManager, NetworkQualityEstimatorManager.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.NetworkQualityEstimatorManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public NetworkQualityEstimatorManager[] buildArray(int size) {
            return new NetworkQualityEstimatorManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, NetworkQualityEstimatorManager impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * Wire form of the requestNotifications arguments. It is 16 bytes: the 8-byte struct header,
     * then the client interface at offset 8.
     */
    public static final class NetworkQualityEstimatorManagerRequestNotificationsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Version 0 is the only known layout, and readAndValidateDataHeader checks an incoming
         * header against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public NetworkQualityEstimatorManagerClient client;
        public NetworkQualityEstimatorManagerRequestNotificationsParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public NetworkQualityEstimatorManagerRequestNotificationsParams() {
            this(0);
        }
        /**
         * A null decoder yields null rather than an exception. Stub.accept always passes a decoder
         * built from a message, so it gets a struct there.
         */
        public static NetworkQualityEstimatorManagerRequestNotificationsParams decode(Decoder decoder0) {
            NetworkQualityEstimatorManagerRequestNotificationsParams result;
            if (decoder0 == null) return null;
            decoder0.increaseStackDepth();
            try {
                // The version read from the wire is kept in the new struct, so a newer sender's
                // version number is preserved.
                int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                result =
                    new NetworkQualityEstimatorManagerRequestNotificationsParams(
                        elementsOrVersion
                    );
                // Read from offset 8, the same offset encode() writes the client to, so the two must
                // change together.
                result.client = decoder0.readServiceInterface(8, false, NetworkQualityEstimatorManagerClient.MANAGER);
            } finally {
                // Runs on every path, including when reading the client throws, so it always
                // follows the increaseStackDepth() call above.
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static NetworkQualityEstimatorManagerRequestNotificationsParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder) {
            // Writing the header (size 16, version 0) first returns an encoder whose offsets start
            // at the struct, so offset 8 lands just past the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.client, 8, false, NetworkQualityEstimatorManagerClient.MANAGER);
        }
    }
    public static final class Proxy extends Interface.AbstractProxy implements NetworkQualityEstimatorManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
        @Override
        public void requestNotifications(NetworkQualityEstimatorManagerClient client) {
            NetworkQualityEstimatorManagerRequestNotificationsParams _message = new NetworkQualityEstimatorManagerRequestNotificationsParams();
            _message.client = client;
            // The message goes through accept, not acceptWithResponder, because the call has no
            // reply. The header carries only the ordinal, which Stub.accept later switches on.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_NOTIFICATIONS_ORDINAL)));
        }
    }
    public static final class Stub extends Interface.Stub<NetworkQualityEstimatorManager> {
        public Stub(Core core, NetworkQualityEstimatorManager impl) {
            super(core, impl);
        }
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A header that fails this check is rejected with false before any payload is
                // decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // acceptWithResponder is the path that gets a responder; only the control message -1 is answered
                // here, and requestNotifications sent this way returns false.
                switch(header.getType()) {
                    // interface control message
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed and turned into a false result rather than rethrown,
                // so the caller only sees that the message was not handled.
                System.err.println(e.toString());
                return false;
            }
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // accept is the path with no responder, which is where the one-way
                // requestNotifications arrives.
                switch(header.getType()) {
                    case REQUEST_NOTIFICATIONS_ORDINAL:
                        NetworkQualityEstimatorManagerRequestNotificationsParams data =
                                NetworkQualityEstimatorManagerRequestNotificationsParams.decodeFromMessage(messageWithHeader.getPayload());
                        // The decoded client goes straight to the implementation. That struct is
                        // created per message and not kept by the stub.
                        getImpl().requestNotifications(data.client);
                        return true;
                    // interface control message
                    case -2:
                        // Control messages without a responder are handled here; the helper may
                        // close the pipe instead of running them.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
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
     * The outer class has no state and only groups the manager, params struct, proxy and stub.
     */
    public NetworkQualityEstimatorManager_Internal() {}
}
