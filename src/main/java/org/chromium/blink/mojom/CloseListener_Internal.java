/*
 * Carries the CloseListener interface's one call, signal, which takes no arguments and gets no
 * reply, across a Mojo message pipe. The Proxy turns signal() into a message of type 0 whose
 * payload is an empty parameter struct. On the receiving end the Stub checks the header flags,
 * decodes that struct and calls signal() on the implementation. The shared manager builds proxies
 * and stubs, and both Stub paths also pass it to InterfaceControlMessagesHelper for control
 * messages of type -1 and -2.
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

class CloseListener_Internal {
    /**
     * Factory the bindings use to identify the interface by name and version, and to wrap either
     * an outgoing message receiver (Proxy) or a local implementation (Stub).
     */
    public static final Interface.Manager<CloseListener, CloseListener.Proxy> manager =
            new Interface.Manager<CloseListener, CloseListener.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.CloseListener";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public CloseListener[] buildArray(int size) {
                    return new CloseListener[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, CloseListener listener) {
                    return new Stub(core, listener);
                }
            };

    public CloseListener_Internal() {}

    public static final class CloseListenerSignalParams extends Struct {
        /**
         * Eight bytes is only the struct header: signal has no arguments, so the payload has no
         * fields after it.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CloseListenerSignalParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CloseListenerSignalParams() {
            this(0);
        }

        public static CloseListenerSignalParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter goes up before reading and comes down in finally, so it stays
            // balanced even when header validation throws.
            decoder.increaseStackDepth();
            try {
                // A header that matches no entry in VERSION_ARRAY throws DeserializationException;
                // otherwise the version read from the wire is kept on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                CloseListenerSignalParams result = new CloseListenerSignalParams(elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CloseListenerSignalParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements CloseListener.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void signal() {
            CloseListenerSignalParams _message = new CloseListenerSignalParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<CloseListener> {
        public Stub(Core core, CloseListener impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a synchronous message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // A header whose flags differ from the expected set, 1 or 5 here, is rejected
                    // before the implementation is touched.
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                CloseListener_Internal.manager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Malformed payloads are logged to standard error and reported as unhandled
                // instead of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a synchronous message.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Control messages of type -2 carry no reply and go to the shared helper
                        // together with this interface's manager.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CloseListener_Internal.manager,
                                messageWithHeader);
                    case 0: {
                        // The decoded struct is thrown away, but decoding still checks the payload
                        // header, so a malformed message throws here and signal is never called.
                        CloseListenerSignalParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().signal();
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
