/*
 * Carries one call without parameters, requestFullscreenVideoElement, between the two ends of the
 * blink.mojom.FullscreenVideoElementHandler interface. The Proxy serializes an empty params struct
 * under message type 0 and hands it to its message receiver. On the other side the Stub validates
 * the header, decodes that empty struct and calls the implementation. MANAGER links the two by
 * naming the interface, reporting version 0 and building proxies and stubs. Messages of type -1 or
 * -2 go to InterfaceControlMessagesHelper and not to the implementation.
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

class FullscreenVideoElementHandler_Internal {
    /**
     * The bindings use this to build a Proxy around a message receiver or a Stub around an
     * implementation. The Stub also passes it to the control-message helpers, which use its name
     * and version.
     */
    public static final Interface.Manager<FullscreenVideoElementHandler, FullscreenVideoElementHandler.Proxy> MANAGER = new Interface.Manager<FullscreenVideoElementHandler, FullscreenVideoElementHandler.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FullscreenVideoElementHandler";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FullscreenVideoElementHandler[] buildArray(int i) {
            return new FullscreenVideoElementHandler[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, FullscreenVideoElementHandler fullscreenVideoElementHandler) {
            return new Stub(core, fullscreenVideoElementHandler);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements FullscreenVideoElementHandler.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void requestFullscreenVideoElement() {
            // The header is built from type 0 alone, and the message goes through accept rather
            // than acceptWithResponder, so no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(new FullscreenVideoElementHandlerRequestFullscreenVideoElementParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<FullscreenVideoElementHandler> {
        public Stub(Core core, FullscreenVideoElementHandler fullscreenVideoElementHandler) {
            super(core, fullscreenVideoElementHandler);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message, flag 1 a message expecting a response.
                if (header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    int type = header.getType();
                    if (type != -1) {
                        return false;
                    }
                    return InterfaceControlMessagesHelper.handleRun(getCore(), FullscreenVideoElementHandler_Internal.MANAGER, messageWithHeader, messageReceiver);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Unlike acceptWithResponder, the expected flags here leave out 1, so only
                // messages that await no reply pass.
                if (header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    int type = header.getType();
                    if (type != -2) {
                        if (type != 0) {
                            return false;
                        }
                        // The decoded struct is dropped. Decoding still checks the payload's data
                        // header, so a malformed message throws and returns false before the
                        // implementation runs.
                        FullscreenVideoElementHandlerRequestFullscreenVideoElementParams.decode(messageWithHeader.getPayload());
                        getImpl().requestFullscreenVideoElement();
                        return true;
                    }
                    // Type -2 goes to handleRunOrClosePipe, which needs no responder.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(FullscreenVideoElementHandler_Internal.MANAGER, messageWithHeader);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public FullscreenVideoElementHandler_Internal() {
    }

    public static final class FullscreenVideoElementHandlerRequestFullscreenVideoElementParams extends Struct {
        /**
         * The struct is empty: its 8 bytes are only the data header, at version 0.
         */
        public static final DataHeader DATA_HEADER = new DataHeader(8, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[]{DATA_HEADER};

        public static FullscreenVideoElementHandlerRequestFullscreenVideoElementParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FullscreenVideoElementHandlerRequestFullscreenVideoElementParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The stack depth is raised before decoding and lowered in finally, so it is restored
            // even when readAndValidateDataHeader throws.
            decoder.increaseStackDepth();
            try {
                DataHeader header = decoder.readAndValidateDataHeader(DATA_HEADERS);
                // The version read from the header is kept in the new struct.
                return new FullscreenVideoElementHandlerRequestFullscreenVideoElementParams(header.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public FullscreenVideoElementHandlerRequestFullscreenVideoElementParams(int structVersion) {
            super(8, structVersion);
        }

        public FullscreenVideoElementHandlerRequestFullscreenVideoElementParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // With no fields, encoding only writes the data header.
            encoder.getEncoderAtDataOffset(DATA_HEADER);
        }
    }
}
