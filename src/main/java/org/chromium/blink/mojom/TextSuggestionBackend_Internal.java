/*
 * Serializes TextSuggestionBackend calls into messages and dispatches incoming messages back to an
 * implementation. The Manager a ties the interface name and version to factories for Proxy and
 * Stub. A Proxy method packs its arguments into the matching params struct, tags it with an
 * ordinal and hands it to the message receiver with no responder. On the receiving side,
 * Stub.accept validates the header, switches on the ordinal, deserializes the same params struct
 * and calls the implementation; acceptWithResponder serves only interface control messages. Proxy
 * and Stub must agree on the ordinal constants and on every struct's offsets.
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

class TextSuggestionBackend_Internal {
    /**
     * Both Stub methods pass this manager to the control-message helpers, so the name and version
     * it reports are what those helpers work with.
     */
    public static final Interface.Manager<TextSuggestionBackend, TextSuggestionBackend.Proxy> a =
            new Interface.Manager<TextSuggestionBackend, TextSuggestionBackend.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.TextSuggestionBackend";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the params structs below, each of which lists only a version 0
            // data header.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Wraps the outgoing message receiver; each proxy call serializes into it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, TextSuggestionBackend impl) {
            // Binds impl so that accept can route decoded calls to it through getImpl().
            return new Stub(core, impl);
        }

        @Override
        public TextSuggestionBackend[] buildArray(int size) {
            // Allocates a typed array of the requested size for generic callers; by Java rules
            // every element starts as null.
            return new TextSuggestionBackend[size];
        }
    };

    /**
     * Ordinals follow the alphabetical order of method names, not their declaration order in
     * TextSuggestionBackend; for example, applyTextSuggestion is 1 although it is declared fourth.
     * Proxy writes and Stub reads these same constants, so changing one value breaks messages
     * exchanged with a peer that still uses the old number.
     */
    private static final int APPLY_SPELL_CHECK_SUGGESTION_ORDINAL = 0;

    private static final int APPLY_TEXT_SUGGESTION_ORDINAL = 1;

    private static final int DELETE_ACTIVE_SUGGESTION_RANGE_ORDINAL = 2;

    private static final int ON_NEW_WORD_ADDED_TO_DICTIONARY_ORDINAL = 3;

    private static final int ON_SUGGESTION_MENU_CLOSED_ORDINAL = 4;

    private static final int SUGGESTION_MENU_TIMEOUT_CALLBACK_ORDINAL = 5;

    /**
     * Each method fills a params struct and sends it with no responder, which matches Stub.accept
     * handling these messages without a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TextSuggestionBackend.Proxy {
        /**
         * Every call below serializes through messageReceiver's accept, never acceptWithResponder,
         * because no method has a reply.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void applySpellCheckSuggestion(String suggestion) {
            // The message header carries ordinal 0, which Stub.accept maps back to
            // applySpellCheckSuggestion; the call returns as soon as the receiver has accepted the
            // message.
            TextSuggestionBackendApplySpellCheckSuggestionParams _message = new TextSuggestionBackendApplySpellCheckSuggestionParams();
            _message.suggestion = suggestion;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(APPLY_SPELL_CHECK_SUGGESTION_ORDINAL)));
        }

        @Override
        public void onNewWordAddedToDictionary(String word) {
            TextSuggestionBackendOnNewWordAddedToDictionaryParams _message = new TextSuggestionBackendOnNewWordAddedToDictionaryParams();
            _message.word = word;
            // Same one-field string pattern as applySpellCheckSuggestion, sent under ordinal 3.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_NEW_WORD_ADDED_TO_DICTIONARY_ORDINAL)));
        }

        @Override
        public void deleteActiveSuggestionRange() {
            // The params struct has no fields, so the message is just the struct header under
            // ordinal 2; the ordinal alone identifies the call.
            TextSuggestionBackendDeleteActiveSuggestionRangeParams _message = new TextSuggestionBackendDeleteActiveSuggestionRangeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DELETE_ACTIVE_SUGGESTION_RANGE_ORDINAL)));
        }

        @Override
        public void applyTextSuggestion(int suggestionIndex, int suggestionOffset) {
            TextSuggestionBackendApplyTextSuggestionParams _message = new TextSuggestionBackendApplyTextSuggestionParams();
            // suggestionIndex goes to suggestionIndex and suggestionOffset to suggestionOffset; the Stub passes data.suggestionIndex and
            // data.suggestionOffset back in that same order.
            _message.suggestionIndex = suggestionIndex;
            _message.suggestionOffset = suggestionOffset;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(APPLY_TEXT_SUGGESTION_ORDINAL)));
        }

        @Override
        public void suggestionMenuTimeoutCallback(int value) {
            // The single int is written at offset 8 of a 16-byte struct and sent under ordinal 5.
            TextSuggestionBackendSuggestionMenuTimeoutCallbackParams _message = new TextSuggestionBackendSuggestionMenuTimeoutCallbackParams();
            _message.value = value;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SUGGESTION_MENU_TIMEOUT_CALLBACK_ORDINAL)));
        }

        @Override
        public void onSuggestionMenuClosed() {
            // Another fieldless struct, sent under ordinal 4, which Stub.accept maps to
            // onSuggestionMenuClosed.
            TextSuggestionBackendOnSuggestionMenuClosedParams _message = new TextSuggestionBackendOnSuggestionMenuClosedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SUGGESTION_MENU_CLOSED_ORDINAL)));
        }
    }

    /**
     * Turns raw messages into calls on impl; every regular ordinal arrives through accept because
     * none of these calls expects a response.
     */
    public static final class Stub extends Interface.Stub<TextSuggestionBackend> {
        public Stub(Core core, TextSuggestionBackend impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects 4 when header.hasFlag(4) holds and 0 otherwise; a header that fails validateHeader() is
                // rejected before dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // An unknown ordinal returns false instead of throwing, which leaves it to the
                // caller to decide what happens to the message.
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(TextSuggestionBackend_Internal.a, messageWithHeader);
                    case APPLY_SPELL_CHECK_SUGGESTION_ORDINAL:
                    {
                        // A malformed payload makes deserialize throw DeserializationException;
                        // the catch below then returns false and the implementation is never
                        // reached.
                        TextSuggestionBackendApplySpellCheckSuggestionParams data = TextSuggestionBackendApplySpellCheckSuggestionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().applySpellCheckSuggestion(data.suggestion);
                        return true;
                    }
                    case ON_NEW_WORD_ADDED_TO_DICTIONARY_ORDINAL:
                    {
                        TextSuggestionBackendOnNewWordAddedToDictionaryParams data =
                                TextSuggestionBackendOnNewWordAddedToDictionaryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onNewWordAddedToDictionary(data.word);
                        return true;
                    }
                    case DELETE_ACTIVE_SUGGESTION_RANGE_ORDINAL:
                    {
                        // The decoded value is discarded, but decoding still runs, so a malformed
                        // message throws and deleteActiveSuggestionRange() is never called.
                        TextSuggestionBackendDeleteActiveSuggestionRangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().deleteActiveSuggestionRange();
                        return true;
                    }
                    case APPLY_TEXT_SUGGESTION_ORDINAL:
                    {
                        // The two ints are read back from offsets 8 and 12, the offsets encode()
                        // wrote them to, so index and offset cannot trade places.
                        TextSuggestionBackendApplyTextSuggestionParams data = TextSuggestionBackendApplyTextSuggestionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().applyTextSuggestion(data.suggestionIndex, data.suggestionOffset);
                        return true;
                    }
                    case SUGGESTION_MENU_TIMEOUT_CALLBACK_ORDINAL:
                    {
                        TextSuggestionBackendSuggestionMenuTimeoutCallbackParams data =
                                TextSuggestionBackendSuggestionMenuTimeoutCallbackParams.deserialize(messageWithHeader.getPayload());
                        // value is passed through unchanged; no range check happens here.
                        getImpl().suggestionMenuTimeoutCallback(data.value);
                        return true;
                    }
                    case ON_SUGGESTION_MENU_CLOSED_ORDINAL:
                    {
                        // As with the delete-range case, decoding only guards the call to onSuggestionMenuClosed().
                        TextSuggestionBackendOnSuggestionMenuClosedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSuggestionMenuClosed();
                        return true;
                    }
                    default:
                    // Ordinals outside 0 to 5 and the control value fall here and are refused.
                    return false;
                }
            } catch (DeserializationException e) {
                // The failure is only printed to standard error; the boolean result is the sole
                // signal that the message was rejected.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in accept, with 1 added to each expected value: 5 or 1 instead of 4 or
                // 0.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control type -1 is served here; every regular ordinal is one-way, so a
                // message that asks for a response with one of those ordinals is refused.
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                    return InterfaceControlMessagesHelper.handleRun(getCore(), TextSuggestionBackend_Internal.a, messageWithHeader, responder);
                    default:
                    return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are handled as in accept: printed, then refused with false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * 16 bytes in all: the header, then an 8-byte string reference at offset 8.
     */
    public static final class TextSuggestionBackendApplySpellCheckSuggestionParams extends Struct {
        /**
         * The only header that readAndValidateDataHeader accepts for this struct is size 16 with
         * version 0.
         */
        public static final DataHeader[] d = {
            new DataHeader(16, 0)
        };
        public static final DataHeader e = d[0];
        public String suggestion;
        public TextSuggestionBackendApplySpellCheckSuggestionParams() {
            this(0);
        }
        public TextSuggestionBackendApplySpellCheckSuggestionParams(int version) {
            super(16, version);
        }
        /**
         * Returns null only for a null decoder, and f always passes a new one. The finally call
         * runs even when a read throws, keeping it paired with the increaseStackDepth() call before try.
         */
        public static TextSuggestionBackendApplySpellCheckSuggestionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                // The new object takes the version from the received header rather than 0, so it
                // records what the sender wrote.
                TextSuggestionBackendApplySpellCheckSuggestionParams result = new TextSuggestionBackendApplySpellCheckSuggestionParams(mainDataHeader.elementsOrVersion);
                // false marks the string as not nullable, so a null reference fails decoding
                // instead of producing a null suggestion.
                result.suggestion = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static TextSuggestionBackendApplySpellCheckSuggestionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            // Offset 8 and false must match the read in decode(); any mismatch corrupts the field on
            // the other side.
            encoder0.getEncoderAtDataOffset(e).encode(suggestion, 8, false);
        }
    }

    /**
     * Same 16-byte shape as the spell-check params: one non-nullable string reference at offset 8.
     */
    public static final class TextSuggestionBackendOnNewWordAddedToDictionaryParams extends Struct {
        public static final DataHeader[] d = {
            new DataHeader(16, 0)
        };
        public static final DataHeader e = d[0];
        public String word;
        public TextSuggestionBackendOnNewWordAddedToDictionaryParams() {
            this(0);
        }
        public TextSuggestionBackendOnNewWordAddedToDictionaryParams(int version) {
            super(16, version);
        }
        public static TextSuggestionBackendOnNewWordAddedToDictionaryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                TextSuggestionBackendOnNewWordAddedToDictionaryParams result = new TextSuggestionBackendOnNewWordAddedToDictionaryParams(mainDataHeader.elementsOrVersion);
                // The offset and flag match the encode() call below; changing either one on only
                // one side corrupts the word.
                result.word = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static TextSuggestionBackendOnNewWordAddedToDictionaryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(e).encode(word, 8, false);
        }
    }

    /**
     * Only 8 bytes, the header alone: decode just validates the header, and encode just emits it.
     */
    public static final class TextSuggestionBackendDeleteActiveSuggestionRangeParams extends Struct {
        public static final DataHeader[] c = {
            new DataHeader(8, 0)
        };
        public static final DataHeader d = c[0];
        public TextSuggestionBackendDeleteActiveSuggestionRangeParams() {
            this(0);
        }
        public TextSuggestionBackendDeleteActiveSuggestionRangeParams(int version) {
            super(8, version);
        }
        public static TextSuggestionBackendDeleteActiveSuggestionRangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(c);
                // Nothing follows the header, so the object is built from the header's version and
                // returned at once.
                return new TextSuggestionBackendDeleteActiveSuggestionRangeParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static TextSuggestionBackendDeleteActiveSuggestionRangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            // The returned encoder goes unused, but the call is still needed because it writes the
            // header, which is the entire struct.
            encoder0.getEncoderAtDataOffset(d);
        }
    }

    /**
     * 16 bytes: two 4-byte ints at offsets 8 and 12 fill the space after the header with no
     * padding.
     */
    public static final class TextSuggestionBackendApplyTextSuggestionParams extends Struct {
        public static final DataHeader[] e = {
            new DataHeader(16, 0)
        };
        public static final DataHeader f = e[0];
        public int suggestionIndex;
        public int suggestionOffset;
        public TextSuggestionBackendApplyTextSuggestionParams() {
            this(0);
        }
        public TextSuggestionBackendApplyTextSuggestionParams(int version) {
            super(16, version);
        }
        public static TextSuggestionBackendApplyTextSuggestionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(e);
                TextSuggestionBackendApplyTextSuggestionParams result = new TextSuggestionBackendApplyTextSuggestionParams(mainDataHeader.elementsOrVersion);
                result.suggestionIndex = decoder0.readInt(8);
                result.suggestionOffset = decoder0.readInt(12);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static TextSuggestionBackendApplyTextSuggestionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            // The offsets 8 then 12 must mirror decode(); swapping them would quietly exchange
            // index and offset on the receiving side.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
            encoder1.encode(suggestionIndex, 8);
            encoder1.encode(suggestionOffset, 12);
        }
    }

    /**
     * The struct is 16 bytes although value needs only 4 at offset 8: the data ends at byte 12 and
     * the size rounds up to a multiple of 8, leaving bytes 12 to 15 as padding.
     */
    public static final class TextSuggestionBackendSuggestionMenuTimeoutCallbackParams extends Struct {
        public static final DataHeader[] d = {
            new DataHeader(16, 0)
        };
        public static final DataHeader e = d[0];
        public int value;
        public TextSuggestionBackendSuggestionMenuTimeoutCallbackParams() {
            this(0);
        }
        public TextSuggestionBackendSuggestionMenuTimeoutCallbackParams(int version) {
            super(16, version);
        }
        public static TextSuggestionBackendSuggestionMenuTimeoutCallbackParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                TextSuggestionBackendSuggestionMenuTimeoutCallbackParams result = new TextSuggestionBackendSuggestionMenuTimeoutCallbackParams(mainDataHeader.elementsOrVersion);
                // The int is read at offset 8, the same offset encode() writes it to.
                result.value = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static TextSuggestionBackendSuggestionMenuTimeoutCallbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(e).encode(value, 8);
        }
    }

    /**
     * Same header-only 8-byte shape as the delete-range params; decode returns an instance that
     * carries only the version.
     */
    public static final class TextSuggestionBackendOnSuggestionMenuClosedParams extends Struct {
        public static final DataHeader[] c = {
            new DataHeader(8, 0)
        };
        public static final DataHeader d = c[0];
        public TextSuggestionBackendOnSuggestionMenuClosedParams() {
            this(0);
        }
        public TextSuggestionBackendOnSuggestionMenuClosedParams(int version) {
            super(8, version);
        }
        public static TextSuggestionBackendOnSuggestionMenuClosedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(c);
                return new TextSuggestionBackendOnSuggestionMenuClosedParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static TextSuggestionBackendOnSuggestionMenuClosedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            // As with the delete-range params, this call emits the header and nothing else.
            encoder0.getEncoderAtDataOffset(d);
        }
    }
}
