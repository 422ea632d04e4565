/*
 * Implements the Mojo wire bindings for the media InterfaceFactory interface: a Manager that names
 * the interface and builds proxies and stubs, one parameter struct per method, a Proxy that turns
 * calls into messages, and a Stub that decodes incoming messages and calls the local
 * implementation. On the calling side, data goes from a Proxy method into a params struct, which
 * encode writes into a message handed to the message receiver. On the receiving side, Stub.accept
 * or acceptWithResponder reads the header type, deserializes the matching params struct and calls
 * the implementation. The message type numbers 0 through 6 pair each Proxy method with one Stub
 * switch case, so both sides must use the same numbers. Only createCdm has a reply; it goes back
 * through ProxyToResponder on the implementing side and is delivered by ForwardToCallback on the
 * calling side.
 */
package org.chromium.media.mojom;

import org.chromium.media.stable.mojom.StableVideoDecoder;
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
import org.chromium.mojo.system.Core;

class InterfaceFactory_Internal {

    /**
     * Shared factory that the bindings use to bind this interface: it gives the interface name and
     * version, and builds a Proxy for a client pipe or a Stub around a local implementation.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<
            InterfaceFactory, InterfaceFactory.Proxy>
            MANAGER =
            new Interface.Manager<InterfaceFactory, InterfaceFactory.Proxy>() {


                @Override
                public String getName() {
                    // The name both ends of a pipe use to identify the interface; the
                    // control-message handler in the Stub is also given this manager.
                    return "media.mojom.InterfaceFactory";
                }

                @Override
                public int getVersion() {
                    // Interface version 0, so the stub and proxy handle only the version-0 message
                    // set defined below.
                    return 0;
                }

                @Override
                public InterfaceFactory[] buildArray(int size) {
                    return new InterfaceFactory[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // The Proxy sends every call through messageReceiver, which also carries the
                    // responder needed by createCdm.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, InterfaceFactory impl) {
                    // The Stub keeps impl and forwards each decoded message to it.
                    return new Stub(core, impl);
                }
            };

    public InterfaceFactory_Internal() {}

    
    /**
     * Payload of message type 0, sent by Proxy.createAudioDecoder and decoded in Stub.accept; it
     * carries one pending AudioDecoder request.
     */
    public static final class InterfaceFactoryCreateAudioDecoderParams extends
            org.chromium.mojo.bindings.Struct {

        /**
         * 16 bytes: the 8-byte data header followed by 8 bytes of fields, of which the 4-byte
         * interface request at offset 8 uses half and the rest is padding.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        /**
         * Only one known struct version, so readAndValidateDataHeader checks incoming headers
         * against this single entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public InterfaceRequest<AudioDecoder> decoderRequest;

        public InterfaceFactoryCreateAudioDecoderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateAudioDecoderParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise validates the header, builds the struct with
         * the version read from it, and reads each field at its fixed byte offset.
         */
        public static InterfaceFactoryCreateAudioDecoderParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth tracking bounds how deeply nested structs can recurse while decoding; the
            // finally block restores it even when a read throws.
            decoder.increaseStackDepth();
            try {
                // Rejects a header whose size or version does not match VERSION_ARRAY, which
                // surfaces as a DeserializationException to the Stub.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateAudioDecoderParams result =
                        new InterfaceFactoryCreateAudioDecoderParams(mainDataHeader.elementsOrVersion);
                {

                    // Offset 8 is the first byte after the data header; false makes the field
                    // non-nullable, so encode must use the same offset and flag.
                    result.decoderRequest = decoder.readInterfaceRequest(8, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message payload in a fresh Decoder, so the decoder passed to deserialize is
         * never null here.
         */
        public static InterfaceFactoryCreateAudioDecoderParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // Positions a sub-encoder at the start of this struct's data, with the default header
            // written first.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Mirrors the read in deserialize: same offset 8 and same non-nullable flag.
            encoder0.encode(decoderRequest, 8, false);
        }
    }


    /**
     * Payload of message type 2, sent by Proxy.createAudioEncoder; same 16-byte layout as the
     * audio decoder params, with the request at offset 8.
     */
    public static final class InterfaceFactoryCreateAudioEncoderParams
            extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public InterfaceRequest<AudioEncoder> encoderRequest;

        public InterfaceFactoryCreateAudioEncoderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateAudioEncoderParams() {
            this(0);
        }

        public static InterfaceFactoryCreateAudioEncoderParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateAudioEncoderParams result =
                        new InterfaceFactoryCreateAudioEncoderParams(mainDataHeader.elementsOrVersion);
                {

                    // Non-nullable interface request at offset 8, matching the encode call below.
                    result.encoderRequest = decoder.readInterfaceRequest(8, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateAudioEncoderParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(encoderRequest, 8, false);
        }
    }


    /**
     * Payload of message type 1, sent by Proxy.createVideoDecoder; it carries a required
     * VideoDecoder request and an optional StableVideoDecoder.
     */
    public static final class InterfaceFactoryCreateVideoDecoderParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * 24 bytes: 8-byte header, a 4-byte request at offset 8, then an 8-byte interface field at
         * 12 that ends at 20, padded up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public InterfaceRequest<VideoDecoder> decoderRequest;
        public StableVideoDecoder stableDecoder;

        public InterfaceFactoryCreateVideoDecoderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateVideoDecoderParams() {
            this(0);
        }

        public static InterfaceFactoryCreateVideoDecoderParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateVideoDecoderParams result =
                        new InterfaceFactoryCreateVideoDecoderParams(mainDataHeader.elementsOrVersion);
                {

                    result.decoderRequest = decoder.readInterfaceRequest(8, false);
                }
                {

                    // true makes stableDecoder nullable, so a message without it still decodes;
                    // the manager turns the received handle into a usable StableVideoDecoder.
                    result.stableDecoder = decoder.readServiceInterface(12, true, StableVideoDecoder.stableVideoDecoderManager);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateVideoDecoderParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(decoderRequest, 8, false);

            // Written with the same offset 12, nullable flag and manager used by deserialize, so
            // both sides agree on the layout.
            encoder0.encode(stableDecoder, 12, true, StableVideoDecoder.stableVideoDecoderManager);
        }
    }


    /**
     * Payload of message type 3 from Proxy.createDefaultRenderer: a device id string and a
     * Renderer request.
     */
    public static final class InterfaceFactoryCreateDefaultRendererParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * 24 bytes: 8-byte header, an 8-byte string pointer at offset 8, a 4-byte request at 16
         * ending at 20, padded to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public String deviceId;
        public InterfaceRequest<Renderer> rendererRequest;

        public InterfaceFactoryCreateDefaultRendererParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateDefaultRendererParams() {
            this(0);
        }

        public static InterfaceFactoryCreateDefaultRendererParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateDefaultRendererParams result =
                        new InterfaceFactoryCreateDefaultRendererParams(mainDataHeader.elementsOrVersion);
                {

                    // The string is stored through a pointer at offset 8 and is non-nullable, so
                    // an absent deviceId fails decoding.
                    result.deviceId = decoder.readString(8, false);
                }
                {

                    result.rendererRequest = decoder.readInterfaceRequest(16, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateDefaultRendererParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(deviceId, 8, false);

            // Request written at offset 16, right after the 8-byte string pointer.
            encoder0.encode(rendererRequest, 16, false);
        }
    }


    /**
     * Payload of message type 4 from Proxy.createMediaPlayerRenderer: a client extension interface
     * plus requests for a Renderer and a MediaPlayerRendererExtension.
     */
    public static final class InterfaceFactoryCreateMediaPlayerRendererParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * 24 bytes: header, an 8-byte interface at offset 8, then two 4-byte requests packed at 16
         * and 20, which fill the struct exactly.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public MediaPlayerRendererClientExtension clientExtension;
        public InterfaceRequest<Renderer> rendererRequest;
        public InterfaceRequest<MediaPlayerRendererExtension> extensionRequest;

        public InterfaceFactoryCreateMediaPlayerRendererParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateMediaPlayerRendererParams() {
            this(0);
        }

        public static InterfaceFactoryCreateMediaPlayerRendererParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateMediaPlayerRendererParams result =
                        new InterfaceFactoryCreateMediaPlayerRendererParams(mainDataHeader.elementsOrVersion);
                {

                    // Required interface at offset 8; the manager wraps the received handle as a
                    // MediaPlayerRendererClientExtension.
                    result.clientExtension = decoder.readServiceInterface(8, false, MediaPlayerRendererClientExtension.MANAGER);
                }
                {

                    result.rendererRequest = decoder.readInterfaceRequest(16, false);
                }
                {

                    // The second request sits at 20, packed into the same 8-byte slot as
                    // rendererRequest at 16.
                    result.extensionRequest = decoder.readInterfaceRequest(20, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateMediaPlayerRendererParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(clientExtension, 8, false, MediaPlayerRendererClientExtension.MANAGER);

            encoder0.encode(rendererRequest, 16, false);

            encoder0.encode(extensionRequest, 20, false);
        }
    }


    /**
     * Payload of message type 5 from Proxy.createFlingingRenderer: a key system string, a client
     * extension interface and a Renderer request.
     */
    public static final class InterfaceFactoryCreateFlingingRendererParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * 32 bytes: header, string pointer at 8, 8-byte interface at 16, 4-byte request at 24
         * ending at 28, padded to 32.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public String keySystem;
        public FlingingRendererClientExtension clientExtension;
        public InterfaceRequest<Renderer> rendererRequest;

        public InterfaceFactoryCreateFlingingRendererParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateFlingingRendererParams() {
            this(0);
        }

        public static InterfaceFactoryCreateFlingingRendererParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateFlingingRendererParams result =
                        new InterfaceFactoryCreateFlingingRendererParams(mainDataHeader.elementsOrVersion);
                {

                    result.keySystem = decoder.readString(8, false);
                }
                {
                    
                    // Required interface at offset 16; it must come after the 8-byte string
                    // pointer, matching the encode order.
                    result.clientExtension = decoder.readServiceInterface(16, false, FlingingRendererClientExtension.MANAGER);
                    
                }
                {

                    result.rendererRequest = decoder.readInterfaceRequest(24, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateFlingingRendererParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(keySystem, 8, false);

            encoder0.encode(clientExtension, 16, false, FlingingRendererClientExtension.MANAGER);

            encoder0.encode(rendererRequest, 24, false);
        }
    }


    /**
     * Payload of message type 6 from Proxy.createCdm, holding one CdmConfig struct; this is the
     * only request in the file that expects a response.
     */
    public static final class InterfaceFactoryCreateCdmParams
            extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public CdmConfig config;

        public InterfaceFactoryCreateCdmParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateCdmParams() {
            this(0);
        }

        public static InterfaceFactoryCreateCdmParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateCdmParams result =
                        new InterfaceFactoryCreateCdmParams(mainDataHeader.elementsOrVersion);
                {

                    // The config is a nested struct reached through a non-nullable pointer at
                    // offset 8; readPointer returns a decoder positioned at it for
                    // CdmConfig.decode.
                    Decoder si1 = decoder.readPointer(8, false);
                    result.config = CdmConfig.decode(si1);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateCdmParams deserializeMessage(Message message) {
            return deserialize(new org.chromium.mojo.bindings.Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes config as a nested struct behind the pointer at offset 8, the pointer that
            // deserialize follows.
            encoder0.encode(config, 8, false);
        }
    }


    /**
     * Reply payload for createCdm, carrying an optional CDM interface, an optional CdmContext and
     * a required error message string.
     */
    public static final class InterfaceFactoryCreateCdmResponseParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * 32 bytes: header, an 8-byte interface at 8, a context pointer at 16 and a string pointer
         * at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};
        public ContentDecryptionModule cdm;
        /**
         * May be null.
         */
        public CdmContext cdmContext;
        public String errorMessage;

        public InterfaceFactoryCreateCdmResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InterfaceFactoryCreateCdmResponseParams() {
            this(0);
        }

        public static InterfaceFactoryCreateCdmResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                InterfaceFactoryCreateCdmResponseParams result =
                        new InterfaceFactoryCreateCdmResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // Nullable, so a reply can carry no ContentDecryptionModule.
                    result.cdm = decoder.readServiceInterface(8, true, ContentDecryptionModule.MANAGER);
                }
                {

                    // Nullable pointer, so the reply may omit cdmContext.
                    Decoder si1 = decoder.readPointer(16, true);
                    result.cdmContext = CdmContext.decode(si1);
                }
                {

                    // The error message is non-nullable, so every reply must carry a string even
                    // when cdm is set.
                    result.errorMessage = decoder.readString(24, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static InterfaceFactoryCreateCdmResponseParams deserializeMessage(Message message) {
            return deserialize(new org.chromium.mojo.bindings.Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(cdm, 8, true, ContentDecryptionModule.MANAGER);

            encoder0.encode(cdmContext, 16, true);

            encoder0.encode(errorMessage, 24, false);
        }
    }


    /**
     * Caller-side receiver for the createCdm reply: Proxy.createCdm registers it as the responder,
     * and it decodes the response and passes the three fields to the callback.
     */
    public static class InterfaceFactoryCreateCdmResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
            org.chromium.mojo.bindings.MessageReceiver {

        public final InterfaceFactory.CreateCdm_Response mCallback;

        public InterfaceFactoryCreateCdmResponseParamsForwardToCallback(InterfaceFactory.CreateCdm_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts only a type-6 message whose flags match 2; anything else is refused
                // without calling the callback.
                if (!header.validateHeader(6, 2)) {
                    return false;
                }
                InterfaceFactoryCreateCdmResponseParams response =
                        InterfaceFactoryCreateCdmResponseParams.deserializeMessage(
                                messageWithHeader.getPayload());
                // The callback runs only after the whole reply decoded without error.
                mCallback.call(response.cdm, response.cdmContext, response.errorMessage);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed reply returns false and the callback is not called.
                return false;
            }
        }
    }


    /**
     * Implementing-side CreateCdm_Response handed to the implementation by the Stub; calling it
     * sends the reply back over the pipe.
     */
    public static class InterfaceFactoryCreateCdmResponseParamsProxyToResponder implements
            InterfaceFactory.CreateCdm_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver responder;
        /**
         * The id from the incoming request header; it is copied into the reply header so the reply
         * is matched to its request.
         */
        public final long requestId;

        public InterfaceFactoryCreateCdmResponseParamsProxyToResponder(org.chromium.mojo.system.Core core,
                                                                MessageReceiver responder, long requestId) {
            this.core = core;
            this.responder = responder;
            this.requestId = requestId;
        }

        @Override
        public void call(ContentDecryptionModule cdm, CdmContext cdmContext, String errorMessage) {
            InterfaceFactoryCreateCdmResponseParams _response =
                new InterfaceFactoryCreateCdmResponseParams();
            _response.cdm = cdm;
            _response.cdmContext = cdmContext;
            _response.errorMessage = errorMessage;
            // Type 6 with the response flag and the saved requestId, the values ForwardToCallback
            // checks on the other side.
            ServiceMessage _message =
                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(6,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            requestId));
            // Sends the serialized reply through the responder the Stub received with the request.
            responder.accept(_message);
        }
    }


    /**
     * Client-side implementation of InterfaceFactory: each method fills the matching params
     * struct, serializes it with that method's type number, and hands it to the proxy handler's
     * message receiver.
     */
    public static final class Proxy extends
            org.chromium.mojo.bindings.Interface.AbstractProxy
            implements
            InterfaceFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createAudioDecoder(InterfaceRequest<AudioDecoder> decoderRequest) {

            InterfaceFactoryCreateAudioDecoderParams _message =
                    new InterfaceFactoryCreateAudioDecoderParams();
            _message.decoderRequest = decoderRequest;

            // Fire-and-forget: a plain header with type 0 and no flags, sent with accept, so no
            // reply is expected.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(0)));
        }

        @Override
        public void createAudioEncoder(InterfaceRequest<AudioEncoder> encoderRequest) {

            InterfaceFactoryCreateAudioEncoderParams _message =
                    new InterfaceFactoryCreateAudioEncoderParams();
            _message.encoderRequest = encoderRequest;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(2)));
        }

        @Override
        public void createVideoDecoder(InterfaceRequest<VideoDecoder> decoderRequest, StableVideoDecoder stableVideoDecoder) {

            InterfaceFactoryCreateVideoDecoderParams _message =
                    new InterfaceFactoryCreateVideoDecoderParams();
            _message.decoderRequest = decoderRequest;
            _message.stableDecoder = stableVideoDecoder;

            // Type 1 here matches case 1 in Stub.accept; the number does not follow the
            // declaration order of the methods.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(1)));
        }

        @Override
        public void createDefaultRenderer(String deviceId, InterfaceRequest<Renderer> rendererRequest) {

            InterfaceFactoryCreateDefaultRendererParams _message =
                    new InterfaceFactoryCreateDefaultRendererParams();
            _message.deviceId = deviceId;
            _message.rendererRequest = rendererRequest;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(3)));
        }

        @Override
        public void createMediaPlayerRenderer(MediaPlayerRendererClientExtension clientExtension, InterfaceRequest<Renderer> rendererRequest, InterfaceRequest<MediaPlayerRendererExtension> extensionRequest) {

            InterfaceFactoryCreateMediaPlayerRendererParams _message =
                    new InterfaceFactoryCreateMediaPlayerRendererParams();
            _message.clientExtension = clientExtension;
            _message.rendererRequest = rendererRequest;
            _message.extensionRequest = extensionRequest;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(4)));
        }

        @Override
        public void createFlingingRenderer(String keySystem, FlingingRendererClientExtension clientExtension, InterfaceRequest<Renderer> rendererRequest) {

            InterfaceFactoryCreateFlingingRendererParams _message =
                    new InterfaceFactoryCreateFlingingRendererParams();
            _message.keySystem = keySystem;
            _message.clientExtension = clientExtension;
            _message.rendererRequest = rendererRequest;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(5)));
        }

        /**
         * The only proxy method with a callback; the reply is delivered later through
         * ForwardToCallback.
         */
        @Override
        public void createCdm(CdmConfig cdmConfig, CreateCdm_Response callback) {

            InterfaceFactoryCreateCdmParams _message = new InterfaceFactoryCreateCdmParams();
            _message.config = cdmConfig;

            // Sent with acceptWithResponder and the expects-response flag, so the Stub receives it
            // through acceptWithResponder and the registered responder receives the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(6,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new InterfaceFactoryCreateCdmResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receiving-side dispatcher: it validates each incoming header, decodes the payload for its
     * type, and calls the wrapped implementation.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<InterfaceFactory> {

        public Stub(Core core, InterfaceFactory impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply: the control type -2 and the creation types 0
         * through 5.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Flag 4 may be set in addition to the expected flags.
                int mVersion = header.hasFlag(4) ? 4 : 0;
                // Refuses a message whose flags differ from the allowed value, before any payload
                // is read.
                if (!header.validateHeader(mVersion)) {
                    return false;
                }
                // Dispatch by message type; each case must use the same params struct as the Proxy
                // method sending that type.
                switch (header.getType()) {
                    case -2:
                        // Interface control message, handled by the bindings helper with this
                        // interface's manager.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(InterfaceFactory_Internal.MANAGER, messageWithHeader);
                    case 0:
                        InterfaceFactoryCreateAudioDecoderParams data = InterfaceFactoryCreateAudioDecoderParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().createAudioDecoder(data.decoderRequest);
                        return true;
                    case 2:
                        InterfaceFactoryCreateAudioEncoderParams data2 =
                                InterfaceFactoryCreateAudioEncoderParams.deserializeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().createAudioEncoder(data2.encoderRequest);
                        return true;
                    case 1:
                        InterfaceFactoryCreateVideoDecoderParams data3 =
                                InterfaceFactoryCreateVideoDecoderParams.deserializeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().createVideoDecoder(
                            data3.decoderRequest, data3.stableDecoder);
                        return true;
                    case 3:
                        InterfaceFactoryCreateDefaultRendererParams data4 =
                                InterfaceFactoryCreateDefaultRendererParams.deserializeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().createDefaultRenderer(data4.deviceId, data4.rendererRequest);
                        return true;
                    case 4:
                        InterfaceFactoryCreateMediaPlayerRendererParams data5 =
                                InterfaceFactoryCreateMediaPlayerRendererParams.deserializeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().createMediaPlayerRenderer(data5.clientExtension, data5.rendererRequest, data5.extensionRequest);
                        return true;
                    case 5:
                        InterfaceFactoryCreateFlingingRendererParams
                                data6 =
                                InterfaceFactoryCreateFlingingRendererParams.
                                        deserializeMessage(
                                                messageWithHeader.getPayload());
                        getImpl().createFlingingRenderer(
                                data6.keySystem,
                                data6.clientExtension,
                                data6.rendererRequest);
                        return true;
                    // An unknown type, including type 6 sent without a responder, is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is printed and false returned, so a malformed payload never reaches
                // the implementation.
                System.err.println(e.toString());
                return false;
            }
        }
        /**
         * Handles messages that expect a reply: createCdm (type 6) and the control type -1.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 may be set in addition to the expected flags.
                int mVersion = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(mVersion)) {
                    return false;
                }
                switch (header.getType()) {
                    case 6:
                        InterfaceFactoryCreateCdmParams data =
                                InterfaceFactoryCreateCdmParams.deserializeMessage(
                                        messageWithHeader.getPayload());
                        // The implementation gets a responder bound to this core, responder and
                        // request id, and replies by calling it.
                        getImpl().createCdm(data.config, new InterfaceFactoryCreateCdmResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case -1:
                        // Control messages that expect a reply are answered by the bindings helper
                        // through the same responder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), InterfaceFactory_Internal.MANAGER, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

}
