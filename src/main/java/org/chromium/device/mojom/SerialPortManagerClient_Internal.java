/*
 * Binds SerialPortManagerClient to a message pipe. Proxy wraps its SerialPortInfo argument in a
 * params struct and sends it with message type 0 for onPortAdded or 1 for onPortRemoved. Stub
 * reads the type, decodes the matching params class and calls the implementation with the decoded
 * SerialPortInfo. Both params structs hold only a pointer to the info, so the port's own fields
 * are laid out by SerialPortInfo's encode and decode. MANAGER builds both sides and reports the
 * interface name and version 0.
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

class SerialPortManagerClient_Internal {
    /**
     * getVersion returns 0, the only version in each params struct's VERSIONS array.
     */
    public static final Interface.Manager<SerialPortManagerClient, SerialPortManagerClient.Proxy> MANAGER = new Interface.Manager<SerialPortManagerClient, SerialPortManagerClient.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.SerialPortManagerClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SerialPortManagerClient[] buildArray(int size) {
            return new SerialPortManagerClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SerialPortManagerClient serialPortManagerClient) {
            return new Stub(core, serialPortManagerClient);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements SerialPortManagerClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * This is a one-way send with no responder: the header carries type 0, which case 0 in
         * Stub.accept turns back into onPortAdded.
         */
        @Override
        public void onPortAdded(SerialPortInfo serialPortInfo) {
            SerialPortManagerClientOnPortAddedParams serialPortManagerClientOnPortAddedParams = new SerialPortManagerClientOnPortAddedParams();
            serialPortManagerClientOnPortAddedParams.port = serialPortInfo;
            getProxyHandler().getMessageReceiver().accept(serialPortManagerClientOnPortAddedParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        /**
         * Mirrors onPortAdded with type 1; changing the type on one side alone would deliver
         * additions as removals.
         */
        @Override
        public void onPortRemoved(SerialPortInfo serialPortInfo) {
            SerialPortManagerClientOnPortRemovedParams serialPortManagerClientOnPortRemovedParams = new SerialPortManagerClientOnPortRemovedParams();
            serialPortManagerClientOnPortRemovedParams.port = serialPortInfo;
            getProxyHandler().getMessageReceiver().accept(serialPortManagerClientOnPortRemovedParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * The struct is 16 bytes: the data header fills the first 8, then one 8-byte pointer at offset
     * 8 refers to the encoded SerialPortInfo.
     */
    public static final class SerialPortManagerClientOnPortAddedParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public SerialPortInfo port;

        /**
         * decode passes the version read from the data header, while outgoing instances use 0
         * through the no-argument constructor.
         */
        public SerialPortManagerClientOnPortAddedParams(int version) {
            super(16, version);
        }

        public SerialPortManagerClientOnPortAddedParams() {
            this(0);
        }

        public static SerialPortManagerClientOnPortAddedParams decode(Decoder decoder) {
            // A null decoder gives null; decodeMessage always supplies a new decoder, so that path
            // never sees null.
            if (decoder == null) {
                return null;
            }
            // Depth rises here and again inside SerialPortInfo.decode, one step per nesting level,
            // and each finally lowers it even when nested decoding throws.
            decoder.increaseStackDepth();
            try {
                SerialPortManagerClientOnPortAddedParams serialPortManagerClientOnPortAddedParams = new SerialPortManagerClientOnPortAddedParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The pointer is read with nullable false at offset 8, matching what encode
                // writes.
                serialPortManagerClientOnPortAddedParams.port = SerialPortInfo.decode(decoder.readPointer(8, false));
                return serialPortManagerClientOnPortAddedParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SerialPortManagerClientOnPortAddedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Uses the same offset 8 and nullable false as decode, so both directions agree on the
            // pointer slot.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.port, 8, false);
        }
    }

    /**
     * Has the same layout as the added-port params; the two classes differ only in which type
     * number they travel under.
     */
    public static final class SerialPortManagerClientOnPortRemovedParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public SerialPortInfo port;

        public SerialPortManagerClientOnPortRemovedParams(int version) {
            super(16, version);
        }

        public SerialPortManagerClientOnPortRemovedParams() {
            this(0);
        }

        public static SerialPortManagerClientOnPortRemovedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                SerialPortManagerClientOnPortRemovedParams serialPortManagerClientOnPortRemovedParams = new SerialPortManagerClientOnPortRemovedParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                serialPortManagerClientOnPortRemovedParams.port = SerialPortInfo.decode(decoder.readPointer(8, false));
                return serialPortManagerClientOnPortRemovedParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SerialPortManagerClientOnPortRemovedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.port, 8, false);
        }
    }

    /**
     * Only one-way messages of types 0 and 1 reach the implementation from getImpl(); control
     * messages stop at the helper.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SerialPortManagerClient> {
        public Stub(Core core, SerialPortManagerClient serialPortManagerClient) {
            super(core, serialPortManagerClient);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 or 1, copying flag 4 from the header itself; accept uses 0
                // or 4, so bit 1 separates the two paths.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control message of type -1 expects a response here.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), SerialPortManagerClient_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                // Parse failures are printed to standard error and become false instead of
                // propagating.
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
                // Switches on the type that Proxy wrote into the MessageHeader.
                switch (header.getType()) {
                    case -2:
                        // Control messages are handled by InterfaceControlMessagesHelper with this
                        // MANAGER, not by the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SerialPortManagerClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // Decoding the params decodes the whole nested SerialPortInfo first, so
                        // any DeserializationException from it is caught below before onPortAdded
                        // is called.
                        SerialPortManagerClientOnPortAddedParams portAddedParams = SerialPortManagerClientOnPortAddedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onPortAdded(portAddedParams.port);
                        return true;
                    case 1:
                        SerialPortManagerClientOnPortRemovedParams portRemovedParams = SerialPortManagerClientOnPortRemovedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onPortRemoved(portRemovedParams.port);
                        return true;
                    // Any other type is refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SerialPortManagerClient_Internal() {
    }
}
