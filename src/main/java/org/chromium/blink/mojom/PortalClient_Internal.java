/*
 * Sends and receives the two one-way PortalClient calls over a mojo message pipe. Proxy serializes
 * a params Struct under header type 1 for dispatchLoadEvent or type 0 for forwardMessageFromGuest.
 * Stub validates the header, decodes the matching Struct and calls the implementation. Neither
 * call has a reply, so acceptWithResponder serves only type -1 control messages and refuses every
 * other type. MANAGER ties the interface name and version to Proxy and Stub construction and is
 * passed to the control-message helpers.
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
import org.chromium.url.internal.mojom.Origin;

class PortalClient_Internal {
    /**
     * Builds Proxy and Stub for this interface and is handed to the control-message helpers for
     * types -1 and -2.
     */
    public static final Interface.Manager<PortalClient, PortalClient.Proxy> MANAGER;

    static {
        MANAGER = new Interface.Manager<PortalClient, PortalClient.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.PortalClient";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public PortalClient[] buildArray(final int size) {
                return new PortalClient[size];
            }

            @Override
            public Proxy buildProxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(final Core core, final PortalClient portalClient) {
                return new Stub(core, portalClient);
            }
        };
    }

    public PortalClient_Internal() {}

    /**
     * Calling side: each method serializes a params struct with the handler's Core and sends it
     * through accept, without a responder.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PortalClient.Proxy
    {
        public Proxy(final Core core, final MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void dispatchLoadEvent() {
            final PortalClientDispatchLoadEventParams portalClientDispatchLoadEventParams = new PortalClientDispatchLoadEventParams();
            // Type 1 with default flags; the struct is empty, so only its 8-byte header is sent.
            this.getProxyHandler().getMessageReceiver().accept(portalClientDispatchLoadEventParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void forwardMessageFromGuest(final TransferableMessage transferableMessage, final Origin origin) {
            final PortalClientForwardMessageFromGuestParams portalClientForwardMessageFromGuestParams = new PortalClientForwardMessageFromGuestParams();
            portalClientForwardMessageFromGuestParams.message = transferableMessage;
            portalClientForwardMessageFromGuestParams.origin = origin;
            // Type 0; message and origin are written at offsets 8 and 16 by the struct's encode.
            this.getProxyHandler().getMessageReceiver().accept(portalClientForwardMessageFromGuestParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Receiving side: validates, decodes and forwards the two calls to the implementation from
     * getImpl.
     */
    public static final class Stub extends Interface.Stub<PortalClient> {
        public Stub(final Core core, final PortalClient portalClient) {
            super(core, portalClient);
        }

        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage serviceMessage = message.asServiceMessage();
                final MessageHeader header = serviceMessage.getHeader();
                int flags;
                // Bit 4 is copied into the expected flags, so only the remaining flags decide
                // whether validateHeader passes for a no-reply message.
                if (header.hasFlag(4)) {
                    flags = 4;
                }
                else {
                    flags = 0;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // -2 goes to the run-or-close-pipe helper, 1 to dispatchLoadEvent and 0 to
                // forwardMessageFromGuest; any other type is refused.
                switch (header.getType()) {
                    default: {
                        return false;
                    }
                    case -2: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PortalClient_Internal.MANAGER, serviceMessage);
                    }
                    case 1: {
                        // The decoded empty struct is discarded, but decoding still validates its
                        // header before the implementation is called.
                        PortalClientDispatchLoadEventParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().dispatchLoadEvent();
                        return true;
                    }
                    case 0: {
                        final PortalClientForwardMessageFromGuestParams params = PortalClientForwardMessageFromGuestParams.deserialize(serviceMessage.getPayload());
                        // Both fields come from one decode, so a failure in either throws before
                        // forwardMessageFromGuest runs.
                        this.getImpl().forwardMessageFromGuest(params.message, params.origin);
                        return true;
                    }
                }
            }
            catch (final DeserializationException ex) {
                // Decode errors are printed to standard error and reported as a false return.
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
                    return InterfaceControlMessagesHelper.handleRun(this.getCore(), PortalClient_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                // Any non-control type arriving with a responder is refused.
                return false;
            }
            catch (final DeserializationException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }
    }

    /**
     * Payload of dispatchLoadEvent: just the 8-byte struct header, version 0.
     */
    public static final class PortalClientDispatchLoadEventParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(8, 0) };
            HEADER = PortalClientDispatchLoadEventParams.VERSIONS[0];
        }
        
        public PortalClientDispatchLoadEventParams(final int size) {
            super(8, size);
        }
        
        public PortalClientDispatchLoadEventParams() {
            this(0);
        }
        
        public static PortalClientDispatchLoadEventParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }
        
        /**
         * Returns null for a null decoder; otherwise it checks the header against VERSIONS,
         * keeping the stack-depth increase and decrease balanced through finally.
         */
        public static PortalClientDispatchLoadEventParams decode(final Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new PortalClientDispatchLoadEventParams(decoder.readAndValidateDataHeader(PortalClientDispatchLoadEventParams.VERSIONS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            encoder.getEncoderAtDataOffset(PortalClientDispatchLoadEventParams.HEADER);
        }
    }

    /**
     * Payload of forwardMessageFromGuest: 24 bytes, with the 8-byte header, message at offset 8
     * and origin at offset 16.
     */
    public static final class PortalClientForwardMessageFromGuestParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public TransferableMessage message;
        public Origin origin;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(24, 0) };
            HEADER = PortalClientForwardMessageFromGuestParams.VERSIONS[0];
        }
        
        public PortalClientForwardMessageFromGuestParams(final int size) {
            super(24, size);
        }
        
        public PortalClientForwardMessageFromGuestParams() {
            this(0);
        }
        
        public static PortalClientForwardMessageFromGuestParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }
        
        public static PortalClientForwardMessageFromGuestParams decode(final Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                final PortalClientForwardMessageFromGuestParams portalClientForwardMessageFromGuestParams = new PortalClientForwardMessageFromGuestParams(decoder.readAndValidateDataHeader(PortalClientForwardMessageFromGuestParams.VERSIONS).elementsOrVersion);
                // Nested decodes read the pointer slots at 8 and 16; false marks both as
                // non-nullable, and the offsets must match encode.
                portalClientForwardMessageFromGuestParams.message = TransferableMessage.decode(decoder.readPointer(8, false));
                portalClientForwardMessageFromGuestParams.origin = Origin.decode(decoder.readPointer(16, false));
                return portalClientForwardMessageFromGuestParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            // Writes the header, then message and origin at the offsets decode reads.
            final Encoder dataEncoder = encoder.getEncoderAtDataOffset(PortalClientForwardMessageFromGuestParams.HEADER);
            dataEncoder.encode(this.message, 8, false);
            dataEncoder.encode(this.origin, 16, false);
        }
    }
}
