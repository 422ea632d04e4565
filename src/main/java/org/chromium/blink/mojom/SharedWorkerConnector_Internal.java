/*
 * Carries the one-way connect call of blink.mojom.SharedWorkerConnector as a mojo message. On the
 * sending side, Proxy.connect copies its six arguments into a SharedWorkerConnectorConnectParams,
 * and encode() writes them at fixed byte offsets in a message of type 0. On the receiving side,
 * Stub.accept checks the header, rebuilds that struct with decode() and hands the same six values
 * to the wrapped implementation. acceptWithResponder answers only interface control messages.
 * connectorManager ties the interface name and version to these Proxy and Stub classes, and the
 * control-message helper is given it as well.
 */
package org.chromium.blink.mojom;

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

/**
 * All members are static, so the manager and the nested classes are used without an instance of
 * this class.
 */
class SharedWorkerConnector_Internal {
    /**
     * getName() names the interface "blink.mojom.SharedWorkerConnector", and buildProxy() and buildStub() build the Proxy
     * and Stub below.
     */
    public static final Interface.Manager<SharedWorkerConnector, SharedWorkerConnector.Proxy> connectorManager = new Interface.Manager<SharedWorkerConnector, SharedWorkerConnector.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SharedWorkerConnector";
        }

        // The interface reports version 0, and the params struct likewise lists only a version-0
        // header in dataHeaders.
        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SharedWorkerConnector[] buildArray(int i) {
            return new SharedWorkerConnector[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SharedWorkerConnector sharedWorkerConnector) {
            return new Stub(core, sharedWorkerConnector);
        }
    };

    /**
     * Keeps no fields of its own; each call builds a fresh params struct, so calls share nothing
     * but the proxy handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SharedWorkerConnector.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void connect(SharedWorkerInfo sharedWorkerInfo, SharedWorkerClient sharedWorkerClient, int creationContextType, MessagePortDescriptor messagePortDescriptor, BlobUrlToken blobUrlToken, long extraValue) {
            SharedWorkerConnectorConnectParams sharedWorkerConnectorConnectParams = new SharedWorkerConnectorConnectParams();
            sharedWorkerConnectorConnectParams.workerInfo = sharedWorkerInfo;
            sharedWorkerConnectorConnectParams.client = sharedWorkerClient;
            sharedWorkerConnectorConnectParams.creationContextType = creationContextType;
            sharedWorkerConnectorConnectParams.messagePort = messagePortDescriptor;
            sharedWorkerConnectorConnectParams.blobUrlToken = blobUrlToken;
            sharedWorkerConnectorConnectParams.extraValue = extraValue;
            // MessageHeader(0) gives type 0, which Stub.accept maps back to connect; changing
            // either number alone makes the receiver return false for this message.
            getProxyHandler().getMessageReceiver().accept(sharedWorkerConnectorConnectParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Turns incoming messages into calls on the implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<SharedWorkerConnector> {
        public Stub(Core core, SharedWorkerConnector sharedWorkerConnector) {
            super(core, sharedWorkerConnector);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Expected flags are 1, plus 4 when the header already has bit 4; for example, a
                // header carrying 5 is checked against 5 and one carrying 1 against 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), SharedWorkerConnector_Internal.connectorManager, serviceMessage, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed control message ends here, printed to standard error and reported as
                // false rather than thrown on.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Proxy.connect sends MessageHeader(0) with no flags, so it is checked against 0,
                // or against 4 if the header has bit 4 set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SharedWorkerConnector_Internal.connectorManager, serviceMessage);
                    case 0:
                        // If decode() throws, control jumps to the catch below, and the
                        // implementation's connect is never called with a partly read struct.
                        SharedWorkerConnectorConnectParams sharedWorkerConnectorConnectParams = SharedWorkerConnectorConnectParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().connect(sharedWorkerConnectorConnectParams.workerInfo, sharedWorkerConnectorConnectParams.client, sharedWorkerConnectorConnectParams.creationContextType, sharedWorkerConnectorConnectParams.messagePort, sharedWorkerConnectorConnectParams.blobUrlToken, sharedWorkerConnectorConnectParams.extraValue);
                        // Reached only after the implementation returns; any exception it throws
                        // other than DeserializationException is not caught here.
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A creationContextType outside 0..1 lands here by way of
                // SharedWorkerCreationContextType.validate, so the whole message is refused.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Used in both directions: Proxy fills the public fields and serializes them, and Stub gets an
     * instance back from decodeMessage.
     */
    public static final class SharedWorkerConnectorConnectParams extends Struct {
        /**
         * 56 bytes is the 8-byte header plus six 8-byte slots at offsets 8 to 48. The offsets in
         * decode and encode() must stay inside this size and match each other.
         */
        public static final DataHeader[] dataHeaders = {new DataHeader(56, 0)};
        public static final DataHeader dataHeader = dataHeaders[0];
        /**
         * Declaration order has no effect on the wire; the offsets in decode and encode() fix the
         * layout.
         */
        public BlobUrlToken blobUrlToken;
        public SharedWorkerClient client;
        public int creationContextType;
        public long extraValue;
        public MessagePortDescriptor messagePort;
        public SharedWorkerInfo workerInfo;

        /**
         * i is handed to Struct together with the fixed size 56; decode passes the version read
         * from the message, and the no-argument constructor passes 0.
         */
        public SharedWorkerConnectorConnectParams(int i) {
            super(56, i);
        }

        public SharedWorkerConnectorConnectParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Every offset read here must match the offset encode() writes
         * for the same field.
         */
        public static SharedWorkerConnectorConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The incoming header is checked against dataHeaders before any field is read, and
                // its elementsOrVersion becomes the version given to the constructor.
                SharedWorkerConnectorConnectParams sharedWorkerConnectorConnectParams = new SharedWorkerConnectorConnectParams(decoder.readAndValidateDataHeader(dataHeaders).elementsOrVersion);
                sharedWorkerConnectorConnectParams.workerInfo = SharedWorkerInfo.decode(decoder.readPointer(8, false));
                // The client interface at 16 is built with SharedWorkerClient.MANAGER, the same
                // manager encode() passes for offset 16.
                sharedWorkerConnectorConnectParams.client = (SharedWorkerClient) decoder.readServiceInterface(16, false, SharedWorkerClient.MANAGER);
                // The int fills half of its 8-byte slot at 24. validate throws for anything but 0
                // or 1, and normalizeValue returns its input, so the stored value is the raw one:
                // 2 throws, 1 stays 1.
                sharedWorkerConnectorConnectParams.creationContextType = decoder.readInt(24);
                SharedWorkerCreationContextType.validate(sharedWorkerConnectorConnectParams.creationContextType);
                sharedWorkerConnectorConnectParams.creationContextType = SharedWorkerCreationContextType.normalizeValue(sharedWorkerConnectorConnectParams.creationContextType);
                sharedWorkerConnectorConnectParams.messagePort = MessagePortDescriptor.decode(decoder.readPointer(32, false));
                // blobUrlToken is the only field read here with true, and encode() writes it with true
                // as well. The two flags must agree.
                sharedWorkerConnectorConnectParams.blobUrlToken = (BlobUrlToken) decoder.readServiceInterface(40, true, BlobUrlToken.manager);
                // extraValue fills the last slot, 48 to 56, which ends exactly at the struct size.
                sharedWorkerConnectorConnectParams.extraValue = decoder.readLong(48);
                return sharedWorkerConnectorConnectParams;
            } finally {
                // Runs on every path, including a thrown DeserializationException, so it always
                // pairs with decoder.increaseStackDepth() above.
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Starts a fresh Decoder on the given message; Stub passes serviceMessage.getPayload(), so
         * decoding starts at the payload.
         */
        public static SharedWorkerConnectorConnectParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // The offsets below count from the struct start returned here, which is the same base
            // decode() reads from.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(dataHeader);
            dataEncoder.encode(this.workerInfo, 8, false);
            dataEncoder.encode(this.client, 16, false, SharedWorkerClient.MANAGER);
            dataEncoder.encode(this.creationContextType, 24);
            dataEncoder.encode(this.messagePort, 32, false);
            dataEncoder.encode(this.blobUrlToken, 40, true, BlobUrlToken.manager);
            dataEncoder.encode(this.extraValue, 48);
        }
    }

    public SharedWorkerConnector_Internal() {
    }
}
