/*
 * Wires the UnhandledTapNotifier interface to Mojo messages. The manager names the interface and
 * builds proxies and stubs. Proxy wraps the call's argument in a params struct and sends it with
 * ordinal 0. Stub checks each incoming header and, for ordinal 0, decodes the params and calls the
 * implementation. Interface control messages go to InterfaceControlMessagesHelper, and the
 * responder path accepts only control messages of type -1.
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

class UnhandledTapNotifier_Internal {

    /**
     * Both stub paths hand this manager to the control message helper. getVersion() reports
     * version 0.
     */
    public static final Interface.Manager<UnhandledTapNotifier, UnhandledTapNotifier.Proxy> manager = new Interface.Manager<UnhandledTapNotifier, UnhandledTapNotifier.Proxy>() {
        public String getName() {
            return "blink.mojom.UnhandledTapNotifier";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        public Stub buildStub(Core core, UnhandledTapNotifier unhandledTapNotifier) {
            return new Stub(core, unhandledTapNotifier);
        }

        public UnhandledTapNotifier[] buildArray(int i) {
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
         * Sent with ordinal 0, which must stay equal to case 0 in Stub.accept or the call is dropped
         * there.
         */
        public void showUnhandledTapUiIfNeeded(UnhandledTapInfo unhandledTapInfo) {
            UnhandledTapNotifierShowUnhandledTapUiIfNeededParams unhandledTapNotifierShowUnhandledTapUiIfNeededParams = new UnhandledTapNotifierShowUnhandledTapUiIfNeededParams();
            unhandledTapNotifierShowUnhandledTapUiIfNeededParams.tapInfo = unhandledTapInfo;
            // The message goes to the receiver with no responder, so the call returns without
            // waiting for the other side.
            getProxyHandler().getMessageReceiver().accept(unhandledTapNotifierShowUnhandledTapUiIfNeededParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<UnhandledTapNotifier> {
        public Stub(Core core, UnhandledTapNotifier unhandledTapNotifier) {
            super(core, unhandledTapNotifier);
        }

        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected header value depends on flag 4: 5 if it is set and 1 if not. A
                // mismatch returns false, and nothing is dispatched.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only interface control messages expect a response here.
                if (header.getType() != -1) {
                    return false;
                }
                // Control messages of type -1 get their reply through messageReceiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), UnhandledTapNotifier_Internal.manager, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as false instead of
                // escaping the stub.
                System.err.println(e.toString());
                return false;
            }
        }

        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Here the expected value is 4 with flag 4 set and 0 without, each one lower than
                // in acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // -2 marks an interface control message without response.
                if (type != -2) {
                    switch (type) {
                        case 0:
                            // The params are decoded before the implementation is called, so a bad
                            // payload throws DeserializationException and the implementation never
                            // runs.
                            getImpl().showUnhandledTapUiIfNeeded(UnhandledTapNotifierShowUnhandledTapUiIfNeededParams.decodeMessage(serviceMessage.getPayload()).tapInfo);
                            break;
                        default:
                            // Any other ordinal, for example type 1, returns false without calling
                            // the implementation.
                            return false;
                    }
                    return true;
                }
                // Type -2 control messages skip the switch and go to the helper.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(UnhandledTapNotifier_Internal.manager, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of the call's arguments: 16 bytes, 8 for the header and 8 for the pointer to
     * tapInfo.
     */
    public static final class UnhandledTapNotifierShowUnhandledTapUiIfNeededParams extends Struct {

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
            decoder0.increaseStackDepth();
            try {
                DataHeader dataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                UnhandledTapNotifierShowUnhandledTapUiIfNeededParams unhandledTapNotifierShowUnhandledTapUiIfNeededParams = new UnhandledTapNotifierShowUnhandledTapUiIfNeededParams(dataHeader0.elementsOrVersion);
                // tapInfo is read as non-nullable, then decoded through UnhandledTapInfo.decode.
                unhandledTapNotifierShowUnhandledTapUiIfNeededParams.tapInfo = UnhandledTapInfo.decode(decoder0.readPointer(8, false));
                return unhandledTapNotifierShowUnhandledTapUiIfNeededParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Used by Stub.accept for ordinal 0.
         */
        public static UnhandledTapNotifierShowUnhandledTapUiIfNeededParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the version-0 header, then the tapInfo pointer at 8, the same offset decode()
            // reads.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(tapInfo, 8, false);
        }
    }
}
