/*
 * Carries the single one-way PowerMonitor call, addClient, over a mojo message pipe.
 * Proxy.addClient wraps the client in PowerMonitorAddClientParams and sends it under a header of
 * type ADD_CLIENT_ORDINAL. Stub.accept validates the header, decodes the same struct and hands the
 * decoded client to the implementation. Because the client is itself an interface, it is encoded
 * and decoded through PowerMonitorClient.MANAGER rather than as plain data.
 */
package org.chromium.device.mojom;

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

class PowerMonitor_Internal {
    /**
     * Reports the interface name and version 0 and builds this file's Proxy and Stub. Both stub
     * entry points also pass it to the control-message helper.
     */
    public static final Interface.Manager<PowerMonitor, PowerMonitor.Proxy> MANAGER =
            new Interface.Manager<PowerMonitor, PowerMonitor.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.PowerMonitor";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public PowerMonitor[] buildArray(int size) {
                    return new PowerMonitor[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PowerMonitor impl) {
                    return new Stub(core, impl);
                }
            };

    public PowerMonitor_Internal() {}

    /**
     * The type value used both by Proxy.addClient when sending and by Stub.accept when
     * dispatching. It is the only non-control type this stub accepts.
     */
    private static final int ADD_CLIENT_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements PowerMonitor.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addClient(PowerMonitorClient client) {
            PowerMonitorAddClientParams _message = new PowerMonitorAddClientParams();
            // The client is only stored here. When serializeWithHeader runs, encode writes it at
            // offset 8 through PowerMonitorClient.MANAGER.
            _message.client = client;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(ADD_CLIENT_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<PowerMonitor> {
        public Stub(Core core, PowerMonitor impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header flags must validate against 5 when flag 4 is set and against 1
                // otherwise, or the message is rejected unread.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message, handled by the helper.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message, handled by the helper.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ADD_CLIENT_ORDINAL: {
                        // If decoding the client fails, the DeserializationException is caught
                        // below, printed and turned into false, so addClient is only called with a
                        // fully decoded struct.
                        PowerMonitorAddClientParams data = PowerMonitorAddClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addClient(data.client);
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
     * Params for addClient: the header fills the bytes before offset 8, and the client field sits
     * at offset 8, within the 16-byte STRUCT_SIZE.
     */
    public static final class PowerMonitorAddClientParams extends Struct {
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PowerMonitorClient client;

        public PowerMonitorAddClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorAddClientParams() {
            this(0);
        }

        public static PowerMonitorAddClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null. increaseStackDepth() and decreaseStackDepth() stay paired through the finally block even if
         * decoding throws.
         */
        public static PowerMonitorAddClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PowerMonitorAddClientParams result = new PowerMonitorAddClientParams(mainDataHeader.elementsOrVersion);
                // The offset, the false flag and PowerMonitorClient.MANAGER must match the
                // encoding in encode(Encoder). Otherwise the two sides disagree on the layout.
                result.client = decoder0.readServiceInterface(8, false, PowerMonitorClient.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The header written by getEncoderAtDataOffset fills the bytes before offset 8, which
            // is where the client is written next.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(client, 8, false, PowerMonitorClient.MANAGER);
        }
    }
}
