/*
 * Turns calls on SynchronousCompositorControlHost into Mojo messages and back again. Proxy copies
 * each call's arguments into a params struct, serializes it behind a header holding the method's
 * ordinal, and passes it to the message receiver without waiting. On the receiving end, Stub
 * validates the header, switches on the ordinal, decodes the matching params struct from the
 * payload and calls the implementation. MANAGER ties the interface name and version to both
 * builders. Proxy and Stub must agree on ordinals and struct layouts, because nothing else in a
 * message says which method it carries.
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
import org.chromium.viz.mojom.CompositorFrame;
import org.chromium.viz.mojom.HitTestRegionList;
import org.chromium.viz.mojom.LocalSurfaceId;

class SynchronousCompositorControlHost_Internal {
    /**
     * The bindings use this to create a Proxy around an outgoing pipe or a Stub around an
     * implementation; the interface exposes the same object as its own MANAGER.
     */
    public static final Interface.Manager<SynchronousCompositorControlHost, SynchronousCompositorControlHost.Proxy> MANAGER = new Interface.Manager<SynchronousCompositorControlHost, SynchronousCompositorControlHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SynchronousCompositorControlHost";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 header that each params struct below lists in
            // its VERSION_ARRAY.
            return 0;
        }

        @Override
        public SynchronousCompositorControlHost[] buildArray(int size) {
            // Lets generic binding code allocate typed arrays of this interface without
            // reflection.
            return new SynchronousCompositorControlHost[size];
        }

        @Override
        public SynchronousCompositorControlHost_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy sends through messageReceiver and uses core when serializing each message.
            return new SynchronousCompositorControlHost_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public SynchronousCompositorControlHost_Internal.Stub buildStub(Core core,
                                         SynchronousCompositorControlHost impl) {
            // The stub forwards every decoded call to impl.
            return new SynchronousCompositorControlHost_Internal.Stub(core, impl);
        }
    };

    /**
     * beginFrameResponse is 1 and returnFrame is 0, the reverse of their declaration order. Proxy
     * writes these values into headers and Stub.accept switches on them, so each value must stay
     * paired with its method on both ends.
     */
    private static final int BEGIN_FRAME_RESPONSE_ORDINAL = 1;

    private static final int RETURN_FRAME_ORDINAL = 0;




    /**
     * Each method builds a fresh params struct per call and serializes it before returning, so
     * calls share no message state.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SynchronousCompositorControlHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void beginFrameResponse(SyncCompositorCommonRendererParams rendererParams) {

            // The caller's object is stored by reference and serialized inside this method, so
            // changes made to it after the call returns never reach the message.
            SynchronousCompositorControlHostBeginFrameResponseParams _message = new SynchronousCompositorControlHostBeginFrameResponseParams();

            _message.rendererParams = rendererParams;

            // The header holds only the ordinal, with no response or sync flag, which is what
            // Stub.accept validates for a one-way message; the boolean returned by accept is
            // ignored, so the caller cannot tell whether sending succeeded.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        BEGIN_FRAME_RESPONSE_ORDINAL)));



        }



        @Override
        public void returnFrame(int layerTreeFrameSinkId, int compositorFrameSinkId, org.chromium.viz.mojom.LocalSurfaceId localSurfaceId, org.chromium.viz.mojom.CompositorFrame frame, org.chromium.viz.mojom.HitTestRegionList hitTestRegionList) {

            // The two ints are stored inline, and the three references are encoded as nullable, so
            // the caller may pass null for any of them.
            SynchronousCompositorControlHostReturnFrameParams _message = new SynchronousCompositorControlHostReturnFrameParams();

            _message.layerTreeFrameSinkId = layerTreeFrameSinkId;

            _message.compositorFrameSinkId = compositorFrameSinkId;


            _message.localSurfaceId = localSurfaceId;


            _message.frame = frame;


            _message.hitTestRegionList = hitTestRegionList;

            // This is sent fire-and-forget like beginFrameResponse, with ordinal 0 in the header
            // and the accept result ignored.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        RETURN_FRAME_ORDINAL)));



        }

    }

    /**
     * Receiving side: each incoming message is turned back into a call on the implementation
     * returned by getImpl.
     */
    public static final class Stub extends Interface.Stub<SynchronousCompositorControlHost> {

        public Stub(Core core, SynchronousCompositorControlHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // asServiceMessage exposes the header separately from the payload that the params
                // structs are decoded from.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; no other flags are accepted here.
                if (!header
                      .validateHeader(
                        header.hasFlag(4)
                        ? 4
                        : 0)) {
                    // A header with unexpected flags is refused before any of its payload is
                    // decoded.
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);


                    // Arguments reach the implementation in the order Proxy.returnFrame packed
                    // them; the three reference arguments may arrive null because they were read
                    // as nullable.
                    case RETURN_FRAME_ORDINAL: {

                        SynchronousCompositorControlHostReturnFrameParams data =
                                SynchronousCompositorControlHostReturnFrameParams.decodeMessage(messageWithHeader.getPayload());



                        getImpl().returnFrame(

                                data.layerTreeFrameSinkId, 

                                data.compositorFrameSinkId, 


                                data.localSurfaceId, 


                                data.frame, 


                                data.hitTestRegionList
                        );
                        // true reports the message as handled; no reply is built because
                        // returnFrame has none.
                        return true;
                    }

                    case BEGIN_FRAME_RESPONSE_ORDINAL: {

                        SynchronousCompositorControlHostBeginFrameResponseParams data =
                                SynchronousCompositorControlHostBeginFrameResponseParams.decodeMessage(messageWithHeader.getPayload());



                        getImpl().beginFrameResponse(

                                data.rendererParams
                        );
                        return true;
                    }

                    default:
                        // Any type other than -2, 0 and 1 is reported as unhandled.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed payload is printed to stderr and reported as unhandled instead of
                // throwing out of accept.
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
                        // Ordinals 0 and 1 also end here as unhandled, because they are one-way
                        // and must arrive through accept.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Params for beginFrameResponse: 16 bytes, the 8-byte header and one non-nullable pointer at
     * offset 8.
     */
    public static final class SynchronousCompositorControlHostBeginFrameResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public SyncCompositorCommonRendererParams rendererParams;


        public SynchronousCompositorControlHostBeginFrameResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorControlHostBeginFrameResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // false marks the pointer non-nullable, matching readPointer(8, false) in decode.
            encoder0.encode(this.rendererParams, 8, false);

        }

        /**
         * Deserializes a SynchronousCompositorControlHostBeginFrameResponseParams from the given decoder.
         *
         * @param decoder The decoder holding the data.
         * @return A deserialized SynchronousCompositorControlHostBeginFrameResponseParams.
         */
        public static SynchronousCompositorControlHostBeginFrameResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version read from the header becomes the instance's version; VERSION_ARRAY
                // lists only version 0 with size 16.
                SynchronousCompositorControlHostBeginFrameResponseParams result = new SynchronousCompositorControlHostBeginFrameResponseParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                result.rendererParams = SyncCompositorCommonRendererParams.decode(decoder.readPointer(8, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorControlHostBeginFrameResponseParams decodeMessage(Message message) {
            // Decoding starts at the first byte of the payload, where the struct's data header
            // sits.
            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }
    }

    /**
     * Params for returnFrame: 40 bytes. They hold the header, the two ints sharing the 8-byte slot
     * at offsets 8 and 12, and pointers at 16, 24 and 32.
     */
    public static final class SynchronousCompositorControlHostReturnFrameParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 40;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int layerTreeFrameSinkId;

        public int compositorFrameSinkId;

        public org.chromium.viz.mojom.LocalSurfaceId localSurfaceId;

        public org.chromium.viz.mojom.CompositorFrame frame;

        public org.chromium.viz.mojom.HitTestRegionList hitTestRegionList;

        public SynchronousCompositorControlHostReturnFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorControlHostReturnFrameParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.layerTreeFrameSinkId, 8);

            encoder0.encode(this.compositorFrameSinkId, 12);

            // true marks these three pointers nullable, so an absent value is written as a null
            // pointer instead of failing.
            encoder0.encode(this.localSurfaceId, 16, true);

            encoder0.encode(this.frame, 24, true);

            encoder0.encode(this.hitTestRegionList, 32, true);

        }

        /**
         * Deserializes a SynchronousCompositorControlHostReturnFrameParams from the given decoder.
         *
         * @param decoder The decoder holding the data.
         * @return A deserialized SynchronousCompositorControlHostReturnFrameParams.
         */
        public static SynchronousCompositorControlHostReturnFrameParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                SynchronousCompositorControlHostReturnFrameParams result = new SynchronousCompositorControlHostReturnFrameParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // Each read mirrors a write in encode at the same offset; the two ints are inline
                // values, not pointers.
                result.layerTreeFrameSinkId = decoder.readInt(8);

                result.compositorFrameSinkId = decoder.readInt(12);

                // readPointer with nullable set to true accepts a null pointer here, unlike the
                // non-nullable read in the other params struct.
                result.localSurfaceId = LocalSurfaceId.decode(decoder.readPointer(16, true));

                result.frame = CompositorFrame.decode(decoder.readPointer(24, true));

                result.hitTestRegionList = HitTestRegionList.decode(decoder.readPointer(32, true));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorControlHostReturnFrameParams decodeMessage(Message message) {
            // Like the other decodeMessage, this wraps the payload in a fresh decoder, so decoding
            // begins at its data header.
            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }
    }
}
