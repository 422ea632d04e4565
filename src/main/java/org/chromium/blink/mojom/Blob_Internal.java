/*
 * Serializes and dispatches the eight messages of the blink.mojom.Blob interface over Mojo. There
 * is one Struct subclass per request or reply payload, a Proxy that turns Blob calls into
 * messages, a Stub that turns incoming messages back into calls on a Blob implementation, and
 * BLOB_MANAGER, which builds both. Each struct writes its fields at fixed byte offsets after an
 * 8-byte data header and reads them back from the same offsets. One-way calls use ordinals 0 to 4
 * with no header flags. Calls with a reply use ordinals 5 to 7 with flag 1, and their replies come
 * back through a ForwardToCallback on the caller side, fed by a ProxyToResponder on the
 * implementation side.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.network.mojom.DataPipeGetter;
import org.chromium.network.mojom.HttpRequestHeaders;
import org.chromium.network.mojom.UrlLoader;
import org.chromium.network.mojom.UrlLoaderClient;

/**
 * Holder for the wire types; the Proxy, Stub and manager defined here are what callers reach
 * through BLOB_MANAGER, while the param structs are only exchanged between them.
 */
class Blob_Internal {
    /**
     * Payload of ordinal 1 (getDataPipe): a single interface request, stored as a 4-byte handle at
     * offset 8 and padded to a 16-byte struct.
     */
    public static final class BlobAsDataPipeGetterParams extends Struct {

        /**
         * The only accepted layout is 16 bytes, version 0; readAndValidateDataHeader rejects
         * headers that do not fit this table.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Non-nullable on the wire: both encode and decode pass false, so a missing handle fails
         * serialization instead of arriving as null.
         */
        public InterfaceRequest<DataPipeGetter> request;

        public BlobAsDataPipeGetterParams(int version) {
            super(16, version);
        }

        public BlobAsDataPipeGetterParams() {
            this(0);
        }

        /**
         * Returns null only when given no decoder; otherwise it either returns a fully read struct
         * or throws DeserializationException from the header check or a field read.
         */
        public static BlobAsDataPipeGetterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Counts nesting so deeply nested payloads can be refused; the finally block undoes
            // the count even when a read throws, keeping the decoder's depth balanced for the
            // caller.
            decoder0.increaseStackDepth();
            try {
                // elementsOrVersion holds the struct version for a struct header, which the
                // constructor records so the object knows which layout it came from.
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobAsDataPipeGetterParams result = new BlobAsDataPipeGetterParams(readAndValidateDataHeader);
                // Offset 8 is the first byte after the 8-byte data header; it must match the
                // offset used in encode.
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message payload in a fresh Decoder, so each call parses from the start of that
         * payload.
         */
        public static BlobAsDataPipeGetterParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 16-byte, version-0 header and returns an encoder positioned at this
            // struct's data, against which the field offsets below are measured.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.request, 8, false);
        }
    }

    /**
     * Payload of ordinal 0 (clone): same 16-byte layout as the data-pipe request, with a Blob
     * interface request at offset 8 that the implementation binds to a new endpoint.
     */
    public static final class BlobCloneParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<Blob> request;

        public BlobCloneParams(int version) {
            super(16, version);
        }

        public BlobCloneParams() {
            this(0);
        }

        public static BlobCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobCloneParams result = new BlobCloneParams(readAndValidateDataHeader);
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobCloneParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.request, 8, false);
        }
    }

    /**
     * Payload of ordinal 6 (captureSnapshot), which carries no arguments, so the struct is just
     * its 8-byte header.
     */
    public static final class BlobCaptureSnapshotParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BlobCaptureSnapshotParams(int version) {
            super(8, version);
        }

        public BlobCaptureSnapshotParams() {
            this(0);
        }

        public static BlobCaptureSnapshotParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Reading the header still validates size and version, which is why the Stub
                // decodes this struct even though it discards the result.
                return new BlobCaptureSnapshotParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobCaptureSnapshotParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only the header is written; the returned encoder is not needed because there are no
            // fields.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply to captureSnapshot: size as a 64-bit value at offset 8 and a pointer to a Time struct
     * at offset 16, giving 8 + 8 + 8 = 24 bytes.
     */
    public static final class BlobCaptureSnapshotResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Time lastModified;

        public long size;

        public BlobCaptureSnapshotResponseParams(int version) {
            super(24, version);
        }

        public BlobCaptureSnapshotResponseParams() {
            this(0);
        }

        public static BlobCaptureSnapshotResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobCaptureSnapshotResponseParams result = new BlobCaptureSnapshotResponseParams(readAndValidateDataHeader);
                // Fields are read in offset order here, while the Java fields are declared
                // alphabetically; only the offsets tie encode and decode together.
                result.size = decoder0.readLong(8);
                // Nullable pointer: a zero pointer decodes to a null lastModified, and encode
                // writes null back the same way.
                result.lastModified = Time.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobCaptureSnapshotResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.size, 8);
            encoder1.encode(this.lastModified, 16, true);
        }
    }

    /**
     * Payload of ordinal 7 (getInternalUuid); like the snapshot request it has no fields and is
     * header only.
     */
    public static final class BlobGetInternalUuidParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BlobGetInternalUuidParams(int version) {
            super(8, version);
        }

        public BlobGetInternalUuidParams() {
            this(0);
        }

        public static BlobGetInternalUuidParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new BlobGetInternalUuidParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobGetInternalUuidParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply to getInternalUuid: one string pointer at offset 8, for a 16-byte struct.
     */
    public static final class BlobGetInternalUuidResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String uuid;

        public BlobGetInternalUuidResponseParams(int version) {
            super(16, version);
        }

        public BlobGetInternalUuidResponseParams() {
            this(0);
        }

        public static BlobGetInternalUuidResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobGetInternalUuidResponseParams result = new BlobGetInternalUuidResponseParams(readAndValidateDataHeader);
                // Non-nullable string: a null pointer in the payload throws
                // DeserializationException, and encoding a null uuid is likewise refused.
                result.uuid = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobGetInternalUuidResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.uuid, 8, false);
        }
    }

    /**
     * Payload of ordinal 4 (openLoader). The request handle sits at offset 8 with 4 bytes of
     * padding. The url pointer is at 16, the headers pointer at 24, and the client interface
     * (handle plus version, 8 bytes) at 32, ending at 40.
     */
    public static final class BlobLoadParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UrlLoaderClient client;

        public HttpRequestHeaders headers;

        public InterfaceRequest<UrlLoader> request;

        public String url;

        public BlobLoadParams(int version) {
            super(40, version);
        }

        public BlobLoadParams() {
            this(0);
        }

        public static BlobLoadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobLoadParams result = new BlobLoadParams(readAndValidateDataHeader);
                // Every field of this struct is non-nullable, so a message missing any of them is
                // rejected before the implementation sees it.
                result.request = decoder0.readInterfaceRequest(8, false);
                result.url = decoder0.readString(16, false);
                result.headers = HttpRequestHeaders.decode(decoder0.readPointer(24, false));
                // Interface fields need the manager so the decoder can build a UrlLoaderClient
                // proxy around the received handle.
                result.client = decoder0.readServiceInterface(32, false, UrlLoaderClient.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobLoadParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.request, 8, false);
            encoder1.encode(this.url, 16, false);
            encoder1.encode(this.headers, 24, false);
            encoder1.encode(this.client, 32, false, UrlLoaderClient.MANAGER);
        }
    }

    /**
     * Payload of ordinal 2 (readAll): the producer handle takes 4 bytes at offset 8 and the
     * optional reader client 8 bytes at 12, so 8 + 4 + 8 = 20 is rounded up to 24.
     */
    public static final class BlobReadAllParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BlobReaderClient readerClient;

        /**
         * Starts as the invalid-handle object rather than null, so an unset pipe is still a handle
         * value; the Proxy overwrites it with the caller's pipe.
         */
        public DataPipe.ProducerHandle pipe = InvalidHandle.INSTANCE;

        public BlobReadAllParams(int version) {
            super(24, version);
        }

        public BlobReadAllParams() {
            this(0);
        }

        public static BlobReadAllParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobReadAllParams result = new BlobReadAllParams(readAndValidateDataHeader);
                // The pipe is required (nullable false), unlike the reader client, which may be
                // absent.
                result.pipe = decoder0.readProducerHandle(8, false);
                // Offset 12 follows the 4-byte handle directly without padding, because interface
                // fields need only 4-byte alignment.
                result.readerClient = decoder0.readServiceInterface(12, true, BlobReaderClient.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobReadAllParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.pipe, 8, false);
            encoder1.encode(this.readerClient, 12, true, BlobReaderClient.MANAGER);
        }
    }

    /**
     * Payload of ordinal 3 (readRange). offset and length are 64-bit values at 8 and 16, the pipe
     * handle takes 4 bytes at 24, and the reader client 8 bytes at 28; that ends at 36, rounded up
     * to 40.
     */
    public static final class BlobReadRangeParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long length;

        public long offset;

        public BlobReaderClient readerClient;

        public DataPipe.ProducerHandle pipe = InvalidHandle.INSTANCE;

        public BlobReadRangeParams(int version) {
            super(40, version);
        }

        public BlobReadRangeParams() {
            this(0);
        }

        public static BlobReadRangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobReadRangeParams result = new BlobReadRangeParams(readAndValidateDataHeader);
                // offset and length are passed through as raw signed longs; no range or sign check
                // is made in this code.
                result.offset = decoder0.readLong(8);
                result.length = decoder0.readLong(16);
                result.pipe = decoder0.readProducerHandle(24, false);
                // Nullable, so a readRange without a reader client decodes with readerClient null.
                result.readerClient = decoder0.readServiceInterface(28, true, BlobReaderClient.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobReadRangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.offset, 8);
            encoder1.encode(this.length, 16);
            encoder1.encode(this.pipe, 24, false);
            encoder1.encode(this.readerClient, 28, true, BlobReaderClient.MANAGER);
        }
    }

    /**
     * Payload of ordinal 5 (readSideData), header only like the other argument-less requests.
     */
    public static final class BlobReadSideDataParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BlobReadSideDataParams(int version) {
            super(8, version);
        }

        public BlobReadSideDataParams() {
            this(0);
        }

        public static BlobReadSideDataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new BlobReadSideDataParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobReadSideDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply to readSideData: a BigBuffer union stored inline in 16 bytes at offset 8, for 8 + 16 =
     * 24 bytes.
     */
    public static final class BlobReadSideDataResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigBuffer data;

        public BlobReadSideDataResponseParams(int version) {
            super(24, version);
        }

        public BlobReadSideDataResponseParams() {
            this(0);
        }

        public static BlobReadSideDataResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readAndValidateDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                BlobReadSideDataResponseParams result = new BlobReadSideDataResponseParams(readAndValidateDataHeader);
                // Unions are decoded in place from the offset, not through a pointer, so this call
                // takes the decoder and offset rather than readPointer.
                result.data = BigBuffer.decode(decoder0, 8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BlobReadSideDataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Encoded as nullable, so a null data writes an empty union slot rather than failing.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.data, 8, true);
        }
    }

    /**
     * Caller-side reply handler for captureSnapshot, registered with the Proxy's
     * acceptWithResponder. It turns the reply message back into a callback call.
     */
    public static class BlobCaptureSnapshotResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Blob.CaptureSnapshot_Response callback;

        public BlobCaptureSnapshotResponseParamsForwardToCallback(Blob.CaptureSnapshot_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 6 with flags exactly 6, the flags the matching
                // ProxyToResponder writes; any other header returns false and the callback is not
                // run.
                if (!messageWithHeader.getHeader().validateHeader(6, 6)) {
                    return false;
                }
                BlobCaptureSnapshotResponseParams response = BlobCaptureSnapshotResponseParams.decodeMessage(messageWithHeader.getPayload());
                // size is boxed to Long because the callback interface takes an object type;
                // lastModified may be null.
                this.callback.call(Long.valueOf(response.size), response.lastModified);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side reply sender for captureSnapshot. It keeps the Core, the responder and
     * the request id from the incoming message so the reply can be matched to its request.
     */
    public static class BlobCaptureSnapshotResponseParamsProxyToResponder implements Blob.CaptureSnapshot_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public BlobCaptureSnapshotResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Long size, Time lastModified) {
            BlobCaptureSnapshotResponseParams response = new BlobCaptureSnapshotResponseParams();
            // Unboxing means size must not be null; a null here throws NullPointerException before
            // anything is sent.
            response.size = size.longValue();
            response.lastModified = lastModified;
            // Reuses the caller's request id and flags 6, which the ForwardToCallback above checks
            // for, so the reply reaches the callback that sent the request.
            this.receiver.accept(response.serializeWithHeader(this.core, new MessageHeader(6, 6, this.requestId)));
        }
    }

    /**
     * Caller-side reply handler for getInternalUuid; it passes the decoded uuid string to the
     * user's callback.
     */
    public static class BlobGetInternalUuidResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Blob.GetInternalUuid_Response callback;

        public BlobGetInternalUuidResponseParamsForwardToCallback(Blob.GetInternalUuid_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 7 with flags 2: a plain reply, matching the header written by
                // BlobGetInternalUuidResponseParamsProxyToResponder.
                if (!messageWithHeader.getHeader().validateHeader(7, 2)) {
                    return false;
                }
                BlobGetInternalUuidResponseParams response = BlobGetInternalUuidResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.callback.call(response.uuid);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side reply sender for getInternalUuid; each call builds and sends one reply
     * message.
     */
    public static class BlobGetInternalUuidResponseParamsProxyToResponder implements Blob.GetInternalUuid_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public BlobGetInternalUuidResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String uuid) {
            BlobGetInternalUuidResponseParams response = new BlobGetInternalUuidResponseParams();
            response.uuid = uuid;
            // The uuid must be non-null, because the struct encodes it as a non-nullable string.
            this.receiver.accept(response.serializeWithHeader(this.core, new MessageHeader(7, 2, this.requestId)));
        }
    }

    /**
     * Caller-side reply handler for readSideData; a reply carrying an empty data union reaches the
     * callback with null data.
     */
    public static class BlobReadSideDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Blob.ReadSideData_Response callback;

        public BlobReadSideDataResponseParamsForwardToCallback(Blob.ReadSideData_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 5 with flags 2; the same pair must be written by the responder below.
                if (!messageWithHeader.getHeader().validateHeader(5, 2)) {
                    return false;
                }
                BlobReadSideDataResponseParams response = BlobReadSideDataResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.callback.call(response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side reply sender for readSideData, built by the Stub for each incoming
     * request.
     */
    public static class BlobReadSideDataResponseParamsProxyToResponder implements Blob.ReadSideData_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public BlobReadSideDataResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(BigBuffer data) {
            BlobReadSideDataResponseParams response = new BlobReadSideDataResponseParams();
            response.data = data;
            // Sends the reply through the responder handed to the Stub, tagged with the original
            // request id.
            this.receiver.accept(response.serializeWithHeader(this.core, new MessageHeader(5, 2, this.requestId)));
        }
    }

    /**
     * Client-side Blob. Each method packs its arguments into the matching param struct, serializes
     * it with a header carrying the ordinal, and hands it to the proxy handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Blob.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void captureSnapshot(Blob.CaptureSnapshot_Response callback) {
            Struct _message = new BlobCaptureSnapshotParams();
            // Flag 1 asks for a reply, and the request id is passed as 0. The ForwardToCallback
            // given alongside receives the reply message when it arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0L)), new BlobCaptureSnapshotResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clone(InterfaceRequest<Blob> request) {
            BlobCloneParams _message = new BlobCloneParams();
            _message.request = request;
            // One-way: MessageHeader(0) sets only the ordinal, so accept is used and no reply is
            // expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void getDataPipe(InterfaceRequest<DataPipeGetter> request) {
            BlobAsDataPipeGetterParams _message = new BlobAsDataPipeGetterParams();
            _message.request = request;
            // Ordinal 1, one-way; the passed request is moved into the message and the Stub hands
            // it to getDataPipe.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void getInternalUuid(Blob.GetInternalUuid_Response callback) {
            Struct _message = new BlobGetInternalUuidParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)), new BlobGetInternalUuidResponseParamsForwardToCallback(callback));
        }

        @Override
        public void openLoader(InterfaceRequest<UrlLoader> request, String url, HttpRequestHeaders headers, UrlLoaderClient client) {
            BlobLoadParams _message = new BlobLoadParams();
            _message.request = request;
            _message.url = url;
            _message.headers = headers;
            _message.client = client;
            // Ordinal 4, one-way. url, headers and client are all non-nullable in BlobLoadParams,
            // so passing null for any of them makes serialization fail.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void readAll(DataPipe.ProducerHandle pipe, BlobReaderClient readerClient) {
            BlobReadAllParams _message = new BlobReadAllParams();
            _message.pipe = pipe;
            _message.readerClient = readerClient;
            // Ordinal 2, one-way; readerClient may be null, but pipe may not.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void readRange(long offset, long length, DataPipe.ProducerHandle pipe, BlobReaderClient readerClient) {
            BlobReadRangeParams _message = new BlobReadRangeParams();
            _message.offset = offset;
            _message.length = length;
            _message.pipe = pipe;
            _message.readerClient = readerClient;
            // Ordinal 3, one-way; for example offset 10 and length 5 are written as the longs at
            // offsets 8 and 16 of the payload.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void readSideData(Blob.ReadSideData_Response callback) {
            Struct _message = new BlobReadSideDataParams();
            // Ordinal 5 with flag 1; the reply is decoded by
            // BlobReadSideDataResponseParamsForwardToCallback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)), new BlobReadSideDataResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side dispatcher: it checks each incoming header, decodes the payload for that
     * ordinal and calls the matching method on the wrapped Blob.
     */
    public static final class Stub extends Interface.Stub<Blob> {

        public Stub(Core core, Blob impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; both forms are accepted.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only one-way ordinals 0 to 4 and the control ordinal -2 are handled here. A
                // reply-bearing ordinal arriving without a responder falls to default and is
                // refused.
                switch(header.getType()) {
                    case -2:
                        // Negative ordinals are interface control messages, answered by the
                        // bindings helper rather than the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(Blob_Internal.BLOB_MANAGER, messageWithHeader);
                    case 0:
                        // Decoding before the call means the implementation never sees a message
                        // that fails validation; the exception jumps to the catch below instead.
                        BlobCloneParams data = BlobCloneParams.decodeMessage(messageWithHeader.getPayload());
                        ((Blob) getImpl()).clone(data.request);
                        return true;
                    case 1:
                        BlobAsDataPipeGetterParams data2 = BlobAsDataPipeGetterParams.decodeMessage(messageWithHeader.getPayload());
                        ((Blob) getImpl()).getDataPipe(data2.request);
                        return true;
                    case 2:
                        BlobReadAllParams data3 = BlobReadAllParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().readAll(data3.pipe, data3.readerClient);
                        return true;
                    case 3:
                        BlobReadRangeParams data4 = BlobReadRangeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().readRange(data4.offset, data4.length, data4.pipe, data4.readerClient);
                        return true;
                    case 4:
                        BlobLoadParams data5 = BlobLoadParams.decodeMessage(messageWithHeader.getPayload());
                        ((Blob) getImpl()).openLoader(data5.request, data5.url, data5.headers, data5.client);
                        return true;
                    // Unknown ordinals return false, which tells the caller of accept that the
                    // message was not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed and reported as unhandled rather than thrown to the
                // pipe's reader.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires flag 1, optionally with sync flag 4, so values 1 and 5 pass; a one-way
                // header is refused here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control message -1 also expects a reply, so it gets the responder as well as
                    // the manager.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), Blob_Internal.BLOB_MANAGER, messageWithHeader, responder);
                    case 5:
                        // The result is discarded because the request has no fields; decoding
                        // still validates the header and may throw.
                        BlobReadSideDataParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation may call the responder later; the request id is
                        // copied now because the header is not kept.
                        getImpl().readSideData(new BlobReadSideDataResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 6:
                        BlobCaptureSnapshotParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().captureSnapshot(new BlobCaptureSnapshotResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 7:
                        BlobGetInternalUuidParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getInternalUuid(new BlobGetInternalUuidResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    // Ordinals 0 to 4 are not answered here; they are one-way and belong to
                    // accept.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public Blob_Internal() {
    }

    /**
     * Shared factory for Blob endpoints: it wraps an implementation in a Stub, or a message
     * receiver in a Proxy, and reports the interface name and version used by the bindings.
     */
    public static final Interface.Manager<Blob, Blob.Proxy> BLOB_MANAGER = new Interface.Manager<Blob, Blob.Proxy>() {

        @Override
        public Stub buildStub(Core core, Blob impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Blob[] buildArray(int size) {
            return new Blob[size];
        }

        @Override
        public int getVersion() {
            // Interface version 0, matching the single version-0 layout each param struct accepts.
            return 0;
        }

        @Override
        public String getName() {
            // Fully qualified Mojo interface name, used by the bindings to identify this
            // interface; it must match the name the remote side uses.
            return "blink.mojom.Blob";
        }
    };
}
