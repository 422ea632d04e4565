/*
 * Carries one request, createAcceleratedVideoDecoder, across a message pipe and returns its
 * boolean reply. On the calling side, Proxy packs the config and the two associated-endpoint
 * fields into the Params struct and sends it with type 0 and flags 1. It also registers a
 * ForwardToCallback, which decodes a reply with type 0 and flags 6 and passes the boolean to the
 * caller's callback. On the receiving side, Stub validates the header, decodes Params and calls
 * the implementation. It hands the implementation a ProxyToResponder that serializes the answer
 * with the request id of the incoming message. MANAGER binds the interface name, version, proxy
 * and stub, and messages of type -1 and -2 go to InterfaceControlMessagesHelper instead.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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

class GpuAcceleratedVideoDecoderProvider_Internal {
    /**
     * Shared factory used by the bindings to build proxies and stubs; the Stub also passes it to
     * InterfaceControlMessagesHelper so control queries can report the name and the version 0
     * returned here.
     */
    public static final Interface.Manager<GpuAcceleratedVideoDecoderProvider, GpuAcceleratedVideoDecoderProvider.Proxy> MANAGER = new Interface.Manager<GpuAcceleratedVideoDecoderProvider, GpuAcceleratedVideoDecoderProvider.Proxy>() {
        @Override
        public String getName() {
            return "media.mojom.GpuAcceleratedVideoDecoderProvider";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public GpuAcceleratedVideoDecoderProvider[] buildArray(int i) {
            return new GpuAcceleratedVideoDecoderProvider[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, GpuAcceleratedVideoDecoderProvider gpuAcceleratedVideoDecoderProvider) {
            return new Stub(core, gpuAcceleratedVideoDecoderProvider);
        }
    };

    public GpuAcceleratedVideoDecoderProvider_Internal() {
    }

    public static final class GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams extends Struct {
        /**
         * 32 bytes cover the 8-byte struct header, the config pointer at offset 8 and the two
         * associated fields at offsets 16 and 20, with padding to an 8-byte multiple.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public AssociatedInterfaceRequestNotSupported associatedRequest;
        public AssociatedInterfaceNotSupported associatedInterface;

        public VideoDecodeAcceleratorConfig config;

        public static GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams decode(Decoder decoder) {
            GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams;
            // A null decoder yields a null struct rather than an exception, so callers must handle
            // null.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            // The finally keeps the call to increaseStackDepth() paired with decreaseStackDepth() even when a field throws
            // DeserializationException partway through.
            try {
                // The version read from the incoming data header is passed to the constructor, so
                // the decoded struct records the version the sender wrote.
                gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams = new GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The false argument marks config as non-nullable, so a null pointer at offset 8
                // fails decoding instead of leaving config null.
                gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.config = VideoDecodeAcceleratorConfig.decode(decoder.readPointer(8, false));
                gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.associatedRequest = decoder.readAssociatedInterfaceRequestNotSupported(16, false);
                gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.associatedInterface = decoder.readAssociatedServiceInterfaceNotSupported(20, false);
                return gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload of a ServiceMessage, whose header has already been consumed, and
         * decodes the struct from its start.
         */
        public static GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams(int i) {
            super(32, i);
        }

        public GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes HEADER first and returns an encoder positioned at the struct's data, so the
            // offsets below are counted from the struct start and match those used in decode.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            dataEncoder.encode(this.config, 8, false);
            dataEncoder.encode(this.associatedRequest, 16, false);
            dataEncoder.encode(this.associatedInterface, 20, false);
        }
    }

    public static final class GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams extends Struct {
        /**
         * 16 bytes hold the 8-byte header plus one byte at offset 8 for the boolean, padded to 8
         * bytes.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean result;

        public static GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams decode(Decoder decoder) {
            GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams = new GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The boolean is bit 0 of the byte at offset 8, the same position encode writes.
                gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams.result = decoder.readBoolean(8, 0);
                return gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams(int i) {
            super(16, i);
        }

        public GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, 0);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements GpuAcceleratedVideoDecoderProvider.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void createAcceleratedVideoDecoder(VideoDecodeAcceleratorConfig videoDecodeAcceleratorConfig, AssociatedInterfaceRequestNotSupported associatedInterfaceRequestNotSupported, AssociatedInterfaceNotSupported associatedInterfaceNotSupported, GpuAcceleratedVideoDecoderProvider.CreateAcceleratedVideoDecoder_Response createAcceleratedVideoDecoder_Response) {
            // Starts at version 0, the only version MANAGER reports.
            GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams = new GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams();
            gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.config = videoDecodeAcceleratorConfig;
            gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.associatedRequest = associatedInterfaceRequestNotSupported;
            gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.associatedInterface = associatedInterfaceNotSupported;
            // The header gives message type 0 (the only method) and flags 1, with request id 0.
            // The responder passed alongside receives the reply, and the message receiver is
            // expected to assign the real request id so the reply can be matched.
            getProxyHandler().getMessageReceiver().acceptWithResponder(gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParamsForwardToCallback(createAcceleratedVideoDecoder_Response));
        }
    }

    /**
     * Receives the single reply for one call and forwards its decoded value to the callback held
     * in the final field.
     */
    public static class GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final GpuAcceleratedVideoDecoderProvider.CreateAcceleratedVideoDecoder_Response callback;

        public GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParamsForwardToCallback(GpuAcceleratedVideoDecoderProvider.CreateAcceleratedVideoDecoder_Response createAcceleratedVideoDecoder_Response) {
            this.callback = createAcceleratedVideoDecoder_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Only a message of type 0 with flags 6 is taken as the reply. Any other header
                // returns false and leaves the callback uncalled.
                if (!header.validateHeader(0, 6)) {
                    return false;
                }
                // If decoding throws, the catch below returns false and the callback is never
                // invoked, so callers cannot rely on always getting a result.
                this.callback.call(GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams.fromMessage(serviceMessage.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation as its reply callback. It keeps the core, the receiver to write
     * to and the request id of the incoming message, so the reply is matched to that request.
     */
    public static class GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParamsProxyToResponder implements GpuAcceleratedVideoDecoderProvider.CreateAcceleratedVideoDecoder_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long j) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = j;
        }

        @Override
        public void call(Boolean bool) {
            GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams = new GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams();
            // Unboxing means a null Boolean passed here throws NullPointerException before
            // anything is sent.
            gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams.result = bool.booleanValue();
            // Uses flags 6, the same value the ForwardToCallback on the calling side validates,
            // and echoes the stored request id.
            this.receiver.accept(gpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParams.serializeWithHeader(this.core, new MessageHeader(0, 6, this.requestId)));
        }
    }

    public static final class Stub extends Interface.Stub<GpuAcceleratedVideoDecoderProvider> {
        public Stub(Core core, GpuAcceleratedVideoDecoderProvider gpuAcceleratedVideoDecoderProvider) {
            super(core, gpuAcceleratedVideoDecoderProvider);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Request headers must carry flags 1, or 5 when bit 4 is also set, so a message
                // without the expects-response bit fails validation here.
                int i = header.hasFlag(4) ? 5 : 1;
                if (header.validateHeader(i)) {
                    int messageType = header.getType();
                    // Type -1 is a control message that also needs a reply and goes to the helper.
                    // Type 0 is the only interface method, and every other type is rejected.
                    if (messageType != -1) {
                        if (messageType != 0) {
                            return false;
                        }
                        // If decoding fails here, for example because config is null, the catch
                        // returns false and the implementation is never called.
                        GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams params = GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderParams.fromMessage(serviceMessage.getPayload());
                        // The implementation must eventually call the responder. Otherwise no
                        // reply message is written for this request id.
                        getImpl().createAcceleratedVideoDecoder(params.config, params.associatedRequest, params.associatedInterface, new GpuAcceleratedVideoDecoderProviderCreateAcceleratedVideoDecoderResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    return InterfaceControlMessagesHelper.handleRun(getCore(), GpuAcceleratedVideoDecoderProvider_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                return false;
            } catch (DeserializationException e) {
                // Decode errors are printed and reported as false, which lets the caller of
                // acceptWithResponder treat the message as invalid.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Messages without a responder must not carry the expects-response bit, so the
                // expected flags are 0, or 4 when bit 4 is set.
                int i = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(i)) {
                    return false;
                }
                // Only type -2 control messages are valid without a responder. A type 0 request
                // arriving here returns false because its reply could not be delivered.
                if (header.getType() != -2) {
                    return false;
                }
                // The helper either runs the control command or closes the pipe, depending on the
                // message, using MANAGER for the interface details.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(GpuAcceleratedVideoDecoderProvider_Internal.MANAGER, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
