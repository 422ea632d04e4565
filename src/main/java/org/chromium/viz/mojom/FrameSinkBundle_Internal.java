/*
 * Wires up a one-way interface with five methods. Proxy turns each call into a params struct and
 * serializes it under a message header. The header's type number picks the method: 0
 * initializeCompositorFrameSinkType, 1 setNeedsBeginFrame, 2 submit, 3 didAllocateSharedBitmap, 4
 * setThreadIds. Stub reads that number back, decodes the matching params struct and calls the same
 * method on the implementation. Only interface control messages, types -1 and -2, are handled
 * outside those five types. Each params struct has a fixed layout: an 8-byte data header, then
 * fields at fixed byte offsets that encode and decode must agree on.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

class FrameSinkBundle_Internal {
    /**
     * Builds proxies and stubs for this interface; the stub also hands it to the control-message
     * helpers.
     */
    public static final Interface.Manager<FrameSinkBundle, FrameSinkBundle.Proxy> MANAGER = new Interface.Manager<FrameSinkBundle, FrameSinkBundle.Proxy>() {

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public FrameSinkBundle[] buildArray(int size) {
            return new FrameSinkBundle[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            // Reported interface version; every params struct below lists only version 0 in its
            // VERSION_ARRAY.
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "viz.mojom.FrameSinkBundle";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, FrameSinkBundle impl) {
            return new Stub(core, impl);
        }
    };

    public FrameSinkBundle_Internal() {
    }

    /**
     * Caller-side half. Each method fills a params struct, serializes it with the method's type
     * number and passes it to accept without a responder, so the call returns without waiting for
     * any reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FrameSinkBundle.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.viz.mojom.FrameSinkBundle
        public void setThreadIds(int namespaceId, int[] priorities) {
            // The priorities argument is stored in threadIds; the stub passes that array back as
            // the second argument of setThreadIds.
            FrameSinkBundleSetThreadIdsParams _message = new FrameSinkBundleSetThreadIdsParams();
            _message.namespace = namespaceId;
            _message.threadIds = priorities;
            // Type 4 must match the branch in Stub.accept that decodes
            // FrameSinkBundleSetThreadIdsParams; changing only one side sends the payload to the
            // wrong decoder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override // org.chromium.viz.mojom.FrameSinkBundle
        public void initializeCompositorFrameSinkType(int id, int type) {
            FrameSinkBundleInitializeCompositorFrameSinkTypeParams _message = new FrameSinkBundleInitializeCompositorFrameSinkTypeParams();
            _message.sinkId = id;
            _message.type = type;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.viz.mojom.FrameSinkBundle
        public void submit(BundledFrameSubmission[] items) {
            FrameSinkBundleSubmitParams _message = new FrameSinkBundleSubmitParams();
            // The array reference is stored as is; a null array is written as a null pointer by
            // FrameSinkBundleSubmitParams.encode.
            _message.frames = items;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override // org.chromium.viz.mojom.FrameSinkBundle
        public void setNeedsBeginFrame(int sinkId, boolean needsBeginFrames) {
            FrameSinkBundleSetNeedsBeginFrameParams _message = new FrameSinkBundleSetNeedsBeginFrameParams();
            _message.sinkId = sinkId;
            _message.needsBeginFrame = needsBeginFrames;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override // org.chromium.viz.mojom.FrameSinkBundle
        public void didAllocateSharedBitmap(int bitmapId, ReadOnlySharedMemoryRegion sharedMemoryRegion, Mailbox mailbox) {
            FrameSinkBundleDidAllocateSharedBitmapParams _message = new FrameSinkBundleDidAllocateSharedBitmapParams();
            _message.bitmapId = bitmapId;
            _message.sharedMemoryRegion = sharedMemoryRegion;
            _message.mailbox = mailbox;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }
    }

    /**
     * Receiving half. accept takes the five one-way methods and control type -2, while
     * acceptWithResponder takes only control type -1.
     */
    public static final class Stub extends Interface.Stub<FrameSinkBundle> {
        public Stub(Core core, FrameSinkBundle impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag value is 4 when flag 4 is set and 0 otherwise. A header that
                // fails the check is refused with false before any payload is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int messageType = header.getType();
                // Type -2 goes to the shared control helper with MANAGER. Otherwise the type picks
                // a decoder, e.g. type 2 decodes FrameSinkBundleSubmitParams and calls submit with
                // its frames array.
                if (messageType != -2) {
                    if (messageType != 0) {
                        if (messageType == 1) {
                            Message payload = messageWithHeader.getPayload();
                            FrameSinkBundleSetNeedsBeginFrameParams data = FrameSinkBundleSetNeedsBeginFrameParams.deserialize(payload);
                            getImpl().setNeedsBeginFrame(data.sinkId, data.needsBeginFrame);
                            return true;
                        } else if (messageType == 2) {
                            Message payload = messageWithHeader.getPayload();
                            FrameSinkBundleSubmitParams data = FrameSinkBundleSubmitParams.deserialize(payload);
                            getImpl().submit(data.frames);
                            return true;
                        } else if (messageType == 3) {
                            Message payload = messageWithHeader.getPayload();
                            FrameSinkBundleDidAllocateSharedBitmapParams data = FrameSinkBundleDidAllocateSharedBitmapParams.deserialize(payload);
                            getImpl().didAllocateSharedBitmap(data.bitmapId, data.sharedMemoryRegion, data.mailbox);
                            return true;
                        } else if (messageType != 4) {
                            return false;
                        } else {
                            Message payload = messageWithHeader.getPayload();
                            FrameSinkBundleSetThreadIdsParams data = FrameSinkBundleSetThreadIdsParams.deserialize(payload);
                            getImpl().setThreadIds(data.namespace, data.threadIds);
                            return true;
                        }
                    } else {
                        Message payload = messageWithHeader.getPayload();
                        FrameSinkBundleInitializeCompositorFrameSinkTypeParams data = FrameSinkBundleInitializeCompositorFrameSinkTypeParams.deserialize(payload);
                        getImpl().initializeCompositorFrameSinkType(data.sinkId, data.type);
                        return true;
                    }
                } else {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                }
            } catch (DeserializationException e) {
                // A malformed payload throws inside deserialize, before getImpl is called, so the
                // implementation never sees a partly decoded struct; the error is printed and
                // false is returned.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path accepts a different flag set than accept (5 or 1 instead of 4 or 0).
                // Mixing up the two checks would accept the wrong kind of message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int messageType = header.getType();
                // Every method type, 0 to 4, is refused here, so those calls only work through
                // accept.
                if (messageType != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Takes 16 bytes: the 8-byte header, sinkId at offset 8 and type at offset 12, so 8 + 4 + 4 =
     * 16 with no padding.
     */
    public static final class FrameSinkBundleInitializeCompositorFrameSinkTypeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public int sinkId;
        public int type;

        public FrameSinkBundleInitializeCompositorFrameSinkTypeParams() {
            this(0);
        }

        public FrameSinkBundleInitializeCompositorFrameSinkTypeParams(int version) {
            super(16, version);
        }

        /**
         * A null decoder yields null. The stack depth is raised for the reads and lowered in
         * finally, so it stays balanced even when a read throws; the other decode methods below
         * follow the same pattern.
         */
        public static FrameSinkBundleInitializeCompositorFrameSinkTypeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The version field of the validated header becomes the struct's version.
                FrameSinkBundleInitializeCompositorFrameSinkTypeParams result = new FrameSinkBundleInitializeCompositorFrameSinkTypeParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.sinkId = decoder0.readInt(8);
                result.type = decoder0.readInt(12);
                // The raw int goes through CompositorFrameSinkType.checkValid and then fromValue
                // before it is kept in type.
                CompositorFrameSinkType.checkValid(result.type);
                result.type = CompositorFrameSinkType.fromValue(result.type);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleInitializeCompositorFrameSinkTypeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // These offsets must match decode: 8 for sinkId, 12 for type.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(this.sinkId, 8);
            encoder0.encode(this.type, 12);
        }
    }

    /**
     * Takes 16 bytes: the header plus one 8-byte pointer at offset 8 to an array holding one
     * pointer per BundledFrameSubmission.
     */
    public static final class FrameSinkBundleSubmitParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public BundledFrameSubmission[] frames;

        public FrameSinkBundleSubmitParams(int version) {
            super(16, version);
        }

        public FrameSinkBundleSubmitParams() {
            this(0);
        }

        public static FrameSinkBundleSubmitParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FrameSinkBundleSubmitParams result = new FrameSinkBundleSubmitParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The array pointer is read as non-nullable, so a null pointer fails decoding
                // instead of yielding a null frames field.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // -1 places no limit on the element count; the array's 8-byte header is followed
                // by one 8-byte pointer per element.
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.frames = new BundledFrameSubmission[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; i1++) {
                    // Element i sits at 8 + i*8 from the array start, e.g. i = 2 is at offset 24.
                    // Each element pointer is also non-nullable.
                    result.frames[i1] = BundledFrameSubmission.decode(decoder1.readPointer((i1 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleSubmitParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            BundledFrameSubmission[] submissions = this.frames;
            // A null frames array writes a null pointer at offset 8 instead of an array.
            if (submissions != null) {
                Encoder encoder1 = encoder0.encodePointerArray(submissions.length, 8, -1);
                int i0 = 0;
                while (true) {
                    BundledFrameSubmission[] currentSubmissions = this.frames;
                    if (i0 >= currentSubmissions.length) {
                        return;
                    }
                    // Each element is written at the same 8 + i*8 offset that decode reads, again
                    // as non-nullable.
                    encoder1.encode(currentSubmissions[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Takes 24 bytes: namespace at offset 8, 4 bytes of padding, then the int-array pointer at
     * offset 16 so that it stays 8-byte aligned (8 + 4 + 4 + 8 = 24).
     */
    public static final class FrameSinkBundleSetThreadIdsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public int namespace;
        public int[] threadIds;

        public FrameSinkBundleSetThreadIdsParams(int version) {
            super(24, version);
        }

        public FrameSinkBundleSetThreadIdsParams() {
            this(0);
        }

        public static FrameSinkBundleSetThreadIdsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FrameSinkBundleSetThreadIdsParams result = new FrameSinkBundleSetThreadIdsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.namespace = decoder0.readInt(8);
                // The 0 flag marks the array as non-nullable and -1 accepts any length; encode
                // passes the same pair.
                result.threadIds = decoder0.readInts(16, 0, -1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleSetThreadIdsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(this.namespace, 8);
            encoder0.encode(this.threadIds, 16, 0, -1);
        }
    }

    /**
     * Field order here differs from wire order. sinkId is at offset 8 and needsBeginFrame is bit 0
     * of the byte at offset 12, inside 16 bytes.
     */
    public static final class FrameSinkBundleSetNeedsBeginFrameParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public boolean needsBeginFrame;
        public int sinkId;

        public FrameSinkBundleSetNeedsBeginFrameParams(int version) {
            super(16, version);
        }

        public FrameSinkBundleSetNeedsBeginFrameParams() {
            this(0);
        }

        public static FrameSinkBundleSetNeedsBeginFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FrameSinkBundleSetNeedsBeginFrameParams result = new FrameSinkBundleSetNeedsBeginFrameParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.sinkId = decoder0.readInt(8);
                result.needsBeginFrame = decoder0.readBoolean(12, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleSetNeedsBeginFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(this.sinkId, 8);
            // The boolean is written to the same byte and bit that decode reads, offset 12 and bit
            // 0.
            encoder0.encode(this.needsBeginFrame, 12, 0);
        }
    }

    /**
     * Takes 32 bytes: bitmapId at offset 8, padding to 16, then two 8-byte pointers,
     * sharedMemoryRegion at 16 and mailbox at 24. Wire offsets, not field order, set the layout.
     */
    public static final class FrameSinkBundleDidAllocateSharedBitmapParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public int bitmapId;
        public Mailbox mailbox;
        public ReadOnlySharedMemoryRegion sharedMemoryRegion;

        public FrameSinkBundleDidAllocateSharedBitmapParams(int version) {
            super(32, version);
        }

        public FrameSinkBundleDidAllocateSharedBitmapParams() {
            this(0);
        }

        public static FrameSinkBundleDidAllocateSharedBitmapParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FrameSinkBundleDidAllocateSharedBitmapParams result = new FrameSinkBundleDidAllocateSharedBitmapParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.bitmapId = decoder0.readInt(8);
                // Both pointers are read as non-nullable, so a message lacking either one fails
                // decoding and Stub.accept returns false.
                result.sharedMemoryRegion = ReadOnlySharedMemoryRegion.decode(decoder0.readPointer(16, false));
                result.mailbox = Mailbox.decode(decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleDidAllocateSharedBitmapParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(this.bitmapId, 8);
            // encode writes both pointers at the same offsets and with the same non-nullable flag.
            encoder0.encode(this.sharedMemoryRegion, 16, false);
            encoder0.encode(this.mailbox, 24, false);
        }
    }
}
