/*
 * Carries one-way setSelectedColor(int) calls of the ColorChooser interface over a message pipe.
 * The Proxy wraps the color in a ColorChooserSetSelectedColorParams struct and sends it under a
 * header holding SET_SELECTED_COLOR_ORDINAL. The Stub checks the header, switches on its type,
 * decodes the struct from the payload and passes the color to the implementation. MANAGER builds
 * either end, and the struct's encode and decode share one fixed layout.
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

class ColorChooser_Internal {

    /**
     * Manager for connections to
     * {@link ColorChooser}.
     */
    public static final Interface.Manager<ColorChooser, ColorChooser.Proxy> MANAGER = new Interface.Manager<ColorChooser, ColorChooser.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.ColorChooser";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ColorChooser[] buildArray(int size) {
            return new ColorChooser[size];
        }

        @Override
        public ColorChooser_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new ColorChooser_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public ColorChooser_Internal.Stub buildStub(Core core, ColorChooser impl) {
            return new ColorChooser_Internal.Stub(core, impl);
        }
    };

    /**
     * Proxy puts this in its header and Stub.accept switches on it. A mismatch sends the call to the
     * default branch, which returns false.
     */
    private static final int SET_SELECTED_COLOR_ORDINAL = 0;

    public ColorChooser_Internal() {}

    /**
     * Sending end: calls are serialized and handed to the receiver reached through
     * getProxyHandler().
     */
    public static final class Proxy extends Interface.AbstractProxy implements ColorChooser.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * No responder is attached, so the caller gets no reply or status back for this call.
         */
        @Override
        public void setSelectedColor(int arg0) {
            ColorChooser_Internal.ColorChooserSetSelectedColorParams _message = new ColorChooser_Internal.ColorChooserSetSelectedColorParams();
            _message.color = arg0;
            Message _rawMessage = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_SELECTED_COLOR_ORDINAL));
            getProxyHandler().getMessageReceiver().accept(_rawMessage);
        }
    }

    /**
     * Receiving end: decoded calls go to the ColorChooser implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<ColorChooser> {

        public Stub(Core core, ColorChooser impl) {
            super(core, impl);
        }

        /**
         * Returns true once setSelectedColor has been dispatched and the helper's result for type
         * -2. It returns false for a failed header check, an unknown type, or a
         * DeserializationException.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // The expected flags are 4 if the received header has bit 4 set and 0 otherwise,
                // so a header with any other flag bit is rejected here.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (receivedHeader.getType()) {
                    // Type -2 is handled by InterfaceControlMessagesHelper.handleRunOrClosePipe
                    // with MANAGER rather than by the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case SET_SELECTED_COLOR_ORDINAL: {
                        ColorChooser_Internal.ColorChooserSetSelectedColorParams data =
                                ColorChooser_Internal.ColorChooserSetSelectedColorParams.decode(messageWithHeader.getPayload());
                        // The decoded int is passed on as is, with no range or format check.
                        getImpl().setSelectedColor(data.color);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The failure is printed to standard error, and the caller sees only false.
                System.err.println(e.toString());
                return false;
            }
        }
        /**
         * Adds bit 1 to the expected flags (5 or 1) and serves only type -1 via
         * InterfaceControlMessagesHelper.handleRun. A setSelectedColor message sent this way
         * returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (receivedHeader.getType()) {
                    case -1: {
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    }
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
     * Layout: an 8-byte data header and color at offset 8. Padding 8 + 4 bytes up to a multiple of
     * 8 gives the 16 in STRUCT_SIZE.
     */
    public static final class ColorChooserSetSelectedColorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)        };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int color;

        /**
         * decode passes the version read from the incoming header, while the no-argument
         * constructor uses 0.
         */
        public ColorChooserSetSelectedColorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ColorChooserSetSelectedColorParams() {
            this(0);
        }

        public static ColorChooser_Internal.ColorChooserSetSelectedColorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally block calls decreaseStackDepth() on every exit, so it stays paired with this increaseStackDepth() even if
            // a read throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ColorChooser_Internal.ColorChooserSetSelectedColorParams result = new ColorChooser_Internal.ColorChooserSetSelectedColorParams(mainDataHeader.elementsOrVersion);
                // Must match offset 8 in encode(Encoder).
                result.color = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Builds a Decoder over the whole Message; Stub.accept decodes only the payload instead.
         */
        public static ColorChooser_Internal.ColorChooserSetSelectedColorParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Moves past the 16-byte, version-0 header and writes color at offset 8, the offset decode
         * reads.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(color, 8);
        }
    }
}
