/*
 * Carries openColorChooser calls over a message pipe. Proxy copies its four arguments into a
 * ColorChooserFactoryOpenColorChooserParams struct and sends it under a header holding
 * OPEN_COLOR_CHOOSER_ORDINAL. Stub validates the header, decodes the struct from the payload and
 * calls the implementation with the same four values. Besides an int, the struct carries an
 * interface request for ColorChooser, a ColorChooserClient encoded and decoded through
 * ColorChooserClient.MANAGER, and an array of ColorSuggestion structs. MANAGER builds either end,
 * and encode and decode must keep the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ColorChooserFactory_Internal {

    /**
     * Manager for connections to
     * {@link ColorChooserFactory}.
     */
    public static final Interface.Manager<ColorChooserFactory, ColorChooserFactory.Proxy> MANAGER = new Interface.Manager<ColorChooserFactory, ColorChooserFactory.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.ColorChooserFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ColorChooserFactory[] buildArray(int size) {
            return new ColorChooserFactory[size];
        }

        @Override
        public ColorChooserFactory_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new ColorChooserFactory_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public ColorChooserFactory_Internal.Stub buildStub(Core core, ColorChooserFactory impl) {
            return new ColorChooserFactory_Internal.Stub(core, impl);
        }
    };

    /**
     * Shared by the Proxy header and the Stub.accept switch. A mismatch sends the call to the default
     * branch, which returns false.
     */
    private static final int OPEN_COLOR_CHOOSER_ORDINAL = 0;

    public ColorChooserFactory_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements ColorChooserFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * One-way call: the message is passed to accept with no responder, so nothing comes back
         * to the caller.
         */
        @Override
        public void openColorChooser(InterfaceRequest<org.chromium.blink.mojom.ColorChooser> arg0, org.chromium.blink.mojom.ColorChooserClient arg1, int arg2, org.chromium.blink.mojom.ColorSuggestion[] arg3) {
            ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams _message = new ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams();
            _message.chooser = arg0;
            _message.client = arg1;
            _message.selectedColor = arg2;
            _message.suggestions = arg3;
            Message _rawMessage = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    OPEN_COLOR_CHOOSER_ORDINAL));
            getProxyHandler().getMessageReceiver().accept(_rawMessage);
        }
    }

    /**
     * Receiving end for the ColorChooserFactory implementation given to the constructor.
     */
    public static final class Stub extends Interface.Stub<ColorChooserFactory> {

        public Stub(Core core, ColorChooserFactory impl) {
            super(core, impl);
        }

        /**
         * Returns true after openColorChooser has been dispatched and the helper's result for type
         * -2. It returns false for a failed header check, any other type, or a
         * DeserializationException.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // The expected flags are 4 when the received header has bit 4 set and 0 otherwise,
                // so any other set bit fails the check.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (receivedHeader.getType()) {
                    // Control messages of type -2 go to
                    // InterfaceControlMessagesHelper.handleRunOrClosePipe, never to the
                    // implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case OPEN_COLOR_CHOOSER_ORDINAL: {
                        ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams data =
                                ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams.decode(messageWithHeader.getPayload());
                        // The client arrives as an object built during decoding through
                        // ColorChooserClient.MANAGER, so the implementation can send
                        // didChooseColor calls back over it.
                        getImpl().openColorChooser(data.chooser, data.client, data.selectedColor, data.suggestions);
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
         * Requires bit 1 as well (expected flags 5 or 1) and serves only type -1 through
         * InterfaceControlMessagesHelper.handleRun. An openColorChooser message arriving here
         * falls to default and returns false.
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
     * Layout of the 32 bytes: an 8-byte header, then chooser at 8 (4 bytes) and client at 12 (8
     * bytes, up to 20). After those come selectedColor at 20 (4 bytes) and the suggestions pointer
     * at 24 (8 bytes), ending at 32.
     */
    public static final class ColorChooserFactoryOpenColorChooserParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)        };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<org.chromium.blink.mojom.ColorChooser> chooser;
        public org.chromium.blink.mojom.ColorChooserClient client;
        public int selectedColor;
        public org.chromium.blink.mojom.ColorSuggestion[] suggestions;

        public ColorChooserFactoryOpenColorChooserParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ColorChooserFactoryOpenColorChooserParams() {
            this(0);
        }

        public static ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally block calls decreaseStackDepth() on every exit, including a throw from a nested element
            // decode, so it stays paired with this increaseStackDepth().
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams result = new ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams(mainDataHeader.elementsOrVersion);
                // Fields are read at the same offsets and in the same order that encode(Encoder) writes
                // them, so the two methods must change together.
                result.chooser = decoder0.readInterfaceRequest(8, false);
                // The client fills bytes 12 to 20, which is why selectedColor is read at 20 and
                // not at 16.
                result.client = decoder0.readServiceInterface(12, false, org.chromium.blink.mojom.ColorChooserClient.MANAGER);
                result.selectedColor = decoder0.readInt(20);
                {
                    // The suggestions pointer at 24 is read as non-nullable, and the block it
                    // points to is read as an array of pointers.
                    Decoder decoder1 = decoder0.readPointer(24, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The array length is taken from the array header's elementsOrVersion; for
                    // example, a header counting 3 gives an array of 3.
                    result.suggestions = new org.chromium.blink.mojom.ColorSuggestion[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers follow the 8-byte array header at 8 + 8 * i1, so the
                        // third element (i1 = 2) is at offset 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        // Each element is decoded by ColorSuggestion.decode from its own
                        // pointed-to block.
                        result.suggestions[i1] = org.chromium.blink.mojom.ColorSuggestion.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ColorChooserFactory_Internal.ColorChooserFactoryOpenColorChooserParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Writes the fields at the offsets decode reads: chooser at 8, client at 12 through
         * ColorChooserClient.MANAGER, selectedColor at 20, and the suggestions pointer at 24.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(chooser, 8, false);
            encoder0.encode(client, 12, false, ColorChooserClient.MANAGER);
            encoder0.encode(selectedColor, 20);
            // A null array is written as a null pointer at 24 instead of an array block.
            if (suggestions == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                // encodePointerArray writes an array header for suggestions.length pointers
                // referenced from offset 24 and returns an encoder for that array. Each element
                // pointer then goes at 8 + 8 * i0, matching the read offsets in decode.
                Encoder encoder1 = encoder0.encodePointerArray(suggestions.length, 24, -1);
                for (int i0 = 0; i0 < suggestions.length; ++i0) {
                    // Each suggestion is written as a non-nullable struct pointer, mirroring
                    // readPointer(..., false) in decode.
                    encoder1.encode(suggestions[i0], 8 + 8 * i0
, false);
                }
            }
        }
    }
}
