/*
 * Java bindings for a message-pipe interface with eight methods, numbered by the ordinals 0
 * through 7. On the calling side, Proxy copies each method's arguments into a params struct,
 * serializes it behind a header carrying the ordinal, and hands it to the outgoing receiver. For
 * the three methods with replies, it also registers a ForwardToCallback receiver that later
 * decodes the reply struct and invokes the caller's callback. On the serving side, Stub validates
 * each incoming header, decodes the params struct chosen by the ordinal and calls the
 * implementation; reply methods get a ProxyToResponder that encodes the implementation's answer
 * with the response flag and the original request id. Each struct's encode and decode must agree
 * on the same byte offsets, and proxy, stub and reply adapters must agree on the ordinal and
 * struct used for each method.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Package-private holder for the manager, ordinals, proxy, stub, reply adapters and wire structs
 * of the interface; it keeps no state of its own.
 */
class MediaStreamDispatcherHost_Internal {

    /**
     * Descriptor and factory handed to the bindings layer: it reports the interface name and
     * version and builds Proxy and Stub instances, and the control-message helpers in Stub receive
     * it so they can answer queries about this interface.
     */
    public static final Interface.Manager<MediaStreamDispatcherHost, MediaStreamDispatcherHost.Proxy>
            MANAGER =
                    new Interface.Manager<MediaStreamDispatcherHost,
                            MediaStreamDispatcherHost.Proxy>() {

                        @Override
                        public String getName() {
                            return "blink.mojom.MediaStreamDispatcherHost";
                        }

                        @Override
                        public int getVersion() {
                            // Reported version is 0, matching the single version-0 entry in every
                            // params struct's VERSION_ARRAY below.
                            return 0;
                        }

                        @Override
                        public MediaStreamDispatcherHost[] buildArray(int size) {
                            // Generic code cannot create an array of the interface type itself, so
                            // allocation is delegated here.
                            return new MediaStreamDispatcherHost[size];
                        }

                        @Override
                        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                            // The receiver must support responses, since three Proxy methods send
                            // through acceptWithResponder.
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                Core core, MediaStreamDispatcherHost impl) {
                            // impl receives the decoded calls that Stub dispatches.
                            return new Stub(core, impl);
                        }
                    };

    /**
     * Ordinals are the message type numbers written into each header; the sender, the Stub switch
     * and the reply adapters must all use the same value for a method.
     */
    private static final int GENERATE_STREAM_ORDINAL = 0;

    /**
     * Ordinals 1, 2, 4, 5 and 6 are one-way and are dispatched by Stub.accept; ordinals 0, 3 and 7
     * expect a reply and are dispatched by Stub.acceptWithResponder.
     */
    private static final int CANCEL_REQUEST_ORDINAL = 1;

    private static final int STOP_STREAM_DEVICE_ORDINAL = 2;

    private static final int OPEN_DEVICE_ORDINAL = 3;

    private static final int CLOSE_DEVICE_ORDINAL = 4;

    private static final int SET_CAPTURING_LINK_SECURED_ORDINAL = 5;

    private static final int ON_STREAM_STARTED_ORDINAL = 6;

    private static final int GET_OPEN_DEVICE_ORDINAL = 7;

    /**
     * Caller-side implementation: each method fills a fresh params struct, serializes it with the
     * Core from the proxy handler and passes it to the handler's message receiver. One-way methods
     * build a header with only the ordinal; reply methods add MESSAGE_EXPECTS_RESPONSE_FLAG with
     * request id 0 and attach a ForwardToCallback that holds the caller's callback.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements MediaStreamDispatcherHost.Proxy {

        /**
         * core is read back through getProxyHandler().getCore() at each send to serialize the
         * struct; messageReceiver is where every outgoing message goes.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void generateStream(
                int requestId,
                StreamControls controls,
                boolean userGesture,
                StreamSelectionInfo selectionInfo,
                MediaStreamDispatcherHost.GenerateStream_Response callback) {

            // The struct is built fresh per call, so separate calls share no message state.
            MediaStreamDispatcherHostGenerateStreamParams _message =
                    new MediaStreamDispatcherHostGenerateStreamParams();

            // requestId is stored in the struct's renderFrameId field, which the Stub hands back
            // as the first argument of generateStream on the serving side.
            _message.renderFrameId = requestId;

            _message.controls = controls;

            _message.userGesture = userGesture;

            _message.selectionInfo = selectionInfo;

            // The ForwardToCallback accepts the reply only if its header has type
            // GENERATE_STREAM_ORDINAL and the response flag; it then decodes result, label,
            // devices and success and passes them to callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            GENERATE_STREAM_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new MediaStreamDispatcherHostGenerateStreamResponseParamsForwardToCallback(
                                    callback));
        }

        /**
         * One-way message: no receiver is registered for a reply, so the caller gets no
         * confirmation that the request was handled.
         */
        @Override
        public void cancelRequest(int requestId) {

            MediaStreamDispatcherHostCancelRequestParams _message =
                    new MediaStreamDispatcherHostCancelRequestParams();

            _message.requestId = requestId;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(CANCEL_REQUEST_ORDINAL)));
        }

        @Override
        public void setStreamDeviceId(String label, UnguessableToken deviceId) {

            // Sent under STOP_STREAM_DEVICE_ORDINAL using the StopStreamDevice struct; the Stub
            // routes that ordinal back to setStreamDeviceId.
            MediaStreamDispatcherHostStopStreamDeviceParams _message =
                    new MediaStreamDispatcherHostStopStreamDeviceParams();

            _message.label = label;

            // deviceId travels in sessionId, which this struct encodes as nullable, so a null
            // token is accepted; label is encoded non-nullable and must be set.
            _message.sessionId = deviceId;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(STOP_STREAM_DEVICE_ORDINAL)));
        }

        @Override
        public void openDevice(
                int requestId,
                String deviceId,
                int type,
                MediaStreamDispatcherHost.OpenDevice_Response callback) {

            MediaStreamDispatcherHostOpenDeviceParams _message =
                    new MediaStreamDispatcherHostOpenDeviceParams();

            // requestId goes into renderFrameId and deviceId into label, mirroring how the Stub
            // unpacks this struct into openDevice.
            _message.renderFrameId = requestId;

            _message.label = deviceId;

            // type is written as a plain int; the decoding side checks it with
            // MediaStreamType.validate, so it is expected to be a MediaStreamType value.
            _message.type = type;

            // The reply is matched by the OpenDevice ForwardToCallback, which requires type
            // OPEN_DEVICE_ORDINAL and the response flag before calling callback with success,
            // label and device.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            OPEN_DEVICE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new MediaStreamDispatcherHostOpenDeviceResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void stopStreamDevice(String deviceId) {

            // Sent under CLOSE_DEVICE_ORDINAL using the CloseDevice struct; the Stub routes that
            // ordinal to stopStreamDevice.
            MediaStreamDispatcherHostCloseDeviceParams _message =
                    new MediaStreamDispatcherHostCloseDeviceParams();

            // label is encoded non-nullable, so deviceId must not be null.
            _message.label = deviceId;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(CLOSE_DEVICE_ORDINAL)));
        }

        @Override
        public void setTrackEnabled(UnguessableToken trackId, int type, boolean enabled) {

            // Sent under SET_CAPTURING_LINK_SECURED_ORDINAL; trackId goes into the nullable
            // sessionId field and enabled into secured, which the Stub passes back as
            // setTrackEnabled's third argument.
            MediaStreamDispatcherHostSetCapturingLinkSecuredParams _message =
                    new MediaStreamDispatcherHostSetCapturingLinkSecuredParams();

            _message.sessionId = trackId;

            // type is checked with MediaStreamType.validate when the other side decodes it.
            _message.type = type;

            _message.secured = enabled;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(SET_CAPTURING_LINK_SECURED_ORDINAL)));
        }

        @Override
        public void closeDevice(String mediaId) {

            // Sent under ON_STREAM_STARTED_ORDINAL with the OnStreamStarted struct; the Stub
            // routes that ordinal to closeDevice, and mediaId becomes the non-nullable label.
            MediaStreamDispatcherHostOnStreamStartedParams _message =
                    new MediaStreamDispatcherHostOnStreamStartedParams();

            _message.label = mediaId;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(ON_STREAM_STARTED_ORDINAL)));
        }

        @Override
        public void getOpenDevice(
                int sessionId,
                UnguessableToken transferId,
                MediaStreamDispatcherHost.GetOpenDevice_Response callback) {

            MediaStreamDispatcherHostGetOpenDeviceParams _message =
                    new MediaStreamDispatcherHostGetOpenDeviceParams();

            // The int sessionId argument fills renderFrameId, and transferId fills the token field
            // sessionId, which is encoded non-nullable, so transferId must not be null.
            _message.renderFrameId = sessionId;

            _message.sessionId = transferId;

            // The reply must carry type 7 and the response flag; its result is validated as a
            // MediaStreamRequestResult and its response may arrive as null.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            GET_OPEN_DEVICE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new MediaStreamDispatcherHostGetOpenDeviceResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Serving-side dispatcher. Messages without a responder go to accept and those with one go to
     * acceptWithResponder; each validates the header flags, picks the params struct by ordinal,
     * decodes it and calls the implementation. A false return reports the message as not handled.
     */
    public static final class Stub extends Interface.Stub<MediaStreamDispatcherHost> {

        public Stub(Core core, MediaStreamDispatcherHost impl) {
            super(core, impl);
        }

        /**
         * Handles the one-way ordinals plus the control message that needs no reply; returns true
         * once the implementation has been called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // Header and payload both come from this ServiceMessage view of the raw message.
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; it is the only flag allowed here.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (receivedHeader.getType()) {
                    case -2:
                        // Interface control message that needs no response.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    // Example: a message with type 1 and no flags passes the header check, its
                    // payload decodes to a CancelRequest struct, and cancelRequest receives its
                    // requestId.
                    case CANCEL_REQUEST_ORDINAL:
                        {

                            // fromMessage throws DeserializationException on a malformed payload;
                            // the catch below turns that into false before the implementation is
                            // reached.
                            MediaStreamDispatcherHostCancelRequestParams data =
                                    MediaStreamDispatcherHostCancelRequestParams.fromMessage(
                                            messageWithHeader.getPayload());

                            getImpl().cancelRequest(data.requestId);
                            return true;
                        }
                    case STOP_STREAM_DEVICE_ORDINAL:
                        {

                            MediaStreamDispatcherHostStopStreamDeviceParams data =
                                    MediaStreamDispatcherHostStopStreamDeviceParams.fromMessage(
                                            messageWithHeader.getPayload());

                            // Ordinal 2 reaches setStreamDeviceId with the label and the possibly
                            // null token, the same mapping Proxy.setStreamDeviceId encodes.
                            getImpl().setStreamDeviceId(data.label, data.sessionId);
                            return true;
                        }
                    case CLOSE_DEVICE_ORDINAL:
                        {

                            MediaStreamDispatcherHostCloseDeviceParams data =
                                    MediaStreamDispatcherHostCloseDeviceParams.fromMessage(
                                            messageWithHeader.getPayload());

                            // Ordinal 4 reaches stopStreamDevice, matching how
                            // Proxy.stopStreamDevice encodes its argument.
                            getImpl().stopStreamDevice(data.label);
                            return true;
                        }
                    case SET_CAPTURING_LINK_SECURED_ORDINAL:
                        {

                            MediaStreamDispatcherHostSetCapturingLinkSecuredParams data =
                                    MediaStreamDispatcherHostSetCapturingLinkSecuredParams
                                            .fromMessage(messageWithHeader.getPayload());

                            // Ordinal 5 reaches setTrackEnabled; type has already passed
                            // MediaStreamType validation during decode, and secured becomes the
                            // enabled argument.
                            getImpl()
                                    .setTrackEnabled(
                                            data.sessionId,
                                            data.type,
                                            data.secured);
                            return true;
                        }
                    case ON_STREAM_STARTED_ORDINAL:
                        {

                            MediaStreamDispatcherHostOnStreamStartedParams data =
                                    MediaStreamDispatcherHostOnStreamStartedParams.fromMessage(
                                            messageWithHeader.getPayload());

                            // Ordinal 6 reaches closeDevice with the decoded label.
                            getImpl().closeDevice(data.label);
                            return true;
                        }
                    default:
                        // Unknown ordinals end here, as do the reply ordinals 0, 3 and 7 when they
                        // arrive without a responder.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as unhandled; no
                // implementation method has been called at that point.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles the three reply ordinals plus the control message that expects a response;
         * one-way ordinals are rejected here. The responder is not answered inside this method:
         * each reply method gets a ProxyToResponder that sends the answer whenever the
         * implementation invokes it.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader receivedHeader = messageWithHeader.getHeader();
                // Flag 1 (expects response) is required, flag 4 (sync) is optional.
                if (!receivedHeader.validateHeader(receivedHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (receivedHeader.getType()) {
                    case -1:
                        // Interface control message that expects a response.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    case GENERATE_STREAM_ORDINAL:
                        {

                            MediaStreamDispatcherHostGenerateStreamParams data =
                                    MediaStreamDispatcherHostGenerateStreamParams.fromMessage(
                                            messageWithHeader.getPayload());

                            // The incoming request id is captured so the reply header echoes it;
                            // for example, a request with id 42 produces a response header with id
                            // 42.
                            getImpl()
                                    .generateStream(
                                            data.renderFrameId,
                                            data.controls,
                                            data.userGesture,
                                            data.selectionInfo,
                                            new MediaStreamDispatcherHostGenerateStreamResponseParamsProxyToResponder(
                                                    getCore(),
                                                    responder,
                                                    receivedHeader.getRequestId()));
                            // True means the request was dispatched, not answered; the reply is
                            // sent only when the implementation calls the ProxyToResponder.
                            return true;
                        }
                    case OPEN_DEVICE_ORDINAL:
                        {

                            MediaStreamDispatcherHostOpenDeviceParams data =
                                    MediaStreamDispatcherHostOpenDeviceParams.fromMessage(
                                            messageWithHeader.getPayload());

                            // Ordinal 3 reaches openDevice; type was checked with
                            // MediaStreamType.validate during decode.
                            getImpl()
                                    .openDevice(
                                            data.renderFrameId,
                                            data.label,
                                            data.type,
                                            new MediaStreamDispatcherHostOpenDeviceResponseParamsProxyToResponder(
                                                    getCore(),
                                                    responder,
                                                    receivedHeader.getRequestId()));
                            return true;
                        }
                    case GET_OPEN_DEVICE_ORDINAL:
                        {

                            MediaStreamDispatcherHostGetOpenDeviceParams data =
                                    MediaStreamDispatcherHostGetOpenDeviceParams.fromMessage(
                                            messageWithHeader.getPayload());

                            // Ordinal 7 reaches getOpenDevice with renderFrameId as the int
                            // argument and the non-nullable token.
                            getImpl()
                                    .getOpenDevice(
                                            data.renderFrameId,
                                            data.sessionId,
                                            new MediaStreamDispatcherHostGetOpenDeviceResponseParamsProxyToResponder(
                                                    getCore(),
                                                    responder,
                                                    receivedHeader.getRequestId()));
                            return true;
                        }
                    default:
                        // One-way ordinals sent with a responder end here, as do unknown ordinals.
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in accept: logged, reported as unhandled, implementation not
                // called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public MediaStreamDispatcherHost_Internal() {}

    /**
     * Caller-side reply receiver for getOpenDevice: it validates the reply header, decodes the
     * response struct and hands its two fields to the stored callback.
     */
    public static class MediaStreamDispatcherHostGetOpenDeviceResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final MediaStreamDispatcherHost.GetOpenDevice_Response mCallback;

        public MediaStreamDispatcherHostGetOpenDeviceResponseParamsForwardToCallback(
                MediaStreamDispatcherHost.GetOpenDevice_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // 7 is GET_OPEN_DEVICE_ORDINAL and flag value 2 marks a response; any other type
                // or flag combination is rejected before decoding.
                if (!messageWithHeader.getHeader().validateHeader(7, 2)) {
                    return false;
                }

                MediaStreamDispatcherHostGetOpenDeviceResponseParams response =
                        MediaStreamDispatcherHostGetOpenDeviceResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // response may be null because its pointer is decoded as nullable; result has
                // passed MediaStreamRequestResult validation.
                mCallback.call(response.result, response.response);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, decode failures here are not logged; the callback is simply not
                // invoked.
                return false;
            }
        }
    }

    /**
     * Serving-side reply adapter for generateStream: it remembers where to send the answer and
     * which request id to echo, and turns the implementation's call into a response message.
     */
    public static class MediaStreamDispatcherHostGenerateStreamResponseParamsProxyToResponder
            implements MediaStreamDispatcherHost.GenerateStream_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaStreamDispatcherHostGenerateStreamResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * result and pepperRequest are boxed but are stored in primitive fields, so passing null
         * throws NullPointerException during unboxing before anything is sent.
         */
        @Override
        public void call(
                Integer result, String label, StreamDevices streamDevices, Boolean pepperRequest) {
            MediaStreamDispatcherHostGenerateStreamResponseParams _response =
                    new MediaStreamDispatcherHostGenerateStreamResponseParams();
            _response.result = result;

            _response.label = label;

            _response.devices = streamDevices;

            // pepperRequest is carried in the success field, which the caller's ForwardToCallback
            // passes back as the fourth callback argument.
            _response.success = pepperRequest;
            // The header carries the response flag, which the ForwardToCallback validates,
            // together with the original request id.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GENERATE_STREAM_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            // Each call sends one message; calling twice sends two responses with the same request
            // id.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side reply receiver for generateStream; it holds the callback given to
     * Proxy.generateStream.
     */
    public static class MediaStreamDispatcherHostGenerateStreamResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final MediaStreamDispatcherHost.GenerateStream_Response mCallback;

        public MediaStreamDispatcherHostGenerateStreamResponseParamsForwardToCallback(
                MediaStreamDispatcherHost.GenerateStream_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type GENERATE_STREAM_ORDINAL and flag value 2 (response); a mismatched
                // reply returns false without touching the callback.
                if (!messageWithHeader.getHeader().validateHeader(GENERATE_STREAM_ORDINAL, 2)) {
                    return false;
                }

                MediaStreamDispatcherHostGenerateStreamResponseParams response =
                        MediaStreamDispatcherHostGenerateStreamResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // devices may be null, because it is decoded from a nullable pointer; label is
                // decoded non-nullable.
                mCallback.call(
                        response.result, response.label, response.devices, response.success);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply leaves the callback uncalled.
                return false;
            }
        }
    }

    /**
     * Serving-side reply adapter for openDevice, built by Stub.acceptWithResponder with the
     * request's id.
     */
    public static class MediaStreamDispatcherHostOpenDeviceResponseParamsProxyToResponder
            implements MediaStreamDispatcherHost.OpenDevice_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaStreamDispatcherHostOpenDeviceResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * success is unboxed into a primitive field, so null throws NullPointerException; label
         * and device are encoded non-nullable and must be set.
         */
        @Override
        public void call(Boolean success, String label, MediaStreamDevice device) {
            MediaStreamDispatcherHostOpenDeviceResponseParams _response =
                    new MediaStreamDispatcherHostOpenDeviceResponseParams();
            _response.success = success;

            _response.label = label;

            _response.device = device;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    OPEN_DEVICE_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            // Sent to the responder with OPEN_DEVICE_ORDINAL and the stored request id.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side reply receiver for openDevice.
     */
    public static class MediaStreamDispatcherHostOpenDeviceResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final MediaStreamDispatcherHost.OpenDevice_Response mCallback;

        public MediaStreamDispatcherHostOpenDeviceResponseParamsForwardToCallback(
                MediaStreamDispatcherHost.OpenDevice_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any header other than type OPEN_DEVICE_ORDINAL with flag value 2.
                if (!messageWithHeader.getHeader().validateHeader(OPEN_DEVICE_ORDINAL, 2)) {
                    return false;
                }

                MediaStreamDispatcherHostOpenDeviceResponseParams response =
                        MediaStreamDispatcherHostOpenDeviceResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // All three values come from primitive or non-nullable fields of the decoded
                // struct.
                mCallback.call(response.success, response.label, response.device);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side reply adapter for getOpenDevice.
     */
    public static class MediaStreamDispatcherHostGetOpenDeviceResponseParamsProxyToResponder
            implements MediaStreamDispatcherHost.GetOpenDevice_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaStreamDispatcherHostGetOpenDeviceResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * result is unboxed, so null throws NullPointerException; response may be null, since it
         * is encoded as nullable.
         */
        @Override
        public void call(Integer result, GetOpenDeviceResponse response) {
            MediaStreamDispatcherHostGetOpenDeviceResponseParams _response =
                    new MediaStreamDispatcherHostGetOpenDeviceResponseParams();
            _response.result = result;

            _response.response = response;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GET_OPEN_DEVICE_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            // One response message per call, under GET_OPEN_DEVICE_ORDINAL with the original
            // request id.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Wire layout of the getOpenDevice reply: an 8-byte data header, the int result at offset 8
     * followed by 4 bytes of padding, and a nullable pointer to GetOpenDeviceResponse at offset
     * 16, giving 8 + 8 + 8 = 24 bytes.
     */
    public static final class MediaStreamDispatcherHostGetOpenDeviceResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public GetOpenDeviceResponse response;

        /**
         * version comes from the decoded data header; the no-argument constructor uses 0.
         */
        public MediaStreamDispatcherHostGetOpenDeviceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostGetOpenDeviceResponseParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostGetOpenDeviceResponseParams decode(Decoder decoder0) {
            // A null decoder yields null rather than throwing.
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised for each nested struct decode and lowered in finally, so a failure
            // partway through still restores it.
            decoder0.increaseStackDepth();
            try {
                // The header must match an entry in VERSION_ARRAY, which here lists only size 24,
                // version 0.
                MediaStreamDispatcherHostGetOpenDeviceResponseParams result =
                        new MediaStreamDispatcherHostGetOpenDeviceResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.result = decoder0.readInt(8);

                // The raw int is checked with MediaStreamRequestResult.validate before decode maps
                // it and it is stored.
                MediaStreamRequestResult.validate(result.result);
                result.result = MediaStreamRequestResult.decode(result.result);
                // The true flag makes the pointer nullable, so response may be null.
                result.response = GetOpenDeviceResponse.decode(decoder0.readPointer(16, true));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostGetOpenDeviceResponseParams fromMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the data header and returns an encoder whose offsets are relative to the
            // struct start, matching the offsets decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(result, 8);

            encoder0.encode(response, 16, true);
        }
    };

    /**
     * Wire layout of the getOpenDevice request: a header, int renderFrameId at 8 with padding, and
     * a non-nullable token pointer at 16, for 24 bytes in total.
     */
    public static final class MediaStreamDispatcherHostGetOpenDeviceParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int renderFrameId;

        public UnguessableToken sessionId;

        public MediaStreamDispatcherHostGetOpenDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostGetOpenDeviceParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostGetOpenDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostGetOpenDeviceParams result =
                        new MediaStreamDispatcherHostGetOpenDeviceParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.renderFrameId = decoder0.readInt(8);

                // The false flag makes this pointer non-nullable, so a null token is not allowed
                // here.
                result.sessionId = UnguessableToken.decode(decoder0.readPointer(16, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostGetOpenDeviceParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(renderFrameId, 8);

            encoder0.encode(sessionId, 16, false);
        }
    };

    /**
     * Wire layout: an 8-byte header plus one non-nullable string pointer at offset 8, for 16 bytes
     * in all.
     */
    public static final class MediaStreamDispatcherHostOnStreamStartedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String label;

        public MediaStreamDispatcherHostOnStreamStartedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostOnStreamStartedParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostOnStreamStartedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostOnStreamStartedParams result =
                        new MediaStreamDispatcherHostOnStreamStartedParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.label = decoder0.readString(8, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostOnStreamStartedParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);
        }
    };

    /**
     * Wire layout of the openDevice request: two ints packed at offsets 8 and 12, then the label
     * string pointer at 16, for 24 bytes. Fields are placed by offset, not in declaration order.
     */
    public static final class MediaStreamDispatcherHostOpenDeviceParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int renderFrameId;

        public String label;

        public int type;

        public MediaStreamDispatcherHostOpenDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostOpenDeviceParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostOpenDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostOpenDeviceParams result =
                        new MediaStreamDispatcherHostOpenDeviceParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.renderFrameId = decoder0.readInt(8);

                // type is read from offset 12, between renderFrameId and label, because the two
                // ints share one 8-byte slot.
                result.type = decoder0.readInt(12);

                // The raw int is checked with MediaStreamType.validate before being mapped, the
                // same sequence the SetCapturingLinkSecured struct uses.
                MediaStreamType.validate(result.type);
                result.type = MediaStreamType.decode(result.type);
                result.label = decoder0.readString(16, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostOpenDeviceParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(renderFrameId, 8);

            encoder0.encode(type, 12);

            encoder0.encode(label, 16, false);
        }
    };

    /**
     * Wire layout: a header, a non-nullable label pointer at 8 and a nullable token pointer at 16,
     * for 24 bytes.
     */
    public static final class MediaStreamDispatcherHostStopStreamDeviceParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String label;

        public UnguessableToken sessionId;

        public MediaStreamDispatcherHostStopStreamDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostStopStreamDeviceParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostStopStreamDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostStopStreamDeviceParams result =
                        new MediaStreamDispatcherHostStopStreamDeviceParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.label = decoder0.readString(8, false);

                // Nullable read, so sessionId may be null after decoding.
                result.sessionId = UnguessableToken.decode(decoder0.readPointer(16, true));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostStopStreamDeviceParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);

            encoder0.encode(sessionId, 16, true);
        }
    };

    /**
     * Wire layout: a header plus the int requestId at 8, padded to 16 bytes.
     */
    public static final class MediaStreamDispatcherHostCancelRequestParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int requestId;

        public MediaStreamDispatcherHostCancelRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostCancelRequestParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostCancelRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostCancelRequestParams result =
                        new MediaStreamDispatcherHostCancelRequestParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.requestId = decoder0.readInt(8);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostCancelRequestParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(requestId, 8);
        }
    };

    /**
     * Same 16-byte layout as the OnStreamStarted struct: a header plus one non-nullable string
     * pointer at offset 8.
     */
    public static final class MediaStreamDispatcherHostCloseDeviceParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String label;

        public MediaStreamDispatcherHostCloseDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostCloseDeviceParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostCloseDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostCloseDeviceParams result =
                        new MediaStreamDispatcherHostCloseDeviceParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.label = decoder0.readString(8, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostCloseDeviceParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);
        }
    };

    /**
     * Wire layout: a nullable token pointer at 8, int type at 16, and secured as bit 0 of byte 20;
     * 8 + 8 + 4 + 1 rounds up to 24 bytes.
     */
    public static final class MediaStreamDispatcherHostSetCapturingLinkSecuredParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken sessionId;

        public int type;

        public boolean secured;

        public MediaStreamDispatcherHostSetCapturingLinkSecuredParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostSetCapturingLinkSecuredParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostSetCapturingLinkSecuredParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostSetCapturingLinkSecuredParams result =
                        new MediaStreamDispatcherHostSetCapturingLinkSecuredParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.sessionId = UnguessableToken.decode(decoder0.readPointer(8, true));

                result.type = decoder0.readInt(16);

                MediaStreamType.validate(result.type);
                result.type = MediaStreamType.decode(result.type);
                // Booleans are stored as single bits, here at offset 20, bit 0; encode writes the
                // same position.
                result.secured = decoder0.readBoolean(20, 0);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostSetCapturingLinkSecuredParams fromMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sessionId, 8, true);

            encoder0.encode(type, 16);

            encoder0.encode(secured, 20, 0);
        }
    };

    /**
     * Wire layout: success as bit 0 of byte 8, with the rest of that 8-byte slot as padding, then
     * the label pointer at 16 and the device pointer at 24, for 32 bytes; both pointers are
     * non-nullable.
     */
    public static final class MediaStreamDispatcherHostOpenDeviceResponseParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public String label;

        public MediaStreamDevice device;

        public MediaStreamDispatcherHostOpenDeviceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostOpenDeviceResponseParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostOpenDeviceResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostOpenDeviceResponseParams result =
                        new MediaStreamDispatcherHostOpenDeviceResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.success = decoder0.readBoolean(8, 0);

                result.label = decoder0.readString(16, false);

                result.device = MediaStreamDevice.decode(decoder0.readPointer(24, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostOpenDeviceResponseParams fromMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(success, 8, 0);

            encoder0.encode(label, 16, false);

            encoder0.encode(device, 24, false);
        }
    };

    /**
     * Wire layout: renderFrameId at 8, userGesture as bit 0 of byte 12, then non-nullable pointers
     * to controls at 16 and selectionInfo at 24, for 32 bytes.
     */
    public static final class MediaStreamDispatcherHostGenerateStreamParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int renderFrameId;

        public StreamControls controls;

        public boolean userGesture;

        public StreamSelectionInfo selectionInfo;

        public MediaStreamDispatcherHostGenerateStreamParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostGenerateStreamParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostGenerateStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostGenerateStreamParams result =
                        new MediaStreamDispatcherHostGenerateStreamParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.renderFrameId = decoder0.readInt(8);

                // Packing the boolean next to the int lets both share the slot at offset 8.
                result.userGesture = decoder0.readBoolean(12, 0);

                result.controls = StreamControls.decode(decoder0.readPointer(16, false));

                result.selectionInfo = StreamSelectionInfo.decode(decoder0.readPointer(24, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostGenerateStreamParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(renderFrameId, 8);

            encoder0.encode(userGesture, 12, 0);

            encoder0.encode(controls, 16, false);

            encoder0.encode(selectionInfo, 24, false);
        }
    };

    /**
     * Wire layout: result at 8, the success bit at 12, the label pointer at 16 and the nullable
     * devices pointer at 24, for 32 bytes.
     */
    public static final class MediaStreamDispatcherHostGenerateStreamResponseParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public String label;

        public StreamDevices devices;

        public boolean success;

        public MediaStreamDispatcherHostGenerateStreamResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaStreamDispatcherHostGenerateStreamResponseParams() {
            this(0);
        }

        public static MediaStreamDispatcherHostGenerateStreamResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaStreamDispatcherHostGenerateStreamResponseParams result =
                        new MediaStreamDispatcherHostGenerateStreamResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.result = decoder0.readInt(8);

                // result is validated before mapping, as in the getOpenDevice reply.
                MediaStreamRequestResult.validate(result.result);
                result.result = MediaStreamRequestResult.decode(result.result);
                result.success = decoder0.readBoolean(12, 0);

                result.label = decoder0.readString(16, false);

                // Nullable pointer, so devices may be null in the decoded reply.
                result.devices = StreamDevices.decode(decoder0.readPointer(24, true));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaStreamDispatcherHostGenerateStreamResponseParams fromMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(result, 8);

            encoder0.encode(success, 12, 0);

            encoder0.encode(label, 16, false);

            // Offsets and nullability here must mirror decode: 8, 12, 16, then 24 nullable.
            encoder0.encode(devices, 24, true);
        }
    };
}
