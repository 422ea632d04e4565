/*
 * Carries TimeZoneMonitorClient calls over Mojo messages. The Proxy packs the time zone string
 * into a params struct and sends it with ordinal 0 through accept, and the Stub decodes that
 * struct and calls onTimeZoneChanged on the implementation. MANAGER ties the interface name and
 * version 0 to both factories. The params struct's encode and decode must agree on the offset and
 * nullability of its single string field.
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

/**
 * Java bindings for device.mojom.TimeZoneMonitorClient. Its single method is one-way, so only the
 * accept path carries interface calls.
 */
class TimeZoneMonitorClient_Internal {

    /**
     * Supplies the interface name, version 0 and Proxy and Stub factories;
     * TimeZoneMonitorClient.MANAGER refers to this same object.
     */
    public static final Interface.Manager<TimeZoneMonitorClient, TimeZoneMonitorClient.Proxy> MANAGER = new Interface.Manager<TimeZoneMonitorClient, TimeZoneMonitorClient.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.TimeZoneMonitorClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public TimeZoneMonitorClient[] buildArray(int size) {
            return new TimeZoneMonitorClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, TimeZoneMonitorClient impl) {
            return new Stub(core, impl);
        }
    };

    public TimeZoneMonitorClient_Internal() {}

    /**
     * Receives messages for a local TimeZoneMonitorClient and dispatches them to getImpl().
     */
    public static final class Stub extends Interface.Stub<TimeZoneMonitorClient> {

        public Stub(Core core, TimeZoneMonitorClient impl) {
            super(core, impl);
        }

        /**
         * No method of this interface replies, so the only message handled here is a control
         * message of type -1; every other type returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flags that validateHeader expects depend on whether flag 4 is set; a failed
                // check returns false before anything else is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                if (type != -1) {
                    return false;
                } else {
                    // Interface control messages are handled by the bindings helper.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to stderr and reported as unhandled by returning
                // false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The same flag-4 switch as in acceptWithResponder, with the expected values for
                // the no-reply path.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type != -2) {
                    switch (type) {
                        case 0:
                            TimeZoneMonitorClientOnTimeZoneChangeParams data =
                                    TimeZoneMonitorClientOnTimeZoneChangeParams.deserialize(messageWithHeader.getPayload());
                            // The decoded string is passed straight to the implementation; decode
                            // reads it as non-nullable, so it is not null here.
                            getImpl().onTimeZoneChanged(data.timeZone);
                            return true;
                        default:
                            return false;
                    }
                } else {
                    // Control messages on this path have no receiver to reply through, so only the
                    // manager and message are passed.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side implementation: each call is serialized and passed to the message receiver, and
     * no reply is awaited.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TimeZoneMonitorClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onTimeZoneChanged(String timezone) {
            TimeZoneMonitorClientOnTimeZoneChangeParams data = new TimeZoneMonitorClientOnTimeZoneChangeParams();
            data.timeZone = timezone;
            // Ordinal 0 is sent through accept with no responder and must match case 0 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(data.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Payload for onTimeZoneChanged: one string, stored as a pointer.
     */
    public static final class TimeZoneMonitorClientOnTimeZoneChangeParams extends Struct {

        /**
         * 16 bytes: the 8-byte data header plus the string pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String timeZone;

        public TimeZoneMonitorClientOnTimeZoneChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TimeZoneMonitorClientOnTimeZoneChangeParams() {
            this(0);
        }

        public static TimeZoneMonitorClientOnTimeZoneChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static TimeZoneMonitorClientOnTimeZoneChangeParams decode(Decoder decoder0) {
            // A null decoder gives a null result instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before reading and lowered in the finally block, so it is
            // restored even when a read throws.
            decoder0.increaseStackDepth();
            try {
                // The header must match the single VERSION_ARRAY entry, size 16 and version 0, or
                // the read throws.
                TimeZoneMonitorClientOnTimeZoneChangeParams result = new TimeZoneMonitorClientOnTimeZoneChangeParams(decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY).elementsOrVersion);

                // Read as non-nullable at offset 8, matching encode(timeZone, 8, false) in encode(Encoder).
                result.timeZone = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets count from the start of the struct, after its 8-byte data header, so the
            // string slot is at 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.timeZone,8,false);
        }
    }
}
