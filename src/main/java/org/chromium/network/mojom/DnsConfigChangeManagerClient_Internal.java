/*
 * Carries DnsConfigChangeManagerClient calls over mojo messages. Proxy.onDnsConfigChanged sends a
 * one-way message with an empty params struct. Stub.accept checks its header, decodes the empty
 * struct and calls the implementation. The single method has no reply, so acceptWithResponder
 * serves only interface control messages. MANAGER ties the name, version 0, Stub and Proxy
 * together for both ends.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Struct;

class DnsConfigChangeManagerClient_Internal {

    /**
     * Used on both ends to wrap a local implementation in a Stub or a message receiver in a Proxy.
     * getName gives the interface name and getVersion gives 0.
     */
    public static final
    org.chromium.mojo.bindings.Interface.Manager<DnsConfigChangeManagerClient, DnsConfigChangeManagerClient.Proxy>
            MANAGER =
            new Interface.Manager<DnsConfigChangeManagerClient, DnsConfigChangeManagerClient.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.DnsConfigChangeManagerClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, DnsConfigChangeManagerClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public DnsConfigChangeManagerClient[] buildArray(int size) {
            return new DnsConfigChangeManagerClient[size];
        }
    };

    /**
     * The header type for onDnsConfigChanged. Proxy writes it and Stub.accept switches on it, so
     * both must see the same value.
     */
    private static final int ON_DNS_CONFIG_CHANGED_ORDINAL = 0;

    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements DnsConfigChangeManagerClient.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onDnsConfigChanged() {
            // The struct has no fields, so the payload is only its 8-byte header.
            DnsConfigChangeManagerClientOnDnsConfigChangedParams _message = new DnsConfigChangeManagerClientOnDnsConfigChangedParams();
            // Sent through accept without a responder, the only Stub path that accepts this ordinal.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_DNS_CONFIG_CHANGED_ORDINAL)));
        }


    }

    public static final class Stub extends
            org.chromium.mojo.bindings.Interface.Stub<DnsConfigChangeManagerClient> {

        public Stub(org.chromium.mojo.system.Core core, DnsConfigChangeManagerClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages sent without a responder, which is how Proxy sends onDnsConfigChanged.
         * A bad header, an unknown ordinal or a decode failure gives false.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected flags keep flag 4 when the message carries it.
                int flag = header.hasFlag(4) ? 4 : 0;
                // A failed header check returns false before the payload is looked at.
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages on this path use ordinal -2 and are handled without a
                    // reply.
                    case -2:
                        // Interface control message.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER,
                                messageWithHeader);
                    case ON_DNS_CONFIG_CHANGED_ORDINAL:
                        // The decoded struct is discarded, but decoding still checks the payload's
                        // data header. A malformed header throws DeserializationException, and the
                        // catch returns false before the implementation is called.
                        DnsConfigChangeManagerClientOnDnsConfigChangedParams.fromMessage(messageWithHeader.getPayload());
                        this.getImpl().onDnsConfigChanged();
                        return true;
                    default:
                        return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                // Decode errors are printed to standard error and reported as false rather than
                // thrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only control messages are served here. An onDnsConfigChanged sent with a responder falls
         * to default and is refused, since it has no reply to send.
         */
        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected flags keep flag 4 when the message carries it.
                int flag = header.hasFlag(4) ? 5 : 1;
                // 5 is 1 plus flag 4, so a message carrying flags 1 passes, and one carrying flags
                // 5 passes too.
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        // Interface control message.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                receiver);
                    default:
                        return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Params of onDnsConfigChanged: no fields, so its size is just the 8-byte struct header.
     */
    public static final class DnsConfigChangeManagerClientOnDnsConfigChangedParams extends Struct {

        public static final DataHeader[] headers = {new DataHeader(8, 0)};

        public static final DataHeader defaultHeader = headers[0];

        public DnsConfigChangeManagerClientOnDnsConfigChangedParams() {
            this(0);
        }

        public DnsConfigChangeManagerClientOnDnsConfigChangedParams(int version) {
            super(8, version);
        }

        /**
         * Reads and validates only the data header against headers and returns a struct with the
         * version found there. A null decoder gives null.
         */
        public static DnsConfigChangeManagerClientOnDnsConfigChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DnsConfigChangeManagerClientOnDnsConfigChangedParams result =
                        new DnsConfigChangeManagerClientOnDnsConfigChangedParams(
                                decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DnsConfigChangeManagerClientOnDnsConfigChangedParams fromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is unused because there are no fields to write. The call is
            // still needed to put the struct's header into the message.
            encoder.getEncoderAtDataOffset(defaultHeader);
        }
    }

    public DnsConfigChangeManagerClient_Internal() {}
}
