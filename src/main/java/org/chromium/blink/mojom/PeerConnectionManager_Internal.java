/*
 * Connects a seven-call interface to mojo messages in both directions. MANAGER names the interface
 * and builds a Proxy for callers and a Stub around an implementation. Proxy packs each call's
 * arguments into a params struct and sends it with the call's ordinal from 0 to 6. Stub.accept
 * reads the ordinal from the header, decodes the matching struct and calls the implementation.
 * Each struct is an 8-byte data header, followed in some structs by 4-byte ints at offsets 8 and
 * 12. Control messages, type -1 on the responder path and -2 on the plain path, go to
 * InterfaceControlMessagesHelper along with MANAGER.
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

class PeerConnectionManager_Internal {
    /**
     * Stub passes this object to InterfaceControlMessagesHelper at 423 and 471, so the name and
     * version it reports are the ones those control messages see.
     */
    public static final Interface.Manager<PeerConnectionManager, PeerConnectionManager.Proxy> MANAGER = new Interface.Manager<PeerConnectionManager, PeerConnectionManager.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.PeerConnectionManager";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the version-0 data header that every params struct below lists in
            // its VERSION_ARRAY.
            return 0;
        }

        @Override
        public PeerConnectionManager[] buildArray(int size) {
            return new PeerConnectionManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, PeerConnectionManager peerConnectionManager) {
            return new Stub(core, peerConnectionManager);
        }
    };

    /**
     * Has no fields, so its whole 8-byte size is the data header; Proxy sends it with ordinal 6.
     */
    public static final class PeerConnectionManagerGetLegacyStatsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;

        public PeerConnectionManagerGetLegacyStatsParams(int version) {
            // A size of 8 leaves no room for fields after the header.
            super(8, version);
        }

        public static PeerConnectionManagerGetLegacyStatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Paired with decoder.decreaseStackDepth() in the finally, which runs even if reading throws.
            decoder.increaseStackDepth();
            try {
                // The header read from the wire is checked against VERSION_ARRAY, and its
                // elementsOrVersion value becomes this struct's version.
                return new PeerConnectionManagerGetLegacyStatsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerGetLegacyStatsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writing the header is the only encoding step, because the struct carries no fields.
            encoder.getEncoderAtDataOffset(VERSION_HEADER);
        }

        static {
            // A one-entry table, size 8 and version 0, which decode checks headers against;
            // VERSION_HEADER is that same entry, used by encode.
            DataHeader[] headers = {new DataHeader(8, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerGetLegacyStatsParams() {
            // A struct built for sending uses version 0, matching the single entry in
            // VERSION_ARRAY.
            this(0);
        }
    }

    /**
     * Same empty 8-byte layout as the legacy-stats params; Proxy sends it with ordinal 5.
     */
    public static final class PeerConnectionManagerGetStandardStatsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;

        public PeerConnectionManagerGetStandardStatsParams(int version) {
            super(8, version);
        }

        public static PeerConnectionManagerGetStandardStatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new PeerConnectionManagerGetStandardStatsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerGetStandardStatsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_HEADER);
        }

        static {
            DataHeader[] headers = {new DataHeader(8, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerGetStandardStatsParams() {
            this(0);
        }
    }

    /**
     * Size 16 holds the 8-byte header and logId at offset 8; encode writes nothing at bytes 12 to
     * 15.
     */
    public static final class PeerConnectionManagerStopEventLogParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;
        public int logId;

        public PeerConnectionManagerStopEventLogParams(int version) {
            super(16, version);
        }

        public static PeerConnectionManagerStopEventLogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionManagerStopEventLogParams peerConnectionManagerStopEventLogParams = new PeerConnectionManagerStopEventLogParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The offset must match the one used in encode(Encoder) below, or the two sides read
                // different bytes.
                peerConnectionManagerStopEventLogParams.logId = decoder.readInt(8);
                return peerConnectionManagerStopEventLogParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerStopEventLogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_HEADER).encode(this.logId, 8);
        }

        static {
            // The header size of 16 must equal the size passed to super in the constructor.
            DataHeader[] headers = {new DataHeader(16, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerStopEventLogParams() {
            this(0);
        }
    }

    /**
     * Size 16 is exactly the 8-byte header plus logId at offset 8 and maxFileSize at offset 12.
     */
    public static final class PeerConnectionManagerStartEventLogParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;
        public int logId;
        public int maxFileSize;

        public PeerConnectionManagerStartEventLogParams(int version) {
            super(16, version);
        }

        public static PeerConnectionManagerStartEventLogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionManagerStartEventLogParams peerConnectionManagerStartEventLogParams = new PeerConnectionManagerStartEventLogParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                peerConnectionManagerStartEventLogParams.logId = decoder.readInt(8);
                // Offset 12 comes directly after the 4-byte logId that starts at 8; the two
                // offsets must match the ones encode writes at 204 and 205.
                peerConnectionManagerStartEventLogParams.maxFileSize = decoder.readInt(12);
                return peerConnectionManagerStartEventLogParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerStartEventLogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            // logId is written first at 8 and maxFileSize at 12, mirroring decode.
            dataEncoder.encode(this.logId, 8);
            dataEncoder.encode(this.maxFileSize, 12);
        }

        static {
            DataHeader[] headers = {new DataHeader(16, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerStartEventLogParams() {
            this(0);
        }
    }

    public static final class PeerConnectionManagerOnSpeedLimitChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;
        /**
         * Decode passes speedLimit through unchanged, with no validation or mapping step.
         */
        public int speedLimit;

        public PeerConnectionManagerOnSpeedLimitChangeParams(int version) {
            super(16, version);
        }

        public static PeerConnectionManagerOnSpeedLimitChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionManagerOnSpeedLimitChangeParams peerConnectionManagerOnSpeedLimitChangeParams = new PeerConnectionManagerOnSpeedLimitChangeParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Read from offset 8, the same offset encode writes at 248.
                peerConnectionManagerOnSpeedLimitChangeParams.speedLimit = decoder.readInt(8);
                return peerConnectionManagerOnSpeedLimitChangeParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerOnSpeedLimitChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_HEADER).encode(this.speedLimit, 8);
        }

        static {
            DataHeader[] headers = {new DataHeader(16, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerOnSpeedLimitChangeParams() {
            this(0);
        }
    }

    /**
     * Proxy sends it with ordinal 1; its decode is the only one here that post-processes a field.
     */
    public static final class PeerConnectionManagerOnThermalStateChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;
        public int thermalState;

        public PeerConnectionManagerOnThermalStateChangeParams(int version) {
            super(16, version);
        }

        public static PeerConnectionManagerOnThermalStateChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionManagerOnThermalStateChangeParams peerConnectionManagerOnThermalStateChangeParams = new PeerConnectionManagerOnThermalStateChangeParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The raw wire value is stored first, then passed to DeviceThermalState.validate.
                int thermalState = decoder.readInt(8);
                peerConnectionManagerOnThermalStateChangeParams.thermalState = thermalState;
                DeviceThermalState.validate(thermalState);
                // The value the implementation receives is whatever
                // DeviceThermalState.toKnownValue returns for the wire value, which may differ
                // from the value that was sent.
                peerConnectionManagerOnThermalStateChangeParams.thermalState = DeviceThermalState.toKnownValue(peerConnectionManagerOnThermalStateChangeParams.thermalState);
                return peerConnectionManagerOnThermalStateChangeParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerOnThermalStateChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_HEADER).encode(this.thermalState, 8);
        }

        static {
            DataHeader[] headers = {new DataHeader(16, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerOnThermalStateChangeParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte struct sent with ordinal 0; it carries only the header.
     */
    public static final class PeerConnectionManagerOnSuspendParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;

        public PeerConnectionManagerOnSuspendParams(int version) {
            super(8, version);
        }

        public static PeerConnectionManagerOnSuspendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new PeerConnectionManagerOnSuspendParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PeerConnectionManagerOnSuspendParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_HEADER);
        }

        static {
            DataHeader[] headers = {new DataHeader(8, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerOnSuspendParams() {
            this(0);
        }
    }

    /**
     * Every call is sent as a one-way message with no responder; the ordinals 0 to 6 must match
     * the cases in Stub.accept.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PeerConnectionManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void onSuspend() {
            PeerConnectionManagerOnSuspendParams peerConnectionManagerOnSuspendParams = new PeerConnectionManagerOnSuspendParams();
            // serializeWithHeader combines the encoded struct with a header carrying ordinal 0 and
            // hands the message to the receiver; the method returns without waiting for a reply.
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerOnSuspendParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void onThermalStateChange(int thermalState) {
            PeerConnectionManagerOnThermalStateChangeParams peerConnectionManagerOnThermalStateChangeParams = new PeerConnectionManagerOnThermalStateChangeParams();
            // The caller's value is sent unchanged; any mapping through DeviceThermalState happens
            // only on the receiving side in decode.
            peerConnectionManagerOnThermalStateChangeParams.thermalState = thermalState;
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerOnThermalStateChangeParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void onSpeedLimitChange(int speedLimit) {
            PeerConnectionManagerOnSpeedLimitChangeParams peerConnectionManagerOnSpeedLimitChangeParams = new PeerConnectionManagerOnSpeedLimitChangeParams();
            peerConnectionManagerOnSpeedLimitChangeParams.speedLimit = speedLimit;
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerOnSpeedLimitChangeParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void startEventLog(int logId, int maxFileSize) {
            PeerConnectionManagerStartEventLogParams peerConnectionManagerStartEventLogParams = new PeerConnectionManagerStartEventLogParams();
            // logId and maxFileSize fill offsets 8 and 12 of the 16-byte struct, in that order.
            peerConnectionManagerStartEventLogParams.logId = logId;
            peerConnectionManagerStartEventLogParams.maxFileSize = maxFileSize;
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerStartEventLogParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void stopEventLog(int logId) {
            PeerConnectionManagerStopEventLogParams peerConnectionManagerStopEventLogParams = new PeerConnectionManagerStopEventLogParams();
            peerConnectionManagerStopEventLogParams.logId = logId;
            // Ordinal 4 must match the type 4 case in Stub.accept, which decodes a StopEventLog
            // params struct.
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerStopEventLogParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void getStandardStats() {
            PeerConnectionManagerGetStandardStatsParams peerConnectionManagerGetStandardStatsParams = new PeerConnectionManagerGetStandardStatsParams();
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerGetStandardStatsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void getLegacyStats() {
            PeerConnectionManagerGetLegacyStatsParams peerConnectionManagerGetLegacyStatsParams = new PeerConnectionManagerGetLegacyStatsParams();
            // Ordinal 6 is the last one; Stub.accept checks for it inside the branch taken when
            // the type is not 5.
            getProxyHandler().getMessageReceiver().accept(peerConnectionManagerGetLegacyStatsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }
    }

    /**
     * Wraps an implementation of PeerConnectionManager and turns each incoming message into one
     * call on it, obtained through getImpl().
     */
    public static final class Stub extends Interface.Stub<PeerConnectionManager> {
        public Stub(Core core, PeerConnectionManager peerConnectionManager) {
            super(core, peerConnectionManager);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The flag value accepted here is one greater than the one accept accepts for the same
                // header.hasFlag(4) case.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only type -1 is handled here; all seven interface calls are one-way, so a method
                // ordinal arriving with a responder returns false.
                if (header.getType() != -1) {
                    return false;
                }
                // The reply to the control message goes out through the given messageReceiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), PeerConnectionManager_Internal.MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flag value depends on whether flag 4 is set, in the same way as at
                // 417 but one lower.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Type -2 skips the ordinal chain and goes straight to handleRunOrClosePipe.
                if (type != -2) {
                    if (type == 0) {
                        // The decoded struct is discarded, but decoding still validates the
                        // header, so a malformed message throws before onSuspend is called.
                        PeerConnectionManagerOnSuspendParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().onSuspend();
                        return true;
                    } else if (type == 1) {
                        // For example, a type 1 message with thermalState 3 on the wire is
                        // validated and mapped inside decode, and the implementation receives the
                        // mapped value.
                        PeerConnectionManagerOnThermalStateChangeParams thermalStateParams = PeerConnectionManagerOnThermalStateChangeParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().onThermalStateChange(thermalStateParams.thermalState);
                        return true;
                    } else if (type == 2) {
                        PeerConnectionManagerOnSpeedLimitChangeParams speedLimitParams = PeerConnectionManagerOnSpeedLimitChangeParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().onSpeedLimitChange(speedLimitParams.speedLimit);
                        return true;
                    } else if (type == 3) {
                        PeerConnectionManagerStartEventLogParams startParams = PeerConnectionManagerStartEventLogParams.decodeMessage(serviceMessage.getPayload());
                        // Arguments are passed in the same order Proxy.startEventLog set them,
                        // logId first and maxFileSize second.
                        getImpl().startEventLog(startParams.logId, startParams.maxFileSize);
                        return true;
                    } else if (type == 4) {
                        PeerConnectionManagerStopEventLogParams stopParams = PeerConnectionManagerStopEventLogParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().stopEventLog(stopParams.logId);
                        return true;
                    } else if (type != 5) {
                        if (type == 6) {
                            PeerConnectionManagerGetLegacyStatsParams.decodeMessage(serviceMessage.getPayload());
                            getImpl().getLegacyStats();
                            return true;
                        }
                    } else {
                        PeerConnectionManagerGetStandardStatsParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().getStandardStats();
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.handleRunOrClosePipe(PeerConnectionManager_Internal.MANAGER, serviceMessage)) {
                    return true;
                }
                // Reached for an unknown ordinal, or for a type -2 message that
                // handleRunOrClosePipe did not handle.
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public PeerConnectionManager_Internal() {
    }
}
