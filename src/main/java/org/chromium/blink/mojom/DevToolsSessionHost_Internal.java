/*
 * Carries two one-way calls across a mojo pipe: a protocol response tagged with a call id, and a
 * notification; each carries a DevToolsMessage and may carry a DevToolsSessionState. The Proxy
 * copies a call's arguments into its params struct and sends it under the method ordinal. The Stub
 * validates the header, decodes the params struct matching that ordinal and calls the
 * implementation. Nested structs travel through pointers, the message as required and the session
 * state as nullable. The manager in field a builds proxies and stubs, and the control-message
 * helper uses it for ordinals -2 and -1.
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

class DevToolsSessionHost_Internal {
    /**
     * Both Stub methods pass this manager to InterfaceControlMessagesHelper; buildProxy and
     * buildStub create the classes below.
     */
    public static final Interface.Manager<DevToolsSessionHost, DevToolsSessionHost.Proxy> a = new Interface.Manager<DevToolsSessionHost, DevToolsSessionHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.DevToolsSessionHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevToolsSessionHost[] buildArray(int size) {
            return new DevToolsSessionHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DevToolsSessionHost impl) {
            return new Stub(core, impl);
        }
    };

    public DevToolsSessionHost_Internal() {
    }

    /**
     * Layout: header, DevToolsMessage pointer at offset 8, DevToolsSessionState pointer at offset
     * 16, 24 bytes in all.
     */
    public static final class DevToolsSessionHostDispatchProtocolNotificationParams extends Struct {
        /**
         * The single accepted header, size 24 at version 0.
         */
        public static final DataHeader[] e = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader f = e[0];
        public DevToolsMessage message;
        public DevToolsSessionState sessionState;

        public DevToolsSessionHostDispatchProtocolNotificationParams(int version) {
            super(24, version);
        }

        public DevToolsSessionHostDispatchProtocolNotificationParams() {
            this(0);
        }

        public static DevToolsSessionHostDispatchProtocolNotificationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                // Balanced in finally, and each nested decode raises and lowers the same depth
                // count in turn.
                decoder.increaseStackDepth();

                DevToolsSessionHostDispatchProtocolNotificationParams decoded;
                try {
                    DataHeader header = decoder.readAndValidateDataHeader(e);
                    int elementsOrVersion = header.elementsOrVersion;
                    DevToolsSessionHostDispatchProtocolNotificationParams result = new DevToolsSessionHostDispatchProtocolNotificationParams(elementsOrVersion);
                    // readPointer returns a decoder at the pointed-to struct, which
                    // DevToolsMessage.decode then validates and reads; this pointer is read as not
                    // nullable.
                    result.message = DevToolsMessage.decode(decoder.readPointer(8, false));
                    // decode returns null for a null decoder, so an absent nullable pointer leaves
                    // sessionState null.
                    result.sessionState = DevToolsSessionState.decode(decoder.readPointer(16, true));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static DevToolsSessionHostDispatchProtocolNotificationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(f);
            encoderCompleter.encode(this.message, 8, false);
            // true lets a null sessionState be sent, matching the nullable read in decode.
            encoderCompleter.encode(this.sessionState, 16, true);
        }
    }

    /**
     * Layout: header, message pointer at 8, 4-byte callId at 16 padded to the next 8-byte slot,
     * sessionState pointer at 24, 32 bytes in all.
     */
    public static final class DevToolsSessionHostDispatchProtocolResponseParams extends Struct {
        public static final DataHeader[] f = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader g = f[0];
        public int callId;
        public DevToolsMessage message;
        public DevToolsSessionState sessionState;

        public DevToolsSessionHostDispatchProtocolResponseParams(int version) {
            super(32, version);
        }

        public DevToolsSessionHostDispatchProtocolResponseParams() {
            this(0);
        }

        public static DevToolsSessionHostDispatchProtocolResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                DevToolsSessionHostDispatchProtocolResponseParams decoded;
                try {
                    DataHeader header = decoder.readAndValidateDataHeader(f);
                    int elementsOrVersion = header.elementsOrVersion;
                    DevToolsSessionHostDispatchProtocolResponseParams result = new DevToolsSessionHostDispatchProtocolResponseParams(elementsOrVersion);
                    result.message = DevToolsMessage.decode(decoder.readPointer(8, false));
                    // callId is stored inline in the struct, not behind a pointer.
                    result.callId = decoder.readInt(16);
                    result.sessionState = DevToolsSessionState.decode(decoder.readPointer(24, true));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static DevToolsSessionHostDispatchProtocolResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(g);
            encoderCompleter.encode(this.message, 8, false);
            encoderCompleter.encode(this.callId, 16);
            encoderCompleter.encode(this.sessionState, 24, true);
        }
    }

    /**
     * Client side: each call fills a fresh params struct and sends it with no responder, so no
     * reply is awaited.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DevToolsSessionHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void dispatchProtocolNotification(DevToolsMessage message, DevToolsSessionState sessionState) {
            DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolNotificationParams _message = new DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolNotificationParams();
            _message.message = message;
            _message.sessionState = sessionState;
            // Ordinal 1 must match the Stub's case 1, which calls dispatchProtocolNotification.
            MessageHeader _header = new MessageHeader(1);
            // serializeWithHeader builds one Message from header and struct with the proxy's Core;
            // the result of accept is not used.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), _header));
        }

        @Override
        public void dispatchProtocolResponse(DevToolsMessage message, int callId, DevToolsSessionState sessionState) {
            DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolResponseParams _message = new DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolResponseParams();
            _message.message = message;
            _message.callId = callId;
            _message.sessionState = sessionState;
            // Ordinal 0 must match the Stub's case 0, which calls dispatchProtocolResponse.
            MessageHeader _header = new MessageHeader(0);
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), _header));
        }
    }

    /**
     * Service side: maps ordinal 0 to dispatchProtocolResponse and 1 to
     * dispatchProtocolNotification, and returns false for a bad header, an unknown ordinal or a
     * payload that fails to decode.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<DevToolsSessionHost> {
        public Stub(Core core, DevToolsSessionHost impl) {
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
                        // Control message ordinal -2 is handled without a responder; ordinal -1 is
                        // handled only in acceptWithResponder.
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(DevToolsSessionHost_Internal.a, messageWithHeader);
                        case 0:
                            // If decoding throws DeserializationException, the catch below rejects
                            // the message before impl is called.
                            DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolResponseParams data0 = DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolResponseParams.deserialize(messageWithHeader.getPayload());
                            // sessionState may be null here, since it was read from a nullable
                            // pointer.
                            this.getImpl().dispatchProtocolResponse(data0.message, data0.callId, data0.sessionState);
                            return true;
                        case 1:
                            DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolNotificationParams data = DevToolsSessionHost_Internal.DevToolsSessionHostDispatchProtocolNotificationParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().dispatchProtocolNotification(data.message, data.sessionState);
                            return true;
                        // Any other ordinal, such as 2, is rejected.
                        default:
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // The exception is printed and the message rejected; it does not propagate
                // further.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Accepts only control ordinal -1; the helper runs it and answers through messageReceiver.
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
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), DevToolsSessionHost_Internal.a, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
