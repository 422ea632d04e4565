/*
 * Carries SpeechSynthesisClient callbacks over a Mojo message pipe. Proxy turns each of the seven
 * callbacks into a param struct, serializes it under its own ordinal and passes it to the pipe
 * receiver with no reply. Stub.accept reads the ordinal, decodes the matching struct and calls the
 * same method on the wrapped implementation. Five of the structs carry no fields and are decoded
 * only so that a malformed payload is rejected, while the word and sentence boundary structs each
 * carry a start and an end index. Ordinals 0 to 6 follow neither the interface's declaration order
 * nor the struct order here, so Proxy and Stub must be changed together.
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

class SpeechSynthesisClient_Internal {

    /**
     * This factory holds no state, and buildProxy and buildStub do nothing beyond wrapping their
     * arguments. Stub hands it to both control-message helpers, so its name and its version 0 are
     * what those paths see.
     */
    public static final Interface.Manager<SpeechSynthesisClient, SpeechSynthesisClient.Proxy> MANAGER = new Interface.Manager<SpeechSynthesisClient, SpeechSynthesisClient.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.SpeechSynthesisClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SpeechSynthesisClient[] buildArray(int size) {
            return new SpeechSynthesisClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, SpeechSynthesisClient impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Empty payload for onSpeakingError: the size of 8 covers only the struct header, with no
     * field slots after it.
     */
    public static final class SpeechSynthesisClientOnEncounteredSpeakingErrorParams extends Struct {

        /**
         * DEFAULT_STRUCT_INFO lists only version 0 at size 8, which is what
         * readAndValidateDataHeader checks incoming headers against.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];

        public SpeechSynthesisClientOnEncounteredSpeakingErrorParams() {
            this(0);
        }

        public SpeechSynthesisClientOnEncounteredSpeakingErrorParams(int version) {
            super(8, version);
        }

        /**
         * Stub calls this and discards the result. The call matters only because decoding throws
         * on a payload whose header fails validation.
         */
        public static SpeechSynthesisClientOnEncounteredSpeakingErrorParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder gives null. decreaseStackDepth() sits in finally, so it runs after increaseStackDepth() even when reading
         * the header throws.
         */
        public static SpeechSynthesisClientOnEncounteredSpeakingErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new SpeechSynthesisClientOnEncounteredSpeakingErrorParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // No fields follow, so this call's only effect is placing the struct header, and the
            // encoder it returns is ignored.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        }
    }

    /**
     * Two int fields follow the 8-byte header: startIndex at offset 8 and endIndex at 12. Each
     * takes 4 bytes, so the struct ends exactly at 16.
     */
    public static final class SpeechSynthesisClientOnEncounteredSentenceBoundaryParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];
        /**
         * The indexes are copied to and from the wire without range checks, so negative values, or
         * an end below the start, pass through unchanged.
         */
        public int startIndex;
        public int endIndex;

        public SpeechSynthesisClientOnEncounteredSentenceBoundaryParams() {
            this(0);
        }

        public SpeechSynthesisClientOnEncounteredSentenceBoundaryParams(int version) {
            super(16, version);
        }

        /**
         * fromMessage always passes a new Decoder, so decode's null branch does not apply, and
         * Stub's data is never null unless decoding throws.
         */
        public static SpeechSynthesisClientOnEncounteredSentenceBoundaryParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisClientOnEncounteredSentenceBoundaryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SpeechSynthesisClientOnEncounteredSentenceBoundaryParams result = new SpeechSynthesisClientOnEncounteredSentenceBoundaryParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Offsets 8 and 12 must match encode(Encoder) below. Swapping them would swap start and
                // end for every receiver.
                result.startIndex = decoder0.readInt(8);
                result.endIndex = decoder0.readInt(12);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
            encoder0.encode(this.startIndex, 8);
            encoder0.encode(this.endIndex, 12);
        }
    }

    /**
     * Same 16-byte layout as the sentence boundary struct, with two ints at offsets 8 and 12, but
     * it is sent under ordinal 4 instead of 5.
     */
    public static final class SpeechSynthesisClientOnEncounteredWordBoundaryParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];
        public int startIndex;
        public int endIndex;

        public SpeechSynthesisClientOnEncounteredWordBoundaryParams() {
            this(0);
        }

        public SpeechSynthesisClientOnEncounteredWordBoundaryParams(int version) {
            super(16, version);
        }

        public static SpeechSynthesisClientOnEncounteredWordBoundaryParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisClientOnEncounteredWordBoundaryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SpeechSynthesisClientOnEncounteredWordBoundaryParams result = new SpeechSynthesisClientOnEncounteredWordBoundaryParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.startIndex = decoder0.readInt(8);
                result.endIndex = decoder0.readInt(12);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
            encoder0.encode(this.startIndex, 8);
            encoder0.encode(this.endIndex, 12);
        }
    }

    /**
     * Field-less, like the error struct: only its 8-byte header is read or written. It travels
     * under ordinal 3.
     */
    public static final class SpeechSynthesisClientOnResumedSpeakingParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];

        public SpeechSynthesisClientOnResumedSpeakingParams() {
            this(0);
        }

        public SpeechSynthesisClientOnResumedSpeakingParams(int version) {
            super(8, version);
        }

        public static SpeechSynthesisClientOnResumedSpeakingParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisClientOnResumedSpeakingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Reading the header is the whole decode, so the returned struct holds nothing
                // beyond its version.
                return new SpeechSynthesisClientOnResumedSpeakingParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        }
    }

    /**
     * Field-less payload for onPausedSpeaking, sent under ordinal 2.
     */
    public static final class SpeechSynthesisClientOnPausedSpeakingParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];

        public SpeechSynthesisClientOnPausedSpeakingParams() {
            this(0);
        }

        public SpeechSynthesisClientOnPausedSpeakingParams(int version) {
            super(8, version);
        }

        public static SpeechSynthesisClientOnPausedSpeakingParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisClientOnPausedSpeakingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new SpeechSynthesisClientOnPausedSpeakingParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        }
    }

    /**
     * Field-less payload for onFinishedSpeaking, sent under ordinal 1.
     */
    public static final class SpeechSynthesisClientOnFinishedSpeakingParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];

        public SpeechSynthesisClientOnFinishedSpeakingParams() {
            this(0);
        }

        public SpeechSynthesisClientOnFinishedSpeakingParams(int version) {
            super(8, version);
        }

        public static SpeechSynthesisClientOnFinishedSpeakingParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisClientOnFinishedSpeakingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new SpeechSynthesisClientOnFinishedSpeakingParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        }
    }

    /**
     * Field-less payload for onStartedSpeaking, sent under ordinal 0.
     */
    public static final class SpeechSynthesisClientOnStartedSpeakingParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];

        public SpeechSynthesisClientOnStartedSpeakingParams() {
            this(0);
        }

        public SpeechSynthesisClientOnStartedSpeakingParams(int version) {
            super(8, version);
        }

        public static SpeechSynthesisClientOnStartedSpeakingParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisClientOnStartedSpeakingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new SpeechSynthesisClientOnStartedSpeakingParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
        }
    }

    /**
     * Sends each callback as a one-way message. The number given to MessageHeader is the ordinal,
     * and it has to equal the case label that Stub.accept uses for the same method.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SpeechSynthesisClient.Proxy {

        /**
         * Every callback message goes to the receiver given here, and the Proxy keeps no other
         * state.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSpeakingError() {
            SpeechSynthesisClientOnEncounteredSpeakingErrorParams _message = new SpeechSynthesisClientOnEncounteredSpeakingErrorParams();
            // Ordinal 6 matches case 6 in Stub.accept, even though onSpeakingError is declared first
            // in the interface.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void onSentenceBoundary(int startIndex, int endIndex) {
            SpeechSynthesisClientOnEncounteredSentenceBoundaryParams _message = new SpeechSynthesisClientOnEncounteredSentenceBoundaryParams();
            _message.startIndex = startIndex;
            _message.endIndex = endIndex;
            // Sentence boundaries use ordinal 5, and Stub.accept passes startIndex and endIndex
            // back in the same argument order.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void onStartedSpeaking() {
            SpeechSynthesisClientOnStartedSpeakingParams _message = new SpeechSynthesisClientOnStartedSpeakingParams();
            // onStartedSpeaking sends ordinal 0, the first case in Stub.accept, although it is
            // third in the interface.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onPausedSpeaking() {
            SpeechSynthesisClientOnPausedSpeakingParams _message = new SpeechSynthesisClientOnPausedSpeakingParams();
            // Paused is ordinal 2, and resumed, below, is 3.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void onResumedSpeaking() {
            SpeechSynthesisClientOnResumedSpeakingParams _message = new SpeechSynthesisClientOnResumedSpeakingParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void onWordBoundary(int startIndex, int endIndex) {
            SpeechSynthesisClientOnEncounteredWordBoundaryParams _message = new SpeechSynthesisClientOnEncounteredWordBoundaryParams();
            _message.startIndex = startIndex;
            _message.endIndex = endIndex;
            // Word boundaries use ordinal 4, one below sentence boundaries, with the same 16-byte
            // layout. A mixed-up ordinal would still decode cleanly and call the other method.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void onFinishedSpeaking() {
            SpeechSynthesisClientOnFinishedSpeakingParams _message = new SpeechSynthesisClientOnFinishedSpeakingParams();
            // Finished is ordinal 1, handled by case 1 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Receiving half: maps each message ordinal to one callback on the wrapped
     * SpeechSynthesisClient.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SpeechSynthesisClient> {

        public Stub(Core core, SpeechSynthesisClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // asServiceMessage gives access both to the header and to the payload that the
                // param structs are decoded from.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 4 is copied from the header into the expected flags, so it is accepted set
                // or clear. acceptWithResponder expects 1 or 5.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message
                    case -2:
                        // The helper receives MANAGER and the message but not the implementation,
                        // so control messages never reach a callback.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechSynthesisClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                        {
                            // The decoded struct is dropped. The call stays so that a payload
                            // failing header validation throws before onStartedSpeaking runs.
                            SpeechSynthesisClientOnStartedSpeakingParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().onStartedSpeaking();
                            return true;
                        }
                    case 1:
                        {
                            SpeechSynthesisClientOnFinishedSpeakingParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().onFinishedSpeaking();
                            return true;
                        }
                    case 2:
                        {
                            SpeechSynthesisClientOnPausedSpeakingParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().onPausedSpeaking();
                            return true;
                        }
                    case 3:
                        {
                            SpeechSynthesisClientOnResumedSpeakingParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().onResumedSpeaking();
                            return true;
                        }
                    case 4:
                        {
                            SpeechSynthesisClientOnEncounteredWordBoundaryParams data;
                            data = SpeechSynthesisClientOnEncounteredWordBoundaryParams.fromMessage(messageWithHeader.getPayload());
                            // Arguments go in the struct's order, startIndex then endIndex,
                            // matching onWordBoundary's parameters.
                            getImpl().onWordBoundary(data.startIndex, data.endIndex);
                            return true;
                        }
                    case 5:
                        {
                            SpeechSynthesisClientOnEncounteredSentenceBoundaryParams data;
                            data = SpeechSynthesisClientOnEncounteredSentenceBoundaryParams.fromMessage(messageWithHeader.getPayload());
                            // Because this struct has the same layout as case 4's, only the
                            // ordinal tells sentence boundaries from word boundaries.
                            getImpl().onSentenceBoundary(data.startIndex, data.endIndex);
                            return true;
                        }
                    case 6:
                        {
                            // Same pattern as case 0: decode for validation only, then make the
                            // callback with no arguments.
                            SpeechSynthesisClientOnEncounteredSpeakingErrorParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().onSpeakingError();
                            return true;
                        }
                    default:
                        // Any other type, including -1, is refused with false, since -1 is served
                        // only by acceptWithResponder.
                        return false;
                }
            } catch (DeserializationException _e) {
                // Decoding failures are printed to standard error and reported as a refusal.
                System.err.println(_e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when bit 4 is set, which is one more than
                // accept's 0 or 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only interface control messages expect a response
                if (header.getType() != -1) {
                    return false;
                }
                // The helper answers through responder, and no callback of this interface is
                // dispatched from this method.
                return InterfaceControlMessagesHelper.handleRun(getCore(), SpeechSynthesisClient_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException _e) {
                System.err.println(_e.toString());
                return false;
            }
        }
    }

    public SpeechSynthesisClient_Internal() {
    }
}
