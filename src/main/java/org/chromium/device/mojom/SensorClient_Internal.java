/*
 * Carries the SensorClient interface over Mojo messages. Both methods are one-way with no
 * arguments: onRaiseError is type 0 and onSensorReadingChanged is type 1. Proxy sends each as an
 * empty struct through accept, and Stub.accept validates the header, decodes the empty payload and
 * calls the matching implementation method. Stub.acceptWithResponder only serves control requests,
 * since neither method replies. MANAGER supplies the interface name and version 0 and builds both
 * ends.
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
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class SensorClient_Internal {
    /**
     * Assigned in the static block at the end of the class, and used by Stub for control messages.
     */
    public static final Interface.Manager<SensorClient, SensorClient.Proxy> MANAGER;
    /**
     * Empty struct for onRaiseError; size 8 is only the header.
     */
    public static final class SensorClientRaiseErrorParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        static {
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public SensorClientRaiseErrorParams() {
            this(0);
        }
        public SensorClientRaiseErrorParams(int version) {
            super(8, version);
        }
        public static SensorClientRaiseErrorParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header's elementsOrVersion becomes the version; there are no fields to read.
                return new SensorClientRaiseErrorParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        public static SensorClientRaiseErrorParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only the header is written; the returned field encoder is unused.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        }
    }
    /**
     * Empty struct for onSensorReadingChanged, with the same 8-byte header-only layout.
     */
    public static final class SensorClientSensorReadingChangedParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        static {
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public SensorClientSensorReadingChangedParams() {
            this(0);
        }
        public SensorClientSensorReadingChangedParams(int version) {
            super(8, version);
        }
        public static SensorClientSensorReadingChangedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Validates the header and records its version; nothing else follows.
                return new SensorClientSensorReadingChangedParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        public static SensorClientSensorReadingChangedParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the header only, as there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        }
    }
    /**
     * Receiving end that turns incoming messages into calls on the SensorClient implementation.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SensorClient> {
        public Stub(Core core, SensorClient impl) {
            super(core, impl);
        }
        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Bit 4 is mirrored into the expected flags, and base 0 requires one-way messages
                // not to ask for a reply.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Dispatch: -2 goes to the control helper, 0 to onRaiseError and 1 to
                // onSensorReadingChanged, and anything else returns false. These numbers must
                // match the ones Proxy puts in its headers.
                if (type != -2) {
                    if (type != 0) {
                        if (type != 1) {
                            return false;
                        }
                        // The payload is decoded only to validate it before the notification runs.
                        SensorClientSensorReadingChangedParams.fromMessage(serviceMessage.getPayload());
                        getImpl().onSensorReadingChanged();
                        return true;
                    }
                    SensorClientRaiseErrorParams.fromMessage(serviceMessage.getPayload());
                    getImpl().onRaiseError();
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(SensorClient_Internal.MANAGER, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Base flag 1 means only messages that expect a response reach the type check.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Neither method has a reply, so type -1 control requests are the only thing
                // handled here.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), SensorClient_Internal.MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
    /**
     * Calling end that sends each notification as a header-only message.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements SensorClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }
        @Override // org.chromium.device.mojom.SensorClient
        public void onSensorReadingChanged() {
            SensorClientSensorReadingChangedParams sensorClientSensorReadingChangedParams = new SensorClientSensorReadingChangedParams();
            // MessageHeader(1): type 1 with no flags, the number Stub maps to
            // onSensorReadingChanged.
            getProxyHandler().getMessageReceiver().accept(sensorClientSensorReadingChangedParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }

        @Override // org.chromium.device.mojom.SensorClient
        public void onRaiseError() {
            SensorClientRaiseErrorParams sensorClientRaiseErrorParams = new SensorClientRaiseErrorParams();
            // MessageHeader(0): type 0, which Stub maps to onRaiseError; the type numbers do not
            // follow the order the methods are declared in.
            getProxyHandler().getMessageReceiver().accept(sensorClientRaiseErrorParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }
    public SensorClient_Internal() {
    }
    static {
        // Factory that pairs the interface with its Stub and Proxy classes, and with typed arrays.
        Interface.Manager<SensorClient, SensorClient.Proxy> manager = new Interface.Manager<SensorClient, SensorClient.Proxy>() {
            @Override // org.chromium.mojo.bindings.Interface.Manager
            public Stub buildStub(Core core, SensorClient sensorClient) {
                return new Stub(core, sensorClient);
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public Proxy buildProxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
                return new Proxy(core, messageReceiverWithResponder);
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public SensorClient[] buildArray(int i) {
                return new SensorClient[i];
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public String getName() {
                // Fully qualified interface name reported by the manager.
                return "device.mojom.SensorClient";
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public int getVersion() {
                // Interface version 0, matching the version-0 header tables of both structs.
                return 0;
            }
        };
        MANAGER = manager;
    }
}
