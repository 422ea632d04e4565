/*
 * Encodes and decodes the messages of the CompositorFrameSink interface. Each Proxy method packs
 * its arguments into a params struct and sends it under a fixed ordinal. The Stub reads the
 * ordinal of an incoming message, decodes the struct of the same type and calls the
 * implementation. The nested Struct classes write and read their fields at fixed byte offsets, so
 * each encode and decode pair must agree on those offsets. Only the sync submit gets a reply: the
 * caller's side decodes it in ForwardToCallback, and the implementation's side writes it through
 * ProxyToResponder under the request id it received.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.Mailbox;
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
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

/**
 * Holds only static members: the manager, the proxy, the stub and the message structs. Its public
 * constructor creates an instance that has no state.
 */
class CompositorFrameSink_Internal {
    /**
     * Shared factory for this interface. Both control cases in Stub pass it to
     * InterfaceControlMessagesHelper, and callers use it to build a Proxy around a message
     * receiver or a Stub around an implementation.
     */
    public static final Interface.Manager<CompositorFrameSink, CompositorFrameSink.Proxy> MANAGER =
            new Interface.Manager<CompositorFrameSink, CompositorFrameSink.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.CompositorFrameSink";
                }

                @Override
                public int getVersion() {
                    // Version 0 fits every struct below, since each VERSION_ARRAY lists only
                    // version 0.
                    return 0;
                }

                @Override
                public CompositorFrameSink[] buildArray(int size) {
                    return new CompositorFrameSink[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, CompositorFrameSink impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinal of the one call that expects a reply. The proxy request header, the Stub responder
     * case, the reply header in ProxyToResponder and the header check in ForwardToCallback all use
     * this constant, so they cannot drift apart. Every other ordinal is written as a literal at
     * the place where it is used.
     */
    private static final int SUBMIT_COMPOSITOR_FRAME_SYNC_ORDINAL = 3;

    public CompositorFrameSink_Internal() {}

    /**
     * Each method builds a new params struct, copies its arguments into the fields and serializes
     * the struct with a header that carries the method's ordinal. The one-way calls pass only the
     * ordinal to MessageHeader and send through accept, so no reply is ever routed back for them.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CompositorFrameSink.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void submitCompositorFrameSync(LocalSurfaceId localSurfaceId,
                CompositorFrame frame, HitTestRegionList hitTestRegionList,
                long submitTime,
                CompositorFrameSink.SubmitCompositorFrameSync_Response callback) {
            CompositorFrameSinkSubmitCompositorFrameSyncParams _message =
                    new CompositorFrameSinkSubmitCompositorFrameSyncParams();
            _message.localSurfaceId = localSurfaceId;
            _message.frame = frame;
            _message.hitTestRegions = hitTestRegionList;
            // The submitTime argument is stored in the field named sequence and travels as a long
            // at offset 32.
            _message.sequence = submitTime;
            // This is the only method that expects a reply. The request goes through acceptWithResponder with
            // ordinal 3 and flags 1, and the reply is decoded by the ForwardToCallback receiver.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                            SUBMIT_COMPOSITOR_FRAME_SYNC_ORDINAL, 1, 0L)),
                    new CompositorFrameSinkSubmitCompositorFrameSyncResponseParamsForwardToCallback(callback));
        }

        @Override
        public void submitCompositorFrame(LocalSurfaceId localSurfaceId, CompositorFrame frame,
                HitTestRegionList hitTestRegionList, long submitTime) {
            CompositorFrameSinkSubmitCompositorFrameParams _message =
                    new CompositorFrameSinkSubmitCompositorFrameParams();
            _message.localSurfaceId = localSurfaceId;
            _message.frame = frame;
            _message.hitTestRegions = hitTestRegionList;
            _message.sequence = submitTime;
            // Ordinal 2 selects Stub.accept case 2, which decodes this same struct type and calls
            // submitCompositorFrame with the four fields in the same order.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(2)));
        }

        @Override
        public void setMaxPendingFrames(int type) {
            // Goes out under ordinal 7, and Stub case 7 decodes the same struct type and passes
            // its type field to setMaxPendingFrames. On the receiving side the int must pass
            // CompositorFrameSinkType.checkValid during decode, or the message fails to decode and
            // the implementation is not called.
            CompositorFrameSinkInitializeCompositorFrameSinkTypeParams _message =
                    new CompositorFrameSinkInitializeCompositorFrameSinkTypeParams();
            _message.type = type;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(7)));
        }

        @Override
        public void setNeedsBeginFrames(boolean needsBeginFrames) {
            CompositorFrameSinkSetNeedsBeginFrameParams _message =
                    new CompositorFrameSinkSetNeedsBeginFrameParams();
            _message.needsBeginFrame = needsBeginFrames;
            // Ordinal 0 pairs with Stub case 0. The flag is packed into bit 0 of the byte at
            // offset 8.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0)));
        }

        @Override
        public void didNotProduceFrame(BeginFrameAck ack) {
            CompositorFrameSinkDidNotProduceFrameParams _message =
                    new CompositorFrameSinkDidNotProduceFrameParams();
            _message.ack = ack;
            // The ack goes at offset 8 as a non-nullable pointer, so it must be set before this
            // call; decode reads that offset with the same nullable flag.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(4)));
        }

        @Override
        public void registerSharedBitmap(
                ReadOnlySharedMemoryRegion id, Mailbox name) {
            // The region goes at offset 8 and the mailbox at offset 16, both non-nullable. The
            // field names here differ from the parameter names, but Stub case 5 passes region and
            // mailbox back in this same order.
            CompositorFrameSinkDidAllocateSharedBitmapParams _message =
                    new CompositorFrameSinkDidAllocateSharedBitmapParams();
            _message.region = id;
            _message.mailbox = name;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(5)));
        }

        @Override
        public void reclaimResources(int[] threadIds) {
            // The int array goes through the pointer at offset 8 and arrives under ordinal 8,
            // where Stub case 8 passes data.threadIds to reclaimResources.
            CompositorFrameSinkSetThreadIdsParams _message = new CompositorFrameSinkSetThreadIdsParams();
            _message.threadIds = threadIds;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(8)));
        }

        @Override
        public void releaseSharedImage(Mailbox name) {
            CompositorFrameSinkDidDeleteSharedBitmapParams _message =
                    new CompositorFrameSinkDidDeleteSharedBitmapParams();
            _message.mailbox = name;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(6)));
        }

        @Override
        public void disconnect() {
            // The struct has no fields and is only its 8-byte header, so only ordinal 1 carries
            // meaning. Stub case 1 decodes and discards it, then calls disconnect.
            CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams _message =
                    new CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1)));
        }
    }

    /**
     * This decodes incoming messages and calls the implementation returned by getImpl(). accept handles
     * one-way ordinals and acceptWithResponder handles the ordinal that expects a response.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CompositorFrameSink> {
        /**
         * The implementation given here is what getImpl() returns in both dispatch methods.
         */
        public Stub(Core core, CompositorFrameSink impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // When the header has flag 4 it is checked against 4, otherwise against 0. A
                // header that fails the check is refused before any payload is decoded.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    // interface control message
                    case -2:
                        // Control messages arrive here with ordinal -2. The responder path in acceptWithResponder
                        // handles ordinal -1 instead.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CompositorFrameSink_Internal.MANAGER,
                                messageWithHeader);
                    case 0: {
                        CompositorFrameSinkSetNeedsBeginFrameParams data =
                                CompositorFrameSinkSetNeedsBeginFrameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setNeedsBeginFrames(data.needsBeginFrame);
                        return true;
                    }
                    case 1: {
                        // The result is thrown away because the struct has no fields. Decoding
                        // still runs, so a payload with a bad header is refused here instead of
                        // calling disconnect.
                        CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().disconnect();
                        return true;
                    }
                    case 2: {
                        CompositorFrameSinkSubmitCompositorFrameParams data =
                                CompositorFrameSinkSubmitCompositorFrameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().submitCompositorFrame(data.localSurfaceId, data.frame,
                                data.hitTestRegions, data.sequence);
                        return true;
                    }
                    case 4: {
                        CompositorFrameSinkDidNotProduceFrameParams data =
                                CompositorFrameSinkDidNotProduceFrameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didNotProduceFrame(data.ack);
                        return true;
                    }
                    case 5: {
                        CompositorFrameSinkDidAllocateSharedBitmapParams data =
                                CompositorFrameSinkDidAllocateSharedBitmapParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().registerSharedBitmap(data.region, data.mailbox);
                        return true;
                    }
                    case 6: {
                        CompositorFrameSinkDidDeleteSharedBitmapParams data =
                                CompositorFrameSinkDidDeleteSharedBitmapParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().releaseSharedImage(data.mailbox);
                        return true;
                    }
                    case 7: {
                        CompositorFrameSinkInitializeCompositorFrameSinkTypeParams data =
                                CompositorFrameSinkInitializeCompositorFrameSinkTypeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setMaxPendingFrames(data.type);
                        return true;
                    }
                    case 8: {
                        CompositorFrameSinkSetThreadIdsParams data =
                                CompositorFrameSinkSetThreadIdsParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().reclaimResources(data.threadIds);
                        return true;
                    }
                    default:
                        // An ordinal with no case here, including 3 and -1, which are handled only
                        // in acceptWithResponder, returns false without touching the
                        // implementation.
                        return false;
                }
            } catch (DeserializationException e) {
                // Reports the decode failure on standard error and refuses the message. The
                // implementation has not been called at this point, because each case decodes
                // before it dispatches.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same kind of header check as in accept, but with 5 or 1 as the argument. A failing
                // header is refused before dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // interface control message
                    case -1:
                        // Control messages of this kind get the responder so that the helper can
                        // write its own reply; the implementation is not involved.
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(),
                                CompositorFrameSink_Internal.MANAGER,
                                messageWithHeader,
                                responder);
                    // Only this path delivers a sync submit to the implementation. accept has no case
                    // for ordinal 3, so a sync submit sent there falls to default and is refused.
                    case SUBMIT_COMPOSITOR_FRAME_SYNC_ORDINAL:
                        CompositorFrameSinkSubmitCompositorFrameSyncParams data =
                                CompositorFrameSinkSubmitCompositorFrameSyncParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder and header.getRequestId() are kept in the response object so the
                        // reply can be written later, even after this method has returned true.
                        getImpl().submitCompositorFrameSync(data.localSurfaceId, data.frame, data.hitTestRegions, data.sequence,
                                        new CompositorFrameSinkSubmitCompositorFrameSyncResponseParamsProxyToResponder(
                                                this.getCore(),
                                                responder,
                                                header.getRequestId()));
                        // Returning true means only that the request was handed over. The reply is
                        // sent whenever the implementation invokes the responder object, which may
                        // be later.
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
     * Carries one int array. STRUCT_SIZE 16 is the 8-byte header plus the single 8-byte pointer
     * slot at offset 8 that holds the array.
     */
    public static final class CompositorFrameSinkSetThreadIdsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int[] threadIds;

        public CompositorFrameSinkSetThreadIdsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkSetThreadIdsParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it raises the decoder's stack depth for the
         * duration of the read and checks the data header against VERSION_ARRAY before it reads
         * any field. The version comes from the header, not from the default constructor.
         */
        public static CompositorFrameSinkSetThreadIdsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkSetThreadIdsParams result = new CompositorFrameSinkSetThreadIdsParams(mainDataHeader.elementsOrVersion);

                {
                    // Reads the array through the pointer at offset 8 with the same extra
                    // arguments (0 and -1) that encode writes it with, so a change to one side
                    // must be made on the other as well.
                    result.threadIds = decoder0.readInts(8, 0, -1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message payload in a fresh Decoder, so every decode starts at the start of the
         * payload.
         */
        public static CompositorFrameSinkSetThreadIdsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the struct header for DEFAULT_STRUCT_INFO and returns the encoder that the
            // field offsets below are relative to.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.threadIds, 8, 0, -1);
        }
    }

    /**
     * Carries one int, decoded as a CompositorFrameSinkType value. 16 bytes are the 8-byte header
     * plus one slot at offset 8.
     */
    public static final class CompositorFrameSinkInitializeCompositorFrameSinkTypeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int type;

        public CompositorFrameSinkInitializeCompositorFrameSinkTypeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkInitializeCompositorFrameSinkTypeParams() {
            this(0);
        }

        public static CompositorFrameSinkInitializeCompositorFrameSinkTypeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkInitializeCompositorFrameSinkTypeParams result = new CompositorFrameSinkInitializeCompositorFrameSinkTypeParams(mainDataHeader.elementsOrVersion);

                {
                    // The raw int is read first, then checked by checkValid, and only then mapped
                    // through fromValue. A value that fails the check never reaches the type field
                    // that the implementation receives.
                    result.type = decoder0.readInt(8);
                    org.chromium.viz.mojom.CompositorFrameSinkType.checkValid(result.type);
                    result.type = org.chromium.viz.mojom.CompositorFrameSinkType.fromValue(result.type);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkInitializeCompositorFrameSinkTypeParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The int is written at offset 8, where decode reads it with readInt(8).
            encoder0.encode(this.type, 8);
        }
    }

    /**
     * Carries a single mailbox behind the pointer at offset 8.
     */
    public static final class CompositorFrameSinkDidDeleteSharedBitmapParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Mailbox mailbox;

        public CompositorFrameSinkDidDeleteSharedBitmapParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkDidDeleteSharedBitmapParams() {
            this(0);
        }

        public static CompositorFrameSinkDidDeleteSharedBitmapParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkDidDeleteSharedBitmapParams result = new CompositorFrameSinkDidDeleteSharedBitmapParams(mainDataHeader.elementsOrVersion);

                {
                    // The false matches the nullable flag encode uses for this field, so a null
                    // mailbox pointer is refused as a decode error, not passed on as null.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.mailbox = Mailbox.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkDidDeleteSharedBitmapParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.mailbox, 8, false);
        }
    }

    /**
     * Two pointers, each in its own 8-byte slot: the region at offset 8 and the mailbox at offset
     * 16. Together with the header that gives STRUCT_SIZE 24.
     */
    public static final class CompositorFrameSinkDidAllocateSharedBitmapParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReadOnlySharedMemoryRegion region;
        public Mailbox mailbox;

        public CompositorFrameSinkDidAllocateSharedBitmapParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkDidAllocateSharedBitmapParams() {
            this(0);
        }

        public static CompositorFrameSinkDidAllocateSharedBitmapParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkDidAllocateSharedBitmapParams result = new CompositorFrameSinkDidAllocateSharedBitmapParams(mainDataHeader.elementsOrVersion);

                {
                    // The region is read before the mailbox, in the same order as encode writes
                    // them. Both pointers are non-nullable.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.region = ReadOnlySharedMemoryRegion.decode(decoder1);
                }

                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.mailbox = Mailbox.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkDidAllocateSharedBitmapParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.region, 8, false);
            encoder0.encode(this.mailbox, 16, false);
        }
    }

    /**
     * Holds one BeginFrameAck behind a non-nullable pointer at offset 8.
     */
    public static final class CompositorFrameSinkDidNotProduceFrameParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BeginFrameAck ack;

        public CompositorFrameSinkDidNotProduceFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkDidNotProduceFrameParams() {
            this(0);
        }

        public static CompositorFrameSinkDidNotProduceFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkDidNotProduceFrameParams result = new CompositorFrameSinkDidNotProduceFrameParams(mainDataHeader.elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.ack = BeginFrameAck.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkDidNotProduceFrameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.ack, 8, false);
        }
    }

    /**
     * Given to the implementation in place of a plain callback. It keeps the core, the responder
     * and the request id of the incoming request, so that call can build the reply at any later
     * time.
     */
    public static class CompositorFrameSinkSubmitCompositorFrameSyncResponseParamsProxyToResponder
            implements CompositorFrameSink.SubmitCompositorFrameSync_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public CompositorFrameSinkSubmitCompositorFrameSyncResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(ReturnedResource[] returnedResources) {
            // The reply is a new response struct holding only the returned resources array, which
            // may be null; encode handles a null array.
            CompositorFrameSinkSubmitCompositorFrameSyncResponseParams _response =
                    new CompositorFrameSinkSubmitCompositorFrameSyncResponseParams();
            _response.returnedResources = returnedResources;
            // The header carries the sync ordinal, the value 6 and the stored request id.
            // ForwardToCallback on the caller's side checks for exactly ordinal 3 with 6. For
            // example, a request id of 42 goes back as 42 in this header.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(
                            SUBMIT_COMPOSITOR_FRAME_SYNC_ORDINAL,
                            6, requestId));
            // The reply is sent through the responder taken from acceptWithResponder. Calling this
            // method more than once sends more than one reply.
            receiver.accept(_message);
        }
    }

    /**
     * Receives the single reply for one submitCompositorFrameSync call and passes the decoded
     * resources to the callback it holds.
     */
    public static class CompositorFrameSinkSubmitCompositorFrameSyncResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final CompositorFrameSink.SubmitCompositorFrameSync_Response callback;

        public CompositorFrameSinkSubmitCompositorFrameSyncResponseParamsForwardToCallback(
                CompositorFrameSink.SubmitCompositorFrameSync_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must carry ordinal 3 and the value 6, which is what ProxyToResponder
                // writes. Any other header is refused and the callback is not called.
                if (!header.validateHeader(SUBMIT_COMPOSITOR_FRAME_SYNC_ORDINAL, 6)) {
                    return false;
                }
                CompositorFrameSinkSubmitCompositorFrameSyncResponseParams response =
                        CompositorFrameSinkSubmitCompositorFrameSyncResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                callback.call(response.returnedResources);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, this path reports nothing on a decode failure; it returns false,
                // and the callback is never called for that reply.
                return false;
            }
        }
    }

    /**
     * Carries an array of ReturnedResource through the pointer at offset 8. Each element is a
     * separate struct reached through its own pointer.
     */
    public static final class CompositorFrameSinkSubmitCompositorFrameSyncResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReturnedResource[] returnedResources;

        public CompositorFrameSinkSubmitCompositorFrameSyncResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkSubmitCompositorFrameSyncResponseParams() {
            this(0);
        }

        public static CompositorFrameSinkSubmitCompositorFrameSyncResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkSubmitCompositorFrameSyncResponseParams result = new CompositorFrameSinkSubmitCompositorFrameSyncResponseParams(mainDataHeader.elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // The array header gives the element count, and elementsOrVersion sizes
                        // the Java array. For example, a count of 3 yields a length-3 array, and
                        // its elements are read through the pointers at offsets 8, 16 and 24 of
                        // the array data.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.returnedResources = new ReturnedResource[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Each element slot sits 8 bytes after the previous one, starting at
                            // offset 8. The false means a null element pointer fails decoding.
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                            result.returnedResources[i1] = org.chromium.viz.mojom.ReturnedResource.decode(decoder2);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkSubmitCompositorFrameSyncResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The null check keeps .length from being read on a null array. A null array takes the
            // separate encodeNullPointer(8, false) path instead.
            if (this.returnedResources == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // The -1 here must match the readDataHeaderForPointerArray(-1) used when decoding.
                Encoder encoder1 = encoder0.encodePointerArray(this.returnedResources.length, 8, -1);
                // Writes each element's pointer at 8 + 8 * i0, the same offset the decoder reads;
                // for i0 = 2 that is 24. Elements are non-nullable, matching the decoder.
                for (int i0 = 0; i0 < this.returnedResources.length; ++i0) {
                    encoder1.encode(this.returnedResources[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Layout of the sync submit request: three pointers at offsets 8, 16 and 24 and a long at 32.
     * With the 8-byte header that adds up to STRUCT_SIZE 40.
     */
    public static final class CompositorFrameSinkSubmitCompositorFrameSyncParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalSurfaceId localSurfaceId;
        public CompositorFrame frame;
        public HitTestRegionList hitTestRegions;
        public long sequence;

        public CompositorFrameSinkSubmitCompositorFrameSyncParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkSubmitCompositorFrameSyncParams() {
            this(0);
        }

        public static CompositorFrameSinkSubmitCompositorFrameSyncParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block below, which runs on every exit,
            // including a thrown DeserializationException.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkSubmitCompositorFrameSyncParams result = new CompositorFrameSinkSubmitCompositorFrameSyncParams(mainDataHeader.elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.localSurfaceId = org.chromium.viz.mojom.LocalSurfaceId.decode(decoder1);
                }

                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.frame = org.chromium.viz.mojom.CompositorFrame.decode(decoder1);
                }

                {
                    // True marks hitTestRegions as nullable, so a null pointer here decodes as a
                    // null field. The other two pointers are read with false and are required.
                    Decoder decoder1 = decoder0.readPointer(24, true);
                    result.hitTestRegions = org.chromium.viz.mojom.HitTestRegionList.decode(decoder1);
                }
                // The long is read inline at offset 32, not through a pointer, so it never needs a
                // nested decoder.
                result.sequence = decoder0.readLong(32);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkSubmitCompositorFrameSyncParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.localSurfaceId, 8, false);
            encoder0.encode(this.frame, 16, false);
            // Only this pointer is written with true, so a null hitTestRegions is allowed while a
            // null localSurfaceId or frame is not.
            encoder0.encode(this.hitTestRegions, 24, true);
            encoder0.encode(this.sequence, 32);
        }
    }

    /**
     * Same 40-byte layout and field offsets as the sync params, used for the one-way submit under
     * ordinal 2. Either class can change without touching the other, so keep their offsets equal
     * if both must stay readable as the same shape.
     */
    public static final class CompositorFrameSinkSubmitCompositorFrameParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalSurfaceId localSurfaceId;
        public CompositorFrame frame;
        public HitTestRegionList hitTestRegions;
        public long sequence;

        public CompositorFrameSinkSubmitCompositorFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkSubmitCompositorFrameParams() {
            this(0);
        }

        public static CompositorFrameSinkSubmitCompositorFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkSubmitCompositorFrameParams result = new CompositorFrameSinkSubmitCompositorFrameParams(mainDataHeader.elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.localSurfaceId = org.chromium.viz.mojom.LocalSurfaceId.decode(decoder1);
                }

                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.frame = org.chromium.viz.mojom.CompositorFrame.decode(decoder1);
                }

                {
                    Decoder decoder1 = decoder0.readPointer(24, true);
                    result.hitTestRegions = org.chromium.viz.mojom.HitTestRegionList.decode(decoder1);
                }
                result.sequence = decoder0.readLong(32);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkSubmitCompositorFrameParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.localSurfaceId, 8, false);
            encoder0.encode(this.frame, 16, false);
            encoder0.encode(this.hitTestRegions, 24, true);
            encoder0.encode(this.sequence, 32);
        }
    }

    /**
     * A struct with no fields. STRUCT_SIZE 8 is just the data header, and decode only checks that
     * header.
     */
    public static final class CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams() {
            this(0);
        }

        public static CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams result = new CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams(mainDataHeader.elementsOrVersion);

                // No field reads happen between the header check and the return, so the version in
                // the header is the struct's only content.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkSetWantsAnimateOnlyBeginFramesParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writing the header is the whole encoding. The returned encoder is not needed because
            // there are no fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Holds one boolean packed into the slot at offset 8, which pads the struct out to 16 bytes.
     */
    public static final class CompositorFrameSinkSetNeedsBeginFrameParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean needsBeginFrame;

        public CompositorFrameSinkSetNeedsBeginFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositorFrameSinkSetNeedsBeginFrameParams() {
            this(0);
        }

        public static CompositorFrameSinkSetNeedsBeginFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CompositorFrameSinkSetNeedsBeginFrameParams result = new CompositorFrameSinkSetNeedsBeginFrameParams(mainDataHeader.elementsOrVersion);

                {
                    // Reads bit 0 of the byte at offset 8, the same byte and bit that encode
                    // writes.
                    result.needsBeginFrame = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CompositorFrameSinkSetNeedsBeginFrameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.needsBeginFrame, 8, 0);
        }
    }
}
