/*
 * Connects NetworkQualityEstimatorManagerClient to Mojo messages. The Proxy packs
 * onNetworkQualityChanged's arguments into a params struct and sends it with ordinal 0. The Stub
 * validates the incoming header, decodes the same struct for type 0 and calls the implementation,
 * and hands the control types to InterfaceControlMessagesHelper. MANAGER ties the sides together
 * by building either one and reporting the interface name and version 0.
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

class NetworkQualityEstimatorManagerClient_Internal {
    /**
     * Factory that the bindings use to wrap an implementation in a Stub, or a message receiver in
     * a Proxy.
     */
    public static final Interface.Manager<
            NetworkQualityEstimatorManagerClient,
            NetworkQualityEstimatorManagerClient.Proxy>
            MANAGER = new Interface.Manager<
            NetworkQualityEstimatorManagerClient,
            NetworkQualityEstimatorManagerClient.Proxy>() {
        @Override
        public Interface.Stub<NetworkQualityEstimatorManagerClient> buildStub(
                Core core, NetworkQualityEstimatorManagerClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public NetworkQualityEstimatorManagerClient[] buildArray(int size) {
            return new NetworkQualityEstimatorManagerClient[size];
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "network.mojom.NetworkQualityEstimatorManagerClient";
        }
    };

    /**
     * Message type for onNetworkQualityChanged; Stub.accept matches this value with the literal
     * case 0.
     */
    private static final int ON_NETWORK_QUALITY_CHANGED_ORDINAL = 0;

    public NetworkQualityEstimatorManagerClient_Internal() {}

    public static final class Proxy
            extends Interface.AbstractProxy
            implements NetworkQualityEstimatorManagerClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onNetworkQualityChanged(
                int type, org.chromium.mojo_base.mojom.TimeDelta httpRtt,
                org.chromium.mojo_base.mojom.TimeDelta transportRtt,
                int downstreamThroughputKbps) {
            // Arguments map to struct fields by position: type to effectiveConnectionType, httpRtt
            // to rttTimeDelta, transportRtt to throughputTimeDelta and downstreamThroughputKbps to
            // sequence. Stub.accept reads the fields back in that same order, so the
            // implementation receives the arguments in the order sent.
            NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams _message =
                    new NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams();
            _message.effectiveConnectionType = type;
            _message.rttTimeDelta = httpRtt;
            _message.throughputTimeDelta = transportRtt;
            _message.sequence = downstreamThroughputKbps;
            // Sent through accept with a header that carries only the ordinal and no responder, so
            // the call is one-way.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            ON_NETWORK_QUALITY_CHANGED_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<NetworkQualityEstimatorManagerClient> {
        public Stub(Core core, NetworkQualityEstimatorManagerClient impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages. It returns false for a header that fails validation, an
         * unknown type or a decoding error, and true after the implementation has been called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag set is 4 when the message carries flag 4 and 0 otherwise, so
                // that flag is tolerated while any other flag fails validation.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case 0: {
                        NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams data =
                                NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams
                                        .decodeMessage(messageWithHeader.getPayload());
                        getImpl().onNetworkQualityChanged(
                                data.effectiveConnectionType,
                                data.rttTimeDelta,
                                data.throughputTimeDelta,
                                data.sequence);
                        return true;
                    }
                    // Control messages of type -2 go to InterfaceControlMessagesHelper instead of
                    // the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as not accepted,
                // instead of propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * This interface has no calls that reply, so only type -1 is handled here, by passing the
         * receiver to InterfaceControlMessagesHelper.handleRun; every other type returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same rule as in accept, but flag 1 is always expected, giving an expected set of
                // 1 or 5.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                if (type != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * 32-byte layout: 8-byte header, ints at 8 and 12, then two required TimeDelta pointers at 16
     * and 24.
     */
    public static final class NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams
            extends Struct {
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(32, 0),
        };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int effectiveConnectionType;
        public org.chromium.mojo_base.mojom.TimeDelta rttTimeDelta;
        public org.chromium.mojo_base.mojom.TimeDelta throughputTimeDelta;
        public int sequence;

        public NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams() {
            this(0);
        }

        public static NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams result =
                        new NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The int at 8 passes through EffectiveConnectionType.validate and toValue before
                // it is stored.
                int i0 = decoder0.readInt(8);
                EffectiveConnectionType.validate(i0);
                result.effectiveConnectionType = EffectiveConnectionType.toValue(i0);

                // Read before the pointers, though declared last, because its int sits at 12 next
                // to the one at 8.
                result.sequence = decoder0.readInt(12);

                // false marks both TimeDelta pointers as required.
                result.rttTimeDelta =
                        org.chromium.mojo_base.mojom.TimeDelta.decode(decoder0.readPointer(16, false));

                result.throughputTimeDelta =
                        org.chromium.mojo_base.mojom.TimeDelta.decode(
                                decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the whole message in a Decoder and decodes the struct from it.
         */
        public static NetworkQualityEstimatorManagerClientOnNetworkQualityChangedParams
                decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the version 0 header and then each field at the offset that decode reads it
            // from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.effectiveConnectionType, 8);
            encoder0.encode(this.sequence, 12);
            encoder0.encode(this.rttTimeDelta, 16, false);
            encoder0.encode(this.throughputTimeDelta, 24, false);
        }
    }
}
