/*
 * Carries BlobRegistry calls over Mojo message pipes. Each of the four calls has a params Struct
 * that fixes its wire layout by byte offset. The three calls with replies also get a response
 * Struct, a ProxyToResponder used on the service side and a ForwardToCallback used on the client
 * side. On the client, Proxy fills a params struct, serializes it under a header naming the call's
 * ordinal, and hands it to the message receiver. On the service side, Stub checks the header,
 * decodes the params and calls the implementation with a ProxyToResponder, which later sends the
 * reply under the same ordinal and request id to the ForwardToCallback that runs the caller's
 * callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.url.internal.mojom.Origin;

class BlobRegistry_Internal {
    /**
     * Factory the bindings use to build a Proxy or Stub for this interface; the Stub also passes
     * it to InterfaceControlMessagesHelper so control messages are answered for this interface's
     * name and version.
     */
    public static final Interface.Manager<BlobRegistry, BlobRegistry.Proxy> MANAGER = new Interface.Manager<BlobRegistry, BlobRegistry.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.BlobRegistry";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the params structs, where each VERSION_ARRAY holds a single header
            // whose version is 0.
            return 0;
        }

        @Override
        public BlobRegistry[] buildArray(int size) {
            return new BlobRegistry[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, BlobRegistry impl) {
            return new Stub(core, impl);
        }
    };

    public BlobRegistry_Internal() {}

    /**
     * Payload of the one-way bindOrigin call, ordinal 3, in 24 bytes: an 8-byte struct header, the
     * origin pointer at offset 8 and the associated request at offset 16, both non-nullable.
     */
    public static final class BlobRegistryUrlStoreForOriginParams extends Struct {
        /**
         * Accepted header size per version; readAndValidateDataHeader checks incoming headers
         * against this array, and encode writes DEFAULT_STRUCT_INFO.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceRequestNotSupported request;
        public Origin origin;

        public BlobRegistryUrlStoreForOriginParams(int version) {
            super(24, version);
        }

        public BlobRegistryUrlStoreForOriginParams() {
            this(0);
        }

        public static BlobRegistryUrlStoreForOriginParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryUrlStoreForOriginParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so a DeserializationException
            // from any read still leaves the decoder's depth balanced.
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the header is kept on the new struct instead of assuming
                // 0.
                BlobRegistryUrlStoreForOriginParams result = new BlobRegistryUrlStoreForOriginParams(si0.elementsOrVersion);
                // Origin is stored out of line: readPointer returns a decoder positioned at the
                // pointed-to struct, and Origin.decode reads from there.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.origin = Origin.decode(decoder1);
                result.request = decoder0.readAssociatedInterfaceRequestNotSupported(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes this struct's header and returns an encoder for its
            // body; the offsets used below must match the ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.origin, 8, false);
            encoder0.encode(this.request, 16, false);
        }
    }

    /**
     * Payload of register, ordinal 0, in 48 bytes: header, the Blob request handle at 8, the uuid,
     * contentType and contentDisposition string pointers at 16, 24 and 32, and the elements array
     * pointer at 40.
     */
    public static final class BlobRegistryRegisterParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<Blob> blob;
        public String uuid;
        public String contentType;
        public String contentDisposition;
        public DataElement[] elements;

        public BlobRegistryRegisterParams(int version) {
            super(48, version);
        }

        public BlobRegistryRegisterParams() {
            this(0);
        }

        public static BlobRegistryRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BlobRegistryRegisterParams result = new BlobRegistryRegisterParams(si0.elementsOrVersion);
                result.blob = decoder0.readInterfaceRequest(8, false);
                result.uuid = decoder0.readString(16, false);
                result.contentType = decoder0.readString(24, false);
                result.contentDisposition = decoder0.readString(32, false);
                Decoder decoder1 = decoder0.readPointer(40, false);
                // -1 means no fixed element count is required, so the count comes from the array
                // header itself.
                DataHeader si1 = decoder1.readDataHeaderForUnionArray(-1);
                result.elements = new DataElement[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // Each union takes 16 bytes after the 8-byte array header, so element i sits
                    // at 8 + 16 * i; element 2, for example, starts at byte 40 of the array.
                    result.elements[i1] = DataElement.decode(decoder1, (i1 * 16) + 8);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blob, 8, false);
            encoder0.encode(this.uuid, 16, false);
            encoder0.encode(this.contentType, 24, false);
            encoder0.encode(this.contentDisposition, 32, false);
            // The local copy serves only the null check; the loop below reads this.elements again
            // on each pass.
            DataElement[] dataElementArr = this.elements;
            if (dataElementArr != null) {
                // Writes the array header with the element count and points offset 40 at it,
                // returning an encoder for the array body that uses the same 8 + 16 * i positions
                // decode reads.
                Encoder encoder1 = encoder0.encodeUnionArray(dataElementArr.length, 40, -1);
                int i = 0;
                while (true) {
                    DataElement[] dataElementArr2 = this.elements;
                    if (i >= dataElementArr2.length) {
                        // Returning here ends encode once every element is written; no field
                        // follows the array in this struct.
                        return;
                    }
                    encoder1.encode(dataElementArr2[i], (i * 16) + 8, false);
                    i++;
                }
            } else {
                // A null array is written as a null pointer, passing false for the nullable flag
                // as the other fields do.
                encoder0.encodeNullPointer(40, false);
            }
        }
    }

    /**
     * The register reply carries no fields, only the 8-byte header, so its ForwardToCallback runs
     * the callback without decoding a payload.
     */
    public static final class BlobRegistryRegisterResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BlobRegistryRegisterResponseParams(int version) {
            super(8, version);
        }

        public BlobRegistryRegisterResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // The returned encoder is not kept because there is no body to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Service-side reply path for register: the Stub builds one per request, and call() sends the
     * empty reply back through the responder, tagged with that request's id.
     */
    public static class BlobRegistryRegisterResponseParamsProxyToResponder implements BlobRegistry.Register_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public BlobRegistryRegisterResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.BlobRegistry.Register_Response
        public void call() {
            BlobRegistryRegisterResponseParams _response = new BlobRegistryRegisterResponseParams();
            // Type 0 and flags 6 must equal the pair
            // BlobRegistryRegisterResponseParamsForwardToCallback validates; the request id lets
            // the client match this reply to its call.
            ServiceMessage packMessage = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 6, this.mRequestId));
            this.mReceiver.accept(packMessage);
        }
    }

    /**
     * Client-side receiver for the register reply; Proxy.register passes one to
     * acceptWithResponder, wrapping the caller's callback.
     */
    public static class BlobRegistryRegisterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final BlobRegistry.Register_Response mCallback;

        public BlobRegistryRegisterResponseParamsForwardToCallback(BlobRegistry.Register_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A reply that fails validateHeader against type 0 and flags 6 is refused, and the
                // callback is not run.
                if (!header.validateHeader(0, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Payload of registerFromStream, ordinal 1, in 48 bytes: uuid and contentType pointers at 8
     * and 16, the 64-bit size at 24, the data pipe consumer handle at 32 and the associated slot
     * at 36. The wire order differs from the Proxy method's argument order; only these offsets
     * matter.
     */
    public static final class BlobRegistryRegisterFromStreamParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported associated;
        public String uuid;
        public String contentType;
        public long size;
        public DataPipe.ConsumerHandle stream;

        public BlobRegistryRegisterFromStreamParams(int version) {
            super(48, version);
            // Starts as InvalidHandle.INSTANCE rather than null, so a struct whose stream was
            // never set still holds a handle object to encode.
            this.stream = InvalidHandle.INSTANCE;
        }

        public BlobRegistryRegisterFromStreamParams() {
            this(0);
        }

        public static BlobRegistryRegisterFromStreamParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterFromStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BlobRegistryRegisterFromStreamParams result = new BlobRegistryRegisterFromStreamParams(si0.elementsOrVersion);
                result.uuid = decoder0.readString(8, false);
                result.contentType = decoder0.readString(16, false);
                result.size = decoder0.readLong(24);
                result.stream = decoder0.readConsumerHandle(32, false);
                // Read with nullable true, unlike every other field in this struct, so an absent
                // value is accepted at offset 36.
                result.associated = decoder0.readAssociatedServiceInterfaceNotSupported(36, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.uuid, 8, false);
            encoder0.encode(this.contentType, 16, false);
            encoder0.encode(this.size, 24);
            encoder0.encode(this.stream, 32, false);
            encoder0.encode(this.associated, 36, true);
        }
    }

    /**
     * Reply of registerFromStream in 16 bytes: one nullable pointer at offset 8 to a
     * SerializedBlob.
     */
    public static final class BlobRegistryRegisterFromStreamResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerializedBlob blob;

        public BlobRegistryRegisterFromStreamResponseParams(int version) {
            super(16, version);
        }

        public BlobRegistryRegisterFromStreamResponseParams() {
            this(0);
        }

        public static BlobRegistryRegisterFromStreamResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterFromStreamResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BlobRegistryRegisterFromStreamResponseParams result = new BlobRegistryRegisterFromStreamResponseParams(si0.elementsOrVersion);
                // Read with nullable true, so a reply without a blob pointer is accepted.
                Decoder decoder1 = decoder0.readPointer(8, true);
                result.blob = SerializedBlob.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The true flag lets blob be null when the reply is written.
            encoder0.encode(this.blob, 8, true);
        }
    }

    /**
     * Service-side reply path for registerFromStream; call wraps the SerializedBlob the
     * implementation passes in the response struct and sends it tagged with the request id.
     */
    public static class BlobRegistryRegisterFromStreamResponseParamsProxyToResponder implements BlobRegistry.RegisterFromStream_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public BlobRegistryRegisterFromStreamResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.BlobRegistry.RegisterFromStream_Response
        public void call(SerializedBlob blob) {
            BlobRegistryRegisterFromStreamResponseParams _response = new BlobRegistryRegisterFromStreamResponseParams();
            _response.blob = blob;
            // Flags here are 2, not the 6 the other two replies use; the matching
            // ForwardToCallback validates type 1 with flags 2, so both sides must change together.
            ServiceMessage packMessage = _response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            this.mReceiver.accept(packMessage);
        }
    }

    public static class BlobRegistryRegisterFromStreamResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final BlobRegistry.RegisterFromStream_Response mCallback;

        public BlobRegistryRegisterFromStreamResponseParamsForwardToCallback(BlobRegistry.RegisterFromStream_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                // Unlike the other two replies, this one has a body, so the payload is decoded
                // before the callback receives the blob.
                BlobRegistryRegisterFromStreamResponseParams response = BlobRegistryRegisterFromStreamResponseParams.deserialize(messageWithHeader.getPayload());
                this.mCallback.call(response.blob);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Payload of getBlobFromUuid, ordinal 2, in 24 bytes: the Blob request handle at 8 and the
     * uuid string pointer at 16.
     */
    public static final class BlobRegistryGetBlobFromUuidParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<Blob> blob;
        public String uuid;

        public BlobRegistryGetBlobFromUuidParams(int version) {
            super(24, version);
        }

        public BlobRegistryGetBlobFromUuidParams() {
            this(0);
        }

        public static BlobRegistryGetBlobFromUuidParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryGetBlobFromUuidParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BlobRegistryGetBlobFromUuidParams result = new BlobRegistryGetBlobFromUuidParams(si0.elementsOrVersion);
                result.blob = decoder0.readInterfaceRequest(8, false);
                result.uuid = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blob, 8, false);
            encoder0.encode(this.uuid, 16, false);
        }
    }

    /**
     * Empty reply of getBlobFromUuid, holding only the 8-byte header.
     */
    public static final class BlobRegistryGetBlobFromUuidResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BlobRegistryGetBlobFromUuidResponseParams(int version) {
            super(8, version);
        }

        public BlobRegistryGetBlobFromUuidResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    public static class BlobRegistryGetBlobFromUuidResponseParamsProxyToResponder implements BlobRegistry.GetBlobFromUuid_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public BlobRegistryGetBlobFromUuidResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.BlobRegistry.GetBlobFromUuid_Response
        public void call() {
            BlobRegistryGetBlobFromUuidResponseParams _response = new BlobRegistryGetBlobFromUuidResponseParams();
            // Type 2 with flags 6; BlobRegistryGetBlobFromUuidResponseParamsForwardToCallback
            // checks the same pair.
            ServiceMessage packMessage = _response.serializeWithHeader(this.mCore, new MessageHeader(2, 6, this.mRequestId));
            this.mReceiver.accept(packMessage);
        }
    }

    public static class BlobRegistryGetBlobFromUuidResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final BlobRegistry.GetBlobFromUuid_Response mCallback;

        public BlobRegistryGetBlobFromUuidResponseParamsForwardToCallback(BlobRegistry.GetBlobFromUuid_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Checking the type as well as the flags keeps a reply for another ordinal from
                // running this callback.
                if (!header.validateHeader(2, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Client side. The first three methods expect a reply and are sent through acceptWithResponder with a
     * ForwardToCallback wrapping the caller's callback. bindOrigin is one-way and takes no
     * callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BlobRegistry.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.BlobRegistry
        public void register(InterfaceRequest<Blob> blob, String uuid, String contentType, String contentDisposition, DataElement[] elements, BlobRegistry.Register_Response callback) {
            BlobRegistryRegisterParams _message = new BlobRegistryRegisterParams();
            _message.blob = blob;
            _message.uuid = uuid;
            _message.contentType = contentType;
            _message.contentDisposition = contentDisposition;
            _message.elements = elements;
            // Header type 0, flags 1 and request id 0; flags 1 is the value
            // Stub.acceptWithResponder requires when bit 4 is clear.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new BlobRegistryRegisterResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.BlobRegistry
        public void registerFromStream(String uuid, String contentType, long size, DataPipe.ConsumerHandle stream, AssociatedInterfaceNotSupported associated, BlobRegistry.RegisterFromStream_Response callback) {
            BlobRegistryRegisterFromStreamParams _message = new BlobRegistryRegisterFromStreamParams();
            _message.uuid = uuid;
            _message.contentType = contentType;
            _message.size = size;
            _message.stream = stream;
            _message.associated = associated;
            // Same pattern with ordinal 1; here the ForwardToCallback decodes a SerializedBlob
            // reply before calling back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new BlobRegistryRegisterFromStreamResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.BlobRegistry
        public void getBlobFromUuid(InterfaceRequest<Blob> blob, String uuid, BlobRegistry.GetBlobFromUuid_Response callback) {
            BlobRegistryGetBlobFromUuidParams _message = new BlobRegistryGetBlobFromUuidParams();
            _message.blob = blob;
            _message.uuid = uuid;
            // Ordinal 2; the reply is empty, so the callback receives no arguments.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new BlobRegistryGetBlobFromUuidResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.BlobRegistry
        public void bindOrigin(Origin origin, AssociatedInterfaceRequestNotSupported request) {
            BlobRegistryUrlStoreForOriginParams _message = new BlobRegistryUrlStoreForOriginParams();
            _message.origin = origin;
            _message.request = request;
            // One-way send through accept rather than acceptWithResponder, so the Stub must accept ordinal 3 in its accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }
    }

    /**
     * Service side with two entry points. acceptWithResponder handles messages that carry a responder: ordinals 0
     * to 2 and control type -1. accept handles one-way messages: ordinal 3 and control type -2. A
     * known ordinal arriving at the wrong entry point is refused like an unknown one.
     */
    public static final class Stub extends Interface.Stub<BlobRegistry> {
        public Stub(Core core, BlobRegistry impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages expecting a response must carry the matching header flags.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Control messages of type -1 are answered by the helper using MANAGER and are
                // never forwarded to the implementation.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), BlobRegistry_Internal.MANAGER, messageWithHeader, responder);
                }
                if (type == 0) {
                    BlobRegistryRegisterParams data = BlobRegistryRegisterParams.deserialize(messageWithHeader.getPayload());
                    // The ProxyToResponder keeps the responder and request id, so the
                    // implementation may reply later by calling it; the Stub returns true as soon
                    // as the call is handed off.
                    getImpl().register(data.blob, data.uuid, data.contentType, data.contentDisposition, data.elements,
                            new BlobRegistryRegisterResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                    return true;
                }
                if (type == 1) {
                    BlobRegistryRegisterFromStreamParams data = BlobRegistryRegisterFromStreamParams.deserialize(messageWithHeader.getPayload());
                    getImpl().registerFromStream(data.uuid, data.contentType, data.size, data.stream, data.associated,
                            new BlobRegistryRegisterFromStreamResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                    return true;
                }
                if (type == 2) {
                    BlobRegistryGetBlobFromUuidParams data = BlobRegistryGetBlobFromUuidParams.deserialize(messageWithHeader.getPayload());
                    getImpl().getBlobFromUuid(data.blob, data.uuid,
                            new BlobRegistryGetBlobFromUuidResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                // Malformed payloads are logged to standard error and refused, and the
                // implementation is not called for them.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepted flags differ from acceptWithResponder's, since one-way messages carry no responder.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type == -2) {
                    // Type -2 control messages go to handleRunOrClosePipe, which takes no
                    // responder.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(BlobRegistry_Internal.MANAGER, messageWithHeader);
                }
                if (type != 3) {
                    return false;
                }
                BlobRegistryUrlStoreForOriginParams data = BlobRegistryUrlStoreForOriginParams.deserialize(messageWithHeader.getPayload());
                // bindOrigin receives no reply object, so nothing is sent back for ordinal 3.
                getImpl().bindOrigin(data.origin, data.request);
                return true;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
