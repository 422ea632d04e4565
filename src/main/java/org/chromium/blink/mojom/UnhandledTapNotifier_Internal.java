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

class UnhandledTapNotifier_Internal {

    /**
     * One shared instance. It builds the Proxy and Stub and is passed to
     * InterfaceControlMessagesHelper on both Stub paths.
     */
    public static final Interface.Manager<UnhandledTapNotifier, UnhandledTapNotifier.Proxy> manager = new Interface.Manager<UnhandledTapNotifier, UnhandledTapNotifier.Proxy>() {
        public String j() {
            return "blink.mojom.UnhandledTapNotifier";
        }

        public int k() {
            return 0;
        }

        public Proxy g(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        public Stub h(Core core, UnhandledTapNotifier unhandledTapNotifier) {
            return new Stub(core, unhandledTapNotifier);
        }

        public UnhandledTapNotifier[] f(int i) {
            return new UnhandledTapNotifier[i];
        }
    };

    public UnhandledTapNotifier_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements UnhandledTapNotifier.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * Sent with ordinal 0, which must stay equal to case 0 in Stub.Y1 or the call is dropped
         * there.
         */
        public void showUnhandledTapUiIfNeeded(UnhandledTapInfo unhandledTapInfo) {
            UnhandledTapNotifierShowUnhandledTapUiIfNeededParams unhandledTapNotifierShowUnhandledTapUiIfNeededParams = new UnhandledTapNotifierShowUnhandledTapUiIfNeededParams();
            unhandledTapNotifierShowUnhandledTapUiIfNeededParams.tapInfo = unhandledTapInfo;
            co().B().Y1(unhandledTapNotifierShowUnhandledTapUiIfNeededParams.d(co().Fo(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<UnhandledTapNotifier> {
        public Stub(Core core, UnhandledTapNotifier unhandledTapNotifier) {
            super(core, unhandledTapNotifier);
        }

        /**
         * A malformed message is printed to stderr and refused with false instead of throwing to
         * the caller.
         */
        public boolean Ec(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader header = serviceMessage.d();
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                // Only interface control messages expect a response here.
                if (header.e() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.a(Fo(), UnhandledTapNotifier_Internal.manager, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Ordinal 0 is decoded and dispatched, -2 goes to the control helper, and any other
         * ordinal is refused with false.
         */
        public boolean Y1(Message message) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader header = serviceMessage.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.e();
                // -2 marks an interface control message without response.
                if (type != -2) {
                    switch (type) {
                        case 0:
                            // A bad payload throws inside decodeMessage, so the implementation is
                            // never called with a partly decoded tapInfo.
                            c().showUnhandledTapUiIfNeeded(UnhandledTapNotifierShowUnhandledTapUiIfNeededParams.decodeMessage(serviceMessage.e()).tapInfo);
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return InterfaceControlMessagesHelper.b(UnhandledTapNotifier_Internal.manager, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class UnhandledTapNotifierShowUnhandledTapUiIfNeededParams extends Struct {

        /**
         * 16 = 8-byte header plus one 8-byte slot for tapInfo at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnhandledTapInfo tapInfo;

        public UnhandledTapNotifierShowUnhandledTapUiIfNeededParams(int i) {
            super(STRUCT_SIZE, i);
        }

        public UnhandledTapNotifierShowUnhandledTapUiIfNeededParams() {
            this(0);
        }

        public static UnhandledTapNotifierShowUnhandledTapUiIfNeededParams decode(Decoder decoder0) {
            if (decoder0 == null) return null;
            decoder0.c();
            try {
                DataHeader dataHeader0 = decoder0.d(VERSION_ARRAY);
                UnhandledTapNotifierShowUnhandledTapUiIfNeededParams unhandledTapNotifierShowUnhandledTapUiIfNeededParams = new UnhandledTapNotifierShowUnhandledTapUiIfNeededParams(dataHeader0.b);
                unhandledTapNotifierShowUnhandledTapUiIfNeededParams.tapInfo = UnhandledTapInfo.decode(decoder0.D(8, false));
                return unhandledTapNotifierShowUnhandledTapUiIfNeededParams;
            } finally {
                decoder0.a();
            }
        }

        /**
         * Used by Stub.Y1 for ordinal 0.
         */
        public static UnhandledTapNotifierShowUnhandledTapUiIfNeededParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(DEFAULT_STRUCT_INFO).r(tapInfo, 8, false);
        }
    }
}
