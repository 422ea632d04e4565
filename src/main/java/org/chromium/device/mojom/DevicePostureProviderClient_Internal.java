/*
 * Carries DevicePostureProviderClient's single one-way call, onPostureChanged, across a Mojo
 * message pipe. The Proxy packs the posture int into a params struct. It sends that struct with a
 * header whose type is ordinal 0 and that asks for no reply. On the receiving side the Stub checks
 * the header, decodes the struct, validates the posture against DevicePostureType and passes it to
 * the implementation. MANAGER ties the two halves together by building a Proxy or a Stub for the
 * interface name it reports.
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

class DevicePostureProviderClient_Internal {

    /**
     * Reports the interface name and version 0, and builds the two halves: a Proxy that writes
     * calls onto a pipe and a Stub that turns incoming messages back into calls on an
     * implementation.
     */
    public static final Interface.Manager<DevicePostureProviderClient, DevicePostureProviderClient.Proxy> MANAGER =
            new Interface.Manager<DevicePostureProviderClient, DevicePostureProviderClient.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.DevicePostureProviderClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevicePostureProviderClient[] buildArray(int size) {
            return new DevicePostureProviderClient[size];
        }

        @Override
        public DevicePostureProviderClient_Internal.Proxy buildProxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            return new DevicePostureProviderClient_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public DevicePostureProviderClient_Internal.Stub buildStub(Core core, DevicePostureProviderClient impl) {
            return new DevicePostureProviderClient_Internal.Stub(core, impl);
        }
    };

    /**
     * Header type for onPostureChanged; the Proxy writes it and the Stub's switch matches on it,
     * so both must keep the same value.
     */
    private static final int DEVICE_POSTURE_PROVIDER_CLIENT_ON_POSTURE_CHANGED_ORDINAL = 0;

    public DevicePostureProviderClient_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements DevicePostureProviderClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
        @Override
        public void onPostureChanged(int posture) {
            DevicePostureProviderClientOnPostureChangedParams _message = new DevicePostureProviderClientOnPostureChangedParams();
            _message.posture = posture;
            // Sent through accept rather than acceptWithResponder, with a header carrying only the
            // ordinal, so no reply is expected and nothing waits for one.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DEVICE_POSTURE_PROVIDER_CLIENT_ON_POSTURE_CHANGED_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<DevicePostureProviderClient> {

        public Stub(Core core, DevicePostureProviderClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Besides the sync flag (4), no flag may be set on a message without a response.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case DEVICE_POSTURE_PROVIDER_CLIENT_ON_POSTURE_CHANGED_ORDINAL:
                        // A posture outside 0 to 2 makes decode throw DeserializationException,
                        // which is caught below, so the implementation is never called with such a
                        // value; for example, posture 3 ends with accept returning false.
                        DevicePostureProviderClientOnPostureChangedParams data =
                                DevicePostureProviderClientOnPostureChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onPostureChanged(data.posture);
                        return true;
                    default:
                        // Any other type, including an unknown ordinal, is refused by returning
                        // false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects the response flag (1), optionally together with the sync flag (4).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // onPostureChanged has no case here, so a copy of it sent as expecting a reply is
                // refused; only the control message of type -1 gets a response.
                switch(header.getType()) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class DevicePostureProviderClientOnPostureChangedParams extends Struct {

        /**
         * 16 bytes: the data header followed by the posture int at offset 8. VERSION_ARRAY lists
         * version 0 as the only known layout.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int posture;

        public DevicePostureProviderClientOnPostureChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevicePostureProviderClientOnPostureChangedParams() {
            this(0);
        }

        public static DevicePostureProviderClientOnPostureChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it stays balanced even when header validation or the enum check throws.
         */
        public static DevicePostureProviderClientOnPostureChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevicePostureProviderClientOnPostureChangedParams result =
                        new DevicePostureProviderClientOnPostureChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.posture = decoder0.readInt(8);
                org.chromium.device.mojom.DevicePostureType.validate(result.posture);
                result.posture = org.chromium.device.mojom.DevicePostureType.toValue(result.posture);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the posture at offset 8 of this struct's data, the same place decode reads
            // it; the value is not range-checked on the sending side.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(posture, 8);
        }
    }
}
