/*
 * Carries StorageArea calls across a message pipe in both directions, turning each call into a
 * numbered message and each reply back into a callback. On the calling side, Proxy fills a params
 * struct, serializes it under a header whose type is the method's ordinal, and hands it to the
 * receiver together with a ForwardToCallback object that later decodes the reply. On the serving
 * side, Stub reads the header type, decodes the matching params struct and calls the
 * implementation with a ProxyToResponder. That responder serializes the reply struct under the
 * same ordinal and the caller's request id. Each params struct's encode and decode must use the
 * same offsets and flags, and each reply's header pair must match the pair its ForwardToCallback
 * checks.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Package-private holder for the manager, the proxy, the stub and every params and reply struct;
 * nothing here keeps mutable static state beyond the constant MANAGER.
 */
class StorageArea_Internal {

    /**
     * Shared factory that the bindings use to build proxies and stubs for StorageArea; Stub also
     * passes it to the control-message helper and to decode calls that read StorageAreaObserver
     * handles elsewhere.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<
            StorageArea, StorageArea.Proxy
        > MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<
                    StorageArea, StorageArea.Proxy>() {

                // Called on the serving side to wrap an implementation so that incoming messages
                // reach it through Stub's two accept methods.
                @Override
                public Stub buildStub(
                        org.chromium.mojo.system.Core core, StorageArea impl) {
                    // Each call builds a new Stub; the manager keeps no reference to it or to
                    // impl.
                    return new Stub(core, impl);
                }

                @Override
                public StorageArea[] buildArray(int size) {
                    // Allocates an empty array of the given size, with every slot null, for code
                    // that handles arrays of this interface type.
                    return new StorageArea[size];
                }

                @Override
                public String getName() {
                    // The interface name reported by the manager; it should stay equal to the
                    // peer's name for the same interface.
                    return "blink.mojom.StorageArea";
                }

                @Override
                public int getVersion() {
                    // Reports version 0, which matches the single version-0 DataHeader in every
                    // params and reply struct below.
                    return 0;
                }

                @Override
                public Proxy buildProxy(
                        org.chromium.mojo.system.Core core,
                        org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    // Wraps the given receiver; all Proxy methods later send through this receiver
                    // using the supplied core for serialization.
                    return new Proxy(core, messageReceiver);
                }
            };

    /**
     * Decodes a GetAll response message and passes its values to the callback.
     */
    public static class StorageAreaGetAllResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Caller's callback, invoked at most once per accepted reply from accept below.
         */
        public final StorageArea.GetAll_Response mCallback;

        public StorageAreaGetAllResponseParamsForwardToCallback(
                StorageArea.GetAll_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Accepts only a header with type 5 and flags 6, the same pair the GetAll
                // responder writes; any other header returns false before the payload is touched.
                if (!header.validateHeader(5, 6)) {
                    return false;
                }
                // Decoding can throw DeserializationException on a malformed payload, which the
                // catch below turns into false.
                StorageAreaGetAllResponseParams response =
                        StorageAreaGetAllResponseParams.decode(messageWithHeader.getPayload());
                // The decoded array is passed through as it is; its elements were each decoded by
                // KeyValue.decode.
                mCallback.call(response.keyValues);
                return true;
            } catch (DeserializationException e) {
                // Only DeserializationException is caught here; any other exception from decode or
                // from the callback reaches the caller of accept.
                return false;
            }
        }
    }

    /**
     * Sends a GetAll response back through the message receiver.
     */
    public static class StorageAreaGetAllResponseParamsProxyToResponder
            implements StorageArea.GetAll_Response {
        /**
         * Core used to serialize the reply; it comes from Stub.getCore when the stub builds this
         * responder.
         */
        public final org.chromium.mojo.system.Core mCore;
        /**
         * Receiver supplied to Stub.acceptWithResponder, through which the serialized reply
         * leaves.
         */
        public final org.chromium.mojo.bindings.MessageReceiver
                mMessageReceiver;
        /**
         * Request id read from the incoming request header, copied into the reply so the caller
         * can pair the two.
         */
        public final long mRequestId;

        public StorageAreaGetAllResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(KeyValue[] keyValues) {
            StorageAreaGetAllResponseParams _response =
                    new StorageAreaGetAllResponseParams();
            _response.keyValues = keyValues;
            // The type and flags here must stay equal to the pair checked in
            // StorageAreaGetAllResponseParamsForwardToCallback.accept, or that side rejects every
            // reply.
            org.chromium.mojo.bindings.ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    5, 6, mRequestId));
            // The boolean returned by accept is discarded, so a refused reply is not reported to
            // the implementation.
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request struct for GetAll: an 8-byte data header followed by one 8-byte slot at offset 8 for
     * the observer, giving the 16-byte size below.
     */
    public static final class StorageAreaGetAllParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * readAndValidateDataHeader checks the incoming header against this array, which lists
         * only version 0 with size 16.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        /**
         * Header used when encoding, always the version-0 entry.
         */
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Observer handle sent with GetAll; encode and decode both treat it as nullable, so null
         * is allowed.
         */
        public StorageAreaObserver observer;


        /**
         * The version is stored by the Struct base together with the fixed 16-byte size.
         */
        public StorageAreaGetAllParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Builds a version-0 struct, the form Proxy.getAll fills before sending.
         */
        public StorageAreaGetAllParams() {
            this(0);
        }

        /**
         * Wraps the message in a fresh Decoder; the overload below does the real work.
         */
        public static StorageAreaGetAllParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaGetAllParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in the finally block, so it stays
            // balanced even when a read throws.
            decoder.increaseStackDepth();
            StorageAreaGetAllParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct keeps the version read from the incoming header, not the default 0.
                result = new StorageAreaGetAllParams(mainDataHeader.elementsOrVersion);
                // Reads the observer handle from offset 8 as nullable, matching the encode call
                // below.
                result.observer = decoder.readServiceInterface(
                        8, true, StorageAreaObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the version-0 header and returns an encoder positioned at this struct's data,
            // so field offsets below are relative to the struct start.
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Offset 8 and nullability true mirror the decode call; changing one side alone breaks
            // the pairing.
            _encoder.encode(this.observer, 8, true, StorageAreaObserver.MANAGER);
        }
    }

    /**
     * Reply struct for GetAll holding one pointer at offset 8 to an array of KeyValue pointers; 8
     * header bytes plus that slot give 16.
     */
    public static final class StorageAreaGetAllResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Array of entries returned by GetAll; on decode it is always non-null because the pointer
         * is read as non-nullable.
         */
        public KeyValue[] keyValues;


        public StorageAreaGetAllResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaGetAllResponseParams() {
            this(0);
        }

        public static StorageAreaGetAllResponseParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaGetAllResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaGetAllResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaGetAllResponseParams(mainDataHeader.elementsOrVersion);
                // Follows the pointer at offset 8, read as non-nullable, to the array's own data.
                org.chromium.mojo.bindings.Decoder arrayDecoder =
                        decoder.readPointer(8, false);
                // Reads the array header for a pointer array; its elementsOrVersion field gives
                // the element count.
                org.chromium.mojo.bindings.DataHeader arrayHeader =
                        arrayDecoder.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the wire count, so a zero count yields an empty
                // array rather than null.
                result.keyValues = new KeyValue[arrayHeader.elementsOrVersion];
                for (int i0 = 0; i0 < arrayHeader.elementsOrVersion; ++i0) {
                    // Each element slot is 8 bytes after the array's 8-byte header; for example
                    // element 2 is read from 8 + 8 * 2 = 24.
                    org.chromium.mojo.bindings.Decoder decoder1 =
                            arrayDecoder.readPointer(8 + 8 * i0, false);
                    // Each slot is read as non-nullable and decoded by KeyValue.decode into the
                    // same index.
                    result.keyValues[i0] = KeyValue.decode(decoder1);
                }
            } finally {
                // Restores the depth raised above whether or not an element failed to decode.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // A null array takes the encodeNullPointer branch at offset 8 instead of writing an
            // array.
            if (this.keyValues == null) {
                _encoder.encodeNullPointer(8, false);
            }
             else {
                // Reserves a pointer array with one 8-byte slot per entry and returns an encoder
                // positioned on it.
                org.chromium.mojo.bindings.Encoder encoder0 =
                        _encoder.encodePointerArray(this.keyValues.length, 8, -1);
                for (int i0 = 0; i0 < this.keyValues.length; ++i0) {
                    // Slot offsets follow the same 8 + 8 * i rule that decode reads, so the two
                    // loops stay aligned element for element.
                    encoder0.encode(this.keyValues[i0],
                                8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Decodes a Delete response message and passes its result to the callback.
     */
    public static class StorageAreaDeleteResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Caller's callback for a Delete reply, run only after the header check and decode
         * succeed.
         */
        public final StorageArea.Delete_Response mCallback;

        public StorageAreaDeleteResponseParamsForwardToCallback(
                StorageArea.Delete_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Delete replies must carry type 2 and flags 2, matching what
                // StorageAreaDeleteResponseParamsProxyToResponder writes.
                if (!header.validateHeader(2, 2)) {
                    return false;
                }
                StorageAreaDeleteResponseParams response =
                        StorageAreaDeleteResponseParams.decode(messageWithHeader.getPayload());
                // Passes the decoded boolean to the callback, which the interface takes as a boxed
                // Boolean.
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                // A malformed payload ends with false and the callback is never run.
                return false;
            }
        }
    }

    /**
     * Sends a Delete response back through the message receiver.
     */
    public static class StorageAreaDeleteResponseParamsProxyToResponder
            implements StorageArea.Delete_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver
                mMessageReceiver;
        /**
         * Request id copied from the Delete request header so the reply can be matched on the
         * calling side.
         */
        public final long mRequestId;

        public StorageAreaDeleteResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            StorageAreaDeleteResponseParams _response =
                    new StorageAreaDeleteResponseParams();
            _response.success = success;
            // Type 2 and flags 2 here must match the check in
            // StorageAreaDeleteResponseParamsForwardToCallback.
            org.chromium.mojo.bindings.ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    2, 2, mRequestId));
            // Sends the reply; the receiver's result is ignored.
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request struct for Delete with three 8-byte slots at offsets 8, 16 and 24 after the header,
     * which gives the 32-byte size.
     */
    public static final class StorageAreaDeleteParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Key to delete, written at offset 8.
         */
        public byte[] key;
        /**
         * Written at offset 16 with flag 1, unlike key, which uses 0.
         */
        public byte[] sourceKey;
        /**
         * Read and written at offset 24 as a non-nullable string.
         */
        public String source;


        public StorageAreaDeleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaDeleteParams() {
            this(0);
        }

        public static StorageAreaDeleteParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaDeleteParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaDeleteParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaDeleteParams(mainDataHeader.elementsOrVersion);
                // The second argument, 0 here, must match the value passed for this field in
                // encode.
                result.key = decoder.readBytes(8, 0, -1);
                // Uses flag 1 at offset 16, the same pair encode uses for sourceKey; the differing
                // flag is what separates its handling from key.
                result.sourceKey =
                        decoder.readBytes(16, 1, -1);
                // A string pointer read as non-nullable.
                result.source = decoder.readString(24, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Field order and offsets mirror decode exactly: key at 8, sourceKey at 16, source at
            // 24.
            _encoder.encode(this.key, 8, 0, -1);
            _encoder.encode(this.sourceKey, 16, 1, -1);
            _encoder.encode(this.source, 24, false);
        }
    }

    /**
     * Reply struct for Delete: one boolean stored in the first byte after the 8-byte header,
     * padded to 16 bytes.
     */
    public static final class StorageAreaDeleteResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Result flag of Delete, false when decoded from a zeroed bit.
         */
        public boolean success;


        public StorageAreaDeleteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaDeleteResponseParams() {
            this(0);
        }

        public static StorageAreaDeleteResponseParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaDeleteResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaDeleteResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaDeleteResponseParams(mainDataHeader.elementsOrVersion);
                // Reads bit 0 of the byte at offset 8.
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Writes the same bit 0 at offset 8 that decode reads.
            _encoder.encode(this.success, 8, 0);
        }
    }

    /**
     * Decodes a DeleteAll response message and passes its result to the callback.
     */
    public static class StorageAreaDeleteAllResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Caller's callback for a DeleteAll reply.
         */
        public final StorageArea.DeleteAll_Response mCallback;

        public StorageAreaDeleteAllResponseParamsForwardToCallback(
                StorageArea.DeleteAll_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // DeleteAll replies must carry type 3 and flags 2, the pair written by its
                // responder.
                if (!header.validateHeader(3, 2)) {
                    return false;
                }
                StorageAreaDeleteAllResponseParams response =
                        StorageAreaDeleteAllResponseParams.decode(messageWithHeader.getPayload());
                // Only the success flag is passed on; the reply carries no other data.
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Sends a DeleteAll response back through the message receiver.
     */
    public static class StorageAreaDeleteAllResponseParamsProxyToResponder
            implements StorageArea.DeleteAll_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver
                mMessageReceiver;
        /**
         * Request id taken from the DeleteAll request so the reply pairs with it.
         */
        public final long mRequestId;

        public StorageAreaDeleteAllResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            StorageAreaDeleteAllResponseParams _response =
                    new StorageAreaDeleteAllResponseParams();
            _response.success = success;
            // Type 3, flags 2 and the stored request id; the type matches the DeleteAll ordinal in
            // Stub's switch.
            org.chromium.mojo.bindings.ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    3, 2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request struct for DeleteAll: origin at offset 8 and observer at offset 16, ending at 24
     * bytes.
     */
    public static final class StorageAreaDeleteAllParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Origin string, read and written as non-nullable.
         */
        public String origin;
        /**
         * Observer handle, read and written as nullable.
         */
        public StorageAreaObserver observer;


        public StorageAreaDeleteAllParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaDeleteAllParams() {
            this(0);
        }

        public static StorageAreaDeleteAllParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaDeleteAllParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaDeleteAllParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaDeleteAllParams(mainDataHeader.elementsOrVersion);
                // Reads origin first at offset 8, then the observer at 16; both must match the
                // encode offsets.
                result.origin = decoder.readString(8, false);
                // Nullable, so a missing observer decodes to null without an exception.
                result.observer =
                        decoder.readServiceInterface(16, true, StorageAreaObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Order and offsets mirror decode: origin at 8, observer at 16.
            _encoder.encode(this.origin, 8, false);
            _encoder.encode(this.observer, 16, true, StorageAreaObserver.MANAGER);
        }
    }

    /**
     * Reply struct for DeleteAll with the same layout as the Delete reply: one boolean in bit 0 at
     * offset 8.
     */
    public static final class StorageAreaDeleteAllResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        public boolean success;


        public StorageAreaDeleteAllResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaDeleteAllResponseParams() {
            this(0);
        }

        public static StorageAreaDeleteAllResponseParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaDeleteAllResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaDeleteAllResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaDeleteAllResponseParams(mainDataHeader.elementsOrVersion);
                // Reads bit 0 at offset 8, the same position that encode writes.
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // The boolean is the only field written.
            _encoder.encode(this.success, 8, 0);
        }
    }

    /**
     * Decodes a Get response message and passes its values to the callback.
     */
    public static class StorageAreaGetResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Caller's callback for a Get reply, given both the success flag and the value.
         */
        public final StorageArea.Get_Response mCallback;

        public StorageAreaGetResponseParamsForwardToCallback(
                StorageArea.Get_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Get replies must carry type 4 and flags 2; anything else returns false before
                // decoding.
                if (!header.validateHeader(4, 2)) {
                    return false;
                }
                StorageAreaGetResponseParams response =
                        StorageAreaGetResponseParams.decode(messageWithHeader.getPayload());
                // Both fields come from the same decoded struct, so value is passed even when
                // success is false.
                mCallback.call(response.success, response.value);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Sends a Get response back through the message receiver.
     */
    public static class StorageAreaGetResponseParamsProxyToResponder
            implements StorageArea.Get_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver
                mMessageReceiver;
        /**
         * Request id from the Get request header, echoed into the reply.
         */
        public final long mRequestId;

        public StorageAreaGetResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success, byte[] value) {
            StorageAreaGetResponseParams _response =
                    new StorageAreaGetResponseParams();
            _response.success = success;
            _response.value = value;
            // Type 4, flags 2, matching StorageAreaGetResponseParamsForwardToCallback.
            org.chromium.mojo.bindings.ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    4, 2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request struct for Get: one byte-array pointer at offset 8, giving 16 bytes.
     */
    public static final class StorageAreaGetParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        public byte[] key;


        public StorageAreaGetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaGetParams() {
            this(0);
        }

        public static StorageAreaGetParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaGetParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaGetParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaGetParams(mainDataHeader.elementsOrVersion);
                // Reads the key at offset 8 with flag 0, the same arguments encode uses.
                result.key = decoder.readBytes(8, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Writes the key with the same offset and flag that decode reads.
            _encoder.encode(this.key, 8, 0, -1);
        }
    }

    /**
     * Reply struct for Get: the boolean in bit 0 of the byte at 8, then the value pointer at 16,
     * ending at 24.
     */
    public static final class StorageAreaGetResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        public boolean success;
        public byte[] value;


        public StorageAreaGetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaGetResponseParams() {
            this(0);
        }

        public static StorageAreaGetResponseParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaGetResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaGetResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaGetResponseParams(mainDataHeader.elementsOrVersion);
                // The boolean occupies bit 0 at offset 8; the pointer after it starts at 16 on an
                // 8-byte boundary.
                result.success = decoder.readBoolean(8, 0);
                // Reads value with flag 0, as encode writes it.
                result.value = decoder.readBytes(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Writes success then value at the same offsets decode reads.
            _encoder.encode(this.success, 8, 0);
            _encoder.encode(this.value, 16, 0, -1);
        }
    }

    /**
     * Decodes a Put response message and passes its result to the callback.
     */
    public static class StorageAreaPutResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Caller's callback for a Put reply.
         */
        public final StorageArea.Put_Response mCallback;

        public StorageAreaPutResponseParamsForwardToCallback(
                StorageArea.Put_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Put replies must carry type 1 and flags 2, matching
                // StorageAreaPutResponseParamsProxyToResponder.
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                StorageAreaPutResponseParams response =
                        StorageAreaPutResponseParams.decode(messageWithHeader.getPayload());
                // Hands the decoded success flag to the callback.
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Sends a Put response back through the message receiver.
     */
    public static class StorageAreaPutResponseParamsProxyToResponder
            implements StorageArea.Put_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver
                mMessageReceiver;
        /**
         * Request id from the Put request, echoed into the reply.
         */
        public final long mRequestId;

        public StorageAreaPutResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            StorageAreaPutResponseParams _response =
                    new StorageAreaPutResponseParams();
            _response.success = success;
            // Type 1, flags 2 and the stored request id.
            org.chromium.mojo.bindings.ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    1, 2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request struct for Put: four 8-byte pointers at offsets 8, 16, 24 and 32, so 8 + 4 * 8 = 40
     * bytes.
     */
    public static final class StorageAreaPutParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 40;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Key bytes at offset 8.
         */
        public byte[] key;
        /**
         * Value bytes at offset 16.
         */
        public byte[] value;
        /**
         * Written at offset 24 with flag 1, while key and value use 0.
         */
        public byte[] sourceKey;
        /**
         * Non-nullable string at offset 32.
         */
        public String source;


        public StorageAreaPutParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaPutParams() {
            this(0);
        }

        public static StorageAreaPutParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaPutParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaPutParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaPutParams(mainDataHeader.elementsOrVersion);
                // Reads the fields in layout order; key and value share flag 0.
                result.key = decoder.readBytes(8, 0, -1);
                result.value = decoder.readBytes(16, 0, -1);
                // sourceKey uses flag 1, matching the encode call for the same field.
                result.sourceKey =
                        decoder.readBytes(24, 1, -1);
                result.source = decoder.readString(32, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Encode order and arguments mirror decode field for field.
            _encoder.encode(this.key, 8, 0, -1);
            _encoder.encode(this.value, 16, 0, -1);
            _encoder.encode(this.sourceKey, 24, 1, -1);
            _encoder.encode(this.source, 32, false);
        }
    }

    /**
     * Reply struct for Put: one boolean in bit 0 at offset 8, padded to 16 bytes.
     */
    public static final class StorageAreaPutResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        public boolean success;


        public StorageAreaPutResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaPutResponseParams() {
            this(0);
        }

        public static StorageAreaPutResponseParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaPutResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaPutResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaPutResponseParams(mainDataHeader.elementsOrVersion);
                // Reads the same bit 0 at offset 8 that encode writes.
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            _encoder.encode(this.success, 8, 0);
        }
    }

    /**
     * Request struct for the one-way AddObserver call: one 8-byte observer slot at offset 8,
     * giving 16 bytes.
     */
    public static final class StorageAreaAddObserverParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE,0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];

        /**
         * Observer handle; unlike in GetAll and DeleteAll it is read and written as non-nullable.
         */
        public StorageAreaObserver observer;


        public StorageAreaAddObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAreaAddObserverParams() {
            this(0);
        }

        public static StorageAreaAddObserverParams decode(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static StorageAreaAddObserverParams decode(
                org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StorageAreaAddObserverParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new StorageAreaAddObserverParams(mainDataHeader.elementsOrVersion);
                // Non-nullable read at offset 8, the same arguments encode uses.
                result.observer = decoder.readServiceInterface(
                        8, false, StorageAreaObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder _encoder =
                    encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
            // Nullability false here must match the decode call above.
            _encoder.encode(this.observer, 8, false, StorageAreaObserver.MANAGER);
        }
    }

    /**
     * Calling-side object: each method fills a params struct, serializes it with the proxy
     * handler's core and sends it through the handler's receiver.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements StorageArea.Proxy {

        /**
         * Stores the core and receiver in the AbstractProxy base, reached later through
         * getProxyHandler().
         */
        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getAll(StorageAreaObserver observer,
                StorageArea.GetAll_Response callback) {
            StorageAreaGetAllParams _message =
                    new StorageAreaGetAllParams();
            _message.observer = observer;
            // acceptWithResponder pairs the message with the forwarder; the forwarder rejects any
            // reply whose header is not type 5 with flags 6.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            5,
                            1,
                            0)),
                    new StorageAreaGetAllResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void delete(byte[] key, byte[] sourceKey, String source,
                StorageArea.Delete_Response callback) {
            StorageAreaDeleteParams _message =
                    new StorageAreaDeleteParams();
            _message.key = key;
            _message.sourceKey = sourceKey;
            _message.source = source;
            // The forwarder checks for type 2 with flags 2 on the reply before calling the
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            2,
                            1,
                            0)),
                    new StorageAreaDeleteResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void get(byte[] key, StorageArea.Get_Response callback) {
            StorageAreaGetParams _message =
                    new StorageAreaGetParams();
            _message.key = key;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            4,
                            1,
                            0)),
                    new StorageAreaGetResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void put(byte[] key, byte[] value, byte[] sourceKey,
                String source, StorageArea.Put_Response callback) {
            StorageAreaPutParams _message =
                    new StorageAreaPutParams();
            _message.key = key;
            _message.value = value;
            _message.sourceKey = sourceKey;
            _message.source = source;
            // The Put forwarder accepts only replies with type 1 and flags 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            1,
                            1,
                            0)),
                    new StorageAreaPutResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void deleteAll(String origin, StorageAreaObserver observer,
                StorageArea.DeleteAll_Response callback) {
            StorageAreaDeleteAllParams _message =
                    new StorageAreaDeleteAllParams();
            _message.origin = origin;
            _message.observer = observer;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            3,
                            1,
                            0)),
                    new StorageAreaDeleteAllResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void addObserver(StorageAreaObserver observer) {
            StorageAreaAddObserverParams _message =
                    new StorageAreaAddObserverParams();
            _message.observer = observer;
            // The header carries only type 0, the value Stub.accept dispatches to addObserver.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }

    }

    /**
     * Serving-side dispatcher: it decodes incoming messages by header type and calls the wrapped
     * StorageArea implementation.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<StorageArea> {

        public Stub(org.chromium.mojo.system.Core core, StorageArea impl) {
            // Stores core and implementation in the base, reached later through getCore() and
            // getImpl().
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected flags depend on bit 4 of the header; for example flags 1 gives
                // expected 1 and passes, flags 5 gives expected 5 and passes, while flags 4 gives
                // expected 5 and fails.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                   return false;
                }
                // Each case decodes its own params struct; the case number must equal the type
                // used by the matching Proxy method.
                switch(header.getType()) {
                    case 0xFFFFFFFF:
                        // This type is handed to the control-message helper together with MANAGER
                        // and the receiver instead of reaching the implementation.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case 1:
                        {
                            // A decode failure here throws DeserializationException, caught below,
                            // so the implementation is never called with partial data.
                            StorageAreaPutParams data =
                                    StorageAreaPutParams.decode(messageWithHeader.getPayload());
                            // The responder captures the receiver and this request's id, so the
                            // implementation can reply later by calling it.
                            getImpl().put(data.key, data.value, data.sourceKey, data.source, new StorageAreaPutResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case 2:
                        {
                            StorageAreaDeleteParams data =
                                    StorageAreaDeleteParams.decode(messageWithHeader.getPayload());
                            getImpl().delete(data.key, data.sourceKey, data.source, new StorageAreaDeleteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case 3:
                        {
                            StorageAreaDeleteAllParams data =
                                    StorageAreaDeleteAllParams.decode(messageWithHeader.getPayload());
                            getImpl().deleteAll(data.origin, data.observer, new StorageAreaDeleteAllResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case 4:
                        {
                            StorageAreaGetParams data =
                                    StorageAreaGetParams.decode(messageWithHeader.getPayload());
                            getImpl().get(data.key, new StorageAreaGetResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case 5:
                        {
                            // GetAll's observer may be null, because its params struct reads it as
                            // nullable.
                            StorageAreaGetAllParams data =
                                    StorageAreaGetAllParams.decode(messageWithHeader.getPayload());
                            getImpl().getAll(data.observer, new StorageAreaGetAllResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    default:
                        // Unknown types, including type 0 for addObserver, are refused here
                        // because that type belongs to accept.
                        return false;
                }
            } catch (DeserializationException deserializationException) {
                // The decode error is printed to standard error and reported to the caller only as
                // false.
                System.err.println(deserializationException.toString());
                return false;
            }
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Expected flags are 4 when bit 4 is set and 0 otherwise, so flags 0 and 4 pass
                // while flags 1 fails.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                   return false;
                }
                switch(header.getType()) {
                    case 0xFFFFFFFE:
                        // This type goes to the control helper, which is given MANAGER and the
                        // message but no responder.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case 0:
                        {
                            StorageAreaAddObserverParams data =
                                    StorageAreaAddObserverParams.decode(messageWithHeader.getPayload());
                            // The observer is non-null here, since AddObserver's struct reads it
                            // as non-nullable.
                            getImpl().addObserver(data.observer);
                            return true;
                        }
                    default:
                        // Types with replies, 1 through 5, are refused here and must arrive
                        // through acceptWithResponder.
                        return false;
                }
            } catch (DeserializationException deserializationException) {
                // Like acceptWithResponder, a decode failure is printed and turned into false.
                System.err.println(deserializationException.toString());
                return false;
            }
        }

    }

    /**
     * Public no-argument constructor; every member above is static, so an instance holds no state.
     */
    public StorageArea_Internal() {}

}
