/*
 * Carries calls of the decoder client interface across a message pipe in both directions. On the
 * sending side, Proxy copies each call's arguments into a matching params struct. It encodes that
 * struct under a message header whose type number names the call, and hands it to the message
 * receiver. On the receiving side, Stub reads the type number, decodes the same struct from the
 * payload and calls the wrapped implementation. The manager names the interface and builds proxies
 * and stubs. Each params struct fixes the byte offsets that its encode and decode methods must
 * both use.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class GpuAcceleratedVideoDecoderClient_Internal {

    /**
     * Descriptor and factory for this interface. Stub passes it to the control-message helpers, so
     * the name and version they work with come from here.
     */
    public static final Interface.Manager<GpuAcceleratedVideoDecoderClient, GpuAcceleratedVideoDecoderClient.Proxy> manager =
            new Interface.Manager<GpuAcceleratedVideoDecoderClient, GpuAcceleratedVideoDecoderClient.Proxy>() {

                @Override
                public String getName() {
                    return "media.mojom.GpuAcceleratedVideoDecoderClient";
                }
                @Override
                public int getVersion() {
                    // Reports version 0, the same version as the single entry in every params
                    // struct's VERSION_ARRAY.
                    return VERSION;
                }
                @Override
                public GpuAcceleratedVideoDecoderClient[] buildArray(int size) {
                    return new GpuAcceleratedVideoDecoderClient[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, GpuAcceleratedVideoDecoderClient impl) {
                    return new Stub(core, impl);
                }

            };

    /**
     * Matches the version-0 header that each params struct validates incoming data against.
     */
    private static final int VERSION = 0;

    /**
     * Sending side. Each method is one-way: it fills a new params struct, serializes it with a
     * header and passes it to the receiver. No response is expected or read, and nothing is
     * returned to the caller.
     */
    public static final class Proxy extends Interface.AbstractProxy  implements GpuAcceleratedVideoDecoderClient.Proxy {

        public Proxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void providePictureBuffers(int requestedBufferCount,
            int pixelFormat,
            int textureTarget,
            Size codedSize, int planeCount) {

            GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams _message = new GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams();
            
            _message.requestedBufferCount = requestedBufferCount;
            
            _message.pixelFormat = pixelFormat;
            
            _message.textureTarget = textureTarget;
            
            _message.codedSize = codedSize;
            
            _message.planeCount = planeCount;
            // Header type 2 is the number that Stub.accept maps back to providePictureBuffers. The
            // two sides must keep these numbers in step, or a call lands in the wrong method with
            // the wrong struct.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    2)));
        }

        @Override
        public void dismissPictureBuffer(int pictureBufferId) {

            GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams _message = new GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams();
            
            _message.pictureBufferId = pictureBufferId;
            // Sent as type 4, which the case 4 branch in Stub.accept decodes as a dismissal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    4)));
        }

        @Override
        public void pictureReady(PictureReadyParams picture) {

            GpuAcceleratedVideoDecoderClientOnPictureReadyParams _message = new GpuAcceleratedVideoDecoderClientOnPictureReadyParams();
            
            _message.picture = picture;
            // Type 3 pairs with the pictureReady branch on the receiving side.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    3)));
        }

        @Override
        public void onError(int error) {

            GpuAcceleratedVideoDecoderClientOnErrorParams _message = new GpuAcceleratedVideoDecoderClientOnErrorParams();
            
            _message.error = error;
            // Type 5 pairs with the onError branch in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    5)));
        }

        @Override
        public void initializationComplete(boolean success) {

            GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams _message = new GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams();
            
            _message.success = success;
            // Type 0. The type numbers do not follow the order in which the interface declares its
            // methods, so each must be checked against its case in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    0)));
        }

        @Override
        public void bitstreamBufferProcessed(int bitstreamBufferId) {

            GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams _message = new GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams();
            
            _message.bitstreamBufferId = bitstreamBufferId;
            // Type 1 pairs with bitstreamBufferProcessed on the receiving side.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    1)));
        }

    }

    /**
     * Receiving side. Every rejection path returns false instead of throwing, so the caller
     * decides what a refused message means.
     */
    public static final class Stub extends Interface.Stub<GpuAcceleratedVideoDecoderClient> {

        public Stub(Core core, GpuAcceleratedVideoDecoderClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(
                    Message message,
                    MessageReceiver receiver) {
            // None of the six client methods has a reply, so only control messages are answered
            // here. Any other type, including the six method types, ends up at the default branch
            // and is rejected.
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Checks the header against the flag value expected for this path; the expected
                // value changes when flag 4 is present. A failed check rejects the message before
                // its type is looked at.
                if (!header.validateHeader(header.hasFlag(4)? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {

                // Interface control message that expects a response.
                case -1:
                    // Control type -1 goes to the shared helper, which receives the responder so
                    // that it can send a reply.
                    return InterfaceControlMessagesHelper.handleRun(
                            getCore(), GpuAcceleratedVideoDecoderClient_Internal.manager, messageWithHeader, receiver);

                default:
                    return false;
                }
            } catch(DeserializationException e) {
                // A malformed payload is logged to standard error and reported as false rather
                // than propagated.
                System.err.println(e.toString());
                return false;
            }

        }

        /**
         * Handles messages without a reply: control type -2 and the six client calls. Each call's
         * struct is decoded from the payload, and its fields are passed to the implementation in
         * the order the interface declares them.
         */
        @Override
        public boolean accept(@SuppressWarnings("unused")
                Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header =  messageWithHeader.getHeader();
                // Same check as in acceptWithResponder, but against the no-reply flag values,
                // again depending on flag 4.
                if (!header.validateHeader(header.hasFlag(4)? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {

                // Interface control message without a response.
                case -2:

                    // The helper gets only the manager here, because this path has no responder.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                            GpuAcceleratedVideoDecoderClient_Internal.manager, messageWithHeader);

                case 2:
                    {

                        // If decoding throws a DeserializationException, the implementation is
                        // never called and the catch below returns false.
                        GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams data =
                            GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams.deserialize(messageWithHeader.getPayload());
                        getImpl().providePictureBuffers(data.requestedBufferCount,
                            data.pixelFormat,
                            data.textureTarget,
                            data.codedSize,
                            data.planeCount);
                        // True means the message was dispatched. Only DeserializationException is
                        // caught, so exceptions thrown by the implementation itself propagate to
                        // the caller.
                        return true;
                    }

                case 4:
                    {

                        GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams data =
                            GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams.deserialize(messageWithHeader.getPayload());
                        getImpl().dismissPictureBuffer(data.pictureBufferId);
                        return true;
                    }

                case 3:
                    {

                        GpuAcceleratedVideoDecoderClientOnPictureReadyParams data =
                            GpuAcceleratedVideoDecoderClientOnPictureReadyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().pictureReady(data.picture);
                        return true;
                    }

                case 5:
                    {

                        GpuAcceleratedVideoDecoderClientOnErrorParams data =
                            GpuAcceleratedVideoDecoderClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onError(data.error);
                        return true;
                    }

                case 0:
                    {

                        GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams data =
                            GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams.deserialize(messageWithHeader.getPayload());
                        getImpl().initializationComplete(data.success);
                        return true;
                    }

                case 1:
                    {

                        GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams data =
                            GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().bitstreamBufferProcessed(data.bitstreamBufferId);
                        return true;
                    }

                // Unknown type numbers are rejected here. This includes -1, which only
                // acceptWithResponder handles.
                default:
                    return false;
                }
            } catch(DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }

        }

    }

    /**
     * Wire form of providePictureBuffers. After the 8-byte header come four ints at offsets 8, 12,
     * 16 and 20 and the codedSize pointer at 24, so 8 + 4 × 4 + 8 = 32 bytes.
     */
    @SuppressWarnings("unused")

    public static final class GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        /**
         * A single version-0 entry, against which decode checks the incoming header.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        /**
         * The header that encode writes for this struct.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        
        public int requestedBufferCount;
        
        public int pixelFormat;
        
        public int textureTarget;
        
        /**
         * Declared before planeCount but stored last, at offset 24. The layout follows the offsets
         * passed to encode and decode, not the order in which fields are declared.
         */
        public Size codedSize;
        
        public int planeCount;

        /**
         * decode passes the version read from the header, so a decoded struct records the version
         * the sender wrote.
         */
        public GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Used by Proxy when sending; always version 0.
         */
        public GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams() {
            this(0);
        }

        /**
         * Stub passes the message payload here, not the whole message with its header.
         */
        public static GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any read and lowered in finally, so it stays balanced even
            // when a read or a validation throws.
            decoder.increaseStackDepth();
            try {
                // The header is read and checked first; the field reads below use offsets from the
                // start of this struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams result = new GpuAcceleratedVideoDecoderClientOnProvidePictureBuffersParams(mainDataHeader.elementsOrVersion);

                {

                    // Reads run in offset order 8, 12, 16, 20, 24, the same order that encode
                    // writes them.
                    result.requestedBufferCount = decoder.readInt(8);
                }
                {
                    
                    result.pixelFormat  = decoder.readInt(12);
                    
                    // Rejects unknown pixel formats before mapping the value.
                    VideoPixelFormat.validate(result.pixelFormat);

                    
                    // After validation, the raw int is replaced by its known-value form, so the
                    // implementation gets the converted value.
                    result.pixelFormat = VideoPixelFormat.toKnownValue(result.pixelFormat);
                }
                {

                    result.textureTarget = decoder.readInt(16);
                }
                {

                    result.planeCount = decoder.readInt(20);
                }
                {

                    // Offset 24 holds a pointer to a nested Size struct, which Size.decode reads.
                    // The false flag matches the one encode passes for this field.
                    result.codedSize = Size.decode(decoder.readPointer(24, false));
                }
                    

                return result;


            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Positions the encoder at the data section described by DEFAULT_STRUCT_INFO; all
            // offsets below are relative to it.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(requestedBufferCount, 8);

            encoder1.encode(pixelFormat, 12);

            encoder1.encode(textureTarget, 16);

            encoder1.encode(planeCount, 20);

            // Written last because 24 is the highest offset. The false flag must match the one
            // readPointer uses in decode.
            encoder1.encode(codedSize, 24, false);

        }

    }


    /**
     * Wire form of dismissPictureBuffer: the header plus one int at offset 8. That is 8 + 4 = 12
     * bytes, within the declared 16.
     */
    @SuppressWarnings("unused")

    public static final class GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        
        public int pictureBufferId;

        public GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams() {
            this(0);
        }

        public static GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams result = new GpuAcceleratedVideoDecoderClientOnDismissPictureBufferParams(mainDataHeader.elementsOrVersion);

                {

                    // The only field, directly after the header, at the same offset that encode
                    // writes.
                    result.pictureBufferId = decoder.readInt(8);
                }

                return result;


            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(pictureBufferId, 8);

        }

    }


    /**
     * Wire form of pictureReady: 16 bytes, made of the 8-byte header and one 8-byte pointer to a
     * nested PictureReadyParams.
     */
    @SuppressWarnings("unused")

    public static final class GpuAcceleratedVideoDecoderClientOnPictureReadyParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        
        public PictureReadyParams picture;

        public GpuAcceleratedVideoDecoderClientOnPictureReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuAcceleratedVideoDecoderClientOnPictureReadyParams() {
            this(0);
        }

        public static GpuAcceleratedVideoDecoderClientOnPictureReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuAcceleratedVideoDecoderClientOnPictureReadyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                GpuAcceleratedVideoDecoderClientOnPictureReadyParams result = new GpuAcceleratedVideoDecoderClientOnPictureReadyParams(mainDataHeader.elementsOrVersion);

                {

                    // The nested struct is read by its own decode method from the pointer at
                    // offset 8. The false flag matches the one encode passes.
                    result.picture = PictureReadyParams.decode(decoder.readPointer(8, false));
                }

                return result;


            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Uses the same offset and flag that decode passes to readPointer.
            encoder1.encode(picture, 8, false);
            
        }

    }


    /**
     * Wire form of onError: one int at offset 8 in a 16-byte struct.
     */
    @SuppressWarnings("unused")

    public static final class GpuAcceleratedVideoDecoderClientOnErrorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        
        public int error;

        public GpuAcceleratedVideoDecoderClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuAcceleratedVideoDecoderClientOnErrorParams() {
            this(0);
        }

        public static GpuAcceleratedVideoDecoderClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuAcceleratedVideoDecoderClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                GpuAcceleratedVideoDecoderClientOnErrorParams result = new GpuAcceleratedVideoDecoderClientOnErrorParams(mainDataHeader.elementsOrVersion);

                {

                    // Unlike pixelFormat, this int is not validated on either side, so any value
                    // reaches onError.
                    result.error = decoder.readInt(8);
                }

                return result;


            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(error, 8);
            
        }

    }


    /**
     * Wire form of initializationComplete; the boolean sits in bit 0 of the byte at offset 8.
     */
    @SuppressWarnings("unused")

    public static final class GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        
        public boolean success;

        public GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams() {
            this(0);
        }

        public static GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams result = new GpuAcceleratedVideoDecoderClientOnInitializationCompleteParams(mainDataHeader.elementsOrVersion);

                {

                    // The offset 8 and bit 0 must match the arguments in encode, or the flag is
                    // read from the wrong bit.
                    result.success = decoder.readBoolean(8, 0);
                }

                return result;


            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes only bit 0 at offset 8, the same place decode reads.
            encoder1.encode(success, 8, 0);
            
        }

    }


    /**
     * Wire form of bitstreamBufferProcessed: one int id at offset 8 in a 16-byte struct.
     */
    @SuppressWarnings("unused")

    public static final class GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        
        public int bitstreamBufferId;

        public GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams() {
            this(0);
        }

        public static GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams result = new GpuAcceleratedVideoDecoderClientOnBitstreamBufferProcessedParams(mainDataHeader.elementsOrVersion);

                {

                    // Read from the same offset that encode writes.
                    result.bitstreamBufferId = decoder.readInt(8);
                }

                return result;


            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(bitstreamBufferId, 8);
            
        }

    }


    /**
     * The class has no instance members; it only holds the manager and the nested types.
     */
    public GpuAcceleratedVideoDecoderClient_Internal() {}
}
