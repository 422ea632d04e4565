/*
 * Translates calls on the playback events recorder into Mojo messages and back. Proxy fills a
 * params struct for each call, serializes it under a header whose type is the method's ordinal, 0
 * to 8, and passes it to its message receiver without waiting for a reply. Stub.accept validates
 * the header, switches on that ordinal, decodes the matching params struct and calls the same
 * method on the implementation. MANAGER names the interface and builds both ends, so the ordinals
 * used by Proxy and by the Stub switch must stay in step.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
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

class PlaybackEventsRecorder_Internal {

    /**
     * Describes the interface to the bindings and builds its proxies and stubs; Stub also hands it
     * to the control-message helpers.
     */
    public static final Interface.Manager<PlaybackEventsRecorder, PlaybackEventsRecorder.Proxy> MANAGER = new Interface.Manager<PlaybackEventsRecorder, PlaybackEventsRecorder.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.PlaybackEventsRecorder";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PlaybackEventsRecorder[] buildArray(int size) {
            return new PlaybackEventsRecorder[size];
        }

        @Override
        public PlaybackEventsRecorder.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy sends through messageReceiver and uses core when serializing each message.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, PlaybackEventsRecorder impl) {
            return new Stub(core, impl);
        }

    };

    public PlaybackEventsRecorder_Internal() {}

    /**
     * Sending side. Every method is one-way: it builds a fresh params struct, serializes it with
     * its ordinal and hands it on, with no responder and no result.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PlaybackEventsRecorder.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onPlaying() {

            // Even with no arguments an empty struct is sent, so the stub has a header to
            // validate.
            PlaybackEventsRecorderOnPlayingParams _message = new PlaybackEventsRecorderOnPlayingParams();

            // MessageHeader(0) sets type 0 and no flags, the form Stub.accept requires; accept
            // rather than acceptWithResponder is used because no reply is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onPaused() {

            PlaybackEventsRecorderOnPausedParams _message = new PlaybackEventsRecorderOnPausedParams();

            // Ordinal 1 must match case 1 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onSeeking() {

            PlaybackEventsRecorderOnSeekingParams _message = new PlaybackEventsRecorderOnSeekingParams();

            // Ordinal 2 pairs with case 2.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void onEnded() {

            PlaybackEventsRecorderOnEndedParams _message = new PlaybackEventsRecorderOnEndedParams();

            // Ordinal 3 pairs with case 3.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void onError(PipelineStatus status) {

            PlaybackEventsRecorderOnErrorParams _message = new PlaybackEventsRecorderOnErrorParams();

            // status is only encoded when the next line serializes the struct; the field is
            // non-nullable, so a null status makes serialization throw instead of sending.
            _message.status = status;

            // Case 4 in Stub.accept unpacks this status before calling onError.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void onBuffering() {

            PlaybackEventsRecorderOnBufferingParams _message = new PlaybackEventsRecorderOnBufferingParams();

            // Ordinal 5 pairs with case 5.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void onBufferingComplete() {

            PlaybackEventsRecorderOnBufferingCompleteParams _message = new PlaybackEventsRecorderOnBufferingCompleteParams();

            // Ordinal 6 pairs with case 6.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void onNaturalSizeChanged(Size size) {

            PlaybackEventsRecorderOnNaturalSizeChangedParams _message = new PlaybackEventsRecorderOnNaturalSizeChangedParams();

            // Like status in onError, size is a required field, so null cannot be sent.
            _message.size = size;

            // Ordinal 7 pairs with case 7.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }

        @Override
        public void onPipelineStatistics(PipelineStatistics statistics) {

            PlaybackEventsRecorderOnPipelineStatisticsParams _message = new PlaybackEventsRecorderOnPipelineStatisticsParams();

            // statistics is required as well; null makes serialization throw.
            _message.statistics = statistics;

            // Ordinal 8 pairs with case 8.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

    }

    /**
     * Receiving side. A message reaches the implementation only after its header is valid, its
     * ordinal is known and its payload decodes; every other case returns false and the
     * implementation is not called.
     */
    public static final class Stub extends Interface.Stub<PlaybackEventsRecorder> {

        public Stub(Core core, PlaybackEventsRecorder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // Splits the message into its parsed header and the payload after it.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts flags of exactly 0, or exactly 4 when flag 4 is present; a message
                // flagged with 1, as acceptWithResponder requires, fails this check.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {

                    // Type -2 is an interface control message; the shared helper handles it with
                    // MANAGER and the implementation never sees it.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    case 0:

                    {

                        // The decoded struct is discarded, but decoding still checks the payload
                        // header and throws on a malformed one, which skips the call below.
                        PlaybackEventsRecorderOnPlayingParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onPlaying();
                        return true;
                    }
                    case 1:

                    {

                        // As in case 0, decoding only validates the empty payload.
                        PlaybackEventsRecorderOnPausedParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onPaused();
                        return true;
                    }
                    case 2:

                    {

                        PlaybackEventsRecorderOnSeekingParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onSeeking();
                        return true;
                    }
                    case 3:

                    {

                        PlaybackEventsRecorderOnEndedParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onEnded();
                        return true;
                    }
                    case 4:

                    {

                        // Decoding has already rejected a null status pointer, so data.status is
                        // non-null here.
                        PlaybackEventsRecorderOnErrorParams data = PlaybackEventsRecorderOnErrorParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onError(data.status);
                        return true;
                    }
                    case 5:

                    {

                        PlaybackEventsRecorderOnBufferingParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onBuffering();
                        return true;
                    }
                    case 6:

                    {

                        PlaybackEventsRecorderOnBufferingCompleteParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onBufferingComplete();
                        return true;
                    }
                    case 7:

                    {

                        // data.size is non-null after a successful decode, for the same reason as
                        // in case 4.
                        PlaybackEventsRecorderOnNaturalSizeChangedParams data = PlaybackEventsRecorderOnNaturalSizeChangedParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onNaturalSizeChanged(data.size);
                        return true;
                    }
                    case 8:

                    {

                        // data.statistics is likewise non-null once decoding succeeds.
                        PlaybackEventsRecorderOnPipelineStatisticsParams data = PlaybackEventsRecorderOnPipelineStatisticsParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().onPipelineStatistics(data.statistics);
                        return true;
                    }
                    // Unknown ordinals are refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and reported as a rejected
                // message, not rethrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flags required here are 1, or 5 when flag 4 is present, the counterparts of
                // accept's 0 and 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // The helper builds the reply with MANAGER and sends it through receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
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
     * Params for onPlaying: no fields, so the struct is just its 8-byte header.
     */
    public static final class PlaybackEventsRecorderOnPlayingParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * version comes from the decoded header, or is 0 for a struct built to send.
         */
        public PlaybackEventsRecorderOnPlayingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnPlayingParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnPlayingParams decode(Decoder decoder) {
            // A null decoder yields null; decodeFromMessage never passes one.
            if (decoder == null) {
                return null;
            }
            // The depth counter limits nested decoding; the finally block restores it even when
            // header validation throws.
            decoder.increaseStackDepth();
            try {
                // The header is still checked against VERSION_ARRAY, so a bad size throws even
                // though there are no fields.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnPlayingParams result = new PlaybackEventsRecorderOnPlayingParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Always builds a new Decoder over message, so this returns a struct or throws, never
         * null.
         */
        public static PlaybackEventsRecorderOnPlayingParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Nothing to write after the header, which this call still encodes; the returned
            // encoder is not needed.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty params for onPaused, laid out like the onPlaying params.
     */
    public static final class PlaybackEventsRecorderOnPausedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PlaybackEventsRecorderOnPausedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnPausedParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnPausedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnPausedParams result = new PlaybackEventsRecorderOnPausedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnPausedParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty params for onSeeking, same layout.
     */
    public static final class PlaybackEventsRecorderOnSeekingParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PlaybackEventsRecorderOnSeekingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnSeekingParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnSeekingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnSeekingParams result = new PlaybackEventsRecorderOnSeekingParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnSeekingParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty params for onEnded, same layout.
     */
    public static final class PlaybackEventsRecorderOnEndedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PlaybackEventsRecorderOnEndedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnEndedParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnEndedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnEndedParams result = new PlaybackEventsRecorderOnEndedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnEndedParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Params for onError: one pointer to a PipelineStatus at offset 8, 16 bytes with the header.
     */
    public static final class PlaybackEventsRecorderOnErrorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PipelineStatus status;

        public PlaybackEventsRecorderOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnErrorParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnErrorParams result = new PlaybackEventsRecorderOnErrorParams(mainDataHeader.elementsOrVersion);
                // The false flag makes the pointer required, so a null pointer throws; the
                // PipelineStatus decoded from it may still hold a null StatusData, since that
                // inner field is nullable.
                PipelineStatus status = PipelineStatus.decode(decoder.readPointer(8, false));
                result.status = status;
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnErrorParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset and nullability must match decode.
            encoder0.encode(this.status, 8, false);
        }

    }

    /**
     * Empty params for onBuffering, same layout.
     */
    public static final class PlaybackEventsRecorderOnBufferingParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PlaybackEventsRecorderOnBufferingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnBufferingParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnBufferingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnBufferingParams result = new PlaybackEventsRecorderOnBufferingParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnBufferingParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty params for onBufferingComplete, same layout.
     */
    public static final class PlaybackEventsRecorderOnBufferingCompleteParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PlaybackEventsRecorderOnBufferingCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnBufferingCompleteParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnBufferingCompleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnBufferingCompleteParams result = new PlaybackEventsRecorderOnBufferingCompleteParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnBufferingCompleteParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Params for onNaturalSizeChanged: one required pointer to a Size at offset 8.
     */
    public static final class PlaybackEventsRecorderOnNaturalSizeChangedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Size size;

        public PlaybackEventsRecorderOnNaturalSizeChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnNaturalSizeChangedParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnNaturalSizeChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnNaturalSizeChangedParams result = new PlaybackEventsRecorderOnNaturalSizeChangedParams(mainDataHeader.elementsOrVersion);
                // A null pointer fails decoding, so size is set whenever this returns.
                Size size = Size.decode(decoder.readPointer(8, false));
                result.size = size;
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnNaturalSizeChangedParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset and nullability match decode.
            encoder0.encode(this.size, 8, false);
        }

    }

    /**
     * Params for onPipelineStatistics: one required pointer to a PipelineStatistics at offset 8.
     */
    public static final class PlaybackEventsRecorderOnPipelineStatisticsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PipelineStatistics statistics;

        public PlaybackEventsRecorderOnPipelineStatisticsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlaybackEventsRecorderOnPipelineStatisticsParams() {
            this(0);
        }

        public static PlaybackEventsRecorderOnPipelineStatisticsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                PlaybackEventsRecorderOnPipelineStatisticsParams result = new PlaybackEventsRecorderOnPipelineStatisticsParams(mainDataHeader.elementsOrVersion);
                // Required pointer: a null one throws; otherwise PipelineStatistics decodes the
                // numeric fields behind it.
                PipelineStatistics statistics = PipelineStatistics.decode(decoder.readPointer(8, false));
                result.statistics = statistics;
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static PlaybackEventsRecorderOnPipelineStatisticsParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset and nullability match decode.
            encoder0.encode(this.statistics, 8, false);
        }

    }

}
