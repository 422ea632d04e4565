/*
 * Carries the one-way releaseVideoFrame call of the media.stable.mojom.VideoFrameHandleReleaser
 * interface over a Mojo message pipe. MANAGER pairs a Proxy with a Stub. The Proxy packs the frame
 * token into a VideoFrameHandleReleaserReleaseVideoFrameParams struct and sends it under ordinal
 * 0. The Stub validates the header, decodes that struct and hands the token to the implementation.
 * The params struct is the shared wire format, so its encode and decode must agree on the slot at
 * offset 8; interface control ordinals -2 and -1 go to InterfaceControlMessagesHelper instead of
 * the implementation.
 */
package org.chromium.media.stable.mojom;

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
import org.chromium.mojo_base.mojom.UnguessableToken;

class VideoFrameHandleReleaser_Internal {
    /**
     * Name and version 0 describe the interface to the bindings, and buildProxy and buildStub
     * create the two ends defined below.
     */
    public static final Interface.Manager<VideoFrameHandleReleaser, VideoFrameHandleReleaser.Proxy> MANAGER = new Interface.Manager<VideoFrameHandleReleaser, VideoFrameHandleReleaser.Proxy>() {
        @Override
        public String getName() {
            return "media.stable.mojom.VideoFrameHandleReleaser";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public VideoFrameHandleReleaser[] buildArray(int size) {
            return new VideoFrameHandleReleaser[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, VideoFrameHandleReleaser impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Client end: each releaseVideoFrame call becomes exactly one message handed to the receiver
     * given at construction, and nothing waits for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements VideoFrameHandleReleaser.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void releaseVideoFrame(UnguessableToken frameToken) {
            VideoFrameHandleReleaserReleaseVideoFrameParams _message = new VideoFrameHandleReleaserReleaseVideoFrameParams();
            _message.frameToken = frameToken;
            // This call has no reply, so it uses the one-argument header holding only ordinal 0.
            // The ordinal must stay equal to case 0 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Service end: accept handles messages that expect no reply and acceptWithResponder those that
     * do; both return false to reject a message.
     */
    public static final class Stub extends Interface.Stub<VideoFrameHandleReleaser> {
        public Stub(Core core, VideoFrameHandleReleaser impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header check runs before the ordinal is read. The accepted value is 4 or 0,
                // chosen by header.hasFlag(4), and differs from the 5 or 1 used in acceptWithResponder.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Ordinal 0 is releaseVideoFrame and -2 is the run-or-close-pipe control message;
                // any other ordinal is rejected with false.
                switch (header.getType()) {
                    case 0:
                        // A malformed payload makes decodeMessage throw DeserializationException,
                        // which the catch below turns into false before the implementation is ever
                        // called.
                        VideoFrameHandleReleaserReleaseVideoFrameParams data = VideoFrameHandleReleaserReleaseVideoFrameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().releaseVideoFrame(data.frameToken);
                        return true;
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(VideoFrameHandleReleaser_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to stderr and reported as false rather than
                // propagated to the caller of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // 1 is the expects-response flag and 5 adds the sync flag 4, so a message without
                // the expects-response flag is rejected here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // releaseVideoFrame has no reply, so the control ordinal -1 is the only one this
                // method accepts.
                if (header.getType() == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), VideoFrameHandleReleaser_Internal.MANAGER, messageWithHeader, receiver);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire layout is an 8-byte data header followed by one 8-byte pointer slot at offset 8 for the
     * token, giving the 16 bytes in HEADERS and in the constructor.
     */
    public static final class VideoFrameHandleReleaserReleaseVideoFrameParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * The token is written and read with nullable set to false, so a null token fails to
         * encode and a null pointer on the wire fails to decode.
         */
        public UnguessableToken frameToken;

        /**
         * version comes from the decoded data header; the no-argument constructor uses 0.
         */
        public VideoFrameHandleReleaserReleaseVideoFrameParams(int version) {
            super(16, version);
        }

        /**
         * Returns null only for a null decoder; otherwise it returns a filled struct or throws
         * from header validation or from decoding the token.
         */
        public static VideoFrameHandleReleaserReleaseVideoFrameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The finally makes decoder.decreaseStackDepth() follow decoder.increaseStackDepth() even when decoding throws.
            decoder.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the incoming header against HEADERS, and its
                // elementsOrVersion becomes the version of the new struct.
                VideoFrameHandleReleaserReleaseVideoFrameParams result = new VideoFrameHandleReleaserReleaseVideoFrameParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Offset 8 and the false flag must match the writer in encode(Encoder), or the token is
                // read from the wrong slot.
                result.frameToken = UnguessableToken.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Each call wraps the payload in a fresh Decoder, so decoding starts at the beginning of
         * that payload.
         */
        public static VideoFrameHandleReleaserReleaseVideoFrameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes HEADER (16 bytes, version 0) and returns an encoder
            // for the field area, where the token goes into the slot at offset 8.
            Encoder headerEncoder = encoder.getEncoderAtDataOffset(HEADER);
            headerEncoder.encode(this.frameToken, 8, false);
        }

        public VideoFrameHandleReleaserReleaseVideoFrameParams() {
            this(0);
        }
    }

    public VideoFrameHandleReleaser_Internal() {
    }
}
