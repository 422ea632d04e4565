/*
 * Binding support for the method-less StableCdmContext interface. The manager names the interface,
 * reports version 0, and builds a Proxy for callers and a Stub around an implementation. The Stub
 * only forwards interface control messages to InterfaceControlMessagesHelper, and it rejects any
 * other message by returning false.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

class StableCdmContext_Internal {

    /**
     * Shared by the Proxy and the Stub: the Stub passes it to the control-message helpers, and
     * StableCdmContext re-exports it.
     */
    public static final Interface.Manager<StableCdmContext, StableCdmContext.Proxy>
            stableCdmContextManager =
                    new Interface.Manager<StableCdmContext, StableCdmContext.Proxy>() {

                        @Override
                        public String getName() {
                            // This name and the version below describe the interface to the
                            // bindings layer.
                            return "media.stable.mojom.StableCdmContext";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public StableCdmContext[] buildArray(int size) {
                            return new StableCdmContext[size];
                        }

                        @Override
                        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                Core core,
                                StableCdmContext impl) {
                            return new Stub(core, impl);
                        }
                    };

    public StableCdmContext_Internal() {}

    /**
     * Sends nothing of its own, because the interface declares no methods; it only inherits the
     * base proxy behaviour.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements StableCdmContext.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    public static final class Stub extends Interface.Stub<StableCdmContext> {

        public Stub(Core core, StableCdmContext impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Rejects a header whose flags do not match the ones expected for a message with a
                // responder; whether bit 4 is set decides which value is expected.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The interface has no methods; only control messages are handled.
                if (header.getType() != -1) {
                    return false;
                }
                // The helper runs the control request and sends its reply through receiver.
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), stableCdmContextManager, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // A malformed message is logged to standard error and rejected instead of letting
                // the exception escape.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 is the one-way control message; every other type is refused.
                if (header.getType() != -2) {
                    return false;
                }
                // The helper handles the control message and may close the pipe, depending on its
                // content.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                        stableCdmContextManager, messageWithHeader);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
