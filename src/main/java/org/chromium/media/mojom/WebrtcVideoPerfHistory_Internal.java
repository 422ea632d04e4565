/*
 * Connects callers and an implementation of WebrtcVideoPerfHistory across a message pipe for its
 * one request, getPerfInfo, which takes prediction features and a frame count and answers with a
 * success flag. The Proxy packs the arguments into a params struct and sends it under a request
 * header with ordinal 0. It also registers a forward-to-callback receiver that later decodes the
 * reply and calls the caller's callback. On the other side the Stub decodes the same struct and
 * calls the implementation. It gives the implementation a responder that sends the boolean reply
 * back with the request's id, so the reply can be matched to the pending call.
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

/* package */ class WebrtcVideoPerfHistory_Internal {
    /**
     * The bindings use this factory to wrap a local implementation in a Stub or a pipe in a Proxy.
     * Both Stub methods also pass it to the control-message helpers.
     */
    public static final Interface.Manager<WebrtcVideoPerfHistory, WebrtcVideoPerfHistory.Proxy> MANAGER = new Interface.Manager<WebrtcVideoPerfHistory, WebrtcVideoPerfHistory.Proxy>() {

        @Override
        public Stub buildStub(Core core,
                      WebrtcVideoPerfHistory impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public int getVersion() {
            return VERSION;
        }

        @Override
        public String getName() {
            return NAME;
        }

        @Override
        public WebrtcVideoPerfHistory[] buildArray(int size) {
            return new WebrtcVideoPerfHistory[size];
        }
    };


    private static final int VERSION = 0;

    private static final String NAME = "media.mojom.WebrtcVideoPerfHistory";

    /**
     * Message type that identifies getPerfInfo. The request header, the Stub's switch and the
     * reply header all use it, so all three must agree.
     */
    private static final int GET_PERF_INFO_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements WebrtcVideoPerfHistory.Proxy {
        public Proxy(Core core,
                     MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }



        /**
         * Sends the request and returns at once. The answer arrives later through the
         * forward-to-callback receiver, which calls callback with the decoded success flag. The
         * header carries ordinal 0, flags 1 and request id 0. The reply must come back with flags
         * 2, which the forward-to-callback receiver checks.
         */
        @Override
        public void getPerfInfo(
                WebrtcPredictionFeatures features,
                int frameCount,

                GetPerfInfo_Response callback) {

            WebrtcVideoPerfHistoryGetPerfInfoParams _message =
                new WebrtcVideoPerfHistoryGetPerfInfoParams();

            _message.features = features;
            _message.frameCount = frameCount;

            getProxyHandler().getMessageReceiver()
                .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    GET_PERF_INFO_ORDINAL, 1, 0L)),
                    new WebrtcVideoPerfHistoryGetPerfInfoResponseParamsForwardToCallback(callback));
        }


    }


    public static final class Stub extends Interface.Stub<WebrtcVideoPerfHistory> {
        public Stub(Core core, WebrtcVideoPerfHistory impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no answer. Only the run-or-close-pipe control message is
         * accepted here. A getPerfInfo request arriving on this path falls to the default branch
         * and is rejected, because it must be answered.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Header flags must be exactly 0, or exactly 4 when bit 4 is set. Any other flag
                // bits fail validation.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // interface control message without a response
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as false rather than thrown to the
                // caller.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the flags must be exactly 1, or 5 when bit 4 is also set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // interface control message expecting a response
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

                    // Decodes the params, then calls the implementation with a responder that
                    // carries this header's request id. That id lets the eventual reply be matched
                    // to this call. Returning true means only that the call was dispatched, not
                    // that a reply was sent.
                    case GET_PERF_INFO_ORDINAL: {

                        WebrtcVideoPerfHistoryGetPerfInfoParams data =
                                WebrtcVideoPerfHistoryGetPerfInfoParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().getPerfInfo(
                                data.features,
                                data.frameCount,
                                new WebrtcVideoPerfHistoryGetPerfInfoResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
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

    /**
     * Wire form of the getPerfInfo arguments. It holds an 8-byte data header, the features pointer
     * at offset 8 and frameCount as an int at 16, padded to 24 bytes (8 + 8 + 4 + 4).
     */
    public static final class WebrtcVideoPerfHistoryGetPerfInfoParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(24, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebrtcPredictionFeatures features;
        public int frameCount;

        public WebrtcVideoPerfHistoryGetPerfInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebrtcVideoPerfHistoryGetPerfInfoParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The stack-depth calls bound nesting while the features
         * struct is decoded, and finally restores the depth even when decoding throws. The version
         * from the validated header is kept on the result.
         */
        public static WebrtcVideoPerfHistoryGetPerfInfoParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                WebrtcVideoPerfHistoryGetPerfInfoParams result = new WebrtcVideoPerfHistoryGetPerfInfoParams(dataHeader.elementsOrVersion);



                {
                    // The false argument marks the pointer non-nullable, so a missing features
                    // struct fails decoding instead of yielding null.
                    result.features = WebrtcPredictionFeatures.decode(decoder.readPointer(8, false));
                }


                result.frameCount = decoder.readInt(16);


                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * The Stub passes the message payload here, not the whole message with its header.
         */
        public static WebrtcVideoPerfHistoryGetPerfInfoParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Fields are written at the same offsets decode reads them from, so changing one side
         * alone breaks the wire format.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);



            fieldEncoder.encode(features, 8, false);


            fieldEncoder.encode(frameCount, 16);

        }

    }

    /**
     * Reply struct holding an 8-byte header plus the success flag, stored as bit 0 of the byte at
     * offset 8 and padded to 16 bytes.
     */
    public static final class WebrtcVideoPerfHistoryGetPerfInfoResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(16, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public WebrtcVideoPerfHistoryGetPerfInfoResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebrtcVideoPerfHistoryGetPerfInfoResponseParams() {
            this(0);
        }

        public static WebrtcVideoPerfHistoryGetPerfInfoResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                WebrtcVideoPerfHistoryGetPerfInfoResponseParams result = new WebrtcVideoPerfHistoryGetPerfInfoResponseParams(dataHeader.elementsOrVersion);



                result.success = decoder.readBoolean(8, 0);


                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WebrtcVideoPerfHistoryGetPerfInfoResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);



            fieldEncoder.encode(success, 8, 0);

        }

    }

    /**
     * Receives the reply to one getPerfInfo call and turns it into a call on the caller's
     * callback.
     */
    public static class WebrtcVideoPerfHistoryGetPerfInfoResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final WebrtcVideoPerfHistory.GetPerfInfo_Response mCallback;

        public WebrtcVideoPerfHistoryGetPerfInfoResponseParamsForwardToCallback(
                WebrtcVideoPerfHistory.GetPerfInfo_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A reply must have type 0, the getPerfInfo ordinal, and flags exactly 2, which
                // matches what the responder sends.
                if (!header.validateHeader(
                        0,
                        2)) {
                    return false;
                }
                WebrtcVideoPerfHistoryGetPerfInfoResponseParams response =
                    WebrtcVideoPerfHistoryGetPerfInfoResponseParams.fromMessage(messageWithHeader.getPayload());
                mCallback.call(
                        response.success);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false and the callback is not called.
                return false;
            }
        }
    }

    /**
     * The implementation receives this as its callback. It holds the core, the receiver that
     * delivered the request and the request id needed to send the reply back.
     */
    public static class WebrtcVideoPerfHistoryGetPerfInfoResponseParamsProxyToResponder
            implements WebrtcVideoPerfHistory.GetPerfInfo_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebrtcVideoPerfHistoryGetPerfInfoResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Boolean  success) {
            // Builds the reply with ordinal 0, flags 2 and the saved request id, then passes it to
            // the receiver given with the request. The return value of accept is ignored.
            WebrtcVideoPerfHistoryGetPerfInfoResponseParams _response = new WebrtcVideoPerfHistoryGetPerfInfoResponseParams();
            _response.success = success;
            ServiceMessage _result = _response.serializeWithHeader(this.mCore,
                    new MessageHeader(
                            GET_PERF_INFO_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_result);
        }
    }
}
