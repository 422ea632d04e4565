/*
 * Carries ContextMenuClient's two one-way calls over mojo messages: customContextMenuAction with
 * one int and contextMenuClosed with one Url. Proxy puts the argument into a params struct,
 * serializes it under ordinal 0 or 1 and sends it through accept; Stub validates the header, picks
 * the params class by ordinal, decodes it and passes its single field to the implementation.
 * Manager a supplies the interface name, version 0 and the Proxy, Stub and array factories, and is
 * handed to InterfaceControlMessagesHelper for control messages. Each params struct's decode and
 * encode must agree on offset 8 and, for link, on the boolean flag.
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
import org.chromium.url.mojom.Url;

class ContextMenuClient_Internal {
    /**
     * a builds this file's Proxy and Stub and is the manager both Stub methods pass with control
     * messages.
     */
    public static final Interface.Manager<ContextMenuClient, ContextMenuClient.Proxy> a = new Interface.Manager<ContextMenuClient, ContextMenuClient.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ContextMenuClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ContextMenuClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public ContextMenuClient[] buildArray(int size) {
            return new ContextMenuClient[size];
        }
    };

    /**
     * Proxy writes these numbers into each MessageHeader and Stub.accept switches on the same
     * constants, so the two stay in step.
     */
    private static final int CUSTOM_CONTEXT_MENU_ACTION_ORDINAL = 0;

    private static final int CONTEXT_MENU_CLOSED_ORDINAL = 1;

    public ContextMenuClient_Internal() {
    }

    /**
     * Both methods send through accept with no responder and return without awaiting a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ContextMenuClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void customContextMenuAction(int action) {
            ContextMenuClientCustomContextMenuActionParams _message = new ContextMenuClientCustomContextMenuActionParams();
            // action is copied into field action, which Stub hands back to customContextMenuAction unchanged.
            _message.action = action;
            // The message built from ordinal 0 and the encoded int goes to the proxy handler's
            // receiver.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CUSTOM_CONTEXT_MENU_ACTION_ORDINAL)));
        }

        @Override
        public void contextMenuClosed(Url link) {
            ContextMenuClientContextMenuClosedParams _message = new ContextMenuClientContextMenuClosedParams();
            // link goes into link, written with false. encode(Encoder) and decode(Decoder) use the same flag at
            // offset 8.
            _message.link = link;
            // Sent under ordinal 1, which routes it to contextMenuClosed in Stub.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTEXT_MENU_CLOSED_ORDINAL)));
        }
    }

    /**
     * Stub turns messages back into calls on impl and returns false for a bad header, an unknown
     * ordinal or a decode failure.
     */
    public static final class Stub extends Interface.Stub<ContextMenuClient> {
        public Stub(Core core, ContextMenuClient impl) {
            super(core, impl);
        }

        // Dispatches a message that needs no response.
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 4 when flag 4 is set and 0 otherwise; a failed check refuses
                // the message before decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages use negative ordinals, -2 here and -1 in acceptWithResponder, so they never
                    // clash with ordinals 0 and 1.
                    case -2:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ContextMenuClient_Internal.a, messageWithHeader);
                    // The braces give each case its own scope so both can declare a local named
                    // data.
                    case CUSTOM_CONTEXT_MENU_ACTION_ORDINAL: {
                        ContextMenuClientCustomContextMenuActionParams data =
                                ContextMenuClientCustomContextMenuActionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().customContextMenuAction(data.action);
                        return true;
                    }
                    case CONTEXT_MENU_CLOSED_ORDINAL: {
                        // A body that fails to decode throws before contextMenuClosed is called
                        // and is caught below.
                        ContextMenuClientContextMenuClosedParams data =
                                ContextMenuClientContextMenuClosedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().contextMenuClosed(data.link);
                        return true;
                    }
                    default:
                        // Ordinals other than -2, 0 and 1, such as 2, are refused without
                        // decoding.
                        return false;
                }
            } catch (DeserializationException e) {
                // The error goes to standard error and becomes false, so it never leaves accept.
                System.err.println(e.toString());
                return false;
            }
        }

        // Dispatches a message that expects a response.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages expecting a response must carry 1 or 5, picked by flag 4 in the same
                // way.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Both methods are one-way, so ordinals 0 and 1 arriving here reach default
                    // and return false.
                    case -1:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), ContextMenuClient_Internal.a, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class ContextMenuClientContextMenuClosedParams extends Struct {

        /**
         * One accepted header: 16 bytes, version 0, enough for the pointer slot at 8 and its 8
         * bytes.
         */
        public static final DataHeader[] d = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader e = d[0];

        public Url link;

        // Reads the struct from the decoder; a null decoder gives null.
        public static ContextMenuClientContextMenuClosedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() here and decreaseStackDepth() in finally stay paired even when decoding throws.
            decoder0.increaseStackDepth();
            try {
                // The header is checked against d before the link pointer is read.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                ContextMenuClientContextMenuClosedParams result =
                        new ContextMenuClientContextMenuClosedParams(mainDataHeader.elementsOrVersion);
                // Url.decode turns the pointer at 8 into the Url; encode writes it back at the
                // same offset.
                result.link = Url.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContextMenuClientContextMenuClosedParams deserialize(Message message) {
            // Stub.accept calls this on the payload; a fresh Decoder reads from the message start.
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // The struct starts with header e, 16 bytes, version 0.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            encoder0.encode(this.link, 8, false);
        }

        public ContextMenuClientContextMenuClosedParams() {
            this(0);
        }

        public ContextMenuClientContextMenuClosedParams(int version) {
            // Size 16 matches the header in d.
            super(16, version);
        }
    }

    public static final class ContextMenuClientCustomContextMenuActionParams extends Struct {

        /**
         * The int at 8 takes 4 bytes and ends at 12, while the declared size is 16.
         */
        public static final DataHeader[] d = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader e = d[0];

        public int action;

        // Reads the struct from the decoder; a null decoder gives null.
        public static ContextMenuClientCustomContextMenuActionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                ContextMenuClientCustomContextMenuActionParams result =
                        new ContextMenuClientCustomContextMenuActionParams(mainDataHeader.elementsOrVersion);
                // No enum validate call follows, unlike the category read in ContentDescription.
                result.action = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Stub.accept passes the payload here for ordinal 0.
         */
        public static ContextMenuClientCustomContextMenuActionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            // Written at offset 8, the same offset decode(Decoder) reads it from. Any int is accepted,
            // with no range check.
            encoder0.encode(this.action, 8);
        }

        public ContextMenuClientCustomContextMenuActionParams() {
            this(0);
        }

        public ContextMenuClientCustomContextMenuActionParams(int version) {
            // Size 16 matches the header in d.
            super(16, version);
        }
    }
}
