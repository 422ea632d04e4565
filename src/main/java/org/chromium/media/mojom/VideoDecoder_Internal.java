/*
 * Carries calls of the media.mojom.VideoDecoder interface over Mojo message pipes, in both
 * directions. On the calling side, Proxy puts each method's arguments into a params struct and
 * encodes it behind a header that names the method ordinal. For methods with a reply, Proxy also
 * hands a ForwardToCallback receiver to acceptWithResponder, which decodes the reply and passes it
 * to the caller's callback. On the serving side, Stub checks each incoming header, decodes the
 * matching params struct and calls the implementation. For methods with a reply, Stub passes a
 * ProxyToResponder that encodes the answer with the same ordinal, the response flag 2 and the
 * request's id. The ordinals are 0 getSupportedConfigs, 1 connectPipes, 2 initialize, 3 decode, 4
 * reset and 5 setOverlayInfo.
 */
package org.chromium.media.mojom;
import org.chromium.media.stable.mojom.MediaLog;

import org.chromium.gfx.mojom.ColorSpace;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Holds the interface manager, the params structs for each request and reply, the Stub and the
 * Proxy; every nested type is static, so the holder keeps no per-instance state.
 */
class VideoDecoder_Internal {

    /**
     * Shared descriptor and factory: bindings code uses it to build Proxy and Stub objects, and
     * Stub hands it to InterfaceControlMessagesHelper for control messages of types -1 and -2.
     */
    public static final Interface.Manager<VideoDecoder, VideoDecoder.Proxy> MANAGER =
            new Interface.Manager<VideoDecoder, VideoDecoder.Proxy>() {

                @Override
                public String getName() {
                    // Fully qualified mojom interface name as reported to anything that asks
                    // MANAGER for it, including the control-message helpers.
                    return "media.mojom.VideoDecoder";
                }

                @Override
                public int getVersion() {
                    // Interface version 0; every params struct below also lists only version 0 in
                    // its HEADERS array.
                    return 0;
                }

                @Override
                public VideoDecoder[] buildArray(int size) { return new VideoDecoder[size]; }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // The proxy sends through messageReceiver, which must be able to route replies
                    // back, since four of the six methods expect one.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, VideoDecoder impl) {
                    // The stub decodes messages for impl; see Stub for the ordinal dispatch.
                    return new Stub(core, impl);
                }
            };

    /**
     * Body of one-way message 5 (setOverlayInfo), 16 bytes in all: the 8-byte struct header, then
     * one 8-byte pointer to an OverlayInfo struct at offset 8.
     */
    public static final class VideoDecoderOnOverlayInfoChangedParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(16, 0)
        };
        /**
         * encode always writes this first header, while decode accepts any entry of HEADERS; with
         * only one entry the two are the same.
         */
        public static final DataHeader HEADER = HEADERS[0];
    
        public OverlayInfo overlayInfo;
    
        public VideoDecoderOnOverlayInfoChangedParams() {
            // The no-argument form builds a version 0 struct, the form Proxy sends.
            this(0);
        }
    
        public VideoDecoderOnOverlayInfoChangedParams(int version) {
            // Passes the fixed 16-byte size and the version to Struct, which uses them when
            // writing the header.
            super(16, version);
        }
    
        public static VideoDecoderOnOverlayInfoChangedParams deserialize(Message message) {
            // Wraps the whole message payload in a new Decoder and decodes the struct from its
            // start.
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderOnOverlayInfoChangedParams decode(Decoder decoder0) {
            // A null decoder gives a null struct instead of an exception, so decode can be called
            // directly on the result of a pointer read.
            if (decoder0 == null) {
                return null;
            }
            // Depth tracking bounds recursion through nested structs; the finally block restores
            // the depth even when a read throws DeserializationException.
            decoder0.increaseStackDepth();
            try {
                VideoDecoderOnOverlayInfoChangedParams result =
                        new VideoDecoderOnOverlayInfoChangedParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    // Read with nullable false, so a null pointer at offset 8 fails the decode
                    // instead of leaving overlayInfo null.
                    result.overlayInfo = OverlayInfo.decode(decoder0.readPointer(8, false));
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 16-byte header and returns an encoder placed at the start of the struct
            // body, where the field offsets are counted from.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            // Offset 8 and the non-nullable flag must match the readPointer call in decode, or the
            // two sides stop agreeing on the layout.
            encoder1.encode(this.overlayInfo, 8, false);
        }
    }

    /**
     * Server-side reply sender for reset: the implementation calls call() once it is done, and an
     * empty reply goes back with ordinal 4, flag 2 and the id of the request being answered.
     */
    public static class VideoDecoderResetResponseParamsProxyToResponder implements  VideoDecoder.Reset_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;
    
        public VideoDecoderResetResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }
    
        @Override
        public void call() {
            VideoDecoderResetResponseParams _response = new VideoDecoderResetResponseParams();
            
            // Header values are ordinal 4, flag 2 (is a response) and mRequestId, which lets the
            // caller's side pair this reply with its pending callback.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(4,
                                    2,
                                    mRequestId));
            // The reply goes out on the same receiver the request came in on; the result of accept
            // is not looked at.
            mReceiver.accept(_message);
        }
    }

    /**
     * Client-side handler for the reset reply, installed by Proxy.reset; the reply has no fields,
     * so only the header is checked before the callback runs.
     */
    public static class VideoDecoderResetResponseParamsForwardToCallback extends  SideEffectFreeCloseable
            implements MessageReceiver {

        public final VideoDecoder.Reset_Response mCallback;
    
        public VideoDecoderResetResponseParamsForwardToCallback(VideoDecoder.Reset_Response callback) {
            mCallback = callback;
        }
    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must carry type 4 and exactly the response flag 2; any other header
                // returns false and mCallback is not called.
                if (!header.validateHeader(4, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reset reply body: only an 8-byte header and no fields. It has no decode method because its
     * ForwardToCallback never reads the payload.
     */
    public static final class VideoDecoderResetResponseParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(8, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
    
        public VideoDecoderResetResponseParams() {
            this(0);
        }
    
        public VideoDecoderResetResponseParams(int version) {
            super(8, version);
        }
    
    
    
        @Override
        public final void encode(Encoder encoder0) {
            // Even an empty struct writes its 8-byte header, so the body of a reply is never zero
            // bytes long.
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reset request body: only an 8-byte header and no fields.
     */
    public static final class VideoDecoderResetParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(8, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
    
        public VideoDecoderResetParams() {
            this(0);
        }
    
        public VideoDecoderResetParams(int version) {
            super(8, version);
        }
    
        public static VideoDecoderResetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderResetParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // With no fields, decoding only reads and checks the header; a wrong size or
                // version still throws here.
                VideoDecoderResetParams result =
                        new VideoDecoderResetParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Server-side reply sender for decode: it wraps the status the implementation gives in a reply
     * struct and sends it with ordinal 3, flag 2 and the original request id.
     */
    public static class VideoDecoderDecodeResponseParamsProxyToResponder implements  VideoDecoder.Decode_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;
    
        public VideoDecoderDecodeResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }
    
        @Override
        public void call(DecoderStatus status) {
            VideoDecoderDecodeResponseParams _response = new VideoDecoderDecodeResponseParams();
            // status goes into a pointer field that is encoded with nullable false, so it has to
            // be set for the reply to encode.
            _response.status = status;
            
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(3,
                                    2,
                                    mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Client-side handler for the decode reply: it checks the header, decodes the status and hands
     * it to the caller's callback.
     */
    public static class VideoDecoderDecodeResponseParamsForwardToCallback extends  SideEffectFreeCloseable
            implements MessageReceiver {

        public final VideoDecoder.Decode_Response mCallback;
    
        public VideoDecoderDecodeResponseParamsForwardToCallback(VideoDecoder.Decode_Response callback) {
            mCallback = callback;
        }
    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Type 3 with response flag 2 only; the payload is decoded after this check, so a
                // message of the wrong type never reaches deserialize.
                if (!header.validateHeader(3, 2)) {
                    return false;
                }
                VideoDecoderDecodeResponseParams response = VideoDecoderDecodeResponseParams.deserialize(messageWithHeader.getPayload());
                
                // The decoded status is passed on as is; if the decode throws, the catch below
                // returns false instead.
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Decode reply body, 16 bytes: the header, then a non-nullable pointer to DecoderStatus at
     * offset 8.
     */
    public static final class VideoDecoderDecodeResponseParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(16, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
        public DecoderStatus status;
    
        public VideoDecoderDecodeResponseParams() {
            this(0);
        }
    
        public VideoDecoderDecodeResponseParams(int version) {
            super(16, version);
        }
    
        public static VideoDecoderDecodeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderDecodeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderDecodeResponseParams result =
                        new VideoDecoderDecodeResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    // A null status pointer fails the read, so a decoded reply always has a
                    // non-null status object to pass on.
                    result.status = DecoderStatus.decode(decoder0.readPointer(8, false));
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            // Same offset and nullable flag as the read in decode.
            encoder1.encode(this.status, 8, false);
        }
    }

    /**
     * Decode request body, 16 bytes: the header and a non-nullable pointer to the DecoderBuffer at
     * offset 8.
     */
    public static final class VideoDecoderDecodeParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(16, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
        public DecoderBuffer buffer;
    
        public VideoDecoderDecodeParams() {
            this(0);
        }
    
        public VideoDecoderDecodeParams(int version) {
            super(16, version);
        }
    
        public static VideoDecoderDecodeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderDecodeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderDecodeParams result =
                        new VideoDecoderDecodeParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    // Non-nullable, so a request without a buffer is rejected while decoding and
                    // never reaches the implementation.
                    result.buffer = DecoderBuffer.decode(decoder0.readPointer(8, false));
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoder1.encode(this.buffer, 8, false);
        }
    }

    /**
     * Server-side reply sender for initialize; the four reply values are copied into the struct
     * and sent with ordinal 2, flag 2 and the request id.
     */
    public static class VideoDecoderInitializeResponseParamsProxyToResponder implements  VideoDecoder.Initialize_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;
    
        public VideoDecoderInitializeResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }
    
        @Override
        public void call(DecoderStatus status, Boolean needsBitstreamConversion, Integer maxDecodeRequests, Integer decoderType) {
            VideoDecoderInitializeResponseParams _response = new VideoDecoderInitializeResponseParams();
            _response.status = status;
            // The Boolean and Integer arguments are auto-unboxed into the struct's primitive
            // fields here.
            _response.needsBitstreamConversion = needsBitstreamConversion;
            _response.maxDecodeRequests = maxDecodeRequests;
            _response.decoderType = decoderType;
            
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(2,
                                    2,
                                    mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Client-side handler for the initialize reply; it decodes all four fields and passes them to
     * the callback in declaration order.
     */
    public static class VideoDecoderInitializeResponseParamsForwardToCallback extends  SideEffectFreeCloseable
            implements MessageReceiver {

        public final VideoDecoder.Initialize_Response mCallback;
    
        public VideoDecoderInitializeResponseParamsForwardToCallback(VideoDecoder.Initialize_Response callback) {
            mCallback = callback;
        }
    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only type 2 with flag 2 is accepted; any other header returns false without
                // decoding the payload.
                if (!header.validateHeader(2, 2)) {
                    return false;
                }
                VideoDecoderInitializeResponseParams response = VideoDecoderInitializeResponseParams.deserialize(messageWithHeader.getPayload());
                
                mCallback.call(response.status, response.needsBitstreamConversion, response.maxDecodeRequests, response.decoderType);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Initialize reply body, 32 bytes in all: the header, the status pointer at 8,
     * needsBitstreamConversion as bit 0 of the byte at 16, maxDecodeRequests as a 4-byte int at
     * 20, decoderType at 24, then 4 bytes of padding up to 32.
     */
    public static final class VideoDecoderInitializeResponseParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(32, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
        public DecoderStatus status;
        public boolean needsBitstreamConversion;
        public int maxDecodeRequests;
        public int decoderType;
    
        public VideoDecoderInitializeResponseParams() {
            this(0);
        }
    
        public VideoDecoderInitializeResponseParams(int version) {
            super(32, version);
        }
    
        public static VideoDecoderInitializeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderInitializeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderInitializeResponseParams result =
                        new VideoDecoderInitializeResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    result.status = DecoderStatus.decode(decoder0.readPointer(8, false));
                
                    // Bit 0 of byte 16; this struct uses no other bit of that byte.
                    result.needsBitstreamConversion = decoder0.readBoolean(16, 0);
                
                    // Offset 20 follows the boolean byte at 16, which is padded so that the int is
                    // 4-byte aligned.
                    result.maxDecodeRequests = decoder0.readInt(20);
                
                    // The raw int is stored, checked by VideoDecoderType.validate, and then
                    // replaced by whatever toKnownValue returns for it.
                    VideoDecoderType.validate(result.decoderType = decoder0.readInt(24));
                    result.decoderType = VideoDecoderType.toKnownValue(result.decoderType);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            // Each encode offset here matches one read in decode; changing one side alone would
            // change the wire layout for only one side.
            encoder1.encode(this.status, 8, false);
            
            encoder1.encode(this.needsBitstreamConversion, 16, 0);
            
            encoder1.encode(this.maxDecodeRequests, 20);
            
            encoder1.encode(this.decoderType, 24);
        }
    }

    /**
     * Initialize request body, 32 bytes: the header, the config pointer at 8, lowDelay as bit 0 of
     * byte 16, then the cdmId pointer at 24.
     */
    public static final class VideoDecoderInitializeParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(32, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
        public VideoDecoderConfig config;
        public boolean lowDelay;
        public UnguessableToken cdmId;
    
        public VideoDecoderInitializeParams() {
            this(0);
        }
    
        public VideoDecoderInitializeParams(int version) {
            super(32, version);
        }
    
        public static VideoDecoderInitializeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderInitializeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderInitializeParams result =
                        new VideoDecoderInitializeParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    // config must be present; a null pointer at offset 8 fails the decode.
                    result.config = VideoDecoderConfig.decode(decoder0.readPointer(8, false));
                
                    result.lowDelay = decoder0.readBoolean(16, 0);
                
                    // The only field here read with nullable true, so a null pointer at offset 24
                    // is accepted and does not fail the decode.
                    result.cdmId = UnguessableToken.decode(decoder0.readPointer(24, true));
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoder1.encode(this.config, 8, false);
            
            encoder1.encode(this.lowDelay, 16, 0);
            
            encoder1.encode(this.cdmId, 24, true);
        }
    }

    /**
     * connectPipes body, 48 bytes: the header, the associated-interface slot at 8, the mediaLog
     * interface at 16, the releaserRequest handle at 24 and the dataPipe handle at 28 (two 4-byte
     * handles sharing one 8-byte slot), the commandBufferId pointer at 32 and the targetColorspace
     * pointer at 40.
     */
    public static final class VideoDecoderConstructParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(48, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
        public AssociatedInterfaceNotSupported associatedInterface;
        public MediaLog mediaLog;
        public InterfaceRequest<VideoFrameHandleReleaser> releaserRequest;
        public DataPipe.ConsumerHandle dataPipe;
        public CommandBufferId commandBufferId;
        public ColorSpace targetColorspace;
    
        public VideoDecoderConstructParams() {
            this(0);
        }
    
        public VideoDecoderConstructParams(int version) {
            super(48, version);
            // dataPipe starts out as InvalidHandle.INSTANCE rather than null, so the field holds a
            // handle object even before it is set.
            dataPipe = InvalidHandle.INSTANCE;
        }
    
        public static VideoDecoderConstructParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderConstructParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderConstructParams result =
                        new VideoDecoderConstructParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    // Read with nullable false, like every field in this struct except
                    // commandBufferId.
                    result.associatedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                
                    // The same MediaLog.z2 argument is passed to the matching encode call below.
                    result.mediaLog = decoder0.readServiceInterface(16, false, MediaLog.z2);
                
                    result.releaserRequest = decoder0.readInterfaceRequest(24, false);
                
                    // The data pipe consumer handle takes the 4 bytes right after releaserRequest
                    // at 24.
                    result.dataPipe = decoder0.readConsumerHandle(28, false);
                
                    // commandBufferId is the only nullable field in this struct, so a null pointer
                    // at offset 32 is allowed.
                    result.commandBufferId = CommandBufferId.decode(decoder0.readPointer(32, true));
                
                    result.targetColorspace = ColorSpace.decode(decoder0.readPointer(40, false));
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            // The field order and offsets below must mirror decode exactly: 8, 16, 24, 28, 32, 40.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoder1.encode(this.associatedInterface, 8, false);
            
            encoder1.encode(this.mediaLog, 16, false, MediaLog.z2);
            
            encoder1.encode(this.releaserRequest, 24, false);
            
            encoder1.encode(this.dataPipe, 28, false);
            
            encoder1.encode(this.commandBufferId, 32, true);
            
            encoder1.encode(this.targetColorspace, 40, false);
        }
    }

    /**
     * Server-side reply sender for getSupportedConfigs; it sends the list of configs and the
     * decoder type with ordinal 0, flag 2 and the request id.
     */
    public static class VideoDecoderGetSupportedConfigsResponseParamsProxyToResponder implements  VideoDecoder.GetSupportedConfigs_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;
    
        public VideoDecoderGetSupportedConfigsResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }
    
        @Override
        public void call(SupportedVideoDecoderConfig[] configs, Integer decoderType) {
            VideoDecoderGetSupportedConfigsResponseParams _response = new VideoDecoderGetSupportedConfigsResponseParams();
            _response.configs = configs;
            // The Integer argument is auto-unboxed into the primitive decoderType field.
            _response.decoderType = decoderType;
            
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(0,
                                    2,
                                    mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Client-side handler for the getSupportedConfigs reply; it decodes the config array and the
     * decoder type, then calls the callback.
     */
    public static class VideoDecoderGetSupportedConfigsResponseParamsForwardToCallback extends  SideEffectFreeCloseable
            implements MessageReceiver {

        public final VideoDecoder.GetSupportedConfigs_Response mCallback;
    
        public VideoDecoderGetSupportedConfigsResponseParamsForwardToCallback(VideoDecoder.GetSupportedConfigs_Response callback) {
            mCallback = callback;
        }
    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only type 0 with flag 2 is accepted; any other header returns false without
                // decoding the payload.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                VideoDecoderGetSupportedConfigsResponseParams response = VideoDecoderGetSupportedConfigsResponseParams.deserialize(messageWithHeader.getPayload());
                
                mCallback.call(response.configs, response.decoderType);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * getSupportedConfigs reply body, 24 bytes: the header, a pointer at 8 to an array of struct
     * pointers, decoderType at 16, then padding up to 24.
     */
    public static final class VideoDecoderGetSupportedConfigsResponseParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(24, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
        public SupportedVideoDecoderConfig[] configs;
        public int decoderType;
    
        public VideoDecoderGetSupportedConfigsResponseParams() {
            this(0);
        }
    
        public VideoDecoderGetSupportedConfigsResponseParams(int version) {
            super(24, version);
        }
    
        public static VideoDecoderGetSupportedConfigsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderGetSupportedConfigsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderGetSupportedConfigsResponseParams result =
                        new VideoDecoderGetSupportedConfigsResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                    {
                        
                        // decoder1 reads the array, which the non-nullable pointer at offset 8
                        // leads to; its own header gives the element count.
                        Decoder decoder1 = decoder0.readPointer(8, false);
                        // -1 asks for no fixed length, so an array of any size, including zero, is
                        // accepted.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        // The Java array is sized from the count in the header before any element
                        // is read.
                        result.configs = new SupportedVideoDecoderConfig[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            
                            // Element pointers begin after the array's 8-byte header and are 8
                            // bytes apart: element 0 at 8, element 2 at 24. Each one is
                            // non-nullable.
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                            result.configs[i1] = SupportedVideoDecoderConfig.decode(decoder2);
                        }
                    }
                
                    VideoDecoderType.validate(result.decoderType = decoder0.readInt(16));
                    result.decoderType = VideoDecoderType.toKnownValue(result.decoderType);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            
            // A null configs array takes the null-pointer path marked non-nullable, the same flag
            // decode uses in readPointer(8, false).
            if (this.configs == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header for configs.length pointers at field offset 8; -1 again
                // leaves the length unconstrained.
                Encoder encoder2 = encoder1.encodePointerArray(this.configs.length, 8, -1);
                for (int i0 = 0; i0 < this.configs.length; ++i0) {
                    
                    // Each element goes to 8 + 8 * i0, the same offsets decode reads from.
                    encoder2.encode(this.configs[i0], 8 + 8 * i0, false);
                }
            }
            
            encoder1.encode(this.decoderType, 16);
        }
    }

    /**
     * getSupportedConfigs request body: only an 8-byte header, since the method takes no
     * arguments.
     */
    public static final class VideoDecoderGetSupportedConfigsParams extends Struct {

        public static final DataHeader[] HEADERS = {
            new DataHeader(8, 0)
        };
        public static final DataHeader HEADER = HEADERS[0];
    
    
        public VideoDecoderGetSupportedConfigsParams() {
            this(0);
        }
    
        public VideoDecoderGetSupportedConfigsParams(int version) {
            super(8, version);
        }
    
        public static VideoDecoderGetSupportedConfigsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    
        public static VideoDecoderGetSupportedConfigsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                VideoDecoderGetSupportedConfigsParams result =
                        new VideoDecoderGetSupportedConfigsParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Server side: it decodes messages arriving on the pipe and calls impl. Methods with a reply
     * come in through acceptWithResponder, and one-way methods come in through accept.
     */
    public static final class Stub extends Interface.Stub<VideoDecoder> {

        public Stub(Core core, VideoDecoder impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests expect a response; sync messages carry flag 4 as well.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Dispatch on the method ordinal; an unknown ordinal returns false, which marks
                // the message as not handled.
                switch(header.getType()) {
                    // Interface control request, answered by InterfaceControlMessagesHelper using
                    // MANAGER and the same receiver.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case 0:
                        // The decoded empty struct is thrown away; the call is still made so that
                        // a malformed payload throws before the implementation is reached.
                        VideoDecoderGetSupportedConfigsParams.deserialize(messageWithHeader.getPayload());
                        
                            getImpl().getSupportedConfigs(
                                    new VideoDecoderGetSupportedConfigsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        
                        return true;
                    case 2:
                        VideoDecoderInitializeParams data1 =
                                
                                VideoDecoderInitializeParams.deserialize(messageWithHeader.getPayload());
                        
                        
                            // Arguments are taken from the decoded struct in the order the method
                            // declares them.
                            getImpl().initialize(data1.config, data1.lowDelay, data1.cdmId,
                                    new VideoDecoderInitializeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        
                        return true;
                    case 3:
                        VideoDecoderDecodeParams data2 =
                                
                                VideoDecoderDecodeParams.deserialize(messageWithHeader.getPayload());
                        
                        
                            getImpl().decode(data2.buffer,
                                    new VideoDecoderDecodeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        
                        return true;
                    case 4:
                        // Same decode-and-discard step as case 0, applied to the empty reset body.
                        VideoDecoderResetParams.deserialize(messageWithHeader.getPayload());
                        
                            getImpl().reset(
                                    new VideoDecoderResetResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any DeserializationException raised in the switch is printed to standard error,
                // and the message is then reported as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages carry no flags except the sync flag 4.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Only the one-way ordinals 1 and 5 and control type -2 are handled here; every
                // other ordinal returns false.
                switch(header.getType()) {
                    // One-way control message; the helper either runs it or closes the pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case 1:
                        VideoDecoderConstructParams data0 =
                                
                                VideoDecoderConstructParams.deserialize(messageWithHeader.getPayload());
                        
                        
                            // Every handle and interface in the decoded struct goes straight to
                            // the implementation in the order connectPipes declares.
                            getImpl().connectPipes(data0.associatedInterface, data0.mediaLog, data0.releaserRequest, data0.dataPipe, data0.commandBufferId, data0.targetColorspace);
                        
                        return true;
                    case 5:
                        VideoDecoderOnOverlayInfoChangedParams data1 =
                                
                                VideoDecoderOnOverlayInfoChangedParams.deserialize(messageWithHeader.getPayload());
                        
                        
                            // overlayInfo was read as a non-nullable pointer, so it is not null
                            // when it reaches the implementation.
                            getImpl().setOverlayInfo(data1.overlayInfo);
                        
                        return true;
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
     * Client side: one-way methods send a header that carries only the ordinal. Methods with a
     * reply set flag 1 (expects a response) and pass a ForwardToCallback that gets the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements VideoDecoder.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setOverlayInfo(OverlayInfo overlayInfo) {
            VideoDecoderOnOverlayInfoChangedParams _message = new VideoDecoderOnOverlayInfoChangedParams();
            
        // The argument is stored in the struct field as given and encoded when the message is
        // serialized below.
        _message.overlayInfo = overlayInfo;
        
            // MessageHeader(5) has no flags, so nothing waits for a reply and no callback is
            // registered.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(5)));
        }

        @Override
        public void connectPipes(
                AssociatedInterfaceNotSupported associatedInterface, MediaLog mediaLog, InterfaceRequest<VideoFrameHandleReleaser> releaserRequest, DataPipe.ConsumerHandle dataPipe, CommandBufferId commandBufferId, ColorSpace targetColorspace) {
            VideoDecoderConstructParams _message = new VideoDecoderConstructParams();
            
        _message.associatedInterface = associatedInterface;
        
        _message.mediaLog = mediaLog;
        
        _message.releaserRequest = releaserRequest;
        
        _message.dataPipe = dataPipe;
        
        _message.commandBufferId = commandBufferId;
        
        _message.targetColorspace = targetColorspace;
        
            // Ordinal 1 with no flags, which Stub.accept handles; all six arguments go into a
            // single message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(1)));
        }

        @Override
        public void getSupportedConfigs(VideoDecoder.GetSupportedConfigs_Response callback) {
            VideoDecoderGetSupportedConfigsParams _message = new VideoDecoderGetSupportedConfigsParams();
            
            // Flag 1 asks for a reply; the ForwardToCallback passed alongside decodes that reply
            // and calls callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                        new MessageHeader(0,
                                                1,
                                                0L)),
                    new VideoDecoderGetSupportedConfigsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void initialize(VideoDecoderConfig config, boolean lowDelay, UnguessableToken cdmId, VideoDecoder.Initialize_Response callback) {
            VideoDecoderInitializeParams _message = new VideoDecoderInitializeParams();
            
        _message.config = config;
        
        _message.lowDelay = lowDelay;
        
        _message.cdmId = cdmId;
        
            // Ordinal 2 with flag 1; the reply handler checks for type 2 with flag 2 before it
            // decodes the four reply values.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                        new MessageHeader(2,
                                                1,
                                                0L)),
                    new VideoDecoderInitializeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void decode(DecoderBuffer buffer, VideoDecoder.Decode_Response callback) {
            VideoDecoderDecodeParams _message = new VideoDecoderDecodeParams();
            
        _message.buffer = buffer;
        
            // Ordinal 3 with flag 1; the reply handler delivers the decoded DecoderStatus to
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                        new MessageHeader(3,
                                                1,
                                                0L)),
                    new VideoDecoderDecodeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void reset(VideoDecoder.Reset_Response callback) {
            VideoDecoderResetParams _message = new VideoDecoderResetParams();
            
            // Ordinal 4 with an empty body; the reply is empty too, so callback takes no
            // arguments.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                        new MessageHeader(4,
                                                1,
                                                0L)),
                    new VideoDecoderResetResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Public no-argument constructor; since every member is static, an instance carries no state.
     */
    public VideoDecoder_Internal() {}
}
