/*
 * Carries the compositor frame sink client interface over Mojo message pipes. The Proxy turns each
 * of its five one-way calls into a params struct, serializes it behind a MessageHeader whose type
 * is that call's ordinal, and hands it to the message receiver. The Stub reads the ordinal back,
 * decodes the matching params struct and calls the same method on the implementation. The nested
 * params structs define the wire layout: each encode writes fields at fixed byte offsets after an
 * 8-byte struct header, and each decode reads them back from the same offsets. MANAGER ties proxy
 * and stub creation to the interface name and version.
 */
package org.chromium.viz.mojom;

import java.util.HashMap;
import java.util.Map;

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
import org.chromium.mojo.system.Core;

class CompositorFrameSinkClient_Internal {
    /**
     * Factory the bindings use to build proxies, stubs and arrays for this interface. The Stub
     * also passes MANAGER to the control-message helpers, so the name and version 0 returned here
     * are what those helpers report for the interface.
     */
    public static final Interface.Manager<CompositorFrameSinkClient, CompositorFrameSinkClient.Proxy> MANAGER = new Interface.Manager<CompositorFrameSinkClient, CompositorFrameSinkClient.Proxy>() {
        @Override
        public String getName() {
            return "viz.mojom.CompositorFrameSinkClient";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public CompositorFrameSinkClient[] buildArray(int size) {
            return new CompositorFrameSinkClient[size];
        }
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(Core core, CompositorFrameSinkClient impl) {
            return new Stub(core, impl);
        }
    };

    public CompositorFrameSinkClient_Internal() {}

    /**
     * Caller side of the interface. No method waits for a reply: each one sends through accept on
     * the message receiver and returns as soon as the message is handed off.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CompositorFrameSinkClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onFrameTokenReceived(int frameToken) {
            CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams _message = new CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams();
            _message.directiveId = frameToken;

            // The number in MessageHeader must match a case label in Stub.accept. A different
            // number makes the receiving Stub call another method or return false.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void reclaimResources(ReturnedResource[] resources) {
            CompositorFrameSinkClientReclaimResourcesParams _message = new CompositorFrameSinkClientReclaimResourcesParams();
            _message.resources = resources;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void onBeginFrame(BeginFrameArgs args, Map<Integer, FrameTimingDetails> details) {
            CompositorFrameSinkClientOnBeginFrameParams _message = new CompositorFrameSinkClientOnBeginFrameParams();
            _message.args = args;
            _message.timingDetails = details;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onReturnResources(ReturnedResource[] resources) {
            CompositorFrameSinkClientDidReceiveCompositorFrameAckParams _message = new CompositorFrameSinkClientDidReceiveCompositorFrameAckParams();
            _message.resources = resources;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onNeedsBeginFrames(boolean needsBeginFrames) {
            CompositorFrameSinkClientOnBeginFramePausedChangedParams _message = new CompositorFrameSinkClientOnBeginFramePausedChangedParams();
            _message.paused = needsBeginFrames;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    /**
     * Receiver side of the interface: it decodes incoming messages and calls the implementation. A
     * false return from accept or acceptWithResponder tells the caller that the message was not
     * handled.
     */
    public static final class Stub extends Interface.Stub<CompositorFrameSinkClient> {
        public Stub(Core core, CompositorFrameSinkClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages expecting a response may additionally carry the sync flag.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is reported on stderr and the message is refused with false;
                // the exception is not propagated.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when that bit is set. A one-way message carrying
                // flag 1 (flags 1 or 5) therefore fails validation and is refused.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Type -2 is the control message sent without a reply; it goes to the
                        // shared helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                    {
                        // Each case decodes the payload with the params class for its ordinal
                        // before calling the implementation. If decoding throws, control jumps to
                        // the catch block, so the implementation is never called with partly
                        // decoded data.
                        CompositorFrameSinkClientDidReceiveCompositorFrameAckParams data = CompositorFrameSinkClientDidReceiveCompositorFrameAckParams.deserialize(messageWithHeader.getPayload());

                        getImpl().onReturnResources(data.resources);
                        return true;
                    }
                    case 2:
                    {
                        CompositorFrameSinkClientOnBeginFramePausedChangedParams data = CompositorFrameSinkClientOnBeginFramePausedChangedParams.deserialize(messageWithHeader.getPayload());

                        getImpl().onNeedsBeginFrames(data.paused);
                        return true;
                    }
                    case 1:
                    {
                        CompositorFrameSinkClientOnBeginFrameParams data = CompositorFrameSinkClientOnBeginFrameParams.deserialize(messageWithHeader.getPayload());

                        ((CompositorFrameSinkClient)getImpl()).onBeginFrame(data.args, data.timingDetails);
                        return true;
                    }
                    case 3:
                    {
                        CompositorFrameSinkClientReclaimResourcesParams data = CompositorFrameSinkClientReclaimResourcesParams.deserialize(messageWithHeader.getPayload());

                        getImpl().reclaimResources(data.resources);
                        return true;
                    }
                    case 4:
                    {
                        CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams data = CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams.deserialize(messageWithHeader.getPayload());

                        getImpl().onFrameTokenReceived(data.directiveId);
                        return true;
                    }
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
     * Params for ordinal 2, 16 bytes in total: the 8-byte header plus one 8-byte slot whose byte
     * 8, bit 0 holds the boolean. The rest of the slot is padding.
     */
    public static final class CompositorFrameSinkClientOnBeginFramePausedChangedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Lists the headers decode accepts. Only size 16 at version 0 is listed, so
         * readAndValidateDataHeader checks incoming data against that entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean paused;


        public CompositorFrameSinkClientOnBeginFramePausedChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkClientOnBeginFramePausedChangedParams() {
            this(0);
        }

        public static CompositorFrameSinkClientOnBeginFramePausedChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        /**
         * A null decoder yields null. The stack depth is raised for the nested reads, and the
         * finally block lowers it again even when a read throws, so the counter stays balanced.
         */
        public static CompositorFrameSinkClientOnBeginFramePausedChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                CompositorFrameSinkClientOnBeginFramePausedChangedParams result;
                {
                    DataHeader si = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                    // The version read from the header's elementsOrVersion is kept on the new
                    // instance.
                    CompositorFrameSinkClientOnBeginFramePausedChangedParams _result = new CompositorFrameSinkClientOnBeginFramePausedChangedParams(si.elementsOrVersion);
                    result = _result;
                }
                {
                    result.paused = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the header from DEFAULT_STRUCT_INFO and returns an
            // encoder whose offsets count from the start of this struct, so offset 8 is the first
            // byte after the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            {
                encoder0.encode(this.paused, 8, 0);
            }
        }
    }

    /**
     * Params for ordinal 4: a 4-byte int at offset 8, padded to the 16-byte struct size.
     */
    public static final class CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int directiveId;


        public CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams() {
            this(0);
        }

        public static CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams result;
                {
                    DataHeader si = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                    CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams _result = new CompositorFrameSinkClientOnCompositorFrameTransitionDirectiveProcessedParams(si.elementsOrVersion);
                    result = _result;
                }
                {
                    result.directiveId = decoder0.readInt(8);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            {
                encoder0.encode(this.directiveId, 8);
            }
        }
    }

    /**
     * Params for ordinal 3: one pointer at offset 8 to an array of ReturnedResource pointers.
     */
    public static final class CompositorFrameSinkClientReclaimResourcesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ReturnedResource[] resources;


        public CompositorFrameSinkClientReclaimResourcesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkClientReclaimResourcesParams() {
            this(0);
        }

        public static CompositorFrameSinkClientReclaimResourcesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static CompositorFrameSinkClientReclaimResourcesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                CompositorFrameSinkClientReclaimResourcesParams result;
                {
                    DataHeader si = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                    CompositorFrameSinkClientReclaimResourcesParams _result = new CompositorFrameSinkClientReclaimResourcesParams(si.elementsOrVersion);
                    result = _result;
                }
                {
                    // The pointer at offset 8 is read as non-nullable. -1 means the array length
                    // is not fixed. The array has its own 8-byte header, so element i sits at 8 +
                    // 8*i; for example, i = 2 is at offset 24.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.resources = new ReturnedResource[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                            // Each element is itself a non-nullable pointer, decoded by
                            // ReturnedResource.decode with its own decoder.
                            result.resources[i1] = ReturnedResource.decode(decoder2);
                        }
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
            {
                if (resources != null) {
                    // Writes the array header with the element count and points offset 8 of this
                    // struct at it. The element slots then follow at 8 + 8*i, mirroring decode.
                    Encoder encoder1 = encoder0.encodePointerArray(this.resources.length, 8, -1);
                    for (int i0 = 0; i0 < this.resources.length; ++i0) {
                        encoder1.encode(this.resources[i0], 8 + 8 * i0, false);
                    }
                } else {
                    // A null array takes this branch with nullable false, the same flag decode
                    // uses when it reads this pointer.
                    encoder0.encodeNullPointer(8, false);
                }
            }
        }
    }

    /**
     * Params for ordinal 0, with the same 16-byte layout as the reclaimResources params: one
     * pointer at offset 8 to an array of ReturnedResource pointers.
     */
    public static final class CompositorFrameSinkClientDidReceiveCompositorFrameAckParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ReturnedResource[] resources;


        public CompositorFrameSinkClientDidReceiveCompositorFrameAckParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkClientDidReceiveCompositorFrameAckParams() {
            this(0);
        }

        public static CompositorFrameSinkClientDidReceiveCompositorFrameAckParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static CompositorFrameSinkClientDidReceiveCompositorFrameAckParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                CompositorFrameSinkClientDidReceiveCompositorFrameAckParams result;
                {
                    DataHeader si = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                    CompositorFrameSinkClientDidReceiveCompositorFrameAckParams _result = new CompositorFrameSinkClientDidReceiveCompositorFrameAckParams(si.elementsOrVersion);
                    result = _result;
                }
                {
                    // Decoding mirrors the reclaimResources params: a non-nullable pointer at
                    // offset 8, then a pointer array of any length with element i at 8 + 8*i.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.resources = new ReturnedResource[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                            result.resources[i1] = ReturnedResource.decode(decoder2);
                        }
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
            {
                if (resources != null) {
                    Encoder encoder1 = encoder0.encodePointerArray(this.resources.length, 8, -1);
                    for (int i0 = 0; i0 < this.resources.length; ++i0) {
                        encoder1.encode(this.resources[i0], 8 + 8 * i0, false);
                    }
                } else {
                    encoder0.encodeNullPointer(8, false);
                }
            }
        }
    }

    /**
     * Params for ordinal 1, 24 bytes in total: the header, the args pointer at offset 8 and the
     * map pointer at offset 16.
     */
    public static final class CompositorFrameSinkClientOnBeginFrameParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BeginFrameArgs args;
        public Map<Integer, FrameTimingDetails> timingDetails;


        public CompositorFrameSinkClientOnBeginFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkClientOnBeginFrameParams() {
            this(0);
        }

        public static CompositorFrameSinkClientOnBeginFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static CompositorFrameSinkClientOnBeginFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                CompositorFrameSinkClientOnBeginFrameParams result;
                {
                    DataHeader si = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                    CompositorFrameSinkClientOnBeginFrameParams _result = new CompositorFrameSinkClientOnBeginFrameParams(si.elementsOrVersion);
                    result = _result;
                }
                {
                    // The args pointer is non-nullable, and BeginFrameArgs.decode reads the struct
                    // it points to.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.args = BeginFrameArgs.decode(decoder1);
                }
                {
                    // The map is sent as an array of keys followed by an array of values.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    {
                        Decoder mapDecoder1 = decoder1;
                        mapDecoder1.readDataHeaderForMap();
                        // The keys are read as an int array at offset 8 of the map struct, with no
                        // fixed length.
                        int[] customKeys  =
                                mapDecoder1.readInts(8, 0, -1);
                        {
                            // The values array is reached through the pointer at offset 16 of the
                            // map struct.
                            Decoder decoder2 = decoder1.readPointer(16, false);
                            {
                                // The key count is passed as the expected length, so the values
                                // array lines up index by index with customKeys.
                                DataHeader si1 = decoder2.readDataHeaderForPointerArray(customKeys.length);
                                FrameTimingDetails[] customValues = new FrameTimingDetails[si1.elementsOrVersion];
                                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                                    Decoder decoder3 = decoder2.readPointer(8 + 8 * i1, false);
                                    customValues[i1] = FrameTimingDetails.decode(decoder3);
                                }
                                // Pairs are inserted in array order. With duplicate keys a later
                                // value replaces an earlier one; for example, keys [5, 5] with
                                // values [a, b] give {5: b}, one entry fewer than the arrays.
                                result.timingDetails = new HashMap<Integer, FrameTimingDetails>();
                                for (int mapIndex = 0; mapIndex < customKeys.length; ++mapIndex) {
                                    result.timingDetails.put(
                                            customKeys[mapIndex], customValues[mapIndex]);
                                }
                            }
                        }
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
            {
                encoder0.encode(this.args, 8, false);
            }
            {
                if (timingDetails != null) {
                    // Creates the map struct that the pointer at offset 16 of this struct refers
                    // to.
                    Encoder encoder1 = encoder0.encoderForMap(16);
                    int size0 = timingDetails.size();
                    int[] keys0 = new int[size0];
                    FrameTimingDetails[] values0 = new FrameTimingDetails[size0];
                    int index0 = 0;
                    // Keys and values are filled in the same loop, so index i holds the key and
                    // value of one entry. The order follows the map's entrySet iteration.
                    for (Map.Entry<Integer, FrameTimingDetails> entry :
                            timingDetails.entrySet()) {
                        // The Integer key is unboxed to int here, so a null key throws
                        // NullPointerException.
                        keys0[index0] = entry.getKey();
                        values0[index0] = entry.getValue();
                        ++index0;
                    }
                    // The keys go to map offset 8 and the values pointer array to map offset 16,
                    // the same offsets decode reads.
                    encoder1.encode(keys0, 8, 0, -1);
                    Encoder encoder2 = encoder1.encodePointerArray(values0.length, 16, -1);
                    for (int i2 = 0; i2 < values0.length; ++i2) {
                        encoder2.encode(values0[i2], 8 + 8 * i2, false);
                    }
                } else {
                    // A null map writes a null pointer at offset 16 with nullable false, the same
                    // flag decode uses for this pointer.
                    encoder0.encodeNullPointer(16, false);
                }
            }
        }
    }
}
