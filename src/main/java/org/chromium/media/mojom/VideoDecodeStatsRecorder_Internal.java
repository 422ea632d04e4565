/*
 * Carries startNewRecord and updateRecord calls across a Mojo message pipe as one-way messages.
 * Proxy wraps each argument in its own params struct and sends it with no reply expected. Stub
 * validates each incoming header, decodes the params struct that matches the message type, and
 * passes the decoded value to the implementation. MANAGER ties the proxy and stub builders to the
 * interface name and version 0.
 */
package org.chromium.media.mojom;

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

class VideoDecodeStatsRecorder_Internal {

    /**
     * Passed to the control-message helper by both Stub methods, so its name and version describe
     * this interface during control exchanges.
     */
    public static final Interface.Manager<VideoDecodeStatsRecorder, VideoDecodeStatsRecorder.Proxy>
            MANAGER = new Interface.Manager<VideoDecodeStatsRecorder, VideoDecodeStatsRecorder.Proxy>() {

                @Override
                public String getName() {
                    return "media.mojom.VideoDecodeStatsRecorder";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public VideoDecodeStatsRecorder[] buildArray(int size) {
                    return new VideoDecodeStatsRecorder[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, VideoDecodeStatsRecorder impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Message types 0 and 1 select the params struct in Stub.accept, so proxy and stub must agree
     * on them.
     */
    private static final int START_NEW_RECORD_ORDINAL = 0;

    private static final int UPDATE_RECORD_ORDINAL = 1;

    public static final class Proxy extends Interface.AbstractProxy implements VideoDecodeStatsRecorder.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startNewRecord(PredictionFeatures features) {
            // A MessageHeader built with only a type carries no flags and no request id, and plain
            // accept is used because no reply comes back.
            VideoDecodeStatsRecorderStartNewRecordParams _message = new VideoDecodeStatsRecorderStartNewRecordParams();
            _message.features = features;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(START_NEW_RECORD_ORDINAL)));
        }

        /**
         * Same one-way path as startNewRecord, with type 1 and the targets struct.
         */
        @Override
        public void updateRecord(PredictionTargets targets) {
            VideoDecodeStatsRecorderUpdateRecordParams _message = new VideoDecodeStatsRecorderUpdateRecordParams();
            _message.targets = targets;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_RECORD_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<VideoDecodeStatsRecorder> {

        public Stub(Core core, VideoDecodeStatsRecorder impl) {
            super(core, impl);
        }

        /**
         * Only type -1 control messages are handled here; a record call that arrives expecting a
         * reply falls to the default branch and returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expected flags are 1, or 5 when flag 4 is set; a header failing that check is
                // refused before its type is read.
                if (!messageWithHeader.getHeader().validateHeader(
                            messageWithHeader.getHeader().hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (messageWithHeader.getHeader().getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to standard error and reported as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles one-way messages: type -2 control messages and both record calls, while an
         * unknown type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expected flags are 0, or 4 when flag 4 is set, so flag 1 must be absent on this
                // path.
                if (!messageWithHeader.getHeader().validateHeader(messageWithHeader.getHeader().hasFlag(4)
                                ? 4
                                : 0)) {
                    return false;
                }
                switch (messageWithHeader.getHeader().getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case START_NEW_RECORD_ORDINAL: {

                        // A payload that fails to decode throws DeserializationException, caught
                        // below, so the implementation is not called with partial data.
                        VideoDecodeStatsRecorderStartNewRecordParams data =
                                VideoDecodeStatsRecorderStartNewRecordParams.decode(
                                        messageWithHeader.getPayload());
                        // true is returned once the implementation has been called; the sender
                        // gets no result either way.
                        getImpl().startNewRecord(data.features);
                        return true;
                    }
                    case UPDATE_RECORD_ORDINAL: {

                        VideoDecodeStatsRecorderUpdateRecordParams data =
                                VideoDecodeStatsRecorderUpdateRecordParams.decode(messageWithHeader.getPayload());
                        // targets is handed on as decoded; the stub keeps no state, so it does not
                        // check whether startNewRecord came first.
                        getImpl().updateRecord(data.targets);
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
    }

    public static final class VideoDecodeStatsRecorderStartNewRecordParams extends Struct {

        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer at offset 8 to the encoded
         * PredictionFeatures.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

        public PredictionFeatures features;

        public VideoDecodeStatsRecorderStartNewRecordParams(int version) {
            super(16, version);
        }

        public VideoDecodeStatsRecorderStartNewRecordParams() {
            this(0);
        }

        public static VideoDecodeStatsRecorderStartNewRecordParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; the stack depth is restored in finally even if decoding
         * throws.
         */
        public static VideoDecodeStatsRecorderStartNewRecordParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecodeStatsRecorderStartNewRecordParams result =
                        new VideoDecodeStatsRecorderStartNewRecordParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The pointer is non-nullable, so a null features pointer fails decoding; encode
                // writes it with the same flag.
                result.features = PredictionFeatures.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(features, 8, false);
        }
    }

    public static final class VideoDecodeStatsRecorderUpdateRecordParams extends Struct {

        /**
         * Same 16-byte layout as the start params, with the pointer at offset 8 leading to the
         * encoded PredictionTargets.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

        public PredictionTargets targets;

        public VideoDecodeStatsRecorderUpdateRecordParams(int version) {
            super(16, version);
        }

        public VideoDecodeStatsRecorderUpdateRecordParams() {
            this(0);
        }

        public static VideoDecodeStatsRecorderUpdateRecordParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; decoding depth is balanced in finally on both success
         * and failure.
         */
        public static VideoDecodeStatsRecorderUpdateRecordParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecodeStatsRecorderUpdateRecordParams result =
                        new VideoDecodeStatsRecorderUpdateRecordParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The pointer is non-nullable, matching the false flag that encode passes, so a
                // missing targets value is rejected.
                result.targets = PredictionTargets.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(targets, 8, false);
        }
    }
}
