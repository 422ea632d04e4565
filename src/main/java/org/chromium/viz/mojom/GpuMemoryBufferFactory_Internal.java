/*
 * Bridges the GpuMemoryBufferFactory interface onto mojo messages in both directions. Proxy turns
 * each call into a serialized params struct whose header carries the method ordinal (create 0,
 * destroy 1, copy 2), and Stub decodes incoming messages back into calls on an implementation.
 * Create and copy go out through acceptWithResponder, paired with a ForwardToCallback receiver
 * that decodes the reply and invokes the caller's callback; destroy is one-way. On the receiving
 * side, Stub gives create and copy a ProxyToResponder, which encodes the implementation's answer
 * as a response reusing the request's id. MANAGER ties Proxy and Stub construction to the
 * interface name and version 0.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;

/**
 * Groups the manager, proxy, stub and wire structs for the interface; nothing here keeps instance
 * state, everything is reached through static members.
 */
class GpuMemoryBufferFactory_Internal {
    /**
     * Shared entry point for building arrays, proxies and stubs of this interface; Stub also
     * passes it to InterfaceControlMessagesHelper, so control messages see this name and version.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<GpuMemoryBufferFactory, GpuMemoryBufferFactory.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<GpuMemoryBufferFactory, GpuMemoryBufferFactory.Proxy>() {
        @Override
        public GpuMemoryBufferFactory[] buildArray(int i) {
            return new GpuMemoryBufferFactory[i];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, GpuMemoryBufferFactory gpuMemoryBufferFactory) {
            return new Stub(core, gpuMemoryBufferFactory);
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "viz.mojom.GpuMemoryBufferFactory";
        }
    };

    /**
     * Caller-side implementation: each method fills a params struct, serializes it with a header
     * holding the method ordinal and hands it to the proxy handler's receiver; no method waits for
     * the reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements GpuMemoryBufferFactory.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void createGpuMemoryBuffer(org.chromium.gfx.mojom.GpuMemoryBufferId gpuMemoryBufferId, org.chromium.gfx.mojom.Size size, int format, int usage, GpuMemoryBufferFactory.CreateGpuMemoryBuffer_Response createGpuMemoryBuffer_Response) {
            GpuMemoryBufferFactoryCreateGpuMemoryBufferParams gpuMemoryBufferFactoryCreateGpuMemoryBufferParams = new GpuMemoryBufferFactoryCreateGpuMemoryBufferParams();
            gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.bufferId = gpuMemoryBufferId;
            gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.size = size;
            gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.format = format;
            gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.usage = usage;
            // MessageHeader(0, 1, 0L) means type 0, flags 1, request id 0; the reply is checked
            // with validateHeader(0, 2), so the ordinal here and in the create ForwardToCallback
            // must stay equal.
            getProxyHandler().getMessageReceiver().acceptWithResponder(gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParamsForwardToCallback(createGpuMemoryBuffer_Response));
        }

        @Override
        public void copyGpuMemoryBuffer(org.chromium.gfx.mojom.GpuMemoryBufferHandle gpuMemoryBufferHandle, org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion unsafeSharedMemoryRegion, GpuMemoryBufferFactory.CopyGpuMemoryBuffer_Response copyGpuMemoryBuffer_Response) {
            GpuMemoryBufferFactoryCopyGpuMemoryBufferParams gpuMemoryBufferFactoryCopyGpuMemoryBufferParams = new GpuMemoryBufferFactoryCopyGpuMemoryBufferParams();
            gpuMemoryBufferFactoryCopyGpuMemoryBufferParams.bufferHandle = gpuMemoryBufferHandle;
            gpuMemoryBufferFactoryCopyGpuMemoryBufferParams.sharedMemoryRegion = unsafeSharedMemoryRegion;
            getProxyHandler().getMessageReceiver().acceptWithResponder(gpuMemoryBufferFactoryCopyGpuMemoryBufferParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2, 1, 0L)), new GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParamsForwardToCallback(copyGpuMemoryBuffer_Response));
        }

        @Override
        public void destroyGpuMemoryBuffer(org.chromium.gfx.mojom.GpuMemoryBufferId gpuMemoryBufferId, org.chromium.gpu.mojom.SyncToken syncToken) {
            GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams = new GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams();
            gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams.bufferId = gpuMemoryBufferId;
            gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams.syncToken = syncToken;
            // MessageHeader(1) sets type 1 with no flags and no request id, and accept is used
            // instead of acceptWithResponder, so no reply receiver is registered.
            getProxyHandler().getMessageReceiver().accept(gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }
    }

    /**
     * Request payload for ordinal 0, 32 bytes: an 8-byte data header, a bufferId pointer at 8, a
     * size pointer at 16, the format int at 24 and the usage int at 28. Encode and decode must use
     * the same offsets.
     */
    public static final class GpuMemoryBufferFactoryCreateGpuMemoryBufferParams extends Struct {
        /**
         * Single-entry table checked by readAndValidateDataHeader; HEADER is that same entry, and
         * encode writes it.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] HEADERS = {new org.chromium.mojo.bindings.DataHeader(32, 0)};
        public static final org.chromium.mojo.bindings.DataHeader HEADER = HEADERS[0];
        public org.chromium.gfx.mojom.GpuMemoryBufferId bufferId;
        public int format;
        public org.chromium.gfx.mojom.Size size;
        public int usage;

        /**
         * The int is the struct version: decode passes the version read from the incoming header,
         * while the no-arg constructor uses 0.
         */
        public GpuMemoryBufferFactoryCreateGpuMemoryBufferParams(int i) {
            super(32, i);
        }

        public GpuMemoryBufferFactoryCreateGpuMemoryBufferParams() {
            this(0);
        }

        /**
         * Wraps the message in a Decoder and delegates to decode, so a DeserializationException
         * from any field reaches the caller, which is the Stub or a ForwardToCallback.
         */
        public static GpuMemoryBufferFactoryCreateGpuMemoryBufferParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null only when the decoder itself is null; otherwise every field below is read
         * or the call throws.
         */
        public static GpuMemoryBufferFactoryCreateGpuMemoryBufferParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Reading the header first checks the declared size and version against HEADERS;
                // the version found there becomes this struct's version.
                GpuMemoryBufferFactoryCreateGpuMemoryBufferParams gpuMemoryBufferFactoryCreateGpuMemoryBufferParams = new GpuMemoryBufferFactoryCreateGpuMemoryBufferParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Both pointers are read with nullable false, so a null bufferId or size fails
                // decoding instead of leaving a null field.
                gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.bufferId = org.chromium.gfx.mojom.GpuMemoryBufferId.decode(decoder.readPointer(8, false));
                gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.size = org.chromium.gfx.mojom.Size.decode(decoder.readPointer(16, false));
                int format = decoder.readInt(24);
                // The raw int is first checked by BufferFormat.validate and only then normalized
                // by toKnownValue; the field is written twice, and the second write is the value
                // kept.
                org.chromium.gfx.mojom.BufferFormat.validate(format);
                gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.format = format;
                gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.format = org.chromium.gfx.mojom.BufferFormat.toKnownValue(gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.format);
                int usage = decoder.readInt(28);
                // Usage, read from byte 28, goes through the same validate-then-toKnownValue
                // sequence as format.
                org.chromium.gfx.mojom.BufferUsage.validate(usage);
                gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.usage = usage;
                gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.usage = org.chromium.gfx.mojom.BufferUsage.toKnownValue(gpuMemoryBufferFactoryCreateGpuMemoryBufferParams.usage);
                return gpuMemoryBufferFactoryCreateGpuMemoryBufferParams;
            } finally {
                // Runs in finally so it is paired with the earlier decoder.increaseStackDepth() call even when a
                // nested decode or validation throws.
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            dataEncoder.encode(this.bufferId, 8, false);
            dataEncoder.encode(this.size, 16, false);
            dataEncoder.encode(this.format, 24);
            dataEncoder.encode(this.usage, 28);
        }
    }

    /**
     * Reply payload for ordinal 0, 16 bytes: the 8-byte data header followed by one non-nullable
     * pointer to the handle at offset 8.
     */
    public static final class GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] HEADERS = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader HEADER = HEADERS[0];
        public org.chromium.gfx.mojom.GpuMemoryBufferHandle bufferHandle;

        public GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams(int i) {
            super(16, i);
        }

        public GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams() {
            this(0);
        }

        public static GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams gpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams = new GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                gpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams.bufferHandle = org.chromium.gfx.mojom.GpuMemoryBufferHandle.decode(decoder.readPointer(8, false));
                return gpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.bufferHandle, 8, false);
        }
    }

    /**
     * Caller-side receiver for the create reply: the Proxy registers it through
     * acceptWithResponder, and it turns the response message back into a call on the supplied
     * callback.
     */
    public static class GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParamsForwardToCallback extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final GpuMemoryBufferFactory.CreateGpuMemoryBuffer_Response mCallback;

        public GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParamsForwardToCallback(GpuMemoryBufferFactory.CreateGpuMemoryBuffer_Response createGpuMemoryBuffer_Response) {
            this.mCallback = createGpuMemoryBuffer_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // validateHeader(0, 2) requires type 0 with flag 2; a message with another ordinal
                // or other flags is refused with false, and the callback is not called.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // Only the bufferHandle field is passed on; the rest of the decoded struct is
                // dropped.
                this.mCallback.call(GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams.deserialize(serviceMessage.getPayload()).bufferHandle);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for create. The Stub builds one per incoming request, capturing
     * the core, the responder receiver and the request id, so each call sends a reply addressed to
     * that request.
     */
    public static class GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParamsProxyToResponder implements GpuMemoryBufferFactory.CreateGpuMemoryBuffer_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied into the reply header so the caller side can match the reply to its request.
         */
        public final long mRequestId;

        public GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(org.chromium.gfx.mojom.GpuMemoryBufferHandle gpuMemoryBufferHandle) {
            GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams gpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams = new GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams();
            gpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams.bufferHandle = gpuMemoryBufferHandle;
            // Header (0, 2, mRequestId) means the request's ordinal, flag 2 and the original
            // request id; this is the header the create ForwardToCallback validates.
            this.mMessageReceiver.accept(gpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParams.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 2, 24 bytes: the data header, then two non-nullable pointers,
     * bufferHandle at 8 and sharedMemoryRegion at 16.
     */
    public static final class GpuMemoryBufferFactoryCopyGpuMemoryBufferParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] HEADERS = {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader HEADER = HEADERS[0];
        public org.chromium.gfx.mojom.GpuMemoryBufferHandle bufferHandle;
        public org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion sharedMemoryRegion;

        public GpuMemoryBufferFactoryCopyGpuMemoryBufferParams(int i) {
            super(24, i);
        }

        public GpuMemoryBufferFactoryCopyGpuMemoryBufferParams() {
            this(0);
        }

        public static GpuMemoryBufferFactoryCopyGpuMemoryBufferParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuMemoryBufferFactoryCopyGpuMemoryBufferParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GpuMemoryBufferFactoryCopyGpuMemoryBufferParams gpuMemoryBufferFactoryCopyGpuMemoryBufferParams = new GpuMemoryBufferFactoryCopyGpuMemoryBufferParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                gpuMemoryBufferFactoryCopyGpuMemoryBufferParams.bufferHandle = org.chromium.gfx.mojom.GpuMemoryBufferHandle.decode(decoder.readPointer(8, false));
                gpuMemoryBufferFactoryCopyGpuMemoryBufferParams.sharedMemoryRegion = org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion.decode(decoder.readPointer(16, false));
                return gpuMemoryBufferFactoryCopyGpuMemoryBufferParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            dataEncoder.encode(this.bufferHandle, 8, false);
            dataEncoder.encode(this.sharedMemoryRegion, 16, false);
        }
    }

    /**
     * Reply payload for ordinal 2. The boolean sits in bit 0 of the byte at offset 8, and the size
     * is 16 because mojo struct sizes are kept in 8-byte units: 8 for the header plus 8 for the
     * bool.
     */
    public static final class GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] HEADERS = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader HEADER = HEADERS[0];
        public boolean success;

        public GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams(int i) {
            super(16, i);
        }

        public GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams() {
            this(0);
        }

        public static GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams gpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams = new GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // readBoolean(8, 0) reads bit 0 of byte 8, the same position encode(success, 8, 0)
                // writes.
                gpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams.success = decoder.readBoolean(8, 0);
                return gpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.success, 8, 0);
        }
    }

    /**
     * Caller-side receiver for the copy reply; it mirrors the create one but checks ordinal 2 and
     * forwards the decoded success flag.
     */
    public static class GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParamsForwardToCallback extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final GpuMemoryBufferFactory.CopyGpuMemoryBuffer_Response mCallback;

        public GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParamsForwardToCallback(GpuMemoryBufferFactory.CopyGpuMemoryBuffer_Response copyGpuMemoryBuffer_Response) {
            this.mCallback = copyGpuMemoryBuffer_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 2 with the response flag; since the copy request went out as
                // ordinal 2, a reply stamped with another ordinal is refused.
                if (!serviceMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.mCallback.call(GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams.deserialize(serviceMessage.getPayload()).success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for copy, built by the Stub for each request with the request
     * id to echo back.
     */
    public static class GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParamsProxyToResponder implements GpuMemoryBufferFactory.CopyGpuMemoryBuffer_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean bool) {
            GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams gpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams = new GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams();
            // The Boolean is unboxed here, so the implementation must call with a non-null value.
            gpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams.success = bool.booleanValue();
            // Reply header (2, 2, mRequestId), matching validateHeader(2, 2) in the copy
            // ForwardToCallback.
            this.mMessageReceiver.accept(gpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParams.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Payload for the one-way ordinal 1, 24 bytes: the data header, then non-nullable pointers to
     * bufferId at 8 and syncToken at 16. No response struct exists for this ordinal.
     */
    public static final class GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] HEADERS = {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader HEADER = HEADERS[0];
        public org.chromium.gfx.mojom.GpuMemoryBufferId bufferId;
        public org.chromium.gpu.mojom.SyncToken syncToken;

        public GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams(int i) {
            super(24, i);
        }

        public GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams() {
            this(0);
        }

        public static GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams = new GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams.bufferId = org.chromium.gfx.mojom.GpuMemoryBufferId.decode(decoder.readPointer(8, false));
                gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams.syncToken = org.chromium.gpu.mojom.SyncToken.decode(decoder.readPointer(16, false));
                return gpuMemoryBufferFactoryDestroyGpuMemoryBufferParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            dataEncoder.encode(this.bufferId, 8, false);
            dataEncoder.encode(this.syncToken, 16, false);
        }
    }

    /**
     * Receiving side: decodes messages for the interface and calls the implementation returned by
     * getImpl(). Messages without a responder arrive at accept and those with one at
     * acceptWithResponder; both return false for anything they cannot handle.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<GpuMemoryBufferFactory> {
        public Stub(org.chromium.mojo.system.Core core, GpuMemoryBufferFactory gpuMemoryBufferFactory) {
            super(core, gpuMemoryBufferFactory);
        }

        @Override
        public boolean accept(Message message) {
            try {
                int type;
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The value passed below is 4 or 0 and never includes the 1 flag, the mirror of
                // the 5-or-1 value in acceptWithResponder. A destroy header built as MessageHeader(1) has no flags
                // and matches this path.
                int flags = 4;
                if (!header.hasFlag(4)) {
                    flags = 0;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                type = header.getType();
                // Type -2 is an interface control message; anything else must be destroyGpuMemoryBuffer.
                if (type != -2) {
                    if (type == 1) {
                        // The payload is decoded before the implementation is called, so a
                        // malformed message throws into the catch and the implementation never
                        // sees it.
                        GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams params = GpuMemoryBufferFactoryDestroyGpuMemoryBufferParams.deserialize(serviceMessage.getPayload());
                        getImpl().destroyGpuMemoryBuffer(params.bufferId, params.syncToken);
                        return true;
                    }
                    return false;
                }
                // Control messages of type -2 go to the helper together with MANAGER, and the
                // helper's boolean result becomes this method's result.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(GpuMemoryBufferFactory_Internal.MANAGER, serviceMessage);
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as false; nothing is
                // rethrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The value passed is 5 or 1, so only headers with the 1 flag reach the ordinals
                // here. The Proxy sends create and copy with flag 1, so they land here; destroy is
                // sent with no flags and goes through accept.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                GpuMemoryBufferFactoryCopyGpuMemoryBufferParams copyParams;
                switch (header.getType()) {
                    case -1:
                        // Type -1 control messages are given the responder, unlike the -2 ones
                        // handled in accept.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), GpuMemoryBufferFactory_Internal.MANAGER, serviceMessage, messageReceiver);
                    case 0:
                        GpuMemoryBufferFactoryCreateGpuMemoryBufferParams createParams = GpuMemoryBufferFactoryCreateGpuMemoryBufferParams.deserialize(serviceMessage.getPayload());
                        // The responder captures header.getRequestId() before the implementation
                        // runs, so the reply reuses that id whenever the callback is eventually
                        // called.
                        getImpl().createGpuMemoryBuffer(createParams.bufferId, createParams.size, createParams.format, createParams.usage, new GpuMemoryBufferFactoryCreateGpuMemoryBufferResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    // Copy is ordinal 2; ordinal 1 has no case here, because destroy is one-way
                    // and is expected through accept.
                    case 2:
                        copyParams = GpuMemoryBufferFactoryCopyGpuMemoryBufferParams.deserialize(serviceMessage.getPayload());
                        getImpl().copyGpuMemoryBuffer(copyParams.bufferHandle, copyParams.sharedMemoryRegion, new GpuMemoryBufferFactoryCopyGpuMemoryBufferResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    // Any other ordinal, including a destroy message sent with the response flag,
                    // is refused without touching the implementation.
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
     * Instances carry no state; all members are static.
     */
    public GpuMemoryBufferFactory_Internal() {
    }
}
