/*
 * Carries getPerfInfo calls across a Mojo message pipe. On the calling side, Proxy wraps the
 * features in a params struct and sends it expecting a reply. A forwarder decodes the two booleans
 * in that reply and calls the user's callback. On the serving side, Stub checks each incoming
 * header, decodes the params and calls the implementation. It passes along a responder that
 * encodes the two booleans into a reply carrying the original request id. MANAGER ties the proxy
 * and stub builders to the interface name and version 0.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class VideoDecodePerfHistory_Internal {

    /**
     * Used by both Stub methods when routing interface control messages, so its name and version
     * describe this interface to the control-message helper.
     */
    public static final Interface.Manager<VideoDecodePerfHistory, VideoDecodePerfHistory.Proxy>
            MANAGER = new Interface.Manager<VideoDecodePerfHistory, VideoDecodePerfHistory.Proxy>() {

                @Override
                public String getName() {
                    return "media.mojom.VideoDecodePerfHistory";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public VideoDecodePerfHistory[] buildArray(int size) {
                    return new VideoDecodePerfHistory[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, VideoDecodePerfHistory impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Message type of both the request and its reply; the responder stamps this value on replies,
     * and the forwarder's header check expects type 0 to match.
     */
    private static final int GET_PERF_INFO_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements VideoDecodePerfHistory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The header uses type 0, flags 1 and request id 0L, and goes out through
         * acceptWithResponder so the reply message is routed to the forwarder wrapping callback
         * rather than to this proxy.
         */
        @Override
        public void getPerfInfo(
                PredictionFeatures features, VideoDecodePerfHistory.GetPerfInfo_Response callback) {
            VideoDecodePerfHistoryGetPerfInfoParams _message = new VideoDecodePerfHistoryGetPerfInfoParams();
            _message.features = features;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            GET_PERF_INFO_ORDINAL, 1, 0L)),
                    new VideoDecodePerfHistoryGetPerfInfoResponseParamsForwardToCallback(
                            callback));
        }
    }

    public static final class Stub extends Interface.Stub<VideoDecodePerfHistory> {

        public Stub(Core core, VideoDecodePerfHistory impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply. Only type -1 control messages and getPerfInfo are
         * accepted; anything else, or a malformed header or payload, makes it return false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expected flags are 1, or 5 when flag 4 is set, so flag 4 is allowed only
                // together with flag 1 and any other combination fails validation.
                if (!messageWithHeader.getHeader().validateHeader(
                            messageWithHeader.getHeader().hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (messageWithHeader.getHeader().getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case GET_PERF_INFO_ORDINAL: {

                        VideoDecodePerfHistoryGetPerfInfoParams data =
                                VideoDecodePerfHistoryGetPerfInfoParams.decode(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so the eventual
                        // reply can be matched to the request; true is returned once the call is
                        // dispatched, without waiting for the callback.
                        getImpl().getPerfInfo(data.features,
                                new VideoDecodePerfHistoryGetPerfInfoResponseParamsProxyToResponder(
                                        getCore(), receiver, messageWithHeader.getHeader().getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A bad payload is logged to standard error and reported as not handled instead of
                // propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages without a reply. Only type -2 control messages are accepted here, so a
         * getPerfInfo request sent without a responder hits the default branch and returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expected flags are 0, or 4 when flag 4 is set, so flag 1, which the proxy sets
                // on getPerfInfo requests, must be absent on this path.
                if (!messageWithHeader.getHeader().validateHeader(messageWithHeader.getHeader().hasFlag(4)
                                ? 4
                                : 0)) {
                    return false;
                }
                switch (messageWithHeader.getHeader().getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class VideoDecodePerfHistoryGetPerfInfoParams extends Struct {

        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer at offset 8 to the encoded
         * PredictionFeatures.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

        public PredictionFeatures features;

        public VideoDecodePerfHistoryGetPerfInfoParams(int version) {
            super(16, version);
        }

        public VideoDecodePerfHistoryGetPerfInfoParams() {
            this(0);
        }

        public static VideoDecodePerfHistoryGetPerfInfoParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; the stack depth is lowered in finally even when
         * decoding throws.
         */
        public static VideoDecodePerfHistoryGetPerfInfoParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecodePerfHistoryGetPerfInfoParams result =
                        new VideoDecodePerfHistoryGetPerfInfoParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The false argument makes the pointer non-nullable, so a null features pointer is
                // rejected during decoding; encode uses the same flag.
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

    /**
     * Bridges the reply message back to the caller: it validates the message as a reply, decodes
     * the two flags and passes them to mCallback.
     */
    public static class VideoDecodePerfHistoryGetPerfInfoResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final VideoDecodePerfHistory.GetPerfInfo_Response mCallback;

        public VideoDecodePerfHistoryGetPerfInfoResponseParamsForwardToCallback(
                VideoDecodePerfHistory.GetPerfInfo_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires message type 0 and flags 2, which is exactly the header the responder
                // builds for a reply.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                VideoDecodePerfHistoryGetPerfInfoResponseParams response =
                        VideoDecodePerfHistoryGetPerfInfoResponseParams.decode(
                                messageWithHeader.getPayload());
                mCallback.call(response.flagOne, response.flagTwo);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is dropped silently, and the callback is not called.
                return false;
            }
        }
    }

    public static final class VideoDecodePerfHistoryGetPerfInfoResponseParams extends Struct {

        /**
         * 16 bytes: the 8-byte header followed by an 8-byte body whose first byte holds both
         * flags, with the other 7 bytes as padding.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

        public boolean flagOne;

        public boolean flagTwo;

        public VideoDecodePerfHistoryGetPerfInfoResponseParams(int version) {
            super(16, version);
        }

        public VideoDecodePerfHistoryGetPerfInfoResponseParams() {
            this(0);
        }

        public static VideoDecodePerfHistoryGetPerfInfoResponseParams decode(
                Message message) {
            return decode(new Decoder(message));
        }

        public static VideoDecodePerfHistoryGetPerfInfoResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecodePerfHistoryGetPerfInfoResponseParams result =
                        new VideoDecodePerfHistoryGetPerfInfoResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // flagOne is bit 0 and flagTwo is bit 1 of the byte at offset 8; encode packs them
                // into the same bits, so the two methods must stay in step.
                result.flagOne = decoder0.readBoolean(8, 0);
                result.flagTwo = decoder0.readBoolean(8, 1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(flagOne, 8, 0);
            encoder0.encode(flagTwo, 8, 1);
        }
    }

    /**
     * Given to the implementation as the callback; calling it sends the reply back through the
     * stub's receiver, tagged with the request id of the request being answered.
     */
    public static class VideoDecodePerfHistoryGetPerfInfoResponseParamsProxyToResponder
            implements VideoDecodePerfHistory.GetPerfInfo_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public VideoDecodePerfHistoryGetPerfInfoResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean flagOne, Boolean flagTwo) {
            VideoDecodePerfHistoryGetPerfInfoResponseParams _response = new VideoDecodePerfHistoryGetPerfInfoResponseParams();
            // Assigning the Boolean arguments to boolean fields unboxes them, so a null argument
            // throws NullPointerException before anything is sent.
            _response.flagOne = flagOne;
            _response.flagTwo = flagTwo;
            // The reply uses type 0, flags 2 and mRequestId, and is sent with plain accept because
            // a reply expects no further response.
            mMessageReceiver.accept(_response.serializeWithHeader(mCore,
                    new MessageHeader(
                            GET_PERF_INFO_ORDINAL, 2, mRequestId)));
        }
    }
}
