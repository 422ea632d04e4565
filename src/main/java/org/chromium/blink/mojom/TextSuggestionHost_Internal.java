/*
 * Wire bindings for the blink.mojom.TextSuggestionHost interface. A caller-side Proxy turns each
 * of the three one-way calls into a serialized message tagged with an ordinal. A Stub on the
 * receiving side validates that message's header, decodes the matching params struct and invokes
 * the implementation. Ordinal 0 carries hideSuggestions with an empty
 * TextSuggestionHostStartSuggestionMenuTimerParams body, ordinal 1 carries
 * showSpellCheckSuggestions and ordinal 2 carries showSuggestions; both sides must agree on these
 * numbers. MANAGER joins the two halves and is also what the Stub passes to the control-message
 * helper.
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

/**
 * Holds only the generated types and the static MANAGER; it keeps no per-instance state.
 */
class TextSuggestionHost_Internal {
    /**
     * Descriptor and factory the bindings runtime uses to name the interface, report version 0,
     * wrap a sending pipe in a Proxy or wrap a local implementation in a Stub.
     */
    public static final Interface.Manager<TextSuggestionHost, TextSuggestionHost.Proxy> MANAGER =
            new Interface.Manager<TextSuggestionHost, TextSuggestionHost.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.TextSuggestionHost";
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
                public Stub buildStub(Core core, TextSuggestionHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public TextSuggestionHost[] buildArray(int size) {
                    return new TextSuggestionHost[size];
                }
            };

    /**
     * Body of the ordinal-2 message. After the 8-byte header, caretX sits at byte 8, caretY at 16,
     * the prefix pointer at 24 and the suggestions array pointer at 32, for 40 bytes in all.
     */
    public static final class TextSuggestionHostShowTextSuggestionMenuParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public double caretX;

        public double caretY;

        public String prefix;

        public TextSuggestion[] suggestions;

        /**
         * The version comes from the decoded header, and VERSION_ARRAY lists only version 0.
         */
        public TextSuggestionHostShowTextSuggestionMenuParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TextSuggestionHostShowTextSuggestionMenuParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, which must match
         * VERSION_ARRAY, and then reads each field at its fixed offset. The stack depth is raised
         * for the nested reads and lowered in finally, so an exception partway through still
         * leaves the counter balanced.
         */
        public static TextSuggestionHostShowTextSuggestionMenuParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TextSuggestionHostShowTextSuggestionMenuParams result =
                        new TextSuggestionHostShowTextSuggestionMenuParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.caretX = decoder.readDouble(8);
                result.caretY = decoder.readDouble(16);

                // false marks prefix as non-nullable, so a null string pointer fails decoding
                // instead of yielding null.
                result.prefix = decoder.readString(24, false);

                {
                    Decoder arrayDecoder = decoder.readPointer(32, false);
                    // -1 asks for no fixed element count, so the count in the array's own header
                    // sizes the Java array.
                    DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    result.suggestions = new TextSuggestion[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        // Each element is an 8-byte pointer placed after the 8-byte array header,
                        // so element 2 sits at 8 + 2*8 = 24; elements are non-nullable as well.
                        Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                        result.suggestions[i] = TextSuggestion.decode(elementDecoder);
                    }
                }

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Convenience entry point that wraps a whole message in a fresh Decoder.
         */
        public static TextSuggestionHostShowTextSuggestionMenuParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and returns an encoder positioned on this struct's body. The
            // offsets below mirror decode exactly, so changing one side without the other breaks
            // the wire format.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(caretX, 8);
            structEncoder.encode(caretY, 16);

            structEncoder.encode(prefix, 24, false);

            // A null array cannot be written as a pointer array. It goes to encodeNullPointer
            // flagged non-nullable, and the encoder rejects that with an exception instead of
            // sending a null.
            if (suggestions != null) {
                Encoder arrayEncoder = structEncoder.encodePointerArray(suggestions.length, 32, -1);
                for (int i = 0; i < suggestions.length; ++i) {

                    // Uses the same 8 + i*8 stride that decode reads back.
                    arrayEncoder.encode(suggestions[i], 8 + i * 8, false);
                }
            } else {
                structEncoder.encodeNullPointer(32, false);
            }
        }
    }

    /**
     * Body of the ordinal-1 message. It has the same 40-byte layout as the text-suggestion params,
     * with the spell-check array pointer at byte 32.
     */
    public static final class TextSuggestionHostShowSpellCheckSuggestionMenuParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public double caretX;

        public double caretY;

        public String prefix;

        public SpellCheckSuggestion[] spellCheckSuggestions;

        public TextSuggestionHostShowSpellCheckSuggestionMenuParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TextSuggestionHostShowSpellCheckSuggestionMenuParams() {
            this(0);
        }

        /**
         * Follows the same decoding sequence as the text-suggestion params, but decodes each
         * element with SpellCheckSuggestion.decode.
         */
        public static TextSuggestionHostShowSpellCheckSuggestionMenuParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TextSuggestionHostShowSpellCheckSuggestionMenuParams result =
                        new TextSuggestionHostShowSpellCheckSuggestionMenuParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.caretX = decoder.readDouble(8);
                result.caretY = decoder.readDouble(16);

                result.prefix = decoder.readString(24, false);

                {
                    Decoder arrayDecoder = decoder.readPointer(32, false);
                    DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    result.spellCheckSuggestions = new SpellCheckSuggestion[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                        result.spellCheckSuggestions[i] = SpellCheckSuggestion.decode(elementDecoder);
                    }
                }

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static TextSuggestionHostShowSpellCheckSuggestionMenuParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(caretX, 8);
            structEncoder.encode(caretY, 16);

            structEncoder.encode(prefix, 24, false);

            // As with the text-suggestion params, a null array is handed to encodeNullPointer as
            // non-nullable and is refused.
            if (spellCheckSuggestions != null) {
                Encoder arrayEncoder = structEncoder.encodePointerArray(spellCheckSuggestions.length, 32, -1);
                for (int i = 0; i < spellCheckSuggestions.length; ++i) {

                    arrayEncoder.encode(spellCheckSuggestions[i], 8 + i * 8, false);
                }
            } else {
                structEncoder.encodeNullPointer(32, false);
            }
        }
    }

    /**
     * Empty body sent under ordinal 0: only the 8-byte header, with no fields.
     */
    public static final class TextSuggestionHostStartSuggestionMenuTimerParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TextSuggestionHostStartSuggestionMenuTimerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TextSuggestionHostStartSuggestionMenuTimerParams() {
            this(0);
        }

        /**
         * Decoding only validates the header, because there are no fields to read.
         */
        public static TextSuggestionHostStartSuggestionMenuTimerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TextSuggestionHostStartSuggestionMenuTimerParams result =
                        new TextSuggestionHostStartSuggestionMenuTimerParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static TextSuggestionHostStartSuggestionMenuTimerParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writing the header is the whole encoding, so the returned encoder is not kept.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Sending side. Each method fills a params struct and serializes it under a plain
     * MessageHeader that carries the method ordinal and no flags, so no reply is awaited. It then
     * hands the message to the pipe's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TextSuggestionHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void showSuggestions(
                double caretX, double caretY, String prefix, TextSuggestion[] suggestions) {
            TextSuggestionHostShowTextSuggestionMenuParams _message =
                    new TextSuggestionHostShowTextSuggestionMenuParams();

            _message.caretX = caretX;

            _message.caretY = caretY;

            _message.prefix = prefix;

            _message.suggestions = suggestions;

            // Ordinal 2 here must equal the case the Stub switches on for showSuggestions.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void hideSuggestions() {
            // hideSuggestions takes no arguments, so it sends the empty params struct under
            // ordinal 0.
            TextSuggestionHostStartSuggestionMenuTimerParams _message =
                    new TextSuggestionHostStartSuggestionMenuTimerParams();

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void showSpellCheckSuggestions(
                double caretX,
                double caretY,
                String prefix,
                SpellCheckSuggestion[] spellCheckSuggestions) {
            TextSuggestionHostShowSpellCheckSuggestionMenuParams _message =
                    new TextSuggestionHostShowSpellCheckSuggestionMenuParams();

            _message.caretX = caretX;

            _message.caretY = caretY;

            _message.prefix = prefix;

            _message.spellCheckSuggestions = spellCheckSuggestions;

            // Ordinal 1 routes to showSpellCheckSuggestions in the Stub.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Receiving side: decodes incoming messages and calls the implementation returned by getImpl.
     */
    public static final class Stub extends Interface.Stub<TextSuggestionHost> {

        public Stub(Core core, TextSuggestionHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; 1 means a response is expected.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                // -1 is the control message type handled with a responder; a method ordinal that
                // arrives here is refused.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), MANAGER, messageWithHeader, receiver);

            } catch (DeserializationException e) {
                // Malformed input is logged and reported as not handled instead of being
                // propagated.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {

            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }

                switch (header.getType()) {
                    // -2 is a control message type, delegated to the helper together with MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 2:
                        {
                            TextSuggestionHostShowTextSuggestionMenuParams data =
                                    TextSuggestionHostShowTextSuggestionMenuParams.decode(
                                            messageWithHeader.getPayload());

                            // If the body is malformed, decode throws DeserializationException
                            // before this call, so the implementation is never reached and the
                            // catch below returns false.
                            getImpl().showSuggestions(data.caretX, data.caretY, data.prefix, data.suggestions);
                            return true;
                        }
                    case 0:
                        {
                            // The empty body is still decoded so that a bad header is rejected
                            // before hideSuggestions runs; the decoded result itself is unused.
                            TextSuggestionHostStartSuggestionMenuTimerParams.decode(
                                    messageWithHeader.getPayload());

                            getImpl().hideSuggestions();
                            return true;
                        }
                    case 1:
                        {
                            TextSuggestionHostShowSpellCheckSuggestionMenuParams data =
                                    TextSuggestionHostShowSpellCheckSuggestionMenuParams
                                            .decode(messageWithHeader.getPayload());

                            getImpl().showSpellCheckSuggestions(data.caretX, data.caretY, data.prefix, data.spellCheckSuggestions);
                            return true;
                        }
                    default:
                        // Unknown ordinals are reported as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public TextSuggestionHost_Internal() {}
}
