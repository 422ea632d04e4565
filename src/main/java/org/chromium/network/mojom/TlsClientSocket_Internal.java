/*
 * Mojo bindings for an interface that declares no methods of its own. The Proxy adds nothing to
 * AbstractProxy, and the Stub handles only interface control messages and refuses everything else.
 * MANAGER supplies the interface name, version 0 and the factories for Proxy and Stub.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

class TlsClientSocket_Internal {
    /**
     * Used by the bindings to build a Proxy or Stub over a Core, and passed to
     * InterfaceControlMessagesHelper by both Stub methods.
     */
    public static final Interface.Manager<TlsClientSocket, TlsClientSocket.Proxy> MANAGER =
            new Interface.Manager<TlsClientSocket, TlsClientSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.TLSClientSocket";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public TlsClientSocket[] buildArray(int size) {
                    return new TlsClientSocket[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, TlsClientSocket impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Declares no methods, so only what AbstractProxy provides is available to callers.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TlsClientSocket.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    public static final class Stub extends Interface.Stub<TlsClientSocket> {
        public Stub(Core core, TlsClientSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // With no methods defined, the only message that can return true here is a message of
            // type -1 with a valid header, and the result then comes from handleRun. Every other
            // type returns false.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int type = header.getType();
                // flags is 5 when header.hasFlag(4) holds and 1 otherwise. accept uses 4 or 0 for the same
                // test.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                }
                return false;
            } catch (DeserializationException e) {
                // A decode error is printed to standard error and turned into false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            // Handles messages without a responder: only type -2 goes to handleRunOrClosePipe, and
            // any other type is refused.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int type = header.getType();
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public TlsClientSocket_Internal() {
    }
}
