/*
 * Carries the one-way dispatchProtocolCommand call, with a call id, a command string and a
 * read-only payload buffer, across a mojo pipe. The Proxy fills a params struct and sends it under
 * ordinal 0. The Stub validates the header, decodes that struct and calls the implementation's
 * dispatchProtocolCommand. The manager in field a builds proxies, stubs and arrays, and it is
 * passed to the control-message helper for ordinals -2 and -1.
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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

class DevToolsSession_Internal {
    /**
     * Both Stub methods pass this manager to InterfaceControlMessagesHelper; buildProxy and
     * buildStub create the Proxy and Stub below.
     */
    public static final Interface.Manager<DevToolsSession, DevToolsSession.Proxy> a = new Interface.Manager<DevToolsSession, DevToolsSession.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.DevToolsSession";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevToolsSession[] buildArray(int size) {
            return new DevToolsSession[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DevToolsSession impl) {
            return new Stub(core, impl);
        }
    };

    public DevToolsSession_Internal() {
    }

    /**
     * Layout: header, 4-byte callId at offset 8 padded to 8 bytes, command string pointer at 16,
     * payload pointer at 24, 32 bytes in all.
     */
    public static final class DevToolsSessionDispatchProtocolCommandParams extends Struct {
        /**
         * The single accepted header, size 32 at version 0; readAndValidateDataHeader checks
         * incoming headers against it.
         */
        public static final DataHeader[] f = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader g = f[0];
        public int callId;
        public String command;
        public ReadOnlyBuffer payload;

        /**
         * decode passes the version from the incoming header; the no-argument constructor uses 0.
         */
        public DevToolsSessionDispatchProtocolCommandParams(int version) {
            super(32, version);
        }

        public DevToolsSessionDispatchProtocolCommandParams() {
            this(0);
        }

        public static DevToolsSessionDispatchProtocolCommandParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                // Balanced by decreaseStackDepth in finally, including when the nested payload
                // decode throws.
                decoder.increaseStackDepth();

                DevToolsSessionDispatchProtocolCommandParams decoded;
                try {
                    DataHeader header = decoder.readAndValidateDataHeader(f);
                    int elementsOrVersion = header.elementsOrVersion;
                    DevToolsSessionDispatchProtocolCommandParams result = new DevToolsSessionDispatchProtocolCommandParams(elementsOrVersion);
                    // All three fields are required: callId is inline and both pointers are read
                    // as not nullable.
                    result.callId = decoder.readInt(8);
                    result.command = decoder.readString(16, false);
                    // Unlike the inline BigBuffer in DevToolsMessage, this payload is reached
                    // through a pointer and decoded by ReadOnlyBuffer.decode.
                    result.payload = ReadOnlyBuffer.decode(decoder.readPointer(24, false));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static DevToolsSessionDispatchProtocolCommandParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets 8, 16 and 24 match those decode reads, and both pointers are again written
            // as not nullable.
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(g);
            encoderCompleter.encode(this.callId, 8);
            encoderCompleter.encode(this.command, 16, false);
            encoderCompleter.encode(this.payload, 24, false);
        }
    }

    /**
     * Client side: fills a fresh params struct with all three arguments and sends it under ordinal
     * 0.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DevToolsSession.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void dispatchProtocolCommand(int callId, String command, ReadOnlyBuffer payload) {
            DevToolsSession_Internal.DevToolsSessionDispatchProtocolCommandParams _message = new DevToolsSession_Internal.DevToolsSessionDispatchProtocolCommandParams();
            _message.callId = callId;
            _message.command = command;
            _message.payload = payload;
            // Ordinal 0 must match the Stub's case 0, which calls dispatchProtocolCommand.
            MessageHeader _header = new MessageHeader(0);
            // Sent without a responder; dispatchProtocolCommand has no reply.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), _header));
        }
    }

    /**
     * Service side: ordinal 0 becomes a dispatchProtocolCommand call on impl; a bad header, an
     * unknown ordinal or a payload that fails to decode makes accept return false.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<DevToolsSession> {
        public Stub(Core core, DevToolsSession impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value follows whether flag 4 is set on the message, so that flag
                // alone never decides acceptance.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                } else {
                    switch(header.getType()) {
                        // Control message ordinal -2 is handled without a responder; ordinal -1
                        // only reaches acceptWithResponder.
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(DevToolsSession_Internal.a, messageWithHeader);
                        case 0:
                            // If decoding throws DeserializationException, the catch below rejects
                            // the message and impl is not called.
                            DevToolsSession_Internal.DevToolsSessionDispatchProtocolCommandParams data = DevToolsSession_Internal.DevToolsSessionDispatchProtocolCommandParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().dispatchProtocolCommand(data.callId, data.command, data.payload);
                            return true;
                        // Any ordinal other than -2 and 0, for example 1, is rejected.
                        default:
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // The exception is printed and the message rejected instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply; the helper runs control ordinal -1 and answers
         * through messageReceiver.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Like accept's check, but flag 1 must also be set: 5 when flag 4 is present, 1
                // otherwise.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control ordinal -1 may carry a reply, since dispatchProtocolCommand has no response.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), DevToolsSession_Internal.a, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
