/*
 * Binds the LockHandle interface to message pipes; its Stub handles only interface control
 * messages. MANAGER reports the name and version 0 and builds the Stub and the Proxy. The Stub
 * accepts type -2 without a responder and type -1 with one, passes each to
 * InterfaceControlMessagesHelper, and rejects every other type.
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

class LockHandle_Internal {
    /**
     * Both Stub methods pass this manager to InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<LockHandle, LockHandle.Proxy> MANAGER =
            new Interface.Manager<LockHandle, LockHandle.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.LockHandle";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public LockHandle[] buildArray(int size) {
                    return new LockHandle[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, LockHandle impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Wraps a LockHandle implementation, but no case calls getImpl, so the implementation receives
     * no messages from this stub.
     */
    public static final class Stub extends Interface.Stub<LockHandle> {
        public Stub(Core core, LockHandle impl) {
            super(core, impl);
        }

        /**
         * Accepts only type -2, the control message that needs no reply.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value is 4 when header.hasFlag(4) holds and 0 otherwise. acceptWithResponder uses 5 and 1 for the
                // same cases.
                int expectedNumberOfBytes = header.hasFlag(4) ? 4 : 0;
                // A header that does not match is rejected before its type is read.
                if (!header.validateHeader(expectedNumberOfBytes)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                LockHandle_Internal.MANAGER, messageWithHeader);
                    // Every type other than -2 is rejected here, including -1, which needs a
                    // responder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Logged to standard error and reported as false instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Same flow as accept, but the header must match 5 or 1 and only type -1 is handled.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int expectedNumberOfBytes = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(expectedNumberOfBytes)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        // The core and the responder let the helper send the control reply itself.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), LockHandle_Internal.MANAGER, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Declares nothing beyond its constructor, which hands the core and the receiver to
     * AbstractProxy.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LockHandle.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    public LockHandle_Internal() {}
}
