/*
 * Connects a remote interface with two calls to message passing. The manager names it and builds a
 * Proxy for callers and a Stub around an implementation. The Proxy serializes each call into a
 * params struct under a header typed by the call's ordinal, and the Stub validates that header,
 * decodes the payload and dispatches. The create call travels one way and carries an interface
 * request. For the profile query the Stub wraps the request id in a ProxyToResponder that sends
 * the profile array back, and on the calling side a ForwardToCallback checks and decodes that
 * reply and passes it to the caller's callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class VideoEncodeAcceleratorProvider_Internal {

    /**
     * Message type numbers for the two calls. The Proxy headers, the Stub switches and the literal
     * 1 in ForwardToCallback's validateHeader(1, 2) all rely on these values, so renumbering
     * breaks dispatch and reply matching.
     */
    private static final int CREATE_VIDEO_ENCODE_ACCELERATOR_ORDINAL = 0;

    private static final int GET_VIDEO_ENCODE_ACCELERATOR_SUPPORTED_PROFILES_ORDINAL = 1;

    /**
     * A single shared description of the interface, which reports version 0. The Stub also passes
     * it to InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<VideoEncodeAcceleratorProvider, VideoEncodeAcceleratorProvider.Proxy> manager =
            new Interface.Manager<VideoEncodeAcceleratorProvider, VideoEncodeAcceleratorProvider.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.VideoEncodeAcceleratorProvider";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public VideoEncodeAcceleratorProvider[] buildArray(int size) {
                    return new VideoEncodeAcceleratorProvider[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, VideoEncodeAcceleratorProvider impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Caller-side implementation: each method builds a params struct and hands the serialized
     * message to the receiver held by the proxy handler.
     */
    public static final class Proxy
            extends Interface.AbstractProxy implements VideoEncodeAcceleratorProvider.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getSupportedProfiles(
                VideoEncodeAcceleratorProvider.GetVideoEncodeAcceleratorSupportedProfiles_Response callback) {
            // The params struct has no fields, so only its 8-byte data header follows the message
            // header. The reply is routed to callback through the ForwardToCallback passed
            // alongside.
            VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams _message =
                    new VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams();
            // Flag 1: the message expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_VIDEO_ENCODE_ACCELERATOR_SUPPORTED_PROFILES_ORDINAL,
                                    1,
                                    0)),
                    new VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void createVideoEncodeAccelerator(
                InterfaceRequest<VideoEncodeAccelerator> request) {
            VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams _message =
                    new VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams();
            // The request goes into the slot at offset 8 of a 16-byte struct, written by the
            // params class's encode.
            _message.request = request;
            // Sent through accept with a bare header, so no reply is expected and nothing is
            // registered to receive one.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    CREATE_VIDEO_ENCODE_ACCELERATOR_ORDINAL)));
        }
    }

    /**
     * Service-side dispatcher: acceptWithResponder takes messages that want a reply and accept
     * takes one-way ones. Each returns false for any type, flag set or payload it does not handle.
     */
    public static final class Stub extends Interface.Stub<VideoEncodeAcceleratorProvider> {
        public Stub(Core core, VideoEncodeAcceleratorProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when bit 4 is set, so bit 1 is required and bit 4
                // is tolerated. For example, flags of 0 give an expected value of 1, the header
                // does not match, and the message is refused. A one-way create message therefore
                // never reaches the switch here.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case GET_VIDEO_ENCODE_ACCELERATOR_SUPPORTED_PROFILES_ORDINAL: {
                        // The decoded struct carries nothing and is dropped. Decoding still checks
                        // the payload's data header against VERSION_ARRAY, and a
                        // DeserializationException from it lands in the catch below.
                        VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams.decode(messageWithHeader.getPayload());
                        // The responder keeps header.getRequestId() as the request id, so the reply can be
                        // matched to this request.
                        getImpl().getSupportedProfiles(new VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control message.
                    case -1:
                        // Run control messages use type -1 on this path and get the receiver so
                        // they can reply; the one-way accept handles -2 instead.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), manager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are logged to standard error and reported as unhandled rather
                // than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * One-way path: only the create call and the -2 control message are handled, and a create
         * whose payload fails to decode reaches no implementation.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The mirror of the check in acceptWithResponder: bit 1 must be clear. The allowed set is 0, or 4
                // when bit 4 is present.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case CREATE_VIDEO_ENCODE_ACCELERATOR_ORDINAL: {
                        VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams data =
                                VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams.decode(messageWithHeader.getPayload());
                        // The implementation receives the request as decoded, and no reply is sent
                        // for this call.
                        getImpl().createVideoEncodeAccelerator(
                                data.request);
                        return true;
                    }
                    // Interface control message.
                    case -2:
                        // handleRunOrClosePipe gets the manager but no receiver, so this path
                        // cannot send a reply.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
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
     * Payload of the create call: 16 bytes, made of an 8-byte data header followed by the
     * interface request in the slot at offset 8.
     */
    public static final class VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<VideoEncodeAccelerator> request;

        public VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams() {
            this(0);
        }

        public static VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Every decode brackets its reads between increaseStackDepth() and decreaseStackDepth(). The finally block makes sure
            // encode() still runs when a read throws.
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams result =
                        new VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Offset 8 must match the encode side in encode(Encoder).
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorProviderCreateVideoEncodeAcceleratorParams decode(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Returns the encoder that the field offsets below are relative to, after laying down
            // the header from DEFAULT_STRUCT_INFO.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(request, 8, false);
        }
    }

    /**
     * Payload of the profile query: 8 bytes, the data header alone, since the call takes no
     * arguments.
     */
    public static final class VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams() {
            this(0);
        }

        public static VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams result =
                        new VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesParams decode(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // With no fields, claiming the header is the whole encoding, so the returned encoder
            // is not needed.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply payload: 16 bytes, a header plus one pointer at offset 8 to an array of pointers, each
     * leading to one VideoEncodeAcceleratorSupportedProfile.
     */
    public static final class VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public VideoEncodeAcceleratorSupportedProfile[] supportedProfiles;

        public VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams() {
            this(0);
        }

        public static VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams result =
                        new VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // Uses the same -1 that encodePointerArray gets in encode; the element count
                    // from this header sizes the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.supportedProfiles = new VideoEncodeAcceleratorSupportedProfile[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers follow the array's 8-byte header at 8 bytes each, so
                        // with three profiles they sit at 8, 16 and 24, and each is decoded
                        // through its own Decoder.
                        Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                        result.supportedProfiles[i1] = VideoEncodeAcceleratorSupportedProfile.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams decode(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array is written as a null pointer at offset 8 instead of an array. A present
            // one writes each element's pointer at 8 + 8*i within the array, mirroring decode.
            if (supportedProfiles != null) {
                Encoder encoder1 = encoder0.encodePointerArray(supportedProfiles.length, 8, -1);
                for (int i0 = 0; i0 < supportedProfiles.length; ++i0) {
                    encoder1.encode(supportedProfiles[i0], 8 + 8 * i0, false);
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Service-side reply sender that the Stub creates for each request. It keeps the core, the
     * Stub's receiver and the request id so that call can address the response.
     */
    public static class VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParamsProxyToResponder
            implements VideoEncodeAcceleratorProvider.GetVideoEncodeAcceleratorSupportedProfiles_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                VideoEncodeAcceleratorSupportedProfile[] supportedProfiles) {
            VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams _response =
                    new VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams();
            // The implementation's array is placed in the reply struct as given and serialized
            // under ordinal 1 with the saved request id.
            _response.supportedProfiles = supportedProfiles;
            // Flag 2: the message is a response.
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    GET_VIDEO_ENCODE_ACCELERATOR_SUPPORTED_PROFILES_ORDINAL,
                                    2,
                                    mRequestId));
            // Sent through accept because a response never expects a reply of its own.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side reply handler registered by Proxy.getSupportedProfiles; it turns one response
     * message into a call on mCallback.
     */
    public static class VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final
                VideoEncodeAcceleratorProvider.GetVideoEncodeAcceleratorSupportedProfiles_Response
                        mCallback;

        public VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParamsForwardToCallback(
                VideoEncodeAcceleratorProvider.GetVideoEncodeAcceleratorSupportedProfiles_Response
                        callback) {
            mCallback = callback;
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The type must equal 1, the profile-query ordinal, and the flags must equal 2,
                // the response flag; anything else is refused before decoding.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }

                // A bad payload makes decode throw, and the catch then returns false without
                // logging and without calling the callback.
                VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams response =
                        VideoEncodeAcceleratorProviderGetVideoEncodeAcceleratorSupportedProfilesResponseParams.decode(messageWithHeader.getPayload());
                mCallback.call(
                        response.supportedProfiles);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public VideoEncodeAcceleratorProvider_Internal() {}
}
