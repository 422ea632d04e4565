/*
 * Carries FencedFrameOwnerHost.navigate across a message pipe as a one-way message. Proxy packs
 * the URL and the start time into a 24-byte struct and sends it with no responder. Stub.accept
 * validates the header, decodes the struct and calls the implementation's navigate.
 * acceptWithResponder serves only control type -1, because navigate never expects a reply. MANAGER
 * names the interface, builds its Proxy and Stub, and is passed to the control-message helper.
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
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

class FencedFrameOwnerHost_Internal {
    public static final Interface.Manager<org.chromium.blink.mojom.FencedFrameOwnerHost, org.chromium.blink.mojom.FencedFrameOwnerHost.Proxy> MANAGER = new Interface.Manager<org.chromium.blink.mojom.FencedFrameOwnerHost, org.chromium.blink.mojom.FencedFrameOwnerHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FencedFrameOwnerHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core c, MessageReceiverWithResponder mr) {
            return new Proxy(c, mr);
        }

        @Override
        public Stub buildStub(Core c, org.chromium.blink.mojom.FencedFrameOwnerHost i) {
            return new Stub(c, i);
        }

        @Override
        public org.chromium.blink.mojom.FencedFrameOwnerHost[] buildArray(int size) {
            return new org.chromium.blink.mojom.FencedFrameOwnerHost[size];
        }
    };

    public FencedFrameOwnerHost_Internal() {
    }

    public static final class FencedFrameOwnerHostNavigateParams extends Struct {
        /**
         * Layout: an 8-byte header, the URL pointer at offset 8 and the start time pointer at 16,
         * which makes 24 bytes in all.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;
        public TimeTicks navigationStart;

        public FencedFrameOwnerHostNavigateParams(int version) {
            super(24, version);
        }

        public FencedFrameOwnerHostNavigateParams() {
            this(0);
        }

        public static FencedFrameOwnerHostNavigateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FencedFrameOwnerHostNavigateParams fencedFrameOwnerHostNavigateParams0 = new FencedFrameOwnerHostNavigateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Both pointers are read as non-nullable. Each nested struct is decoded by its own
                // class from the sub-decoder at its offset.
                fencedFrameOwnerHostNavigateParams0.url = Url.decode(decoder0.readPointer(8, false));
                fencedFrameOwnerHostNavigateParams0.navigationStart = TimeTicks.decode(decoder0.readPointer(16, false));
                return fencedFrameOwnerHostNavigateParams0;
            } finally {
                // This runs even when a nested decode throws, which keeps the stack depth
                // balanced.
                decoder0.decreaseStackDepth();
            }
        }

        public static FencedFrameOwnerHostNavigateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 16 must match decode.
            encoder1.encode((Struct) this.url, 8, false);
            encoder1.encode((Struct) this.navigationStart, 16, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements org.chromium.blink.mojom.FencedFrameOwnerHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void navigate(Url url, TimeTicks navigationStart) {
            FencedFrameOwnerHostNavigateParams _message = new FencedFrameOwnerHostNavigateParams();
            _message.url = url;
            _message.navigationStart = navigationStart;
            // Type 0 with no flags makes this a one-way message sent without a responder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<org.chromium.blink.mojom.FencedFrameOwnerHost> {
        public Stub(Core core, org.chromium.blink.mojom.FencedFrameOwnerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                MessageHeader header0 = messageWithHeader0.getHeader();
                // Only the sync flag (4) may be set.
                if (!header0.validateHeader(!header0.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int i = header0.getType();
                // Type 0 is navigate and -2 goes to control handling. Any other type is refused
                // with false.
                if (i != -2) {
                    if (i != 0) {
                        return false;
                    }
                    FencedFrameOwnerHostNavigateParams data = FencedFrameOwnerHostNavigateParams.decodeMessage(messageWithHeader0.getPayload());
                    // The decoded URL and start time are passed to the implementation unchanged,
                    // and true is returned once the call finishes.
                    getImpl().navigate(data.url, data.navigationStart);
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(FencedFrameOwnerHost_Internal.MANAGER, messageWithHeader0);
            } catch (DeserializationException e) {
                // Malformed messages are printed to standard error and answered with false rather
                // than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                MessageHeader header0 = messageWithHeader0.getHeader();
                // Expects the response flag (1), plus the sync flag (4) when set.
                if (!header0.validateHeader(header0.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int i = header0.getType();
                if (i != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), FencedFrameOwnerHost_Internal.MANAGER, messageWithHeader0, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
