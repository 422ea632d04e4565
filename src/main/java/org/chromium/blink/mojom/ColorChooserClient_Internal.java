/*
 * Carries one-way didChooseColor(int) calls of the ColorChooserClient interface over a message
 * pipe. The Proxy puts the color into a ColorChooserClientDidChooseColorParams struct, serializes
 * it under a header holding DID_CHOOSE_COLOR_ORDINAL and hands it to its receiver. On the other
 * end the Stub validates the header, switches on its type, decodes the same struct and calls the
 * implementation. MANAGER names the interface and builds either end, and the struct's encode and
 * decode must agree on the byte layout.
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

class ColorChooserClient_Internal {

    /**
     * Manager for connections to
     * {@link ColorChooserClient}.
     */
    public static final Interface.Manager<ColorChooserClient, ColorChooserClient.Proxy> MANAGER = new Interface.Manager<ColorChooserClient, ColorChooserClient.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.ColorChooserClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ColorChooserClient[] buildArray(int size) {
            return new ColorChooserClient[size];
        }

        @Override
        public ColorChooserClient_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new ColorChooserClient_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public ColorChooserClient_Internal.Stub buildStub(Core core, ColorChooserClient impl) {
            return new ColorChooserClient_Internal.Stub(core, impl);
        }
    };

    /**
     * Proxy puts this in the message header and Stub.accept switches on it. Both sides must use the
     * same constant, or the call reaches the default branch and is rejected.
     */
    private static final int DID_CHOOSE_COLOR_ORDINAL = 0;

    public ColorChooserClient_Internal() {}

    /**
     * Sending end: each call is serialized and passed to the MessageReceiverWithResponder given at
     * construction, which it reaches through getProxyHandler().
     */
    public static final class Proxy extends Interface.AbstractProxy implements ColorChooserClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * One-way call: the message goes to accept, not to a responder path, so no reply or status
         * comes back to the caller.
         */
        @Override
        public void didChooseColor(int arg0) {
            ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams _message = new ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams();
            _message.color = arg0;
            // The header carries DID_CHOOSE_COLOR_ORDINAL so that Stub.accept routes the message to
            // didChooseColor.
            Message _rawMessage = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DID_CHOOSE_COLOR_ORDINAL));
            getProxyHandler().getMessageReceiver().accept(_rawMessage);
        }
    }

    /**
     * Receiving end: decodes messages for the ColorChooserClient implementation passed to the
     * constructor and returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<ColorChooserClient> {

        public Stub(Core core, ColorChooserClient impl) {
            super(core, impl);
        }

        /**
         * Returns true after didChooseColor has been dispatched and the helper's result for type
         * -2. It returns false for a failed header check, any other type, or a
         * DeserializationException.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // The expected flags are 4 if the received header has bit 4 set and 0 otherwise,
                // so bit 4 passes either way and any other set bit fails validation.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (receivedHeader.getType()) {
                    // Type -2 goes to InterfaceControlMessagesHelper.handleRunOrClosePipe with
                    // MANAGER, not to the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case DID_CHOOSE_COLOR_ORDINAL: {
                        ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams data =
                                ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams.decode(messageWithHeader.getPayload());
                        // The color is handed over as decoded, with no range check, so any int
                        // reaches the implementation.
                        getImpl().didChooseColor(data.color);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
        /**
         * Uses the same header check but also requires bit 1 (expected flags 5 or 1). Only type -1
         * is served, through InterfaceControlMessagesHelper.handleRun with the receiver, so a
         * didChooseColor message arriving here returns false.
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
     * Layout: an 8-byte data header, then color at offset 8. Padding 8 + 4 bytes to a multiple of
     * 8 gives STRUCT_SIZE 16.
     */
    public static final class ColorChooserClientDidChooseColorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)        };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int color;

        /**
         * decode passes the version read from the incoming header, so a received struct records
         * the version it arrived with.
         */
        public ColorChooserClientDidChooseColorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ColorChooserClientDidChooseColorParams() {
            this(0);
        }

        public static ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally block calls decreaseStackDepth() on every exit, including a throw from a read, so it
            // always pairs with this increaseStackDepth() call.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams result = new ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams(mainDataHeader.elementsOrVersion);
                // Offset 8 must match the offset written in encode(Encoder); if only one changes, color
                // is read from the wrong bytes.
                result.color = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps a whole Message in a new Decoder, whereas Stub.accept decodes only the service
         * message's payload.
         */
        public static ColorChooserClient_Internal.ColorChooserClientDidChooseColorParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Positions the encoder past the 16-byte, version-0 header and writes color at offset 8,
         * the offset decode reads.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(color, 8);
        }
    }
}
