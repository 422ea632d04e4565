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
 * Bindings for blink.mojom.PeerConnectionManager: one parameter struct per method, a Proxy that
 * sends them and a Stub that dispatches them by ordinal.
 */
class PeerConnectionManager_Internal {
    /**
     * Handed to InterfaceControlMessagesHelper by both Stub paths; f builds arrays, g wraps a
     * receiver in a Proxy, h wraps an implementation in a Stub.
     */
    public static final Interface.Manager<PeerConnectionManager, PeerConnectionManager.Proxy> MANAGER = new Interface.Manager<PeerConnectionManager, PeerConnectionManager.Proxy>() {
        @Override
        public String j() {
            return "blink.mojom.PeerConnectionManager";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public PeerConnectionManager[] f(int size) {
            return new PeerConnectionManager[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub h(Core core, PeerConnectionManager peerConnectionManager) {
            return new Stub(core, peerConnectionManager);
        }
    };

    /**
     * No fields, so the struct is only its 8-byte header (DataHeader size 8, version 0).
     */
    public static final class PeerConnectionManagerGetLegacyStatsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;

        public PeerConnectionManagerGetLegacyStatsParams(int version) {
            super(8, version);
        }

        public static PeerConnectionManagerGetLegacyStatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Paired with decoder.a() in the finally, which runs even if reading throws.
            decoder.c();
            try {
                // The version passed in comes from the header matched against VERSION_ARRAY, not
                // from the default constructor.
                return new PeerConnectionManagerGetLegacyStatsParams(decoder.d(VERSION_ARRAY).b);
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerGetLegacyStatsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER);
        }

        static {
            // The only known layout is size 8 at version 0; a longer struct needs another entry
            // here.
            DataHeader[] headers = {new DataHeader(8, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerGetLegacyStatsParams() {
            this(0);
        }
    }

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
            decoder.c();
            try {
                return new PeerConnectionManagerGetStandardStatsParams(decoder.d(VERSION_ARRAY).b);
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerGetStandardStatsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER);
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
     * The 8-byte header plus one 4-byte int gives 16 bytes; logId sits at offset 8.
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
            decoder.c();
            try {
                PeerConnectionManagerStopEventLogParams peerConnectionManagerStopEventLogParams = new PeerConnectionManagerStopEventLogParams(decoder.d(VERSION_ARRAY).b);
                // The offset must match the one used in a(Encoder) below, or the two sides read
                // different bytes.
                peerConnectionManagerStopEventLogParams.logId = decoder.x(8);
                return peerConnectionManagerStopEventLogParams;
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerStopEventLogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER).j(this.logId, 8);
        }

        static {
            DataHeader[] headers = {new DataHeader(16, 0)};
            VERSION_ARRAY = headers;
            VERSION_HEADER = headers[0];
        }

        public PeerConnectionManagerStopEventLogParams() {
            this(0);
        }
    }

    /**
     * Two ints packed after the header: logId at offset 8 and maxFileSize at 12, filling bytes 8
     * to 15 of the declared 16.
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
            decoder.c();
            try {
                PeerConnectionManagerStartEventLogParams peerConnectionManagerStartEventLogParams = new PeerConnectionManagerStartEventLogParams(decoder.d(VERSION_ARRAY).b);
                peerConnectionManagerStartEventLogParams.logId = decoder.x(8);
                // Offset 12 follows straight on the 4-byte logId at 8; changing either offset
                // means changing both decode and encode.
                peerConnectionManagerStartEventLogParams.maxFileSize = decoder.x(12);
                return peerConnectionManagerStartEventLogParams;
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerStartEventLogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            Encoder dataEncoder = encoder.N(VERSION_HEADER);
            dataEncoder.j(this.logId, 8);
            dataEncoder.j(this.maxFileSize, 12);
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

    /**
     * speedLimit is an int at offset 8 in a 16-byte struct.
     */
    public static final class PeerConnectionManagerOnSpeedLimitChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader VERSION_HEADER;
        public int speedLimit;

        public PeerConnectionManagerOnSpeedLimitChangeParams(int version) {
            super(16, version);
        }

        public static PeerConnectionManagerOnSpeedLimitChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                PeerConnectionManagerOnSpeedLimitChangeParams peerConnectionManagerOnSpeedLimitChangeParams = new PeerConnectionManagerOnSpeedLimitChangeParams(decoder.d(VERSION_ARRAY).b);
                peerConnectionManagerOnSpeedLimitChangeParams.speedLimit = decoder.x(8);
                return peerConnectionManagerOnSpeedLimitChangeParams;
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerOnSpeedLimitChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER).j(this.speedLimit, 8);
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
     * thermalState is the only field here that is checked on decode; the other int fields are
     * taken as read.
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
            decoder.c();
            try {
                PeerConnectionManagerOnThermalStateChangeParams peerConnectionManagerOnThermalStateChangeParams = new PeerConnectionManagerOnThermalStateChangeParams(decoder.d(VERSION_ARRAY).b);
                int thermalState = decoder.x(8);
                // Set before validation so the field holds the value as read until toRawValue
                // replaces it below.
                peerConnectionManagerOnThermalStateChangeParams.thermalState = thermalState;
                // The value is passed to DeviceThermalState.validate before it reaches the
                // implementation.
                DeviceThermalState.c(thermalState);
                // The value handed to onThermalStateChange is the result of toRawValue, not the
                // raw read.
                peerConnectionManagerOnThermalStateChangeParams.thermalState = DeviceThermalState.b(peerConnectionManagerOnThermalStateChangeParams.thermalState);
                return peerConnectionManagerOnThermalStateChangeParams;
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerOnThermalStateChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER).j(this.thermalState, 8);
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
            decoder.c();
            try {
                return new PeerConnectionManagerOnSuspendParams(decoder.d(VERSION_ARRAY).b);
            } finally {
                decoder.a();
            }
        }

        public static PeerConnectionManagerOnSuspendParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER);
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
     * the cases in Stub.Y1.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PeerConnectionManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void onSuspend() {
            PeerConnectionManagerOnSuspendParams peerConnectionManagerOnSuspendParams = new PeerConnectionManagerOnSuspendParams();
            // Ordinal 0 is onSuspend; the empty struct still goes out as a header-only payload.
            co().B().Y1(peerConnectionManagerOnSuspendParams.d(co().Fo(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void onThermalStateChange(int thermalState) {
            PeerConnectionManagerOnThermalStateChangeParams peerConnectionManagerOnThermalStateChangeParams = new PeerConnectionManagerOnThermalStateChangeParams();
            peerConnectionManagerOnThermalStateChangeParams.thermalState = thermalState;
            // Ordinal 1; thermalState is encoded as given, and only the receiving decode checks
            // it.
            co().B().Y1(peerConnectionManagerOnThermalStateChangeParams.d(co().Fo(), new MessageHeader(1)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void onSpeedLimitChange(int speedLimit) {
            PeerConnectionManagerOnSpeedLimitChangeParams peerConnectionManagerOnSpeedLimitChangeParams = new PeerConnectionManagerOnSpeedLimitChangeParams();
            peerConnectionManagerOnSpeedLimitChangeParams.speedLimit = speedLimit;
            co().B().Y1(peerConnectionManagerOnSpeedLimitChangeParams.d(co().Fo(), new MessageHeader(2)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void startEventLog(int logId, int maxFileSize) {
            PeerConnectionManagerStartEventLogParams peerConnectionManagerStartEventLogParams = new PeerConnectionManagerStartEventLogParams();
            peerConnectionManagerStartEventLogParams.logId = logId;
            peerConnectionManagerStartEventLogParams.maxFileSize = maxFileSize;
            // Ordinal 3; both ints travel in one 16-byte struct, logId first.
            co().B().Y1(peerConnectionManagerStartEventLogParams.d(co().Fo(), new MessageHeader(3)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void stopEventLog(int logId) {
            PeerConnectionManagerStopEventLogParams peerConnectionManagerStopEventLogParams = new PeerConnectionManagerStopEventLogParams();
            peerConnectionManagerStopEventLogParams.logId = logId;
            co().B().Y1(peerConnectionManagerStopEventLogParams.d(co().Fo(), new MessageHeader(4)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void getStandardStats() {
            PeerConnectionManagerGetStandardStatsParams peerConnectionManagerGetStandardStatsParams = new PeerConnectionManagerGetStandardStatsParams();
            // Ordinal 5 is getStandardStats and ordinal 6 is getLegacyStats; the numbers do not
            // follow declaration order here.
            co().B().Y1(peerConnectionManagerGetStandardStatsParams.d(co().Fo(), new MessageHeader(5)));
        }

        @Override // org.chromium.blink.mojom.PeerConnectionManager
        public void getLegacyStats() {
            PeerConnectionManagerGetLegacyStatsParams peerConnectionManagerGetLegacyStatsParams = new PeerConnectionManagerGetLegacyStatsParams();
            co().B().Y1(peerConnectionManagerGetLegacyStatsParams.d(co().Fo(), new MessageHeader(6)));
        }
    }

    /**
     * Receives messages for an implementation and calls the matching method; unknown or malformed
     * messages give false.
     */
    public static final class Stub extends Interface.Stub<PeerConnectionManager> {
        public Stub(Core core, PeerConnectionManager peerConnectionManager) {
            super(core, peerConnectionManager);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean Ec(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader header = serviceMessage.d();
                // The flag value accepted here is one greater than the one Y1 accepts for the same
                // header.f(4) case.
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                // No method of this interface takes a response, so only the control message with
                // type -1 is accepted on this path.
                if (header.e() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.a(Fo(), PeerConnectionManager_Internal.MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean Y1(Message message) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader header = serviceMessage.d();
                // Headers that fail this check are rejected before any method is called.
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.e();
                // Type -2 is the control message, handled by InterfaceControlMessagesHelper
                // instead of the implementation.
                if (type != -2) {
                    if (type == 0) {
                        // Decoded although it carries no fields, so a payload that fails to decode
                        // ends in the catch below instead of reaching onSuspend.
                        PeerConnectionManagerOnSuspendParams.decodeMessage(serviceMessage.e());
                        c().onSuspend();
                        return true;
                    } else if (type == 1) {
                        PeerConnectionManagerOnThermalStateChangeParams thermalStateParams = PeerConnectionManagerOnThermalStateChangeParams.decodeMessage(serviceMessage.e());
                        // Only reached after decode and thermal-state validation have both
                        // returned normally.
                        c().onThermalStateChange(thermalStateParams.thermalState);
                        return true;
                    } else if (type == 2) {
                        PeerConnectionManagerOnSpeedLimitChangeParams speedLimitParams = PeerConnectionManagerOnSpeedLimitChangeParams.decodeMessage(serviceMessage.e());
                        c().onSpeedLimitChange(speedLimitParams.speedLimit);
                        return true;
                    } else if (type == 3) {
                        PeerConnectionManagerStartEventLogParams startParams = PeerConnectionManagerStartEventLogParams.decodeMessage(serviceMessage.e());
                        c().startEventLog(startParams.logId, startParams.maxFileSize);
                        return true;
                    } else if (type == 4) {
                        PeerConnectionManagerStopEventLogParams stopParams = PeerConnectionManagerStopEventLogParams.decodeMessage(serviceMessage.e());
                        c().stopEventLog(stopParams.logId);
                        return true;
                    } else if (type != 5) {
                        if (type == 6) {
                            // Decoded only to reject a malformed payload; the result is not used.
                            PeerConnectionManagerGetLegacyStatsParams.decodeMessage(serviceMessage.e());
                            c().getLegacyStats();
                            return true;
                        }
                    } else {
                        PeerConnectionManagerGetStandardStatsParams.decodeMessage(serviceMessage.e());
                        c().getStandardStats();
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.b(PeerConnectionManager_Internal.MANAGER, serviceMessage)) {
                    return true;
                }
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
