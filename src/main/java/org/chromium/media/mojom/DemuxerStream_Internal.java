/*
 * Carries DemuxerStream calls across a message pipe in both directions. On the client side, Proxy
 * serializes an empty params struct under an ordinal header. For initialize and read it also
 * registers a ForwardToCallback receiver, which decodes the reply struct and calls the user's
 * callback. On the service side, Stub checks each header's flags, switches on the ordinal and
 * calls the implementation. For the two calls that reply, Stub hands the implementation a
 * ProxyToResponder, which encodes the reply with the request id it was given. The ordinal
 * constants must match on both sides, because the reply headers reuse the request ordinal.
 */
package org.chromium.media.mojom;

class DemuxerStream_Internal {

    /**
     * DemuxerStream.MANAGER points at this object, so proxies and stubs for the interface are all
     * built here. Stub also passes MANAGER to the control-message helpers for ordinals -1 and -2.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<DemuxerStream, DemuxerStream.Proxy> MANAGER =
        new org.chromium.mojo.bindings.Interface.Manager<DemuxerStream, DemuxerStream.Proxy>() {


        @Override
        public java.lang.String getName() {
            // The interface name that the bindings report for this manager.
            return "media.mojom.DemuxerStream";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with the single version-0 entry in every params struct's
            // VERSION_ARRAY below.
            return 0;
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, DemuxerStream impl) {
            return new Stub(core, impl);
        }

        @Override
        public DemuxerStream[] buildArray(int size) {
            return new DemuxerStream[size];
        }

    };

    public DemuxerStream_Internal() {}

    /**
     * Ordinals go into the type field of every message header. Proxy writes them, Stub switches on
     * them, and each reply reuses the request's ordinal. For example, a read request and its reply
     * both carry 1.
     */
    private static final int INITIALIZE_ORDINAL = 0;

    private static final int READ_ORDINAL = 1;

    private static final int ENABLE_BITSTREAM_CONVERTER_ORDINAL = 2;

    /**
     * Client side of the pipe. Every call builds a fresh params struct and never blocks: any reply
     * comes back later through the receiver registered with acceptWithResponder.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements DemuxerStream.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void initialize(DemuxerStream.Initialize_Response callback) {
            // The params struct has no fields, so the message is just the message header plus an
            // 8-byte struct header.
            DemuxerStreamInitializeParams _message = new DemuxerStreamInitializeParams();
            // MESSAGE_EXPECTS_RESPONSE_FLAG marks the request as wanting a reply, and the third
            // header argument puts 0 in the request id slot. The ForwardToCallback wrapper is the
            // receiver that later gets the reply and unpacks it into callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    INITIALIZE_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new DemuxerStreamInitializeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void read(DemuxerStream.Read_Response callback) {
            // Same pattern as initialize, using READ_ORDINAL and the read reply adapter.
            DemuxerStreamReadParams _message = new DemuxerStreamReadParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    READ_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new DemuxerStreamReadResponseParamsForwardToCallback(callback));
        }

        @Override
        public void enableBitstreamConverter() {
            DemuxerStreamEnableBitstreamConverterParams _message = new DemuxerStreamEnableBitstreamConverterParams();
            // The header carries only the ordinal, with no response flag, and no callback wrapper
            // is passed. This call goes through accept rather than acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ENABLE_BITSTREAM_CONVERTER_ORDINAL)));
        }

    }

    /**
     * Service side: dispatches incoming messages to impl by ordinal. accept takes messages with no
     * responder; acceptWithResponder takes those that come with a responder.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<DemuxerStream> {

        /**
         * impl is the service implementation that accept and acceptWithResponder call through
         * getImpl.
         */
        public Stub(org.chromium.mojo.system.Core core, DemuxerStream impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                // Converting first gives access to the header and payload. Both are needed before
                // the ordinal can be examined.
                org.chromium.mojo.bindings.ServiceMessage _messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader _header =
                        _messageWithHeader.getHeader();
                // The flag set given to _header.k is MESSAGE_IS_SYNC_FLAG when _header.f reports
                // it, and 0 otherwise. Unlike in acceptWithResponder, MESSAGE_EXPECTS_RESPONSE_FLAG is never part
                // of it.
                if (!_header.validateHeader(_header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG) ? org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG : 0)) {
                    // A header whose flags do not match the expected set is refused before its
                    // ordinal is looked at.
                    return false;
                }
                // Only -2 and ENABLE_BITSTREAM_CONVERTER_ORDINAL are handled here. Initialize and
                // read go through acceptWithResponder, and any other ordinal returns false.
                switch(_header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, _messageWithHeader);
                    case ENABLE_BITSTREAM_CONVERTER_ORDINAL: {
                        // The decoded struct is empty and thrown away. This line exists so that a
                        // malformed payload throws DeserializationException before impl is called,
                        // and the catch below then turns that into false.
                        DemuxerStreamEnableBitstreamConverterParams.deserialize(_messageWithHeader.getPayload());

                        getImpl().enableBitstreamConverter();
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decode failure is printed to standard error and reported as false. impl is
                // never called for that message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
            try {
                // The same steps as accept, except that the expected flags always include
                // MESSAGE_EXPECTS_RESPONSE_FLAG.
                org.chromium.mojo.bindings.ServiceMessage _messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader _header =
                        _messageWithHeader.getHeader();
                // Example: a request carrying the sync flag must validate against EXPECTS_RESPONSE
                // | IS_SYNC, and one without it against EXPECTS_RESPONSE alone.
                if (!_header.validateHeader(_header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(_header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        // Control messages that expect a reply are answered through the same
                        // responder the pipe supplied.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, _messageWithHeader, responder);
                    case INITIALIZE_ORDINAL: {
                        // As in accept, the payload is decoded only so that bad input fails before
                        // impl runs.
                        DemuxerStreamInitializeParams.deserialize(_messageWithHeader.getPayload());

                        // When impl invokes the callback, the adapter builds the response message
                        // on responder, using _header.getRequestId() as its request id.
                        getImpl().initialize(new DemuxerStreamInitializeResponseParamsProxyToResponder(getCore(), responder, _header.getRequestId()));
                        // True means the message was handed to impl. The reply message is built
                        // only when impl invokes the adapter's call method.
                        return true;
                    }
                    case READ_ORDINAL: {
                        DemuxerStreamReadParams.deserialize(_messageWithHeader.getPayload());

                        // Same as initialize: _header.getRequestId() becomes the request id of the read
                        // reply.
                        getImpl().read(new DemuxerStreamReadResponseParamsProxyToResponder(getCore(), responder, _header.getRequestId()));
                        return true;
                    }
                    default:
                        // Unknown ordinals, including ENABLE_BITSTREAM_CONVERTER_ORDINAL, are
                        // refused here because that call is handled through accept.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * Request body for initialize. It has no fields, so its whole encoding is the data header.
     */
    public static final class DemuxerStreamInitializeParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 8 bytes is exactly the data header, and no field bytes follow.
         */
        private static final int STRUCT_SIZE = 8;
        /**
         * A single known layout: size 8, version 0. readAndValidateDataHeader checks incoming
         * headers against this array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DemuxerStreamInitializeParams() {
            this(0);
        }

        public DemuxerStreamInitializeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * A null decoder yields null. decoder0.decreaseStackDepth() sits in finally, so it runs after decoder0.increaseStackDepth()
         * even when decoding throws.
         */
        public static DemuxerStreamInitializeParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the wire is kept in the struct instead of being assumed to
                // be 0.
                int _version = mainDataHeader.elementsOrVersion;
                DemuxerStreamInitializeParams result = new DemuxerStreamInitializeParams(_version);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DemuxerStreamInitializeParams deserialize(org.chromium.mojo.bindings.Message message) {
            // Wraps the payload in a Decoder so that decode can read the header at offset 0.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writing the header is the whole encoding, because there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Reply body for initialize. Layout: 8-byte header, then type as an int at 8, the pipe handle
     * at 12, the audio config pointer at 16 and the video config pointer at 24. That gives
     * STRUCT_SIZE 32.
     */
    public static final class DemuxerStreamInitializeResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(32, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int type;

        public org.chromium.mojo.system.DataPipe.ConsumerHandle pipe;

        public AudioDecoderConfig audioConfig;

        public VideoDecoderConfig videoConfig;

        public DemuxerStreamInitializeResponseParams() {
            this(0);
        }

        public DemuxerStreamInitializeResponseParams(int version) {
            super(STRUCT_SIZE, version);
            // pipe starts as InvalidHandle.INSTANCE rather than null, so an instance that is never
            // filled in still holds a handle object.
            this.pipe = org.chromium.mojo.system.InvalidHandle.INSTANCE;
        }

        public static DemuxerStreamInitializeResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                DemuxerStreamInitializeResponseParams result = new DemuxerStreamInitializeResponseParams(_version);
                {

                    // The raw int is stored in result.type and then passed to validate. A value
                    // that validate rejects throws DeserializationException, which the reply
                    // receiver catches.
                    DemuxerStream.Type.validate(result.type = decoder0.readInt(8));
                    result.type = DemuxerStream.Type.normalize(result.type);
                }
                {
                    // false marks the handle as required, so the decoder does not accept a missing
                    // pipe here.
                    result.pipe = decoder0.readConsumerHandle(12, false);
                }
                {
                    // true marks both config pointers as nullable, so either config may be absent
                    // from a reply.
                    result.audioConfig = AudioDecoderConfig.decode(decoder0.readPointer(
                            16, true));
                }
                {
                    result.videoConfig = VideoDecoderConfig.decode(decoder0.readPointer(
                            24, true));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DemuxerStreamInitializeResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets and nullability flags mirror decode exactly. Changing one side without
            // the other breaks the wire format.
            encoder0.encode(this.type, 8);
            encoder0.encode(this.pipe, 12, false);
            encoder0.encode(this.audioConfig, 16, true);
            encoder0.encode(this.videoConfig, 24, true);
        }

    }

    /**
     * Handed to impl by Stub. Calling it sends the initialize reply back over the responder the
     * request came with.
     */
    public static class DemuxerStreamInitializeResponseParamsProxyToResponder implements DemuxerStream.Initialize_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * The request id taken from the incoming header. It is echoed in the reply header so the
         * client side can match the reply to its request.
         */
        public final long mRequestId;

        public DemuxerStreamInitializeResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(java.lang.Integer type, org.chromium.mojo.system.DataPipe.ConsumerHandle pipe, AudioDecoderConfig inAudioConfig, VideoDecoderConfig inVideoConfig) {
            DemuxerStreamInitializeResponseParams _response = new DemuxerStreamInitializeResponseParams();
            // type is a boxed Integer assigned to an int field, so passing null throws
            // NullPointerException before any message is built.
            _response.type = type;
            _response.pipe = pipe;
            _response.audioConfig = inAudioConfig;
            _response.videoConfig = inVideoConfig;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(INITIALIZE_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // accept rather than acceptWithResponder, because a reply is never answered.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Registered by Proxy.initialize. Its accept receives the reply message and turns it into a
     * callback invocation.
     */
    public static class DemuxerStreamInitializeResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final DemuxerStream.Initialize_Response mCallback;

        public DemuxerStreamInitializeResponseParamsForwardToCallback(DemuxerStream.Initialize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage _messageWithHeader =
                        message.asServiceMessage();
                // The reply must carry INITIALIZE_ORDINAL and the response flag, and anything else
                // is refused without decoding.
                if (!_messageWithHeader.getHeader().validateHeader(INITIALIZE_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                DemuxerStreamInitializeResponseParams response =
                DemuxerStreamInitializeResponseParams.deserialize(_messageWithHeader.getPayload());

                // The callback runs only after the whole reply decoded, with the fields in struct
                // order.
                mCallback.call(response.type,
                        response.pipe,
                        response.audioConfig,
                        response.videoConfig);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // On a decode failure, false is returned silently, the callback is not invoked and
                // nothing is printed.
                return false;
            }
        }
    }

    /**
     * Request body for read. Like the initialize request, it is only an 8-byte header.
     */
    public static final class DemuxerStreamReadParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DemuxerStreamReadParams() {
            this(0);
        }

        public DemuxerStreamReadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DemuxerStreamReadParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                DemuxerStreamReadParams result = new DemuxerStreamReadParams(_version);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DemuxerStreamReadParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Reply body for read. Layout: status as an int at 8, then pointers to the buffer at 16, the
     * audio config at 24 and the video config at 32. Bytes 12 to 15 are left unused so the first
     * pointer starts at 16, which gives STRUCT_SIZE 40.
     */
    public static final class DemuxerStreamReadResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 40;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(40, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public DecoderBuffer buffer;

        public AudioDecoderConfig audioConfig;

        public VideoDecoderConfig videoConfig;

        public DemuxerStreamReadResponseParams() {
            this(0);
        }

        public DemuxerStreamReadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DemuxerStreamReadResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                DemuxerStreamReadResponseParams result = new DemuxerStreamReadResponseParams(_version);
                {

                    // Status.validate sees the raw int before normalize runs, and a value it
                    // rejects aborts the decode with DeserializationException.
                    DemuxerStream.Status.validate(result.status = decoder0.readInt(8));
                    result.status = DemuxerStream.Status.normalize(result.status);
                }
                {
                    // All three pointers are nullable, so a reply may carry no buffer and no
                    // configs.
                    result.buffer = DecoderBuffer.decode(decoder0.readPointer(
                            16, true));
                }
                {
                    result.audioConfig = AudioDecoderConfig.decode(decoder0.readPointer(
                            24, true));
                }
                {
                    result.videoConfig = VideoDecoderConfig.decode(decoder0.readPointer(
                            32, true));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DemuxerStreamReadResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8, 16, 24 and 32 must stay in step with decode above.
            encoder0.encode(this.status, 8);
            encoder0.encode(this.buffer, 16, true);
            encoder0.encode(this.audioConfig, 24, true);
            encoder0.encode(this.videoConfig, 32, true);
        }

    }

    /**
     * Read counterpart of the initialize responder: it echoes READ_ORDINAL and the stored request
     * id in the reply header.
     */
    public static class DemuxerStreamReadResponseParamsProxyToResponder implements DemuxerStream.Read_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DemuxerStreamReadResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(java.lang.Integer status, DecoderBuffer buffer, AudioDecoderConfig audioConfig, VideoDecoderConfig videoConfig) {
            DemuxerStreamReadResponseParams _response = new DemuxerStreamReadResponseParams();
            // A null status is unboxed into the int field and throws NullPointerException.
            _response.status = status;
            _response.buffer = buffer;
            _response.audioConfig = audioConfig;
            _response.videoConfig = videoConfig;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(READ_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The reply is sent one-way through accept, just as for initialize.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Registered by Proxy.read. It checks the reply header, decodes the reply and forwards its
     * four fields to the read callback.
     */
    public static class DemuxerStreamReadResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final DemuxerStream.Read_Response mCallback;

        public DemuxerStreamReadResponseParamsForwardToCallback(DemuxerStream.Read_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage _messageWithHeader =
                        message.asServiceMessage();
                // A message with a different ordinal or without the response flag returns false
                // before decoding.
                if (!_messageWithHeader.getHeader().validateHeader(READ_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                DemuxerStreamReadResponseParams response =
                DemuxerStreamReadResponseParams.deserialize(_messageWithHeader.getPayload());

                mCallback.call(response.status,
                        response.buffer,
                        response.audioConfig,
                        response.videoConfig);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode errors are swallowed as false, and the callback is not called.
                return false;
            }
        }
    }

    /**
     * Body of the one-way enableBitstreamConverter message. It has no fields, and Stub.accept
     * decodes it only to check the header.
     */
    public static final class DemuxerStreamEnableBitstreamConverterParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DemuxerStreamEnableBitstreamConverterParams() {
            this(0);
        }

        public DemuxerStreamEnableBitstreamConverterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DemuxerStreamEnableBitstreamConverterParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth counter goes up here and is always brought back down in the finally block,
            // even if header validation throws.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                DemuxerStreamEnableBitstreamConverterParams result = new DemuxerStreamEnableBitstreamConverterParams(_version);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DemuxerStreamEnableBitstreamConverterParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

}
