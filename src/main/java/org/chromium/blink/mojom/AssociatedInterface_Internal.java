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
     * Manager for an interface that declares no methods, so its Stub dispatches control messages
     * only.
     */
    public static final Interface.Manager<AssociatedInterface, AssociatedInterface.Proxy>
            associatedInterfaceManager = new Interface.Manager<AssociatedInterface, AssociatedInterface.Proxy>() {
        @Override
        public String j() {
            return "blink.mojom.AssociatedInterface";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public AssociatedInterface[] f(int size) {
            return new AssociatedInterface[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, AssociatedInterface impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Adds nothing to AbstractProxy, because AssociatedInterface has no methods to send.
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
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // flags is 4 when the header reports f(4) and 0 otherwise. Messages that fail the
                // k check are refused.
                int flags = !messageWithHeader.d().f(4) ? 0 : 4;
                if (!messageWithHeader.d().k(flags)) return false;
                // With no interface methods, only ordinal -2 is handled. Every other ordinal
                // returns false.
                switch(messageWithHeader.d().e()) {
                    case -2:
                        return InterfaceControlMessagesHelper
                                .b(AssociatedInterface_Internal.associatedInterfaceManager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // The expected flags always include 1, and include 4 as well when the header
                // reports f(4).
                int flags = messageWithHeader.d().f(4) ? 5 : 1;
                if (!messageWithHeader.d().k(flags)) return false;
                switch(messageWithHeader.d().e()) {
                    // Only the -1 control message is handled on the path that takes a receiver.
                    case -1:
                        return InterfaceControlMessagesHelper
                                .a(Fo(), associatedInterfaceManager, messageWithHeader, receiver);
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
