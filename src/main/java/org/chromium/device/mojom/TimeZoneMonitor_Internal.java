/*
 * Binds the TimeZoneMonitor interface to message pipes. MANAGER builds a Proxy that turns
 * addClient calls into messages, and a Stub that turns incoming messages back into calls on an
 * implementation. The Proxy wraps the client in TimeZoneMonitorAddClientParams, serializes it
 * under header ordinal 0 and hands it to the proxy handler's receiver. The Stub validates the
 * header, decodes the same struct for ordinal 0 and calls addClient on its impl, while types -2
 * and -1 go to InterfaceControlMessagesHelper together with MANAGER. Proxy and Stub agree only
 * through the ordinal and the struct layout, so both must change together.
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

class TimeZoneMonitor_Internal {
    /**
     * Factory and descriptor for both sides of the pipe; the Stub also passes it to the
     * control-message helper, so its name and version 0 describe this interface there.
     */
    public static final Interface.Manager<TimeZoneMonitor, TimeZoneMonitor.Proxy> MANAGER = new Interface.Manager<TimeZoneMonitor, TimeZoneMonitor.Proxy>() {
        @Override
        public Stub buildStub(Core core, TimeZoneMonitor impl) {
            return new Stub(core, impl);
        }

        @Override
        public TimeZoneMonitor[] buildArray(int size) {
            return new TimeZoneMonitor[size];
        }

        @Override
        public TimeZoneMonitor_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new TimeZoneMonitor_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public String getName() {
            return "device.mojom.TimeZoneMonitor";
        }

        @Override
        public int getVersion() {
            return 0;
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements TimeZoneMonitor.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addClient(TimeZoneMonitorClient client) {
            TimeZoneMonitorAddClientParams _message = new TimeZoneMonitorAddClientParams();
            _message.client = client;
            // The message is sent through accept with no responder, so addClient gets no reply;
            // ordinal 0 here must match the type the Stub dispatches on.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<TimeZoneMonitor> {
        public Stub(Core core, TimeZoneMonitor impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 4 is folded into the expected flags (4 if the header has it, 0 if not), so
                // the header is checked against its own bit 4 plus no other flags.
                if (!header.validateHeader((header.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                int type = header.getType();
                if (type == 0) {
                    // Decoding happens before the impl is called, so a malformed payload throws
                    // DeserializationException and the impl never sees the call.
                    getImpl().addClient(TimeZoneMonitorAddClientParams.decodeMessage(messageWithHeader.getPayload()).client);
                    return true;
                } else if (type != -2) {
                    return false;
                } else {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(TimeZoneMonitor_Internal.MANAGER, messageWithHeader);
                }
            } catch (DeserializationException e) {
                // Decode failures are logged to stderr and reported as false rather than
                // propagated to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in accept but with bit 1 added to the expectation (5 or 1),
                // because this entry point is given a responder.
                if (!header.validateHeader((header.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                int type = header.getType();
                // Only type -1 is served here; addClient never arrives this way, since the Proxy
                // sends it without a responder.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), TimeZoneMonitor_Internal.MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public TimeZoneMonitor_Internal() {
    }

    public static final class TimeZoneMonitorAddClientParams extends Struct {
        /**
         * 16 bytes: the 8-byte data header plus the 8 bytes at offset 8 that hold the client
         * interface. Version 0 is the only entry in VERSION_ARRAY, so it is the only layout
         * readAndValidateDataHeader is given to match.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(16, 0);
        public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};
        public TimeZoneMonitorClient client;

        public TimeZoneMonitorAddClientParams(int version) {
            super(16, version);
        }

        public TimeZoneMonitorAddClientParams() {
            this(0);
        }

        public static TimeZoneMonitorAddClientParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static TimeZoneMonitorAddClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation or the interface read throws.
            decoder.increaseStackDepth();
            try {
                TimeZoneMonitorAddClientParams result = new TimeZoneMonitorAddClientParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Offset 8 and nullable=false mirror the encode call below; a change to one side
                // must be made to the other.
                result.client = decoder.readServiceInterface(8, false, TimeZoneMonitorClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.client, 8, false, TimeZoneMonitorClient.MANAGER);
        }
    }
}
