/*
 * Carries the four VideoEncodeAcceleratorClient calls over a mojo message pipe in both directions.
 * On the sending side, Proxy copies each call's arguments into that method's params struct,
 * serializes it under a header carrying the method's ordinal, and hands it to the message receiver
 * without waiting for a reply. On the receiving side, Stub validates the header, switches on the
 * ordinal, decodes the matching params struct from the payload and calls the implementation with
 * its fields. MANAGER builds proxies and stubs and reports the interface name and version 0, and
 * it is also passed to the control-message helper in both Stub paths. For every params struct,
 * encode and decode must use the same byte offsets, or the two sides will read each other's fields
 * wrongly.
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

class VideoEncodeAcceleratorClient_Internal {


    /**
     * Shared by both directions: buildProxy wraps an outgoing message receiver, buildStub wraps a
     * local implementation, and the Stub hands this same object to InterfaceControlMessagesHelper
     * for ordinals -1 and -2.
     */
    public static final Interface.Manager<VideoEncodeAcceleratorClient, VideoEncodeAcceleratorClient.Proxy> MANAGER = new Interface.Manager<VideoEncodeAcceleratorClient, VideoEncodeAcceleratorClient.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.VideoEncodeAcceleratorClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public VideoEncodeAcceleratorClient[] buildArray(int size) {
            return new VideoEncodeAcceleratorClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, VideoEncodeAcceleratorClient impl) {
            return new Stub(core, impl);
        }

    }
    ;

    /**
     * Each method is fire-and-forget: it builds one params struct and passes it to accept with no
     * responder, and the boolean accept returns is ignored, so the caller learns nothing about
     * delivery.
     */
    public static final class Proxy extends Interface.AbstractProxy implements VideoEncodeAcceleratorClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyEncoderInfoChange(VideoEncoderInfo encoderInfo) {

            VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams _message = new VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams();

            _message.encoderInfo = encoderInfo;
            // The header's ordinal is what Stub.accept switches on, so pairing a params struct
            // with another method's ordinal would make the receiver decode the payload with the
            // wrong layout.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(VideoEncodeAcceleratorClient_Internal.NOTIFY_ENCODER_INFO_CHANGE_ORDINAL)));
        }

        @Override
        public void bitstreamBufferReady(int bitstreamBufferId, BitstreamBufferMetadata metadata) {

            VideoEncodeAcceleratorClientBitstreamBufferReadyParams _message = new VideoEncodeAcceleratorClientBitstreamBufferReadyParams();

            _message.bitstreamBufferId = bitstreamBufferId;
            _message.metadata = metadata;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(VideoEncodeAcceleratorClient_Internal.BITSTREAM_BUFFER_READY_ORDINAL)));
        }

        @Override
        public void notifyError(int error) {

            VideoEncodeAcceleratorClientNotifyErrorParams _message = new VideoEncodeAcceleratorClientNotifyErrorParams();

            _message.error = error;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(VideoEncodeAcceleratorClient_Internal.NOTIFY_ERROR_ORDINAL)));
        }

        @Override
        public void requireBitstreamBuffers(int inputFormat, Size inputCodedSize, int outputBufferSize) {

            VideoEncodeAcceleratorClientRequireBitstreamBuffersParams _message = new VideoEncodeAcceleratorClientRequireBitstreamBuffersParams();

            _message.inputFormat = inputFormat;
            // The inputCodedSize argument is stored in the struct's inputVisibleSize field, and
            // that field is what the Stub passes back as the size argument.
            _message.inputVisibleSize = inputCodedSize;
            _message.outputBufferSize = outputBufferSize;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(VideoEncodeAcceleratorClient_Internal.REQUIRE_BITSTREAM_BUFFERS_ORDINAL)));
        }

    }


    /**
     * Receiving side: each entry point returns true only when it recognises and dispatches a
     * message; a failed header check, an unknown ordinal or a DeserializationException all give
     * false.
     */
    public static final class Stub extends Interface.Stub<VideoEncodeAcceleratorClient> {
        public Stub(Core core, VideoEncodeAcceleratorClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();

                // The expected flag value passed to validateHeader is 5 or 1, depending on whether
                // flag 4 is set, while accept passes 4 or 0, so the two entry points expect
                // different header flags.
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control ordinal -1 is handled on this path. The four client methods are
                // dispatched only by accept below, so any other ordinal returns false here.
                switch (_header.getType()) {
                    case -1:
                        // messageReceiver is passed along so that the control command's reply can
                        // be sent back to the caller.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, _message, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as not handled
                // instead of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();

                MessageHeader _header = _message.getHeader();
                // Same check as in acceptWithResponder, but with expected flag value 4 or 0
                // instead of 5 or 1.
                if (!_header.validateHeader(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(_header.getType()) {

                    // Interface control message.
                    case -2:
                        // Control messages on this path have no receiver for a reply, so the
                        // helper can only run the command or close the pipe.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, _message);

                    case VideoEncodeAcceleratorClient_Internal.REQUIRE_BITSTREAM_BUFFERS_ORDINAL:
                        {
                            // decodeMessage wraps the payload in a new Decoder; a header or field
                            // that fails validation throws DeserializationException, which the
                            // catch below turns into a false return before the implementation is
                            // called.
                            VideoEncodeAcceleratorClientRequireBitstreamBuffersParams _response = VideoEncodeAcceleratorClientRequireBitstreamBuffersParams.decodeMessage(_message.getPayload());
                            // The arguments go to the implementation in the interface's order,
                            // with the decoded inputVisibleSize as the size argument.
                            getImpl().requireBitstreamBuffers(_response.inputFormat, _response.inputVisibleSize, _response.outputBufferSize);
                            return true;
                        }

                    case VideoEncodeAcceleratorClient_Internal.BITSTREAM_BUFFER_READY_ORDINAL:
                        {
                            VideoEncodeAcceleratorClientBitstreamBufferReadyParams _response = VideoEncodeAcceleratorClientBitstreamBufferReadyParams.decodeMessage(_message.getPayload());
                            getImpl().bitstreamBufferReady(_response.bitstreamBufferId, _response.metadata);
                            return true;
                        }

                    case VideoEncodeAcceleratorClient_Internal.NOTIFY_ERROR_ORDINAL:
                        {
                            // For example, an error value that
                            // VideoEncodeAccelerator.Error.checkValid rejects throws inside
                            // decode, so notifyError is never called and accept returns false.
                            VideoEncodeAcceleratorClientNotifyErrorParams _response = VideoEncodeAcceleratorClientNotifyErrorParams.decodeMessage(_message.getPayload());
                            getImpl().notifyError(_response.error);
                            return true;
                        }

                    case VideoEncodeAcceleratorClient_Internal.NOTIFY_ENCODER_INFO_CHANGE_ORDINAL:
                        {
                            VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams _response = VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams.decodeMessage(_message.getPayload());
                            getImpl().notifyEncoderInfoChange(_response.encoderInfo);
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

    public VideoEncodeAcceleratorClient_Internal() {}


    /**
     * Ordinals 0 to 3 are written into each MessageHeader by Proxy and matched by Stub.accept, so
     * changing one constant changes which method a message reaches.
     */
    private static final int REQUIRE_BITSTREAM_BUFFERS_ORDINAL = 0;


    private static final int BITSTREAM_BUFFER_READY_ORDINAL = 1;


    private static final int NOTIFY_ERROR_ORDINAL = 2;


    private static final int NOTIFY_ENCODER_INFO_CHANGE_ORDINAL = 3;


    /**
     * Layout is 24 bytes: the data header in the first 8, inputFormat at 8, outputBufferSize at
     * 12, and an 8-byte pointer to inputVisibleSize at 16, so 16 + 8 = 24.
     */
    public static final class VideoEncodeAcceleratorClientRequireBitstreamBuffersParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 is listed, and decode checks each incoming struct header against this
         * array before reading any field.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int inputFormat;

        public int outputBufferSize;

        public Size inputVisibleSize;


        /**
         * decode passes the version read from the incoming header; the no-argument constructor
         * uses 0.
         */
        public VideoEncodeAcceleratorClientRequireBitstreamBuffersParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorClientRequireBitstreamBuffersParams() {
            this(0);
        }


        /**
         * Returns null for a null decoder. Otherwise it reads fields at fixed offsets, which must
         * equal the offsets encode() writes.
         */
        public static VideoEncodeAcceleratorClientRequireBitstreamBuffersParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before nested structs are read and lowered in finally, so it
            // stays balanced even when a read throws.
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorClientRequireBitstreamBuffersParams result =
                        new VideoEncodeAcceleratorClientRequireBitstreamBuffersParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.inputFormat = decoder0.readInt(8);

                result.outputBufferSize = decoder0.readInt(12);

                // false marks the pointer as not nullable; Size.decode then reads the struct it
                // points to.
                result.inputVisibleSize = Size.decode(decoder0.readPointer(16, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorClientRequireBitstreamBuffersParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets below are the same ones decode reads, so moving a field in one method
            // requires the same move in the other.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(inputFormat, 8);

            encoder0.encode(outputBufferSize, 12);

            encoder0.encode(inputVisibleSize, 16, false);
        }
    }


    /**
     * Layout is 24 bytes: bitstreamBufferId at 8, bytes 12 to 15 unused, and the non-nullable
     * metadata pointer at 16.
     */
    public static final class VideoEncodeAcceleratorClientBitstreamBufferReadyParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int bitstreamBufferId;

        public BitstreamBufferMetadata metadata;


        public VideoEncodeAcceleratorClientBitstreamBufferReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorClientBitstreamBufferReadyParams() {
            this(0);
        }


        public static VideoEncodeAcceleratorClientBitstreamBufferReadyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorClientBitstreamBufferReadyParams result =
                        new VideoEncodeAcceleratorClientBitstreamBufferReadyParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Offset 8 must match the offset written by encode() below.
                result.bitstreamBufferId = decoder0.readInt(8);

                // Offset 16 must match the offset encode() writes the metadata pointer to.
                result.metadata = BitstreamBufferMetadata.decode(decoder0.readPointer(16, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorClientBitstreamBufferReadyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(bitstreamBufferId, 8);

            encoder0.encode(metadata, 16, false);
        }
    }


    /**
     * Layout is 16 bytes: the data header plus one int at 8, with the last four bytes unused.
     */
    public static final class VideoEncodeAcceleratorClientNotifyErrorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;


        public VideoEncodeAcceleratorClientNotifyErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorClientNotifyErrorParams() {
            this(0);
        }


        public static VideoEncodeAcceleratorClientNotifyErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorClientNotifyErrorParams result =
                        new VideoEncodeAcceleratorClientNotifyErrorParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The raw int is checked against VideoEncodeAccelerator.Error first; an
                // out-of-range value throws DeserializationException here, so no struct is
                // returned.
                VideoEncodeAccelerator.Error.checkValid(result.error = decoder0.readInt(8));
                result.error = VideoEncodeAccelerator.Error.toValue(result.error);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorClientNotifyErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The value is written without a range check; only the decoding side validates it.
            encoder0.encode(error, 8);
        }
    }


    /**
     * Layout is 16 bytes: the data header plus one non-nullable pointer to encoderInfo at 8.
     */
    public static final class VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VideoEncoderInfo encoderInfo;


        public VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams() {
            this(0);
        }


        public static VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams result =
                        new VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Offset 8 here must equal the offset encode() uses for encoderInfo.
                result.encoderInfo = VideoEncoderInfo.decode(decoder0.readPointer(8, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorClientNotifyEncoderInfoChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(encoderInfo, 8, false);
        }
    }
}
