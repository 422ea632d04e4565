/*
 * Carries the three one-way PowerMonitorClient calls over a mojo message pipe. On the sending
 * side, Proxy packs each call's arguments into a params struct, serializes it with a MessageHeader
 * whose type is that call's ordinal, and passes it to the message receiver without waiting for a
 * reply. On the receiving side, Stub validates the header, switches on that type, decodes the
 * matching params struct and calls the same method on the wrapped implementation. Proxy and Stub
 * share the ordinal constants and each struct's encode and decode layout, so these must change
 * together.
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

class PowerMonitorClient_Internal {
    /**
     * Factory for this interface's proxy and stub. getName() returns the interface name. MANAGER is also
     * handed to the control-message helper in both stub paths.
     */
    public static final Interface.Manager<PowerMonitorClient, PowerMonitorClient.Proxy> MANAGER =
            new Interface.Manager<PowerMonitorClient, PowerMonitorClient.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.PowerMonitorClient";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public PowerMonitorClient[] buildArray(int size) {
                    return new PowerMonitorClient[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PowerMonitorClient impl) {
                    return new Stub(core, impl);
                }
            };

    public PowerMonitorClient_Internal() {}

    /**
     * These ordinals are the message type values used both by Proxy when sending and by
     * Stub.accept when dispatching. Renumbering one changes which implementation method an
     * incoming message reaches; for example, a message sent with type 1 ends in onSuspend().
     */
    private static final int ON_POWER_CHANGE_ORDINAL = 0;

    private static final int ON_SUSPEND_ORDINAL = 1;

    private static final int RESUME_ORDINAL = 2;

    /**
     * Each method builds a fresh params struct and sends it with the single-argument accept(), not
     * acceptWithResponder(), so no response is awaited.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PowerMonitorClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSuspend() {
            PowerMonitorClientSuspendParams _message = new PowerMonitorClientSuspendParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(ON_SUSPEND_ORDINAL)));
        }

        @Override
        public void resume() {
            PowerMonitorClientResumeParams _message = new PowerMonitorClientResumeParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(RESUME_ORDINAL)));
        }

        @Override
        public void onPowerChange(boolean on_battery) {
            PowerMonitorClientPowerStateChangeParams _message = new PowerMonitorClientPowerStateChangeParams();
            // This is the only argument; PowerMonitorClientPowerStateChangeParams.encode writes it
            // at offset 8 when serializeWithHeader runs.
            _message.onBattery = on_battery;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(ON_POWER_CHANGE_ORDINAL)));
        }
    }

    /**
     * Turns incoming messages back into calls on the object returned by getImpl(). A failed header
     * validation, an unknown type and a DeserializationException all return false instead of
     * reaching the implementation.
     */
    public static final class Stub extends Interface.Stub<PowerMonitorClient> {
        public Stub(Core core, PowerMonitorClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flags value the header must validate against depends on whether flag 4 is
                // set: 5 when it is, 1 when it is not. A mismatch rejects the message before any
                // payload is read.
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
                // Decoding errors are printed to standard error and become a false return, so a
                // malformed payload never reaches the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags value is 4 when flag 4 is set and 0 otherwise, unlike
                // the 5 or 1 required in acceptWithResponder.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message, handled by the helper.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_POWER_CHANGE_ORDINAL: {
                        // If the payload's data header fails validation against VERSION_ARRAY, the
                        // DeserializationException is caught below and onPowerChange is not
                        // called.
                        PowerMonitorClientPowerStateChangeParams data = PowerMonitorClientPowerStateChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onPowerChange(data.onBattery);
                        return true;
                    }
                    case ON_SUSPEND_ORDINAL: {
                        // The decoded struct is discarded because it has no fields. Decoding still
                        // validates the payload header, though, so a malformed payload stops here
                        // and onSuspend() is never called.
                        PowerMonitorClientSuspendParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSuspend();
                        return true;
                    }
                    case RESUME_ORDINAL: {
                        // As with suspend, decoding only checks the empty struct's header before
                        // resume() runs.
                        PowerMonitorClientResumeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resume();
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
     * Empty params for resume(): only the data header is written or read, so STRUCT_SIZE is 8 and
     * there are no field offsets.
     */
    public static final class PowerMonitorClientResumeParams extends Struct {
        private static final int STRUCT_SIZE = 8;

        /**
         * Holds a single entry, size 8 at version 0, which readAndValidateDataHeader uses to check
         * the incoming header.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PowerMonitorClientResumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorClientResumeParams() {
            this(0);
        }

        public static PowerMonitorClientResumeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null. increaseStackDepth() is paired with decreaseStackDepth() in the finally block, so the pair
         * stays balanced even when decoding throws.
         */
        public static PowerMonitorClientResumeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version from the validated header is kept on the new struct.
                PowerMonitorClientResumeParams result = new PowerMonitorClientResumeParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writing the data header is the whole encoding. The returned encoder goes unused
            // because no fields follow the header.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty params for onSuspend(), laid out the same way as PowerMonitorClientResumeParams: an
     * 8-byte header and no fields.
     */
    public static final class PowerMonitorClientSuspendParams extends Struct {
        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PowerMonitorClientSuspendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorClientSuspendParams() {
            this(0);
        }

        public static PowerMonitorClientSuspendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PowerMonitorClientSuspendParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PowerMonitorClientSuspendParams result = new PowerMonitorClientSuspendParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for onPowerChange: header bytes 0 to 7, then onBattery at offset 8, all within the
     * 16-byte STRUCT_SIZE.
     */
    public static final class PowerMonitorClientPowerStateChangeParams extends Struct {
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean onBattery;

        public PowerMonitorClientPowerStateChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorClientPowerStateChangeParams() {
            this(0);
        }

        public static PowerMonitorClientPowerStateChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PowerMonitorClientPowerStateChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PowerMonitorClientPowerStateChangeParams result = new PowerMonitorClientPowerStateChangeParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and the second argument 0 must match the values used in encode(Encoder)
                // below.
                result.onBattery = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the header, then onBattery at offset 8 with second argument 0, the same pair
            // that decode passes to readBoolean.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(onBattery, 8, 0);
        }
    }
}
