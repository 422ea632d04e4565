/*
 * Connects KeepAliveHandle to Mojo message passing with no application calls of its own. The
 * manager a names the interface, reports version 0, and builds arrays, proxies and stubs. Proxy
 * adds nothing to the base proxy. Stub answers only interface control messages and returns false
 * for every other message type, for an invalid header and for a deserialization failure.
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

class KeepAliveHandle_Internal {

    /**
     * Shared manager that both stub methods pass to InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<
            KeepAliveHandle, KeepAliveHandle.Proxy> a =
                    new Interface.Manager<
                            KeepAliveHandle, KeepAliveHandle.Proxy>() {

        @Override
        public java.lang.String getName() {
            return "blink.mojom.KeepAliveHandle";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public KeepAliveHandle[] buildArray(int size) {
            return new KeepAliveHandle[size];
        }

        @Override
        public Proxy buildProxy(
                Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, KeepAliveHandle impl) {
            return new Stub(core, impl);
        }
    };

    public KeepAliveHandle_Internal() {}

    /**
     * Caller-side form; it declares no calls, so it offers only what Interface.AbstractProxy
     * provides.
     */
    public static final class Proxy
            extends Interface.AbstractProxy implements KeepAliveHandle.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


    }

    /**
     * Receiving side built by a.buildStub; no case in its two methods calls the implementation.
     */
    public static final class Stub
            extends Interface.Stub<KeepAliveHandle> {

        public Stub(Core core, KeepAliveHandle impl) {
            super(core, impl);
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();

                // Expects header flags 4 when flag 4 is set and 0 otherwise; acceptWithResponder
                // uses 5 and 1 instead.
                if (!header.validateHeader(header.hasFlag(4)
                        ? 4 : 0)) {
                    return false;
                }

                int type  = header.getType();

                switch(type) {

                    // Interface control message.
                    case 0xFFFFFFFE: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                KeepAliveHandle_Internal.a, messageWithHeader);
                    }
                    // Every type other than the control ordinal is rejected, because this class
                    // defines no method ordinals to dispatch.
                    default:
                        return false;

                }

            } catch (DeserializationException e) {
                // Deserialization failures are printed to standard error and reported as a
                // rejected message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();

                // Flag 4 selects 5 instead of 1 as the expected header flags.
                if (!header.validateHeader(header.hasFlag(4)
                        ? 5 : 1)) {
                    return false;
                }

                int type  = header.getType();

                switch(type) {

                    // Interface control message expecting a response.
                    case 0xFFFFFFFF:
                        // Runs the control request with the stub's core, the manager a and the
                        // receiver given for the response.
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), KeepAliveHandle_Internal.a,
                                messageWithHeader, receiver);
                    default:
                        return false;

                }

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

}
