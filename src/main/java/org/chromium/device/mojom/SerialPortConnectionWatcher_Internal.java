/*
 * Supplies the binding pieces for an interface that declares no methods. MANAGER names the
 * interface, reports version 0 and builds a Proxy or a Stub. The Proxy adds nothing to the base
 * proxy. The Stub handles only interface control messages: it passes each one to
 * InterfaceControlMessagesHelper together with MANAGER and answers false for anything else.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

class SerialPortConnectionWatcher_Internal {
    /**
     * Both Stub paths hand this manager to the control-message helper, so its name and version are
     * the ones the helper receives.
     */
    public static final Interface.Manager<SerialPortConnectionWatcher, SerialPortConnectionWatcher.Proxy> MANAGER = new Interface.Manager<SerialPortConnectionWatcher, SerialPortConnectionWatcher.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.SerialPortConnectionWatcher";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SerialPortConnectionWatcher[] buildArray(int size) {
            return new SerialPortConnectionWatcher[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SerialPortConnectionWatcher serialPortConnectionWatcher) {
            return new Stub(core, serialPortConnectionWatcher);
        }
    };

    /**
     * There are no interface methods to serialize, so the constructor only passes the core and
     * receiver to the base class.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SerialPortConnectionWatcher.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SerialPortConnectionWatcher> {
        public Stub(Core core, SerialPortConnectionWatcher serialPortConnectionWatcher) {
            super(core, serialPortConnectionWatcher);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 when the header has flag 4 and 1 otherwise; accept below
                // passes 0 or 4, so only this path expects bit 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control message of type -1 expects a response here.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), SerialPortConnectionWatcher_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                // A header that fails to parse is printed to standard error and answered with
                // false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Makes the same choice driven by flag 4, but with bit 1 left out of the expected
                // flags.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // The interface has no methods of its own; only the control message of type -2 is handled.
                if (header.getType() != -2) {
                    return false;
                }
                // handleRunOrClosePipe gets no responder, unlike handleRun in acceptWithResponder,
                // which also takes getCore() and the responder.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(SerialPortConnectionWatcher_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SerialPortConnectionWatcher_Internal() {
    }
}
