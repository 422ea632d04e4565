/*
 * Java bindings for a VideoCaptureHost message interface. On the client side, Proxy turns each
 * interface call into a params struct, serializes it with a MessageHeader that carries the call's
 * ordinal, and passes it to a receiver. On the service side, Stub validates that header, switches
 * on the ordinal, deserializes the matching struct and calls the same-named method on the
 * implementation. Both directions must pair each ordinal with the same struct class. The two
 * format queries are sent with a request id and the expects-response flag: the stub answers
 * through a ProxyToResponder, and the client's ForwardToCallback decodes the reply for the
 * caller's callback. Every struct writes its fields at fixed byte offsets after its data header,
 * and its decode must read the same offsets.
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

/**
 * Holds the ordinal constants, the shared manager, the client Proxy, the service Stub and one
 * Struct class per request or reply payload. Apart from the ProxyToResponder objects, which keep a
 * request id for one reply, nothing here holds per-call state.
 */
class VideoCaptureHost_Internal {
    /**
     * Ties the interface name to the factories for arrays, proxies and stubs, with getVersion() reporting
     * 0.
     */
    public static final Interface.Manager<VideoCaptureHost, VideoCaptureHost.Proxy> manager =
            new Interface.Manager<VideoCaptureHost, VideoCaptureHost.Proxy>() {
            @Override
            public String getName() {
                return "media.mojom.VideoCaptureHost";
            }

            @Override
            public int getVersion() {
                return 0;
            }
            @Override
            public VideoCaptureHost[] buildArray(int size) {
                return new VideoCaptureHost[size];
            }

            @Override
            public VideoCaptureHost_Internal.Proxy buildProxy(Core core,
                                                        MessageReceiverWithResponder messageReceiver) {
                // Proxies are built over a MessageReceiverWithResponder, because the two format
                // queries need acceptWithResponder to get their replies routed back.
                return new VideoCaptureHost_Internal.Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(Core core, VideoCaptureHost impl) {
                // Every message the stub decodes is delivered to the impl passed here, through
                // getImpl().
                return new Stub(core, impl);
            }
        };

    /**
     * Ordinals are the message type numbers written into each header, and the stub's switch
     * matches on these same constants. Changing a value therefore changes the wire format that
     * both sides must share. They are not declared in numeric order: START is 0, RESUME 1, PAUSE
     * 2, RESTART 3 and STOP 4.
     */
    static final int START_ORDINAL = 0;

    static final int PAUSE_ORDINAL = 2;

    static final int RESUME_ORDINAL = 1;

    static final int STOP_ORDINAL = 4;

    static final int RESTART_ORDINAL = 3;

    /**
     * Both the proxy and the stub use this type for provideFeedback calls, with
     * VideoCaptureHostReleaseBufferParams as the payload.
     */
    static final int RELEASE_BUFFER_ORDINAL = 5;

    /**
     * Ordinals 6 and 7 are the only ones the proxy sends with acceptWithResponder and the
     * expects-response flag. They are also the only interface ordinals that the stub's
     * acceptWithResponder handles.
     */
    static final int GET_DEVICE_SUPPORTED_FORMATS_ORDINAL = 6;

    static final int GET_DEVICE_FORMATS_IN_USE_ORDINAL = 7;

    /**
     * Both sides use this type for setFrameRate calls, with VideoCaptureHostOnFrameDroppedParams
     * as the payload.
     */
    static final int ON_FRAME_DROPPED_ORDINAL = 8;

    /**
     * Both sides use this type for bindDevice calls, with VideoCaptureHostOnLogParams as the
     * payload.
     */
    static final int ON_LOG_ORDINAL = 9;

    /**
     * Client side of the interface. Each method fills a new params struct, serializes it with a
     * header naming the ordinal, and hands it to the receiver held by the proxy handler. Calls
     * without a callback use accept and return right after sending. The two format queries use
     * acceptWithResponder, so their reply reaches a ForwardToCallback wrapper.
     */
    public static final class Proxy extends Interface.AbstractProxy implements VideoCaptureHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            // The core and receiver passed here are what getProxyHandler() supplies to every
            // method below.
            super(core, receiver);
        }


        @Override
        public void pause(org.chromium.mojo_base.mojom.UnguessableToken sessionId) {

            // A new params struct is built for every call and lives only until it is serialized.
            VideoCaptureHostPauseParams _message = new VideoCaptureHostPauseParams();

            _message.sessionId = sessionId;

            // The one-argument header carries no flags, which the stub's accept check accepts. No
            // callback is registered, so nothing comes back for this call.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(PAUSE_ORDINAL)));
        }

        @Override
        public void resume(org.chromium.mojo_base.mojom.UnguessableToken sessionId) {

            // resume sends a VideoCaptureHostStopParams under RESUME_ORDINAL. The stub decodes
            // RESUME_ORDINAL with the same struct class, so the two must stay paired.
            VideoCaptureHostStopParams _message = new VideoCaptureHostStopParams();

            _message.sessionId = sessionId;

            // The header carries no flags, and no responder is passed, so nothing comes back for
            // this call.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(RESUME_ORDINAL)));
        }

        @Override
        public void provideFeedback(org.chromium.mojo_base.mojom.UnguessableToken sessionId, int bufferId, VideoCaptureFeedback feedback) {

            // provideFeedback fills a VideoCaptureHostReleaseBufferParams and sends it as
            // RELEASE_BUFFER_ORDINAL. Its bufferId is written as a plain int at offset 16 of that
            // struct.
            VideoCaptureHostReleaseBufferParams _message = new VideoCaptureHostReleaseBufferParams();

            _message.sessionId = sessionId;

            _message.bufferId = bufferId;

            _message.feedback = feedback;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(RELEASE_BUFFER_ORDINAL)));
        }

        @Override
        public void getDeviceSupportedFormats(org.chromium.mojo_base.mojom.UnguessableToken deviceId, org.chromium.mojo_base.mojom.UnguessableToken sessionId, VideoCaptureHost.GetDeviceSupportedFormats_Response callback) {

            // deviceId is encoded at offset 8 and sessionId at offset 16, the order the stub reads
            // them back before calling getDeviceSupportedFormats.
            VideoCaptureHostGetDeviceSupportedFormatsParams _message = new VideoCaptureHostGetDeviceSupportedFormatsParams();

            _message.deviceId = deviceId;

            _message.sessionId = sessionId;

            // Flag 1: the request expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_DEVICE_SUPPORTED_FORMATS_ORDINAL,
                                    1,
                                    0L)),
                    new VideoCaptureHost_Internal.VideoCaptureHostGetDeviceSupportedFormatsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void start(org.chromium.mojo_base.mojom.UnguessableToken sessionId, org.chromium.mojo_base.mojom.UnguessableToken deviceId, VideoCaptureParams params, VideoCaptureObserver observer) {

            // The observer is an interface rather than plain data. The struct encodes it at offset
            // 32 through VideoCaptureObserver.MANAGER, so it crosses the pipe as a bound
            // interface.
            VideoCaptureHostStartParams _message = new VideoCaptureHostStartParams();

            _message.sessionId = sessionId;

            _message.deviceId = deviceId;

            _message.captureParams = params;

            _message.observer = observer;

            // Sent without any response flag. Every call here works this way except the two format
            // queries.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(START_ORDINAL)));
        }

        @Override
        public void getDeviceFormatsInUse(org.chromium.mojo_base.mojom.UnguessableToken deviceId, org.chromium.mojo_base.mojom.UnguessableToken sessionId, VideoCaptureHost.GetDeviceFormatsInUse_Response callback) {

            // Same shape as getDeviceSupportedFormats. It differs only in ordinal 7, the params
            // class and the ForwardToCallback wrapper that decodes the reply.
            VideoCaptureHostGetDeviceFormatsInUseParams _message = new VideoCaptureHostGetDeviceFormatsInUseParams();

            _message.deviceId = deviceId;

            _message.sessionId = sessionId;

            // Flag 1: the request expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_DEVICE_FORMATS_IN_USE_ORDINAL,
                                    1,
                                    0L)),
                    new VideoCaptureHost_Internal.VideoCaptureHostGetDeviceFormatsInUseResponseParamsForwardToCallback(callback));
        }

        @Override
        public void bindDevice(org.chromium.mojo_base.mojom.UnguessableToken sessionId, String message) {

            // bindDevice sends a VideoCaptureHostOnLogParams under ON_LOG_ORDINAL. The session
            // token goes to offset 8 and message to a string pointer at offset 16.
            VideoCaptureHostOnLogParams _message = new VideoCaptureHostOnLogParams();

            _message.sessionId = sessionId;

            _message.message = message;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_LOG_ORDINAL)));
        }

        @Override
        public void setFrameRate(org.chromium.mojo_base.mojom.UnguessableToken sessionId, int reason) {

            // setFrameRate sends a VideoCaptureHostOnFrameDroppedParams as
            // ON_FRAME_DROPPED_ORDINAL. The reason is checked only when the stub decodes it, so a
            // value that check rejects fails on the receiving side, not here.
            VideoCaptureHostOnFrameDroppedParams _message = new VideoCaptureHostOnFrameDroppedParams();

            _message.sessionId = sessionId;

            _message.reason = reason;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_FRAME_DROPPED_ORDINAL)));
        }

        @Override
        public void stop(org.chromium.mojo_base.mojom.UnguessableToken sessionId) {

            // stop sends a VideoCaptureHostRequestRefreshFrameParams with STOP_ORDINAL, and the
            // stub's STOP_ORDINAL case decodes that same struct class.
            VideoCaptureHostRequestRefreshFrameParams _message = new VideoCaptureHostRequestRefreshFrameParams();

            _message.sessionId = sessionId;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(STOP_ORDINAL)));
        }

        @Override
        public void restart(org.chromium.mojo_base.mojom.UnguessableToken sessionId, org.chromium.mojo_base.mojom.UnguessableToken deviceId, VideoCaptureParams params) {

            // restart sends a VideoCaptureHostResumeParams under RESTART_ORDINAL, with session,
            // device and capture params at offsets 8, 16 and 24.
            VideoCaptureHostResumeParams _message = new VideoCaptureHostResumeParams();

            _message.sessionId = sessionId;

            _message.deviceId = deviceId;

            _message.captureParams = params;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(RESTART_ORDINAL)));
        }


    }

    /**
     * Service side of the interface. accept handles one-way messages, while acceptWithResponder
     * handles the two format queries and type -1. Each path validates the header, switches on the
     * type, deserializes the payload struct and calls a method on getImpl(). A false return means
     * the message was not handled, whether because of a bad header, an unhandled type or a failed
     * decode.
     */
    public static final class Stub extends Interface.Stub<VideoCaptureHost> {
        public Stub(Core core, VideoCaptureHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The message is viewed as a ServiceMessage so that its header can be checked
                // before the payload is decoded.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages whose header passes this check reach the switch. The accepted flag
                // value is 4 or 0, depending on header.hasFlag(4). Any other message is refused before
                // its payload is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Type -2 goes straight to handleRunOrClosePipe with this interface's manager
                    // and never reaches the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                            VideoCaptureHost_Internal.manager, messageWithHeader);
                    case START_ORDINAL: {

                        // deserialize reads the whole payload first. A DeserializationException
                        // from any nested field lands in the catch below, so the implementation is
                        // not called with a partly read struct.
                        VideoCaptureHostStartParams data =
                                VideoCaptureHostStartParams.deserialize(messageWithHeader.getPayload());

                        getImpl().start(data.sessionId, data.deviceId, data.captureParams, data.observer);
                        return true;
                    }
                    case RESUME_ORDINAL: {

                        // RESUME_ORDINAL decodes as VideoCaptureHostStopParams, the class the
                        // proxy's resume() encodes.
                        VideoCaptureHostStopParams data =
                                VideoCaptureHostStopParams.deserialize(messageWithHeader.getPayload());

                        getImpl().resume(data.sessionId);
                        return true;
                    }
                    case PAUSE_ORDINAL: {

                        VideoCaptureHostPauseParams data =
                                VideoCaptureHostPauseParams.deserialize(messageWithHeader.getPayload());

                        getImpl().pause(data.sessionId);
                        return true;
                    }
                    case RESTART_ORDINAL: {

                        // RESTART_ORDINAL decodes as VideoCaptureHostResumeParams, matching what
                        // the proxy's restart() sends.
                        VideoCaptureHostResumeParams data =
                                VideoCaptureHostResumeParams.deserialize(messageWithHeader.getPayload());

                        getImpl().restart(data.sessionId, data.deviceId, data.captureParams);
                        return true;
                    }
                    case STOP_ORDINAL: {

                        // STOP_ORDINAL decodes as VideoCaptureHostRequestRefreshFrameParams,
                        // matching what the proxy's stop() sends.
                        VideoCaptureHostRequestRefreshFrameParams data =
                                VideoCaptureHostRequestRefreshFrameParams.deserialize(messageWithHeader.getPayload());

                        getImpl().stop(data.sessionId);
                        return true;
                    }
                    case RELEASE_BUFFER_ORDINAL: {

                        VideoCaptureHostReleaseBufferParams data =
                                VideoCaptureHostReleaseBufferParams.deserialize(messageWithHeader.getPayload());

                        // bufferId and feedback are passed through unchanged from the decoded
                        // struct.
                        getImpl().provideFeedback(data.sessionId, data.bufferId, data.feedback);
                        return true;
                    }
                    case ON_FRAME_DROPPED_ORDINAL: {

                        // Decoding this struct runs reason through
                        // VideoCaptureFrameDropReason.validate and fromValue before setFrameRate
                        // sees it.
                        VideoCaptureHostOnFrameDroppedParams data =
                                VideoCaptureHostOnFrameDroppedParams.deserialize(messageWithHeader.getPayload());

                        getImpl().setFrameRate(data.sessionId, data.reason);
                        return true;
                    }
                    case ON_LOG_ORDINAL: {

                        VideoCaptureHostOnLogParams data =
                                VideoCaptureHostOnLogParams.deserialize(messageWithHeader.getPayload());

                        // ON_LOG_ORDINAL reaches bindDevice with the decoded session token and
                        // message string.
                        getImpl().bindDevice(data.sessionId, data.message);
                        return true;
                    }
                    // Ordinals 6 and 7 also end up here, because they are handled only in
                    // acceptWithResponder. Any type not listed above ends up here too.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as not handled.
                // Exception types other than DeserializationException are not caught here.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This is the same check as in accept with the expects-response flag 1 added, so the
                // accepted value becomes 5 or 1. A message without flag 1 never reaches these
                // cases.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    case -1:
                        // Type -1 is passed to handleRun together with the core and the responder
                        // for this message.
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), VideoCaptureHost_Internal.manager, messageWithHeader, responder);
                    case GET_DEVICE_SUPPORTED_FORMATS_ORDINAL: {

                        VideoCaptureHostGetDeviceSupportedFormatsParams data =
                                VideoCaptureHostGetDeviceSupportedFormatsParams.deserialize(messageWithHeader.getPayload());

                        // The callback keeps the responder and this request's id, so the
                        // implementation can answer whenever it calls it. The reply header then
                        // carries the id the caller is waiting on.
                        VideoCaptureHost.GetDeviceSupportedFormats_Response callback =
                                new VideoCaptureHost_Internal.VideoCaptureHostGetDeviceSupportedFormatsResponseParamsProxyToResponder(
                                        getCore(), responder,
                                        header.getRequestId());

                        // Arguments go in the order deviceId, sessionId, matching the interface
                        // method and the struct's offsets 8 and 16.
                        getImpl().getDeviceSupportedFormats(data.deviceId, data.sessionId, callback);
                        return true;
                    }
                    case GET_DEVICE_FORMATS_IN_USE_ORDINAL: {

                        VideoCaptureHostGetDeviceFormatsInUseParams data =
                                VideoCaptureHostGetDeviceFormatsInUseParams.deserialize(messageWithHeader.getPayload());

                        VideoCaptureHost.GetDeviceFormatsInUse_Response callback =
                                new VideoCaptureHost_Internal.VideoCaptureHostGetDeviceFormatsInUseResponseParamsProxyToResponder(
                                        getCore(), responder,
                                        header.getRequestId());

                        getImpl().getDeviceFormatsInUse(data.deviceId, data.sessionId, callback);
                        return true;
                    }
                    // Types 0 to 5, 8 and 9 land here when they arrive with a responder, as do
                    // unknown types.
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
     * Payload for START_ORDINAL: three non-nullable pointers at offsets 8, 16 and 24, and an
     * interface at 32. STRUCT_SIZE 40 is the 8-byte data header plus four 8-byte slots.
     */
    public static final class VideoCaptureHostStartParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        /**
         * Only version 0 at size 40 is listed. That single entry is all the decoder's header check
         * is given for this struct.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public org.chromium.mojo_base.mojom.UnguessableToken deviceId;

        public VideoCaptureParams captureParams;

        public VideoCaptureObserver observer;

        /**
         * The version argument comes from the decoded header, while the no-argument constructor
         * uses 0 when building a struct to encode.
         */
        public VideoCaptureHostStartParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostStartParams() {
            this(0);
        }

        /**
         * Wraps the message payload in a Decoder and delegates to decode.
         */
        public static VideoCaptureHostStartParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder and otherwise reads fixed fields by offset. The finally
         * makes decreaseStackDepth() follow increaseStackDepth() even when decoding a field throws.
         */
        public static VideoCaptureHostStartParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostStartParams result =
                        new VideoCaptureHostStartParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Passing false makes the field non-nullable. The returned sub-decoder reads the
                // token that the pointer at offset 8 refers to.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);
                result.deviceId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                decoder1 = decoder0.readPointer(24, false);
                // captureParams is decoded from its own sub-decoder, in the same way as the two
                // tokens.
                result.captureParams = VideoCaptureParams.deserialize(decoder1);

                // The observer is read at offset 32 through VideoCaptureObserver.MANAGER. This
                // must stay the same manager that encode() encodes with.
                result.observer = decoder0.readServiceInterface(32, false, VideoCaptureObserver.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // The encoder returned for DEFAULT_STRUCT_INFO addresses this struct's data. The
            // offsets below are relative to its start and must equal the ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
            encoder0.encode(this.deviceId, 16, false);
            encoder0.encode(this.captureParams, 24, false);
            encoder0.encode(this.observer, 32, false, VideoCaptureObserver.MANAGER);
        }
    }

    /**
     * Payload for RESUME_ORDINAL (see Proxy.resume): one non-nullable token pointer at offset 8.
     * That makes STRUCT_SIZE 8 header bytes plus one 8-byte pointer, 16 in all.
     */
    public static final class VideoCaptureHostStopParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public VideoCaptureHostStopParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostStopParams() {
            this(0);
        }

        public static VideoCaptureHostStopParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder gives null. Otherwise the depth is raised for the nested token and
         * lowered in finally, even if decoding throws.
         */
        public static VideoCaptureHostStopParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostStopParams result =
                        new VideoCaptureHostStopParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 here must match the readPointer(8, false) in decode.
            encoder0.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Payload for RESTART_ORDINAL: session, device and capture params as pointers at 8, 16 and 24.
     * 8 + 3 × 8 gives the STRUCT_SIZE of 32.
     */
    public static final class VideoCaptureHostResumeParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public org.chromium.mojo_base.mojom.UnguessableToken deviceId;

        public VideoCaptureParams captureParams;

        public VideoCaptureHostResumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostResumeParams() {
            this(0);
        }

        public static VideoCaptureHostResumeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Fields are read in offset order. A failure in any of them throws out through the
         * finally, so the caller never gets a partly filled result.
         */
        public static VideoCaptureHostResumeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostResumeParams result =
                        new VideoCaptureHostResumeParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);
                result.deviceId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                decoder1 = decoder0.readPointer(24, false);
                result.captureParams = VideoCaptureParams.deserialize(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
            encoder0.encode(this.deviceId, 16, false);
            encoder0.encode(this.captureParams, 24, false);
        }
    }

    /**
     * Payload for PAUSE_ORDINAL, laid out like VideoCaptureHostStopParams: a single token pointer
     * at offset 8, 16 bytes in all.
     */
    public static final class VideoCaptureHostPauseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public VideoCaptureHostPauseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostPauseParams() {
            this(0);
        }

        public static VideoCaptureHostPauseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Builds the struct with the version from the header, then reads sessionId, its only
         * field.
         */
        public static VideoCaptureHostPauseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostPauseParams result =
                        new VideoCaptureHostPauseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Payload for STOP_ORDINAL, with the same 16-byte single-token layout as the pause and resume
     * payloads.
     */
    public static final class VideoCaptureHostRequestRefreshFrameParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public VideoCaptureHostRequestRefreshFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostRequestRefreshFrameParams() {
            this(0);
        }

        public static VideoCaptureHostRequestRefreshFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Follows the same null, depth and finally pattern as the other decoders, reading one
         * token at offset 8.
         */
        public static VideoCaptureHostRequestRefreshFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostRequestRefreshFrameParams result =
                        new VideoCaptureHostRequestRefreshFrameParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Payload for RELEASE_BUFFER_ORDINAL. bufferId is a 4-byte int at offset 16 and feedback is a
     * pointer at 24, so the int's slot is padded to 8 bytes: 8 header + 8 + 8 + 8 = 32.
     */
    public static final class VideoCaptureHostReleaseBufferParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public int bufferId;

        public VideoCaptureFeedback feedback;

        public VideoCaptureHostReleaseBufferParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostReleaseBufferParams() {
            this(0);
        }

        public static VideoCaptureHostReleaseBufferParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostReleaseBufferParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostReleaseBufferParams result =
                        new VideoCaptureHostReleaseBufferParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                // bufferId is read inline from this struct's own bytes, not through a pointer, so
                // it needs no sub-decoder.
                result.bufferId = decoder0.readInt(16);

                decoder1 = decoder0.readPointer(24, false);
                // feedback is non-nullable and is decoded from the struct that the pointer at
                // offset 24 refers to.
                result.feedback = VideoCaptureFeedback.deserialize(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
            // The int is encoded inline and has no nullable argument, unlike the pointer fields
            // around it.
            encoder0.encode(this.bufferId, 16);
            encoder0.encode(this.feedback, 24, false);
        }
    }

    /**
     * Request payload for ordinal 6: deviceId at offset 8, then sessionId at 16, 24 bytes in all.
     */
    public static final class VideoCaptureHostGetDeviceSupportedFormatsParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken deviceId;

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public VideoCaptureHostGetDeviceSupportedFormatsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostGetDeviceSupportedFormatsParams() {
            this(0);
        }

        public static VideoCaptureHostGetDeviceSupportedFormatsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostGetDeviceSupportedFormatsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostGetDeviceSupportedFormatsParams result =
                        new VideoCaptureHostGetDeviceSupportedFormatsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.deviceId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceId, 8, false);
            encoder0.encode(this.sessionId, 16, false);
        }
    }

    /**
     * Stub-side callback for ordinal 6. acceptWithResponder builds one per request. Each call()
     * serializes the formats as a response and writes it to the responder that came with that
     * request.
     */
    public static class VideoCaptureHostGetDeviceSupportedFormatsResponseParamsProxyToResponder implements VideoCaptureHost.GetDeviceSupportedFormats_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header, so the reply header names the same request id and the
         * caller can match it.
         */
        public final long mRequestId;

        public VideoCaptureHostGetDeviceSupportedFormatsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(VideoCaptureFormat[] formats) {
            VideoCaptureHostGetDeviceSupportedFormatsResponseParams _response =
                    new VideoCaptureHostGetDeviceSupportedFormatsResponseParams();
            _response.formats = formats;
            // Flag 2: the message is a response.
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new MessageHeader(VideoCaptureHost_Internal.GET_DEVICE_SUPPORTED_FORMATS_ORDINAL,
                     2, mRequestId));
            // The reply goes to the responder that came with the request, and the boolean result
            // of accept is ignored.
            mMessageReceiver.accept(_result);
        }

    };

    /**
     * Client-side receiver for the ordinal-6 reply. It checks that the header is a response of
     * that type, decodes the formats and passes them to the callback given to the proxy.
     */
    public static class VideoCaptureHostGetDeviceSupportedFormatsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final VideoCaptureHost.GetDeviceSupportedFormats_Response mCallback;

        public VideoCaptureHostGetDeviceSupportedFormatsResponseParamsForwardToCallback(
                VideoCaptureHost.GetDeviceSupportedFormats_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects a message of another type, or one not flagged as a response, and returns
                // false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(
                            VideoCaptureHost_Internal.GET_DEVICE_SUPPORTED_FORMATS_ORDINAL,
                    2)) {
                    return false;
                }
                VideoCaptureHostGetDeviceSupportedFormatsResponseParams response = VideoCaptureHostGetDeviceSupportedFormatsResponseParams.deserialize(messageWithHeader.getPayload());

                mCallback.call(response.formats);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 6: one pointer at offset 8 to an array of VideoCaptureFormat
     * pointers, so the struct itself is 16 bytes.
     */
    public static final class VideoCaptureHostGetDeviceSupportedFormatsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VideoCaptureFormat[] formats;

        public VideoCaptureHostGetDeviceSupportedFormatsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostGetDeviceSupportedFormatsResponseParams() {
            this(0);
        }

        public static VideoCaptureHostGetDeviceSupportedFormatsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostGetDeviceSupportedFormatsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostGetDeviceSupportedFormatsResponseParams result =
                        new VideoCaptureHostGetDeviceSupportedFormatsResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // Passing -1 asks for no particular length, so the element count comes from
                    // the array header and sets the Java array's size.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.formats = new VideoCaptureFormat[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer after the array's 8-byte header, so
                        // element i sits at i*8+8, and element 2 is read at 24. Elements are
                        // non-nullable.
                        Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                        result.formats[i1] = VideoCaptureFormat.deserialize(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is written as a null pointer at offset 8, with the same nullable false
            // that decode uses.
            if (formats == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // encodePointerArray reserves one 8-byte slot per element. For 3 formats, the
                // elements go to offsets 8, 16 and 24 of the array, the same positions decode
                // reads.
                Encoder encoder1 = encoder0.encodePointerArray(formats.length, 8, -1);
                for (int i0 = 0; i0 < formats.length; ++i0) {
                    encoder1.encode(formats[i0], i0 * 8 + 8, false);
                }
            }
        }
    }

    /**
     * Request payload for ordinal 7, with the same layout as the ordinal-6 request: deviceId at 8
     * and sessionId at 16.
     */
    public static final class VideoCaptureHostGetDeviceFormatsInUseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken deviceId;

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public VideoCaptureHostGetDeviceFormatsInUseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostGetDeviceFormatsInUseParams() {
            this(0);
        }

        public static VideoCaptureHostGetDeviceFormatsInUseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostGetDeviceFormatsInUseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostGetDeviceFormatsInUseParams result =
                        new VideoCaptureHostGetDeviceFormatsInUseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.deviceId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceId, 8, false);
            encoder0.encode(this.sessionId, 16, false);
        }
    }

    /**
     * Stub-side callback for ordinal 7. acceptWithResponder builds one per request, with that
     * request's id and responder.
     */
    public static class VideoCaptureHostGetDeviceFormatsInUseResponseParamsProxyToResponder implements VideoCaptureHost.GetDeviceFormatsInUse_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public VideoCaptureHostGetDeviceFormatsInUseResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(VideoCaptureFormat[] formats) {
            VideoCaptureHostGetDeviceFormatsInUseResponseParams _response =
                    new VideoCaptureHostGetDeviceFormatsInUseResponseParams();
            _response.formats = formats;
            // Flag 2: the message is a response.
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new MessageHeader(VideoCaptureHost_Internal.GET_DEVICE_FORMATS_IN_USE_ORDINAL,
                     2, mRequestId));
            // As for ordinal 6, the reply goes to the request's responder, and the result of
            // accept is not checked.
            mMessageReceiver.accept(_result);
        }

    };

    /**
     * Client-side receiver for the ordinal-7 reply, installed by Proxy.getDeviceFormatsInUse
     * around the caller's callback.
     */
    public static class VideoCaptureHostGetDeviceFormatsInUseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final VideoCaptureHost.GetDeviceFormatsInUse_Response mCallback;

        public VideoCaptureHostGetDeviceFormatsInUseResponseParamsForwardToCallback(
                VideoCaptureHost.GetDeviceFormatsInUse_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks type 7 and response flag 2 before decoding anything.
                if (!messageWithHeader.getHeader().validateHeader(
                            VideoCaptureHost_Internal.GET_DEVICE_FORMATS_IN_USE_ORDINAL,
                    2)) {
                    return false;
                }
                VideoCaptureHostGetDeviceFormatsInUseResponseParams response = VideoCaptureHostGetDeviceFormatsInUseResponseParams.deserialize(messageWithHeader.getPayload());

                mCallback.call(response.formats);
                return true;
            } catch (DeserializationException e) {
                // A decode failure returns false without calling the callback and without logging.
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 7, identical in layout to the ordinal-6 reply: one array pointer
     * at offset 8.
     */
    public static final class VideoCaptureHostGetDeviceFormatsInUseResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VideoCaptureFormat[] formats;

        public VideoCaptureHostGetDeviceFormatsInUseResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostGetDeviceFormatsInUseResponseParams() {
            this(0);
        }

        public static VideoCaptureHostGetDeviceFormatsInUseResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostGetDeviceFormatsInUseResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostGetDeviceFormatsInUseResponseParams result =
                        new VideoCaptureHostGetDeviceFormatsInUseResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // The element count comes from the array header, since -1 asks for no
                    // particular length.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.formats = new VideoCaptureFormat[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i is read at offset i*8+8 within the array, and each element is
                        // non-nullable.
                        Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                        result.formats[i1] = VideoCaptureFormat.deserialize(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is encoded as a null pointer with nullable false, matching how decode
            // reads offset 8.
            if (formats == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(formats.length, 8, -1);
                for (int i0 = 0; i0 < formats.length; ++i0) {
                    encoder1.encode(formats[i0], i0 * 8 + 8, false);
                }
            }
        }
    }

    /**
     * Payload for ON_FRAME_DROPPED_ORDINAL: a token pointer at 8 and the int reason at 16, padded
     * to a 24-byte struct.
     */
    public static final class VideoCaptureHostOnFrameDroppedParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public int reason;

        public VideoCaptureHostOnFrameDroppedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostOnFrameDroppedParams() {
            this(0);
        }

        public static VideoCaptureHostOnFrameDroppedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostOnFrameDroppedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostOnFrameDroppedParams result =
                        new VideoCaptureHostOnFrameDroppedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                // reason is first read inline as a raw int, and the enum steps below then run on
                // that value.
                result.reason = decoder0.readInt(16);
                // validate runs on the raw int before fromValue maps it, so a stored reason has
                // passed both. Encoding in encode() writes the int without either step.
                VideoCaptureFrameDropReason.validate(result.reason);
                result.reason = VideoCaptureFrameDropReason.fromValue(result.reason);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
            encoder0.encode(this.reason, 16);
        }
    }

    /**
     * Payload for ON_LOG_ORDINAL: a token pointer at offset 8 and a string pointer at 16, 24 bytes
     * in all.
     */
    public static final class VideoCaptureHostOnLogParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.UnguessableToken sessionId;

        public String message;

        public VideoCaptureHostOnLogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureHostOnLogParams() {
            this(0);
        }

        public static VideoCaptureHostOnLogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoCaptureHostOnLogParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoCaptureHostOnLogParams result =
                        new VideoCaptureHostOnLogParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sessionId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);

                // Passing false makes message non-nullable. Its characters are stored out of line,
                // behind the pointer at offset 16.
                result.message = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sessionId, 8, false);
            // The string goes to offset 16 with nullable false, matching the readString call in
            // decode.
            encoder0.encode(this.message, 16, false);
        }
    }

    public VideoCaptureHost_Internal() {}
}
