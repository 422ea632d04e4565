/*
 * Provides the manager, stub and proxy for HidConnectionWatcher, which defines no methods. The
 * stub validates each header and passes only interface control messages to
 * InterfaceControlMessagesHelper: type -1 when a responder is given, and -2 when none is. Every
 * other type returns false. The proxy adds nothing to AbstractProxy, so its only calls are those
 * that class provides. MANAGER supplies the name and version 0 that identify the interface, and it
 * builds the proxy, stub and array instances.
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

/** Manager, stub and proxy for HidConnectionWatcher. */
class HidConnectionWatcher_Internal {
    /** The Manager for Interface HidConnectionWatcher. */
    public static final Interface
            .Manager<HidConnectionWatcher, HidConnectionWatcher.Proxy> MANAGER =
                    new Interface.Manager<HidConnectionWatcher, HidConnectionWatcher.Proxy>() {
                        @Override
                        public String getName() {
                            return "device.mojom.HidConnectionWatcher";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public Proxy buildProxy(Core core,
                                MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(Core core, HidConnectionWatcher impl) {
                            // The stub holds impl, but no message type reaches it because the
                            // interface has no methods.
                            return new Stub(core, impl);
                        }

                        @Override
                        public HidConnectionWatcher[] buildArray(int size) {
                            return new HidConnectionWatcher[size];
                        }
                    };

    public HidConnectionWatcher_Internal() {}

    /** Server-side implementation of HidConnectionWatcher. */
    public static final class Stub extends Interface.Stub<HidConnectionWatcher> {
        public Stub(Core core, HidConnectionWatcher impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags depend on whether flag 4 is set.
                int flag = header.hasFlag(4) ? 5 : 1;
                // A header that fails validation is rejected before its type is looked at.
                if (!header.validateHeader(flag)) {
                    return false;
                }
                // Only interface control messages (-1) take a responder here.
                if (header.getType() != -1) {
                    return false;
                }
                // Replies to the control query through receiver, using MANAGER for this
                // interface's identity.
                return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as false instead of being thrown.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 4 or 0, one lower than the 5 or 1 expected with a responder.
                int flag = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                        {
                            // Runs the control message or closes the pipe, as the helper decides.
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        }

                    // Every non-control type is rejected, ordinal 0 included, since no methods are
                    // defined.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /** Client-side implementation of HidConnectionWatcher. */
    public static final class Proxy extends Interface.AbstractProxy
            implements HidConnectionWatcher.Proxy {
        /**
         * Only forwards to AbstractProxy; there are no method calls to serialize.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


    }
}
