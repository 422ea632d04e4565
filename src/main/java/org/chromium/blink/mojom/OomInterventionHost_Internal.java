/*
 * Connects the OomInterventionHost interface to a message pipe. Proxy turns an onHighMemoryUsage
 * call into a one-way message of type 0 with an empty payload. Stub checks each incoming header,
 * decodes that payload and calls onHighMemoryUsage on its implementation. MANAGER ties both ends
 * together: it names the interface, builds a Proxy or a Stub, and is handed back to the
 * control-message helper by both stub paths. The params struct has no fields, so its whole
 * encoding is the 8-byte data header.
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

class OomInterventionHost_Internal {
    /**
     * Assigned in the static initializer at the end of the class, which runs before any Stub built
     * through it can handle a message.
     */
    public static final Interface.Manager<OomInterventionHost, OomInterventionHost.Proxy> MANAGER;

    public OomInterventionHost_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements OomInterventionHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onHighMemoryUsage() {
            OomInterventionHostOnHighMemoryUsageParams _message = new OomInterventionHostOnHighMemoryUsageParams();
            // Header type 0 must match the case 0 branch in Stub.accept. No responder is attached
            // because onHighMemoryUsage has no reply.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<OomInterventionHost> {
        public Stub(Core core, OomInterventionHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) may be set on a message without a response.
                boolean _validateResult = header.validateHeader(!header.hasFlag(4) ? 0 : 4);
                // A header with any other flag set is refused here, before the implementation is
                // reached.
                if (!_validateResult) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -2 is handled by InterfaceControlMessagesHelper against this
                    // interface's MANAGER, not by the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                        // The decoded struct is discarded because it carries no fields, but
                        // decoding still checks the header. If it throws DeserializationException,
                        // the catch below returns false before onHighMemoryUsage runs.
                        OomInterventionHostOnHighMemoryUsageParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().onHighMemoryUsage();
                        return true;
                    // Unknown message types are refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is only printed; the caller sees false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Requires the expects-response flag (1), optionally together with the sync flag (4).
                boolean _validateResult = header.validateHeader(header.hasFlag(4) ? 5 : 1);
                // A message that expects a reply but lacks the required flags is refused here.
                if (!_validateResult) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -1 is the only message accepted with a responder. Because
                    // onHighMemoryUsage is one-way, a type 0 message arriving here falls to
                    // default and is refused.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, receivedMessage, responder);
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
     * Payload of onHighMemoryUsage: a struct with no fields whose 8 bytes are all header.
     */
    public static final class OomInterventionHostOnHighMemoryUsageParams extends Struct {
        /**
         * d gives size 8 and version 0, and c lists it as the only header decode accepts.
         */
        public static final DataHeader d = new DataHeader(8, 0);
        public static final DataHeader[] c = new DataHeader[] { d };

        public OomInterventionHostOnHighMemoryUsageParams(int elementsOrVersion) {
            super(8, elementsOrVersion);
        }

        public OomInterventionHostOnHighMemoryUsageParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, checks it against c and
         * keeps its version in the result.
         */
        public static OomInterventionHostOnHighMemoryUsageParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth raised here is lowered in finally, so it is restored even when the header
            // check throws.
            decoder0.increaseStackDepth();
            try {
                OomInterventionHostOnHighMemoryUsageParams result = new OomInterventionHostOnHighMemoryUsageParams(decoder0.readAndValidateDataHeader(c).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static OomInterventionHostOnHighMemoryUsageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the header, since there are no fields to place after it.
            encoder0.getEncoderAtDataOffset(d);
        }
    }

    static {
        // buildProxy wraps a sending receiver in Proxy, and buildStub wraps an implementation in
        // Stub. The name and version 0 come from this object.
        MANAGER = new Interface.Manager<OomInterventionHost, OomInterventionHost.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.OomInterventionHost";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public OomInterventionHost_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                return new OomInterventionHost_Internal.Proxy(core, messageReceiver);
            }

            @Override
            public OomInterventionHost[] buildArray(int size) {
                return new OomInterventionHost[size];
            }

            @Override
            public OomInterventionHost_Internal.Stub buildStub(Core core, OomInterventionHost impl) {
                return new OomInterventionHost_Internal.Stub(core, impl);
            }
        };
    }
}
