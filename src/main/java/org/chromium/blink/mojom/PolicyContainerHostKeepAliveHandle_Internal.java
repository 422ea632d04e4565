/*
 * Connects an interface to the Java Mojo bindings when it has no calls of its own: the proxy adds
 * nothing to Interface.AbstractProxy, and the stubs dispatch no method ordinals. MANAGER reports
 * the interface name and version 0, and it builds the Proxy and the Stub. Each stub path turns the
 * message into a ServiceMessage and checks the header flags, then lets the type pick the handler.
 * Only interface control messages reach InterfaceControlMessagesHelper, together with MANAGER. Any
 * other type, a header that fails the check, or a DeserializationException ends in false.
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

class PolicyContainerHostKeepAliveHandle_Internal {
    /**
     * One shared instance; both stub paths pass it to InterfaceControlMessagesHelper, so control
     * queries see the name and version that getName and getVersion return here.
     */
    public static final Interface.Manager<PolicyContainerHostKeepAliveHandle, PolicyContainerHostKeepAliveHandle.Proxy> MANAGER =
            new Interface.Manager<PolicyContainerHostKeepAliveHandle, PolicyContainerHostKeepAliveHandle.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.PolicyContainerHostKeepAliveHandle";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PolicyContainerHostKeepAliveHandle[] buildArray(int size) {
            return new PolicyContainerHostKeepAliveHandle[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, PolicyContainerHostKeepAliveHandle impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Has no call methods, so all it can send comes from Interface.AbstractProxy.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PolicyContainerHostKeepAliveHandle.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    public static final class Stub extends Interface.Stub<PolicyContainerHostKeepAliveHandle> {

        public Stub(Core core, PolicyContainerHostKeepAliveHandle impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 1, or 5 when header.hasFlag(4) is true; a header that fails
                // header.k is dropped by returning false rather than by throwing.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Type -1 is the only message answered on this path; any other type returns false.
                switch(header.getType()) {
                    // Interface control message.
                    case -1:
                        // The receiver is passed through so handleRun can send the control reply
                        // back on it.
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch(DeserializationException e) {
                // A malformed payload is printed to standard error and reported as false instead
                // of propagating out of the stub.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in acceptWithResponder, but the expected flags are 0 or 4, without the 1 bit.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 is the only one-way message accepted, and every other type returns false
                // because there are no methods to dispatch.
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        // Unlike handleRun, this call gets no Core and no receiver, because a
                        // one-way control message has nothing to reply with.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch(DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public PolicyContainerHostKeepAliveHandle_Internal() {}
}
