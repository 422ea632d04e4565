/*
 * Carries the single one-way PortalHost call, postMessageToHost, over a mojo message pipe. Proxy
 * wraps the TransferableMessage in PortalHostPostMessageToHostParams and sends it as header type 0
 * with no responder. Stub checks the header, decodes that struct and passes its message to the
 * implementation. Because the call has no reply, acceptWithResponder handles only type -1 control
 * messages. MANAGER links Proxy, Stub and the interface name for the control-message helpers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class PortalHost_Internal {
    /**
     * Builds Proxy and Stub for PortalHost and is passed to the control helpers for types -1 and
     * -2.
     */
    public static final Interface.Manager<PortalHost, PortalHost.Proxy> MANAGER;

    static {
        MANAGER = new Interface.Manager<PortalHost, PortalHost.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.PortalHost";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public PortalHost[] buildArray(final int size) {
                return new PortalHost[size];
            }

            @Override
            public Proxy buildProxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(final Core core, final PortalHost portalHost) {
                return new Stub(core, portalHost);
            }
        };
    }

    public PortalHost_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements PortalHost.Proxy
    {
        public Proxy(final Core core, final MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void postMessageToHost(final TransferableMessage transferableMessage) {
            final PortalHostPostMessageToHostParams portalHostPostMessageToHostParams = new PortalHostPostMessageToHostParams();
            portalHostPostMessageToHostParams.message = transferableMessage;
            this.getProxyHandler().getMessageReceiver().accept(portalHostPostMessageToHostParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Receiving side: the only method call it dispatches is type 0, postMessageToHost, and
     * anything else apart from control messages is refused.
     */
    public static final class Stub extends Interface.Stub<PortalHost> {
        public Stub(final Core core, final PortalHost portalHost) {
            super(core, portalHost);
        }

        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage serviceMessage = message.asServiceMessage();
                final MessageHeader header = serviceMessage.getHeader();
                int flags;
                // Bit 4 is copied into the expected flags, so its presence alone never fails
                // validation.
                if (header.hasFlag(4)) {
                    flags = 4;
                }
                else {
                    flags = 0;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    default: {
                        return false;
                    }
                    case -2: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PortalHost_Internal.MANAGER, serviceMessage);
                    }
                    case 0: {
                        // Decoding happens before the call, so a malformed payload throws
                        // DeserializationException and the implementation is never reached.
                        this.getImpl().postMessageToHost(PortalHostPostMessageToHostParams.deserialize(serviceMessage.getPayload()).message);
                        return true;
                    }
                }
            }
            catch (final DeserializationException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(final Message message, final MessageReceiver messageReceiver) {
            try {
                final ServiceMessage serviceMessage = message.asServiceMessage();
                final MessageHeader header = serviceMessage.getHeader();
                int flags;
                if (header.hasFlag(4)) {
                    flags = 5;
                }
                else {
                    flags = 1;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                if (header.getType() == -1) {
                    return InterfaceControlMessagesHelper.handleRun(this.getCore(), PortalHost_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                return false;
            }
            catch (final DeserializationException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }
    }

    /**
     * Payload of postMessageToHost: 16 bytes, the 8-byte header plus one pointer slot at offset 8
     * for message.
     */
    public static final class PortalHostPostMessageToHostParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public TransferableMessage message;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(16, 0) };
            HEADER = PortalHostPostMessageToHostParams.VERSIONS[0];
        }
        
        public PortalHostPostMessageToHostParams(final int size) {
            super(16, size);
        }
        
        public PortalHostPostMessageToHostParams() {
            this(0);
        }
        
        public static PortalHostPostMessageToHostParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }
        
        /**
         * Returns null for a null decoder; otherwise it validates the header against VERSIONS with
         * stack depth balanced by finally.
         */
        public static PortalHostPostMessageToHostParams decode(final Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                final PortalHostPostMessageToHostParams portalHostPostMessageToHostParams = new PortalHostPostMessageToHostParams(decoder.readAndValidateDataHeader(PortalHostPostMessageToHostParams.VERSIONS).elementsOrVersion);
                // Reads message from offset 8 as non-nullable; the offset must stay equal to the
                // one used by encode.
                portalHostPostMessageToHostParams.message = TransferableMessage.decode(decoder.readPointer(8, false));
                return portalHostPostMessageToHostParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            // Writes the header, then message at offset 8, with nullable set to false.
            encoder.getEncoderAtDataOffset(PortalHostPostMessageToHostParams.HEADER).encode(this.message, 8, false);
        }
    }
}
