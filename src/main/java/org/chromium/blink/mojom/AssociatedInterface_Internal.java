/*
 * Bindings for blink.mojom.AssociatedInterface, with no method call dispatched here. The Proxy
 * adds nothing to Interface.AbstractProxy, and the Stub accepts only control messages. Those are
 * type -2 without a responder and type -1 with one, and both are passed to
 * InterfaceControlMessagesHelper along with associatedInterfaceManager. Any other type, a failed
 * header check or a decode error makes the Stub return false.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * Wrapper class containing the internal interfaces for blink.mojom.AssociatedInterface.
 */
class AssociatedInterface_Internal {
    /**
     * Factory and descriptor for the interface, reporting its name and version 0; the Stub hands
     * it to the control-message helper so that the helper works with this interface's name and
     * version.
     */
    public static final Interface.Manager<AssociatedInterface, AssociatedInterface.Proxy>
            associatedInterfaceManager = new Interface.Manager<AssociatedInterface, AssociatedInterface.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AssociatedInterface";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AssociatedInterface[] buildArray(int size) {
            return new AssociatedInterface[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AssociatedInterface impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Adds no methods to Interface.AbstractProxy; buildProxy returns this type, which implements
     * AssociatedInterface.Proxy through inherited behaviour.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AssociatedInterface.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    public static final class Stub extends Interface.Stub<AssociatedInterface> {

        public Stub(Core core, AssociatedInterface impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // flags is 4 when the header reports hasFlag(4) and 0 otherwise. Messages that fail the
                // k check are refused.
                int flags = !messageWithHeader.getHeader().hasFlag(4) ? 0 : 4;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                // There are no method ordinals, so type 0 and every other non-control type land in
                // default and are refused.
                switch(messageWithHeader.getHeader().getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(AssociatedInterface_Internal.associatedInterfaceManager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A deserialization failure is logged to standard error and becomes false instead
                // of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The expected flags always include 1, and include 4 as well when the header
                // reports hasFlag(4).
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 5 : 1;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                // Only type -1 is taken on the responder path; the helper receives the core and
                // the receiver so that it can send its response.
                switch(messageWithHeader.getHeader().getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), associatedInterfaceManager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    public AssociatedInterface_Internal() {}

}
