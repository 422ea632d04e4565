/*
 * Turns calls on SynchronousCompositorHost into Mojo messages and back, using one pattern for all
 * three methods. A Proxy call fills a params struct, serializes it behind a header holding that
 * method's ordinal, and hands it to the receiver without waiting. Stub.accept validates the
 * header, picks the params class by ordinal, decodes the payload and calls the implementation. No
 * method replies, so acceptWithResponder only serves interface control messages. Ordinals and
 * struct layouts form the whole contract between the two ends.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

class SynchronousCompositorHost_Internal {
    /**
     * Reports the interface name and version 0 to the binding code, and builds Proxy and Stub
     * instances on request.
     */
    public static final Interface.Manager<SynchronousCompositorHost, SynchronousCompositorHost.Proxy> MANAGER = new Interface.Manager<SynchronousCompositorHost, SynchronousCompositorHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SynchronousCompositorHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SynchronousCompositorHost[] buildArray(int size) {
            // Lets generic binding code allocate typed arrays of this interface.
            return new SynchronousCompositorHost[size];
        }

        @Override
        public SynchronousCompositorHost_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy keeps core for serialization and messageReceiver as its outgoing channel.
            return new SynchronousCompositorHost_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public SynchronousCompositorHost_Internal.Stub buildStub(Core core,
                                         SynchronousCompositorHost impl) {
            // The stub sends every decoded call on to impl.
            return new SynchronousCompositorHost_Internal.Stub(core, impl);
        }
    };

    /**
     * The ordinals are layerTreeFrameSinkCreated 0, updateState 1 and setNeedsBeginFrames 2. Proxy
     * writes them into headers and Stub.accept switches on them, so each value must stay with the
     * same method on both ends.
     */
    private static final int SET_NEEDS_BEGIN_FRAMES_ORDINAL = 2;

    private static final int LAYER_TREE_FRAME_SINK_CREATED_ORDINAL = 0;

    private static final int UPDATE_STATE_ORDINAL = 1;




    /**
     * Every method here sends exactly one message and returns at once; no reply is requested, so
     * none comes back.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SynchronousCompositorHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void updateState(SyncCompositorCommonRendererParams rendererParams) {

            SynchronousCompositorHostUpdateStateParams _message = new SynchronousCompositorHostUpdateStateParams();

            // The params object is assigned by reference and serialized before this method
            // returns, so later changes by the caller are not sent.
            _message.rendererParams = rendererParams;

            // MessageHeader with only an ordinal sets no flags, which matches what Stub.accept
            // validates for a non-sync message; the result of accept is dropped.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        UPDATE_STATE_ORDINAL)));



        }



        @Override
        public void setNeedsBeginFrames(boolean needsBeginFrames) {

            SynchronousCompositorHostSetNeedsBeginFramesParams _message = new SynchronousCompositorHostSetNeedsBeginFramesParams();

            // The boolean ends up as bit 0 of the byte at offset 8 of the params struct.
            _message.needsBeginFrames = needsBeginFrames;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        SET_NEEDS_BEGIN_FRAMES_ORDINAL)));



        }



        @Override
        public void layerTreeFrameSinkCreated() {

            // There are no arguments, so only the struct's 8-byte header is sent; ordinal 0 in the
            // message header is all that tells the stub which method this is.
            SynchronousCompositorHostLayerTreeFrameSinkCreatedParams _message = new SynchronousCompositorHostLayerTreeFrameSinkCreatedParams();


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        LAYER_TREE_FRAME_SINK_CREATED_ORDINAL)));



        }

    }

    /**
     * Receiving side: each incoming message becomes a call on the implementation returned by
     * getImpl.
     */
    public static final class Stub extends Interface.Stub<SynchronousCompositorHost> {

        public Stub(Core core, SynchronousCompositorHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; no other flags are accepted here.
                if (!header
                      .validateHeader(
                        header.hasFlag(4)
                        ? 4
                        : 0)) {
                    // A header failing validation is refused before any payload is decoded.
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);


                    // A malformed payload surfaces as a DeserializationException from
                    // decodeMessage and is caught below.
                    case SET_NEEDS_BEGIN_FRAMES_ORDINAL: {

                        SynchronousCompositorHostSetNeedsBeginFramesParams data =
                                SynchronousCompositorHostSetNeedsBeginFramesParams.decodeMessage(messageWithHeader.getPayload());



                        getImpl().setNeedsBeginFrames(

                                data.needsBeginFrames
                        );
                        return true;
                    }

                    case UPDATE_STATE_ORDINAL: {

                        SynchronousCompositorHostUpdateStateParams data =
                                SynchronousCompositorHostUpdateStateParams.decodeMessage(messageWithHeader.getPayload());



                        // rendererParams was read as a non-nullable pointer, so decode refused a
                        // message without it.
                        getImpl().updateState(

                                data.rendererParams
                        );
                        return true;
                    }

                    // This case has no braces because it declares no local variable.
                    case LAYER_TREE_FRAME_SINK_CREATED_ORDINAL:

                        // The result is discarded, but decoding still reads and validates the data
                        // header, so a malformed message fails before the implementation is
                        // called.
                        SynchronousCompositorHostLayerTreeFrameSinkCreatedParams.decodeMessage(messageWithHeader.getPayload());



                        getImpl().layerTreeFrameSinkCreated();
                        // true reports the message as handled.
                        return true;

                    default:
                        // Any type other than -2, 0, 1 and 2 is left unhandled.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Errors are printed to stderr and reported as unhandled rather than rethrown to
                // the message dispatcher.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 expects a response; flag 4 marks a sync message.
                if (!header
                      .validateHeader(
                        header.hasFlag(4)
                        ? 5
                        : 1)) {
                    // A message without flag 1 fails this validation and is refused.
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                responder);

                    default:
                        // Regular method ordinals return false here, since they arrive through
                        // accept.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Params for setNeedsBeginFrames: 16 bytes, the 8-byte header and one 8-byte slot at offset 8
     * whose bit 0 holds the flag.
     */
    public static final class SynchronousCompositorHostSetNeedsBeginFramesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public boolean needsBeginFrames;


        public SynchronousCompositorHostSetNeedsBeginFramesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostSetNeedsBeginFramesParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The trailing 0 is the bit index within the byte at offset 8; decode reads the same
            // bit.
            encoder0.encode(this.needsBeginFrames, 8, 0);

        }

        /**
         * Deserializes a SynchronousCompositorHostSetNeedsBeginFramesParams from the given decoder.
         *
         * @param decoder The decoder holding the data.
         * @return A deserialized SynchronousCompositorHostSetNeedsBeginFramesParams.
         */
        public static SynchronousCompositorHostSetNeedsBeginFramesParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header's version becomes the instance's version; only version 0, size 16, is
                // listed.
                SynchronousCompositorHostSetNeedsBeginFramesParams result = new SynchronousCompositorHostSetNeedsBeginFramesParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                result.needsBeginFrames = decoder.readBoolean(8, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorHostSetNeedsBeginFramesParams decodeMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }
    }

    /**
     * Params for updateState: 16 bytes, the header and one non-nullable pointer at offset 8.
     */
    public static final class SynchronousCompositorHostUpdateStateParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public SyncCompositorCommonRendererParams rendererParams;


        public SynchronousCompositorHostUpdateStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostUpdateStateParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // false marks the pointer non-nullable, which matches the read in decode.
            encoder0.encode(this.rendererParams, 8, false);

        }

        /**
         * Deserializes a SynchronousCompositorHostUpdateStateParams from the given decoder.
         *
         * @param decoder The decoder holding the data.
         * @return A deserialized SynchronousCompositorHostUpdateStateParams.
         */
        public static SynchronousCompositorHostUpdateStateParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                SynchronousCompositorHostUpdateStateParams result = new SynchronousCompositorHostUpdateStateParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // The nested struct is decoded from the location the pointer at offset 8 refers
                // to.
                result.rendererParams = SyncCompositorCommonRendererParams.decode(decoder.readPointer(8, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorHostUpdateStateParams decodeMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }
    }

    /**
     * Params for layerTreeFrameSinkCreated: 8 bytes, only the data header, because the call has no
     * arguments.
     */
    public static final class SynchronousCompositorHostLayerTreeFrameSinkCreatedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public SynchronousCompositorHostLayerTreeFrameSinkCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostLayerTreeFrameSinkCreatedParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Still called so that the struct's header is written; the returned encoder is unused
            // because there are no fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }

        /**
         * Deserializes a SynchronousCompositorHostLayerTreeFrameSinkCreatedParams from the given decoder.
         *
         * @param decoder The decoder holding the data.
         * @return A deserialized SynchronousCompositorHostLayerTreeFrameSinkCreatedParams.
         */
        public static SynchronousCompositorHostLayerTreeFrameSinkCreatedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header is still checked against VERSION_ARRAY even though no fields follow
                // it.
                SynchronousCompositorHostLayerTreeFrameSinkCreatedParams result = new SynchronousCompositorHostLayerTreeFrameSinkCreatedParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorHostLayerTreeFrameSinkCreatedParams decodeMessage(Message message) {
            // Wraps the whole payload in a new decoder that starts at its data header.
            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }
    }
}
