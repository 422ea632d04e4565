/*
 * Supplies the bindings for FrameResourceReleaser, which has no methods. MANAGER builds proxies
 * and stubs. The Proxy adds nothing to its base class, and the Stub answers only interface control
 * messages. Any other message type returns false, on both the plain path and the responder path.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

class FrameResourceReleaser_Internal {


    /**
     * This object is passed to the control-message helpers in Stub; getName and getVersion
     * describe the interface to the bindings.
     */
    public static final Interface.Manager<FrameResourceReleaser, FrameResourceReleaser.Proxy> MANAGER =
            new Interface.Manager<FrameResourceReleaser, FrameResourceReleaser.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.FrameResourceReleaser";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FrameResourceReleaser[] buildArray(
            int size) {
            return new FrameResourceReleaser[size];
        }

        @Override
        public Proxy buildProxy(Core core,
                                                          MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core,
                                                              FrameResourceReleaser impl) {
            return new Stub(core, impl);
        }
    };

    public FrameResourceReleaser_Internal() {}


    /**
     * There are no interface methods to send, so the Proxy only holds the core and receiver given
     * to its base class.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FrameResourceReleaser.Proxy {

        public Proxy(Core core,
                MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }


    }


    public static final class Stub extends Interface.Stub<FrameResourceReleaser> {

        public Stub(Core core, FrameResourceReleaser impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response bit is always expected, with the sync bit added when the header
                // carries it; any other flag mix is refused.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 5 : 1)) {
                    return false;
                }
                // No interface ordinals exist, so control messages are the only ones this stub can
                // handle.
                switch(header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);


                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and reported as unhandled, so
                // the exception does not propagate.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages with no flags, or with the sync bit alone, pass this check.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 4 : 0)) {
                    return false;
                }
                // Control messages go to handleRunOrClosePipe with MANAGER; every other type is
                // refused.
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);


                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As on the responder path, a decoding failure is printed and reported as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }
        }


    }




}
