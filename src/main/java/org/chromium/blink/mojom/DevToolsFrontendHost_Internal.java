/*
 * Connects blink.mojom.DevToolsFrontendHost to Mojo messages. Proxy wraps a
 * DeprecatedDictionaryValue in a params struct and sends it as one-way message type 0. Stub
 * validates the header, decodes that struct and calls the implementation's
 * dispatchEmbedderMessage. The interface has no method with a reply, so acceptWithResponder only
 * serves control message -1 through the shared helper. MANAGER names the interface, gives version
 * 0, and builds the Proxy and Stub.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;

class DevToolsFrontendHost_Internal {
    /**
     * Both Stub methods pass this manager to the control-message helper, and buildArray lets the
     * bindings allocate arrays of the interface type.
     */
    public static final Interface.Manager<DevToolsFrontendHost, DevToolsFrontendHost.Proxy> MANAGER = new Interface.Manager<DevToolsFrontendHost, DevToolsFrontendHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.DevToolsFrontendHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevToolsFrontendHost[] buildArray(int size) {
            return new DevToolsFrontendHost[size];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, DevToolsFrontendHost impl) {
            return new Stub(core, impl);
        }
    };

    public DevToolsFrontendHost_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements DevToolsFrontendHost.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.DevToolsFrontendHost
        public void dispatchEmbedderMessage(DeprecatedDictionaryValue message) {
            DevToolsFrontendHostDispatchEmbedderMessageParams s = new DevToolsFrontendHostDispatchEmbedderMessageParams();
            s.message = message;
            // Type 0 with no flags is one-way with no responder, so the Stub handles it in accept.
            getProxyHandler().getMessageReceiver().accept(s.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<DevToolsFrontendHost> {
        public Stub(org.chromium.mojo.system.Core core, DevToolsFrontendHost impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) may be set on a message without a response.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type 0 is the only method, -2 is a control message, and every other type is
                // refused.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(DevToolsFrontendHost_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // A malformed payload throws DeserializationException, which is caught
                        // below.
                        DevToolsFrontendHostDispatchEmbedderMessageParams data = DevToolsFrontendHostDispatchEmbedderMessageParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().dispatchEmbedderMessage(data.message);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Errors are logged to standard error and become false instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Only the interface control message (-1) expects a response here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1) || header.getType() != -1) {
                    return false;
                }
                // The helper sends its answer through receiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), DevToolsFrontendHost_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * 16 bytes: 8 of data header plus the message pointer at offset 8.
     */
    public static final class DevToolsFrontendHostDispatchEmbedderMessageParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DeprecatedDictionaryValue message = null;

        public DevToolsFrontendHostDispatchEmbedderMessageParams(int version) {
            super(16, version);
        }

        public DevToolsFrontendHostDispatchEmbedderMessageParams() {
            this(0);
        }

        public static DevToolsFrontendHostDispatchEmbedderMessageParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives null.
            if (decoder0 == null) {
                return null;
            }
            // Depth is restored in finally even if decoding throws.
            decoder0.increaseStackDepth();
            try {
                // The version comes from the validated header; VERSION_ARRAY lists only version 0
                // at size 16.
                DevToolsFrontendHostDispatchEmbedderMessageParams result = new DevToolsFrontendHostDispatchEmbedderMessageParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // message is read with false, the same flag encode writes it with.
                result.message = DeprecatedDictionaryValue.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsFrontendHostDispatchEmbedderMessageParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Writes the pointer at the same offset 8, with the same flag, that decode reads, so
            // the two must change together.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.message, 8, false);
        }
    }
}
