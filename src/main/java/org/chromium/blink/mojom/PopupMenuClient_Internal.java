/*
 * Binds the PopupMenuClient interface to Mojo. The Proxy turns didAcceptIndices and didCancel into
 * one-way messages of types 0 and 1, and the Stub decodes them and calls the implementation.
 * didAcceptIndices sends its int array in a 16-byte struct. didCancel sends an 8-byte struct that
 * is only a header. Messages that expect a response are limited to interface control type -1, and
 * one-way control type -2 goes to InterfaceControlMessagesHelper; both use the shared MANAGER.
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

class PopupMenuClient_Internal {
    /**
     * Reports name blink.mojom.PopupMenuClient and version 0 to the control-message helpers, and
     * builds the Proxy and Stub for the bindings.
     */
    public static final Interface.Manager<PopupMenuClient, PopupMenuClient.Proxy> MANAGER = new Interface.Manager<PopupMenuClient, PopupMenuClient.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.PopupMenuClient";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public PopupMenuClient[] buildArray(int i) {
            return new PopupMenuClient[i];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, PopupMenuClient popupMenuClient) {
            return new Stub(core, popupMenuClient);
        }
    };
    /**
     * These are the message types the Proxy writes. The Stub's accept switch uses the literals 0
     * and 1, which must stay equal to these values.
     */
    private static final int DID_ACCEPT_INDICES_ORDINAL = 0;
    private static final int DID_CANCEL_ORDINAL = 1;

    public PopupMenuClient_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements PopupMenuClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void didAcceptIndices(int[] indices) {
            // The header carries no flags, so the message is one-way and arrives at Stub.accept
            // rather than acceptWithResponder.
            PopupMenuClientDidAcceptIndicesParams popupMenuClientDidAcceptIndicesParams = new PopupMenuClientDidAcceptIndicesParams();
            popupMenuClientDidAcceptIndicesParams.indices = indices;
            getProxyHandler().getMessageReceiver().accept(popupMenuClientDidAcceptIndicesParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_ACCEPT_INDICES_ORDINAL)));
        }

        @Override
        public void didCancel() {
            // Even with no arguments, a header-only PopupMenuClientDidCancelParams is sent so the
            // stub's decode has a data header to validate.
            getProxyHandler().getMessageReceiver().accept(new PopupMenuClientDidCancelParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_CANCEL_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<PopupMenuClient> {
        public Stub(Core core, PopupMenuClient popupMenuClient) {
            super(core, popupMenuClient);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Starts at 1 and adds 4 when header.hasFlag(4) is true, the same 1-or-5 rule the other
                // stubs write inline.
                int flags = 1;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                int type = header.getType();
                // Only the interface control message expects a response.
                if (type != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                // A bad header or payload is printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Without a responder, the expected flags are 0, or 4 when header.hasFlag(4) is true.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 skips the switch and reaches handleRunOrClosePipe at the end, while
                // every other type is matched against the method ordinals.
                int type = header.getType();
                if (type != -2) {
                    switch (type) {
                        case 0:
                            // Decoding runs before the implementation is called, so a malformed
                            // indices array throws DeserializationException and didAcceptIndices
                            // is never reached.
                            PopupMenuClientDidAcceptIndicesParams popupMenuClientDidAcceptIndicesParamsDecodeMessage = PopupMenuClientDidAcceptIndicesParams.decodeMessage(serviceMessage.getPayload());
                            getImpl().didAcceptIndices(popupMenuClientDidAcceptIndicesParamsDecodeMessage.indices);
                            return true;
                        case 1:
                            // The decoded struct is discarded, but the header is still validated,
                            // and a failure there means didCancel is not called.
                            PopupMenuClientDidCancelParams.decodeMessage(serviceMessage.getPayload());
                            getImpl().didCancel();
                            return true;
                        default:
                            return false;
                    }
                }
                // Reached only for type -2, the one-way interface control message.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Layout: an 8-byte header plus a pointer at offset 8 to an int array, 16 bytes in all.
     */
    public static final class PopupMenuClientDidAcceptIndicesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int[] indices = null;

        public PopupMenuClientDidAcceptIndicesParams(int i) {
            super(16, i);
        }

        public PopupMenuClientDidAcceptIndicesParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the version-0 header and builds
         * the struct with the version found there.
         */
        public static PopupMenuClientDidAcceptIndicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // increaseStackDepth() here is balanced by decreaseStackDepth() in finally, which runs even when decoding throws.
            decoder.increaseStackDepth();
            try {
                PopupMenuClientDidAcceptIndicesParams popupMenuClientDidAcceptIndicesParams = new PopupMenuClientDidAcceptIndicesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Reads the array through the pointer at offset 8 with array flags 0 and expected
                // length -1, so no fixed element count is required.
                popupMenuClientDidAcceptIndicesParams.indices = decoder.readInts(8, 0, -1);
                return popupMenuClientDidAcceptIndicesParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PopupMenuClientDidAcceptIndicesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the indices at offset 8 with the same 0 and -1 arguments that decode uses, so
            // both sides agree.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.indices, 8, 0, -1);
        }
    }

    /**
     * Header only, 8 bytes, since didCancel takes no arguments; decode still reads the header
     * through readAndValidateDataHeader(VERSION_ARRAY).
     */
    public static final class PopupMenuClientDidCancelParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PopupMenuClientDidCancelParams(int i) {
            super(8, i);
        }

        public PopupMenuClientDidCancelParams() {
            this(0);
        }

        /**
         * Only the header is read. A header that does not match VERSION_ARRAY makes
         * readAndValidateDataHeader throw, and the stub catches that.
         */
        public static PopupMenuClientDidCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new PopupMenuClientDidCancelParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PopupMenuClientDidCancelParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only the 8-byte header is written, since the struct has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
