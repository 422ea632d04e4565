/*
 * Binds the network.mojom.DnsConfigChangeManager interface for Java. MANAGER builds a Proxy that
 * turns each setClient call into a message of type 0 carrying a client interface, and a Stub that
 * decodes such messages and forwards the client to an implementation's setClient. The params
 * struct is the only payload type. The Stub passes control messages of type -2 to
 * handleRunOrClosePipe without a reply, and messages of type -1 to handleRun with a responder.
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

class DnsConfigChangeManager_Internal {
    /**
     * Single shared factory: getName and getVersion identify the interface, buildProxy wraps a
     * message sender, and buildStub wraps a local implementation. The Stub hands this same
     * instance to the control-message helpers.
     */
    public static final Interface.Manager<DnsConfigChangeManager, DnsConfigChangeManager.Proxy> MANAGER = new Interface.Manager<DnsConfigChangeManager, DnsConfigChangeManager.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.DnsConfigChangeManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DnsConfigChangeManager[] buildArray(int size) {
            return new DnsConfigChangeManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DnsConfigChangeManager impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Payload of the type-0 message, holding one client interface field. Proxy.setClient writes it
     * and Stub.accept reads it.
     */
    public static final class DnsConfigChangeManagerRequestNotificationsParams extends Struct {
        public static final DataHeader DATA_HEADER;
        public static final DataHeader[] DATA_HEADERS;
        public DnsConfigChangeManagerClient client;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            // 16 bytes: the 8-byte header plus the single 8-byte slot at offset 8 that holds the
            // client, at version 0.
            DataHeader dataHeader = new DataHeader(16, 0);
            DATA_HEADER = dataHeader;
            dataHeaderArr[0] = dataHeader;
            DATA_HEADERS = dataHeaderArr;
        }

        /**
         * When decoding, version comes from the validated header; a message built for sending uses
         * 0.
         */
        public DnsConfigChangeManagerRequestNotificationsParams(int version) {
            super(16, version);
        }

        public DnsConfigChangeManagerRequestNotificationsParams() {
            this(0);
        }

        /**
         * Stub.accept calls this on the payload of a type-0 message; it wraps the payload in a new
         * Decoder.
         */
        public static DnsConfigChangeManagerRequestNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DnsConfigChangeManagerRequestNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Paired with decoder.decreaseStackDepth() in the finally block, so that call runs even when reading
            // the header or the client throws.
            decoder.increaseStackDepth();
            try {
                // The header is checked against DATA_HEADERS, and its elementsOrVersion becomes
                // the new struct's version.
                DnsConfigChangeManagerRequestNotificationsParams result = new DnsConfigChangeManagerRequestNotificationsParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Offset 8 and flag false must match the encode side in encode(). Changing one without
                // the other breaks round-tripping.
                result.client = decoder.readServiceInterface(8, false, DnsConfigChangeManagerClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // The header goes in first through getEncoderAtDataOffset, then the client at offset
            // 8, marked not nullable.
            encoder.getEncoderAtDataOffset(DATA_HEADER).encode(this.client, 8, false, DnsConfigChangeManagerClient.MANAGER);
        }
    }

    public static final class Stub extends Interface.Stub<DnsConfigChangeManager> {
        public Stub(Core core, DnsConfigChangeManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value passed to validateHeader depends on whether the header
                // carries flag 4. A header that fails makes accept return false without reaching
                // the implementation.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 leaves the switch and reaches handleRunOrClosePipe below, type 0 is
                    // the setClient call, and any other type is refused.
                    case -2:
                        break;
                    case 0:
                        // The decoded client goes straight to the implementation, and accept
                        // reports true once setClient returns.
                        getImpl().setClient(DnsConfigChangeManagerRequestNotificationsParams.deserialize(messageWithHeader.getPayload()).client);
                        return true;
                    default:
                        return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(DnsConfigChangeManager_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // setClient never expects a reply, so the only message accepted with a responder
                // is type -1, which handleRun answers through messageReceiver.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), DnsConfigChangeManager_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements DnsConfigChangeManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setClient(DnsConfigChangeManagerClient client) {
            // Each call builds a new params struct to carry the client; serializeWithHeader
            // prefixes it with a header of type 0.
            DnsConfigChangeManagerRequestNotificationsParams _message = new DnsConfigChangeManagerRequestNotificationsParams();
            _message.client = client;
            // Ordinal 0 must match the case 0 branch in Stub.accept. No responder is passed, so the
            // call returns nothing.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public DnsConfigChangeManager_Internal() {
    }
}
