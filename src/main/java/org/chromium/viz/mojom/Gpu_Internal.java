/*
 * Carries the viz.mojom.Gpu interface over Mojo message pipes. The Proxy turns each Gpu call into
 * a serialized params struct whose header names the method's ordinal. The Stub on the receiving
 * side validates that header, decodes the struct and calls the matching method on its Gpu
 * implementation. bindGpuMemoryBufferFactory and bindVideoEncodeAcceleratorProvider are sent
 * without a reply through accept, while establishGpuChannel goes through acceptWithResponder. Its
 * reply comes back through a matched pair: ProxyToResponder on the Stub side serializes the four
 * result values under the request id, and ForwardToCallback on the Proxy side decodes them and
 * invokes the caller's callback.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.GpuFeatureInfo;
import org.chromium.gpu.mojom.GpuInfo;
import org.chromium.media.mojom.VideoEncodeAcceleratorProvider;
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
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.MessagePipeHandle;

class Gpu_Internal {
    /**
     * Factory the bindings use to get the interface name and version 0, and to build a Stub around
     * an implementation or a Proxy around an outgoing receiver.
     */
    public static final Interface.Manager<Gpu, Gpu.Proxy> MANAGER = new Interface.Manager<Gpu, Gpu.Proxy>() {
        @Override
        public String getName() {
            return "viz.mojom.Gpu";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Gpu[] buildArray(int size) {
            return new Gpu[size];
        }

        @Override
        public Stub buildStub(Core core, Gpu impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
    };

    /**
     * The Proxy writes these ordinals into outgoing headers, but the Stub's switch uses the same
     * numbers as literals, so changing a value here also means changing the matching case there.
     */
    private static final int ORDINAL_GPU_CREATE_GPU_MEMORY_BUFFER_FACTORY = 0;

    private static final int ORDINAL_GPU_CREATE_VIDEO_ENCODE_ACCELERATOR_PROVIDER = 2;

    /**
     * This is the only Gpu method with a reply, so it is dispatched through acceptWithResponder rather than accept.
     */
    private static final int ORDINAL_GPU_ESTABLISH_GPU_CHANNEL = 1;

    /**
     * Receives messages for a Gpu implementation and returns false, rather than throwing, for a
     * header that fails validation, an ordinal it does not handle or a payload that fails to
     * decode.
     */
    public static final class Stub extends Interface.Stub<Gpu> {
        public Stub(Core core, Gpu impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value takes its 4 bit from the header itself, so validation here
                // does not depend on that bit.
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case 0: {
                        GpuCreateGpuMemoryBufferFactoryParams data = GpuCreateGpuMemoryBufferFactoryParams.deserialize(messageWithHeader.getPayload());
                        // The request was read as non-nullable, so the implementation only gets
                        // here with a decoded request.
                        getImpl().bindGpuMemoryBufferFactory(data.gpuMemoryBufferFactory);
                        return true;
                    }
                    case 2: {
                        GpuCreateVideoEncodeAcceleratorProviderParams data = GpuCreateVideoEncodeAcceleratorProviderParams.deserialize(messageWithHeader.getPayload());
                        getImpl().bindVideoEncodeAcceleratorProvider(data.videoEncodeAcceleratorProvider);
                        return true;
                    }
                    case -2:
                        // Ordinal -2 is a control message that takes no reply; the shared helper
                        // handles it against MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as rejected instead
                // of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 1 is required here, which matches the flags value 1 that the Proxy puts on
                // establishGpuChannel requests. Bit 4 is carried over as in accept.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case 1: {
                        // GpuEstablishGpuChannelParams has no fields, so the decoded object is
                        // dropped; the call still reads and validates the struct header and throws
                        // DeserializationException on a malformed one.
                        GpuEstablishGpuChannelParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the reply receiver and this header's
                        // request id, so the reply the implementation later sends carries the id
                        // the caller is waiting on.
                        getImpl().establishGpuChannel(new GpuEstablishGpuChannelResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case -1:
                        // Ordinal -1 is a control message that expects a reply, so the helper also
                        // receives the responder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, messageReceiver);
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
     * Client side of the interface: each method fills its params struct, serializes it with a
     * header carrying the method's ordinal and hands it to the receiver given at construction.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Gpu.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bindGpuMemoryBufferFactory(InterfaceRequest<GpuMemoryBufferFactory> gpuMemoryBufferFactory) {
            GpuCreateGpuMemoryBufferFactoryParams _message = new GpuCreateGpuMemoryBufferFactoryParams();
            _message.gpuMemoryBufferFactory = gpuMemoryBufferFactory;
            // Sent through accept with an ordinal-only header, so no reply is registered and the
            // Stub dispatches it from its accept method.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ORDINAL_GPU_CREATE_GPU_MEMORY_BUFFER_FACTORY)));
        }

        @Override
        public void bindVideoEncodeAcceleratorProvider(InterfaceRequest<VideoEncodeAcceleratorProvider> videoEncodeAcceleratorProvider) {
            GpuCreateVideoEncodeAcceleratorProviderParams _message = new GpuCreateVideoEncodeAcceleratorProviderParams();
            _message.videoEncodeAcceleratorProvider = videoEncodeAcceleratorProvider;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ORDINAL_GPU_CREATE_VIDEO_ENCODE_ACCELERATOR_PROVIDER)));
        }

        @Override
        public void establishGpuChannel(Gpu.EstablishGpuChannel_Response callback) {
            GpuEstablishGpuChannelParams _message = new GpuEstablishGpuChannelParams();
            // Flags value 1 is the value the Stub's acceptWithResponder requires; the request id
            // is given as 0 here.
            MessageHeader _header = new MessageHeader(ORDINAL_GPU_ESTABLISH_GPU_CHANNEL, 1, 0L);
            // The reply is routed to a ForwardToCallback wrapper around the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), _header),
                    new GpuEstablishGpuChannelResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Proxy-side end of the establishGpuChannel reply: it checks the reply header, decodes the
     * four values and passes them to the stored callback in the order of the
     * EstablishGpuChannel_Response signature.
     */
    public static class GpuEstablishGpuChannelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final Gpu.EstablishGpuChannel_Response mCallback;

        public GpuEstablishGpuChannelResponseParamsForwardToCallback(Gpu.EstablishGpuChannel_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a header with the establishGpuChannel ordinal and flags value 2,
                // which is exactly what ProxyToResponder writes.
                if (!messageWithHeader.getHeader().validateHeader(ORDINAL_GPU_ESTABLISH_GPU_CHANNEL, 2)) {
                    return false;
                }
                GpuEstablishGpuChannelResponseParams response = GpuEstablishGpuChannelResponseParams.deserialize(messageWithHeader.getPayload());
                // response.result is a primitive int and is boxed to Integer for the callback.
                mCallback.call(response.result, response.channelHandle, response.gpuInfo, response.featureInfo);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path does not log a decode failure; it returns false and
                // the callback is never called.
                return false;
            }
        }
    }

    /**
     * Stub-side end of the reply: the Gpu implementation calls it with the channel result, and it
     * serializes those values back toward the waiting Proxy.
     */
    public static class GpuEstablishGpuChannelResponseParamsProxyToResponder implements Gpu.EstablishGpuChannel_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public GpuEstablishGpuChannelResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer result, MessagePipeHandle channelHandle, GpuInfo gpuInfo, GpuFeatureInfo featureInfo) {
            GpuEstablishGpuChannelResponseParams _response = new GpuEstablishGpuChannelResponseParams();
            // The field is a primitive int, so passing a null Integer throws NullPointerException
            // on unboxing.
            _response.result = result;
            _response.channelHandle = channelHandle;
            _response.gpuInfo = gpuInfo;
            _response.featureInfo = featureInfo;
            // Flags value 2 plus the saved request id let ForwardToCallback's header check pass
            // and tie the reply to its request.
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(ORDINAL_GPU_ESTABLISH_GPU_CHANNEL,
                    2, mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Payload of bindGpuMemoryBufferFactory: 16 bytes, which is the 8-byte data header followed by
     * the interface request at offset 8.
     */
    public static final class GpuCreateGpuMemoryBufferFactoryParams extends Struct {
        /**
         * Holds one entry, the version-0 struct header, which the static block fills and
         * readAndValidateDataHeader checks incoming data against.
         */
        public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
        public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(16, 0);
        public InterfaceRequest<GpuMemoryBufferFactory> gpuMemoryBufferFactory;

        static {
            DataHeader[] headers = DEFAULT_ARRAY_HEADERS;
            DataHeader header = DEFAULT_STRUCT_HEADER;
            headers[0] = header;
        }

        public GpuCreateGpuMemoryBufferFactoryParams(int elementsOrVersion) {
            super(16, elementsOrVersion);
        }

        public GpuCreateGpuMemoryBufferFactoryParams() {
            this(0);
        }

        public static GpuCreateGpuMemoryBufferFactoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuCreateGpuMemoryBufferFactoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The version read from the wire is kept in the new struct through the
                // elementsOrVersion constructor.
                GpuCreateGpuMemoryBufferFactoryParams result = new GpuCreateGpuMemoryBufferFactoryParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
                // Offset 8 is the first byte after the data header, and false makes the request
                // non-nullable, matching encode().
                result.gpuMemoryBufferFactory = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                // Runs in finally so decreaseStackDepth() always pairs with the earlier increaseStackDepth(), even when decoding
                // throws.
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
            encoder0.encode(this.gpuMemoryBufferFactory, 8, false);
        }
    }

    /**
     * Same layout as the memory buffer factory params: 16 bytes with the provider request at
     * offset 8, non-nullable on both read and write.
     */
    public static final class GpuCreateVideoEncodeAcceleratorProviderParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
        public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(16, 0);
        public InterfaceRequest<VideoEncodeAcceleratorProvider> videoEncodeAcceleratorProvider;

        static {
            DataHeader[] headers = DEFAULT_ARRAY_HEADERS;
            DataHeader header = DEFAULT_STRUCT_HEADER;
            headers[0] = header;
        }

        public GpuCreateVideoEncodeAcceleratorProviderParams(int elementsOrVersion) {
            super(16, elementsOrVersion);
        }

        public GpuCreateVideoEncodeAcceleratorProviderParams() {
            this(0);
        }

        public static GpuCreateVideoEncodeAcceleratorProviderParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuCreateVideoEncodeAcceleratorProviderParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                GpuCreateVideoEncodeAcceleratorProviderParams result = new GpuCreateVideoEncodeAcceleratorProviderParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
                result.videoEncodeAcceleratorProvider = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
            encoder0.encode(this.videoEncodeAcceleratorProvider, 8, false);
        }
    }

    /**
     * The establishGpuChannel request has no fields, so the struct is only its 8-byte data header.
     */
    public static final class GpuEstablishGpuChannelParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
        public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(8, 0);

        static {
            DataHeader[] headers = DEFAULT_ARRAY_HEADERS;
            DataHeader header = DEFAULT_STRUCT_HEADER;
            headers[0] = header;
        }

        public GpuEstablishGpuChannelParams(int elementsOrVersion) {
            super(8, elementsOrVersion);
        }

        public GpuEstablishGpuChannelParams() {
            this(0);
        }

        public static GpuEstablishGpuChannelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuEstablishGpuChannelParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                GpuEstablishGpuChannelParams result = new GpuEstablishGpuChannelParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Called only so the 8-byte header gets written; the returned encoder is not kept
            // because there are no fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
        }
    }

    /**
     * Reply layout, 32 bytes: result int at 8, channel handle at 12 (nullable), then GpuInfo and
     * GpuFeatureInfo pointers at 16 and 24, both non-nullable; 24 + 8 = 32 ends the struct.
     */
    public static final class GpuEstablishGpuChannelResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
        public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(32, 0);
        /**
         * Starts as InvalidHandle.INSTANCE rather than null, and is encoded and decoded as
         * nullable.
         */
        public MessagePipeHandle channelHandle = InvalidHandle.INSTANCE;
        public GpuFeatureInfo featureInfo;
        public GpuInfo gpuInfo;
        public int result;

        static {
            DataHeader[] headers = DEFAULT_ARRAY_HEADERS;
            DataHeader header = DEFAULT_STRUCT_HEADER;
            headers[0] = header;
        }

        public GpuEstablishGpuChannelResponseParams(int elementsOrVersion) {
            super(32, elementsOrVersion);
        }

        public GpuEstablishGpuChannelResponseParams() {
            this(0);
        }

        public static GpuEstablishGpuChannelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuEstablishGpuChannelResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                GpuEstablishGpuChannelResponseParams result = new GpuEstablishGpuChannelResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
                result.result = decoder0.readInt(8);
                // The handle shares the 8-byte slot at offset 8 with result: the int takes bytes 8
                // to 11 and the 4-byte handle takes bytes 12 to 15.
                result.channelHandle = decoder0.readMessagePipeHandle(12, true);
                result.gpuInfo = GpuInfo.decode(decoder0.readPointer(16, false));
                result.featureInfo = GpuFeatureInfo.decode(decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
            encoder0.encode(this.result, 8);
            encoder0.encode(this.channelHandle, 12, true);
            encoder0.encode(this.gpuInfo, 16, false);
            encoder0.encode(this.featureInfo, 24, false);
        }
    }

    public Gpu_Internal() {
    }
}
