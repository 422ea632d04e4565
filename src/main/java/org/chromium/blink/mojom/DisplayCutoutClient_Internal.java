/*
 * Binds DisplayCutoutClient to Mojo messages. Proxy.setSafeArea puts the safe area in a params
 * struct and sends it as message type 0 without awaiting a reply. Stub validates the header,
 * decodes the struct and forwards the value to the implementation. Both Stub paths pass control
 * messages (-2 one-way, -1 with a reply) to InterfaceControlMessagesHelper using the manager in a.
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

class DisplayCutoutClient_Internal {
    /**
     * Shared manager supplying the Proxy and Stub factories, interface version 0, the array
     * builder and the interface name.
     */
    public static final Interface.Manager<DisplayCutoutClient, DisplayCutoutClient.Proxy> a = new Interface.Manager<DisplayCutoutClient, DisplayCutoutClient.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public DisplayCutoutClient[] buildArray(int i) {
            return new DisplayCutoutClient[i];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, DisplayCutoutClient displayCutoutClient) {
            return new Stub(core, displayCutoutClient);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.DisplayCutoutClient";
        }
    };

    /**
     * Request body for setSafeArea: 16 bytes holding one required DisplayCutoutSafeArea pointer at
     * offset 8.
     */
    public static final class DisplayCutoutClientSetSafeAreaParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public DisplayCutoutSafeArea c;

        static {
            // The header is created once: d feeds validation on decode and e positions the body on
            // encode.
            DataHeader dataHeader = new DataHeader(16, 0);
            d = new DataHeader[]{dataHeader};
            e = dataHeader;
        }

        public DisplayCutoutClientSetSafeAreaParams(int i) {
            super(16, i);
        }

        public DisplayCutoutClientSetSafeAreaParams() {
            this(0);
        }

        public static DisplayCutoutClientSetSafeAreaParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised for the nested struct and restored in finally, whether
            // decoding succeeds or throws.
            decoder.increaseStackDepth();
            try {
                DisplayCutoutClientSetSafeAreaParams params = new DisplayCutoutClientSetSafeAreaParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                params.c = DisplayCutoutSafeArea.e(decoder.readPointer(8, false));
                return params;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub calls this with the message payload, which is wrapped in a Decoder before decode
         * runs.
         */
        public static DisplayCutoutClientSetSafeAreaParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // The safe area is written non-nullable at offset 8, matching the decode side.
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements DisplayCutoutClient.Proxy {
        /**
         * AbstractProxy holds the core and receiver that setSafeArea uses to serialize and send.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.DisplayCutoutClient
        public void setSafeArea(DisplayCutoutSafeArea displayCutoutSafeArea) {
            // Each call builds its own params struct, so calls share no message body.
            DisplayCutoutClientSetSafeAreaParams params = new DisplayCutoutClientSetSafeAreaParams();
            params.c = displayCutoutSafeArea;
            // Header type 0 is the value the Stub dispatches to setSafeArea. No responder is involved,
            // since setSafeArea returns void and takes no callback.
            getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Adapts inbound messages to a DisplayCutoutClient implementation reached through getImpl().
     */
    public static final class Stub extends Interface.Stub<DisplayCutoutClient> {
        public Stub(Core core, DisplayCutoutClient displayCutoutClient) {
            super(core, displayCutoutClient);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            // One-way entry point. A DeserializationException while reading the header or decoding
            // the payload is printed to standard error, and the message is reported unhandled.
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The accepted value is 4 or 0, chosen by header.hasFlag(4). Any other value leaves the
                // message unhandled.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Type -2 goes to the control-message helper and type 0 goes to setSafeArea. Every other
                // type returns false.
                int type = header.getType();
                if (type != -2) {
                    if (type != 0) {
                        return false;
                    }
                    // Only field c of the decoded params is handed to the implementation.
                    getImpl().setSafeArea(DisplayCutoutClientSetSafeAreaParams.deserialize(serviceMessage.getPayload()).c);
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(DisplayCutoutClient_Internal.a, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            // Entry point for messages expecting a reply. setSafeArea has no reply, so type 0 is
            // refused here and only control type -1 is answered.
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // These values are one higher than accept's 0 and 4 and are still chosen by flag
                // 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                // The responder is passed on so the control reply reaches the caller.
                return InterfaceControlMessagesHelper.handleRun(getCore(), DisplayCutoutClient_Internal.a, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The class has no instance state and only groups the static manager and its nested types.
     */
    public DisplayCutoutClient_Internal() {
    }
}
