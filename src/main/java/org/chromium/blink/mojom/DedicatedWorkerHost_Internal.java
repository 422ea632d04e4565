/*
 * Binds the blink.mojom.DedicatedWorkerHost interface to Mojo messaging. MANAGER names the
 * interface, reports version 0 and builds proxies and stubs. The proxy adds nothing beyond what
 * AbstractProxy gives it. The stub answers only interface control messages and refuses every other
 * message type by returning false. Headers are validated before dispatch, and deserialization
 * failures are printed to standard error rather than thrown.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

class DedicatedWorkerHost_Internal {
    /**
     * Factory for this interface. The stub also passes it to InterfaceControlMessagesHelper so
     * that control messages are answered for this interface.
     */
    public static final Interface.Manager<DedicatedWorkerHost, DedicatedWorkerHost.Proxy> MANAGER =
            new Interface.Manager<DedicatedWorkerHost, DedicatedWorkerHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DedicatedWorkerHost";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public DedicatedWorkerHost[] buildArray(int size) {
                    return new DedicatedWorkerHost[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, DedicatedWorkerHost impl) {
                    return new Stub(core, impl);
                }
            };

    public static final class Proxy extends Interface.AbstractProxy implements DedicatedWorkerHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    public static final class Stub extends Interface.Stub<DedicatedWorkerHost> {
        public Stub(Core core, DedicatedWorkerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage idrpcMessage = message.asServiceMessage();
                MessageHeader header = idrpcMessage.getHeader();
                // The expected flags copy whatever bit 4 the header carries and always add bit 1.
                // A header with bit 4 set must validate against 5, and one without it against 1.
                int flags = (header.hasFlag(4) ? 5 : 1);
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only type -1 is handled: it is handed, together with the responder, to
                // InterfaceControlMessagesHelper.handleRun. Any other type is rejected.
                switch (header.getType()) {
                    case -1:
                        {
                            return InterfaceControlMessagesHelper.handleRun(
                                    getCore(), DedicatedWorkerHost_Internal.MANAGER, idrpcMessage, messageReceiver);
                        }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage idrpcMessage = message.asServiceMessage();
                MessageHeader header = idrpcMessage.getHeader();
                // Here the expected flags are 4 or 0, mirroring bit 4 without adding bit 1, unlike
                // the responder path above.
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Type -2 goes to handleRunOrClosePipe, which needs no responder. Nothing else is
                // accepted on this path.
                switch (header.getType()) {
                    case -2:
                        {
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                    DedicatedWorkerHost_Internal.MANAGER, idrpcMessage);
                        }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public DedicatedWorkerHost_Internal() {
    }
}
