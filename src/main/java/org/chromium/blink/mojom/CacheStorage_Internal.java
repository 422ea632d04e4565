/*
 * Turns the five CacheStorage calls (has, delete, keys, match, open) into Mojo messages and back
 * again, for both ends of a message pipe. On the calling side, Proxy packs the arguments into a
 * *Params struct and sends it under a header that carries the method ordinal and the
 * expects-response flag. Alongside it, Proxy registers a *ForwardToCallback that decodes the
 * matching *ResponseParams and passes the value to the caller's callback. On the serving side,
 * Stub checks the header, decodes the *Params chosen by ordinal, and calls the implementation with
 * a *ProxyToResponder, which encodes the reply under the same ordinal and request id. Both ends
 * read fields at fixed byte offsets, so each request and reply pair must agree on ordinal and
 * layout.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo_base.mojom.String16;

class CacheStorage_Internal {
    /**
     * Factory and identity for the interface: buildProxy and buildStub attach a pipe end to Proxy
     * or Stub, and Stub passes this object to InterfaceControlMessagesHelper when it handles
     * control messages.
     */
    public static final Interface.Manager<CacheStorage, CacheStorage.Proxy> MANAGER = new Interface.Manager<CacheStorage, CacheStorage.Proxy>() {
        @Override
        public String getName() {
            // Interface name reported for this binding; it must match the name the other end uses.
            return "blink.mojom.CacheStorage";
        }

        @Override
        public int getVersion() {
            // Version 0 is the only version this file knows; every struct below likewise lists a
            // single version-0 header.
            return 0;
        }

        @Override
        public CacheStorage[] buildArray(int size) {
            // Lets generic binding code create typed arrays of the interface without knowing the
            // element class.
            return new CacheStorage[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CacheStorage impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Request body for open (ordinal 4), 24 bytes: an 8-byte struct header, an 8-byte pointer to
     * key at offset 8, and the 8-byte ownerId at offset 16.
     */
    public static final class CacheStorageOpenParams extends Struct {
        /**
         * A single size and version pair, so readAndValidateDataHeader checks incoming headers
         * against just this one layout.
         */
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public String16 key;
        public long ownerId;

        /**
         * decode passes in the version read from the wire; the size is always 24, the same layout
         * encode writes.
         */
        public CacheStorageOpenParams(int version) {
            super(24, version);
        }

        /**
         * Fresh instances for sending are built at version 0, the only known version.
         */
        public CacheStorageOpenParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise it reads and checks the struct header before
         * any field offset is used.
         */
        public static CacheStorageOpenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested pointers are followed and lowered in finally, so the
            // count is restored even when a field throws DeserializationException.
            decoder.increaseStackDepth();
            try {
                CacheStorageOpenParams result = new CacheStorageOpenParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The nullable flag is false, so a null key pointer fails the decode instead of
                // yielding a null key.
                result.key = String16.decode(decoder.readPointer(8, false));
                // ownerId is read inline from offset 16 and needs no pointer.
                result.ownerId = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageOpenParams decodeMessage(Message message) {
            // Wraps the payload, which callers pass with the message header already stripped, in a
            // new Decoder.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes HEADER and returns an encoder for the struct body, so
            // offsets 8 and 16 here match the offsets decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.key, 8, false);
            encoder0.encode(this.ownerId, 16);
        }
    }

    /**
     * Reply body for open: the OpenResult union is stored inline at offset 8 and fills the 16
     * bytes after the header, which is why the size is 24 with only one field.
     */
    public static final class CacheStorageOpenResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public OpenResult result;

        public CacheStorageOpenResponseParams(int version) {
            super(24, version);
        }

        public CacheStorageOpenResponseParams() {
            this(0);
        }

        public static CacheStorageOpenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageOpenResponseParams result = new CacheStorageOpenResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Unions are decoded in place from the given offset rather than through
                // readPointer.
                result.result = OpenResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageOpenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The result union is written inline at offset 8 as non-nullable.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Passed by Proxy.open as the responder, so the reply to that request is handed to accept
     * here.
     */
    public static class CacheStorageOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Open_Response mCallback;

        public CacheStorageOpenResponseParamsForwardToCallback(CacheStorage.Open_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a message of type 4 with flag 2 (is-response) is taken; anything else
                // returns false and the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                // Only the result field reaches the callback; the wrapper struct is thrown away.
                this.mCallback.call(CacheStorageOpenResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // A malformed payload is reported as not accepted rather than thrown, and the
                // callback is left uncalled.
                return false;
            }
        }
    }

    /**
     * Given to the implementation by Stub; each call to call() builds and sends one reply message
     * for the stored request id.
     */
    public static class CacheStorageOpenResponseParamsProxyToResponder implements CacheStorage.Open_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CacheStorageOpenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.CacheStorage.Open_Response
        public void call(OpenResult result) {
            CacheStorageOpenResponseParams _response = new CacheStorageOpenResponseParams();
            _response.result = result;
            // Type 4 and flag 2 mark this as the open reply, and echoing mRequestId lets the
            // calling side match it to its waiting ForwardToCallback.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for match (ordinal 3), 40 bytes: the header (8), the request pointer at 8, the
     * options pointer at 16, both booleans packed into the byte at 24, padding up to 32, and
     * ownerId at 32.
     */
    public static final class CacheStorageMatchParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(40, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public FetchApiRequest request;
        public MultiCacheQueryOptions options;
        public boolean ignoreSearch;
        public boolean ignoreVary;
        public long ownerId;

        public CacheStorageMatchParams(int version) {
            super(40, version);
        }

        public CacheStorageMatchParams() {
            this(0);
        }

        public static CacheStorageMatchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageMatchParams result = new CacheStorageMatchParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Both pointers are non-nullable, so a missing request or options fails the
                // decode.
                result.request = FetchApiRequest.decode(decoder.readPointer(8, false));
                result.options = MultiCacheQueryOptions.decode(decoder.readPointer(16, false));
                // ignoreSearch and ignoreVary share byte 24 as bit 0 and bit 1; encode must use
                // the same bit indexes or the two flags swap.
                result.ignoreSearch = decoder.readBoolean(24, 0);
                result.ignoreVary = decoder.readBoolean(24, 1);
                // The long sits at 32 because the boolean byte at 24 is padded out to an 8-byte
                // boundary.
                result.ownerId = decoder.readLong(32);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageMatchParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.request, 8, false);
            encoder0.encode(this.options, 16, false);
            // Bit indexes 0 and 1 within byte 24 mirror the readBoolean calls in decode.
            encoder0.encode(this.ignoreSearch, 24, 0);
            encoder0.encode(this.ignoreVary, 24, 1);
            encoder0.encode(this.ownerId, 32);
        }
    }

    /**
     * Reply body for match: the same inline-union layout as the open reply, with MatchResult at
     * offset 8 inside 24 bytes.
     */
    public static final class CacheStorageMatchResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public MatchResult result;

        public CacheStorageMatchResponseParams(int version) {
            super(24, version);
        }

        public CacheStorageMatchResponseParams() {
            this(0);
        }

        public static CacheStorageMatchResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageMatchResponseParams result = new CacheStorageMatchResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Decoded in place at offset 8, as a union, not through a pointer.
                result.result = MatchResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageMatchResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Reply handler for match; it expects type 3 with flag 2 and passes only the MatchResult on.
     */
    public static class CacheStorageMatchResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Match_Response mCallback;

        public CacheStorageMatchResponseParamsForwardToCallback(CacheStorage.Match_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                this.mCallback.call(CacheStorageMatchResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // A decode failure returns false, and the caller's callback is not run.
                return false;
            }
        }
    }

    /**
     * Stub builds one of these per match request, capturing that request's id from its header.
     */
    public static class CacheStorageMatchResponseParamsProxyToResponder implements CacheStorage.Match_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CacheStorageMatchResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.CacheStorage.Match_Response
        public void call(MatchResult result) {
            CacheStorageMatchResponseParams _response = new CacheStorageMatchResponseParams();
            _response.result = result;
            // Ordinal 3 with flag 2 is the shape CacheStorageMatchResponseParamsForwardToCallback
            // checks for.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for keys (ordinal 2): only ownerId, so 16 bytes are the 8-byte header plus the
     * long at offset 8.
     */
    public static final class CacheStorageKeysParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public long ownerId;

        public CacheStorageKeysParams(int version) {
            super(16, version);
        }

        public CacheStorageKeysParams() {
            this(0);
        }

        public static CacheStorageKeysParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageKeysParams result = new CacheStorageKeysParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.ownerId = decoder.readLong(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageKeysParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.ownerId, 8);
        }
    }

    /**
     * Reply body for keys, 16 bytes: the header plus one pointer at offset 8 to an array of
     * pointers, each pointing to a String16.
     */
    public static final class CacheStorageKeysResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public String16[] keys;

        public CacheStorageKeysResponseParams(int version) {
            super(16, version);
        }

        public CacheStorageKeysResponseParams() {
            this(0);
        }

        public static CacheStorageKeysResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageKeysResponseParams result = new CacheStorageKeysResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                // -1 means no fixed element count is required; the count comes from the array's
                // own header.
                DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                // The array pointer itself must be non-null, but an empty array decodes to a
                // zero-length String16[].
                result.keys = new String16[header.elementsOrVersion];
                for (int i = 0; i < header.elementsOrVersion; i++) {
                    // Element pointers follow the 8-byte array header, so element i sits at 8 +
                    // 8*i; for i = 2 that is offset 24. Each element is non-nullable.
                    result.keys[i] = String16.decode(decoder1.readPointer((i * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageKeysResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            String16[] keysArray = this.keys;
            // A null keys array is written as a null pointer at offset 8 with nullable false; a
            // non-null one becomes a pointer array sized to its length.
            if (keysArray != null) {
                Encoder encoder1 = encoder0.encodePointerArray(keysArray.length, 8, -1);
                int i = 0;
                // The loop reads this.keys again on each pass and returns once i reaches its
                // length; for three keys it writes offsets 8, 16 and 24, then stops.
                while (true) {
                    String16[] currentKeys = this.keys;
                    if (i >= currentKeys.length) {
                        return;
                    }
                    encoder1.encode(currentKeys[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Reply handler for keys; it expects type 2 with flag 2 and delivers the decoded String16[] as
     * is, which may be zero-length.
     */
    public static class CacheStorageKeysResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Keys_Response mCallback;

        public CacheStorageKeysResponseParamsForwardToCallback(CacheStorage.Keys_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.mCallback.call(CacheStorageKeysResponseParams.decodeMessage(messageWithHeader.getPayload()).keys);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Carries the request id of one keys call so that the reply array goes back to the matching
     * caller.
     */
    public static class CacheStorageKeysResponseParamsProxyToResponder implements CacheStorage.Keys_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CacheStorageKeysResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.CacheStorage.Keys_Response
        public void call(String16[] keys) {
            CacheStorageKeysResponseParams _response = new CacheStorageKeysResponseParams();
            _response.keys = keys;
            // The keys array is stored without copying, so it is encoded as it stands when
            // serializeWithHeader runs.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for delete (ordinal 1): the same 24-byte layout as open and has, with the key
     * pointer at 8 and ownerId at 16.
     */
    public static final class CacheStorageDeleteParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public String16 key;
        public long ownerId;

        public CacheStorageDeleteParams(int version) {
            super(24, version);
        }

        public CacheStorageDeleteParams() {
            this(0);
        }

        public static CacheStorageDeleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageDeleteParams result = new CacheStorageDeleteParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.key = String16.decode(decoder.readPointer(8, false));
                result.ownerId = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageDeleteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.key, 8, false);
            encoder0.encode(this.ownerId, 16);
        }
    }

    /**
     * Reply body for delete: a 4-byte error int at offset 8, padded to 16 bytes.
     */
    public static final class CacheStorageDeleteResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        /**
         * After decode this holds the value returned by CacheStorageError.toKnownValue, not the
         * raw wire integer.
         */
        public int error;

        public CacheStorageDeleteResponseParams(int version) {
            super(16, version);
        }

        public CacheStorageDeleteResponseParams() {
            this(0);
        }

        public static CacheStorageDeleteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageDeleteResponseParams result = new CacheStorageDeleteResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // The raw int is checked first and then passed through toKnownValue; encode writes
                // error back with no such step.
                CacheStorageError.validate(result.error);
                result.error = CacheStorageError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageDeleteResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }
    }

    /**
     * Reply handler for delete; it expects type 1 with flag 2 and passes the decoded error code to
     * the callback.
     */
    public static class CacheStorageDeleteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Delete_Response mCallback;

        public CacheStorageDeleteResponseParamsForwardToCallback(CacheStorage.Delete_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                this.mCallback.call(CacheStorageDeleteResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Carries the request id of one delete call; the Integer error it is given becomes the reply's
     * int field.
     */
    public static class CacheStorageDeleteResponseParamsProxyToResponder implements CacheStorage.Delete_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CacheStorageDeleteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.CacheStorage.Delete_Response
        public void call(Integer error) {
            CacheStorageDeleteResponseParams _response = new CacheStorageDeleteResponseParams();
            // error is unboxed here, so a null Integer throws NullPointerException before any
            // message is built.
            _response.error = error.intValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for has (ordinal 0): key pointer at 8 and ownerId at 16 inside 24 bytes, byte
     * for byte the same as the delete request.
     */
    public static final class CacheStorageHasParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public String16 key;
        public long ownerId;

        public CacheStorageHasParams(int version) {
            super(24, version);
        }

        public CacheStorageHasParams() {
            this(0);
        }

        public static CacheStorageHasParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageHasParams result = new CacheStorageHasParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.key = String16.decode(decoder.readPointer(8, false));
                result.ownerId = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageHasParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.key, 8, false);
            encoder0.encode(this.ownerId, 16);
        }
    }

    /**
     * Reply body for has: one error int at offset 8 in 16 bytes, decoded with the same
     * check-then-map steps as the delete reply.
     */
    public static final class CacheStorageHasResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int error;

        public CacheStorageHasResponseParams(int version) {
            super(16, version);
        }

        public CacheStorageHasResponseParams() {
            this(0);
        }

        public static CacheStorageHasResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CacheStorageHasResponseParams result = new CacheStorageHasResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.error = decoder.readInt(8);
                CacheStorageError.validate(result.error);
                result.error = CacheStorageError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CacheStorageHasResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }
    }

    public static class CacheStorageHasResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Has_Response mCallback;

        public CacheStorageHasResponseParamsForwardToCallback(CacheStorage.Has_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 0 belongs to has, so only replies tagged with that ordinal and flag 2
                // are decoded here.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                this.mCallback.call(CacheStorageHasResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Carries the request id of one has call; like the delete responder, it needs a non-null
     * Integer.
     */
    public static class CacheStorageHasResponseParamsProxyToResponder implements CacheStorage.Has_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CacheStorageHasResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.CacheStorage.Has_Response
        public void call(Integer error) {
            CacheStorageHasResponseParams _response = new CacheStorageHasResponseParams();
            _response.error = error.intValue();
            // Ordinal 0 with flag 2 and the captured request id, matching what
            // CacheStorageHasResponseParamsForwardToCallback accepts.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Caller-side implementation: each method fills a request struct, serializes it with a header
     * through the proxy handler's Core, and hands it, with a callback adapter, to the handler's
     * receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CacheStorage.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void keys(long ownerId, CacheStorage.Keys_Response callback) {
            CacheStorageKeysParams _message = new CacheStorageKeysParams();
            _message.ownerId = ownerId;
            // The header (2, 1, 0) means ordinal 2, flag 1 (expects response) and request id 0;
            // the ForwardToCallback passed alongside receives the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new CacheStorageKeysResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void open(String16 key, long ownerId, CacheStorage.Open_Response callback) {
            CacheStorageOpenParams _message = new CacheStorageOpenParams();
            _message.key = key;
            _message.ownerId = ownerId;
            // Ordinal 4 for open; key and ownerId go into the 24-byte struct, and key must be
            // non-null to encode under nullable false.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new CacheStorageOpenResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void match(FetchApiRequest request, MultiCacheQueryOptions options, boolean ignoreSearch, boolean ignoreVary, long ownerId, CacheStorage.Match_Response callback) {
            CacheStorageMatchParams _message = new CacheStorageMatchParams();
            _message.request = request;
            _message.options = options;
            _message.ignoreSearch = ignoreSearch;
            _message.ignoreVary = ignoreVary;
            _message.ownerId = ownerId;
            // All arguments except the callback go into one struct, where ignoreSearch and
            // ignoreVary become two bits of a single byte.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new CacheStorageMatchResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void delete(String16 key, long ownerId, CacheStorage.Delete_Response callback) {
            CacheStorageDeleteParams _message = new CacheStorageDeleteParams();
            _message.key = key;
            _message.ownerId = ownerId;
            // Ordinal 1 for delete, the value the Stub switch routes to getImpl().delete.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new CacheStorageDeleteResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void has(String16 key, long ownerId, CacheStorage.Has_Response callback) {
            CacheStorageHasParams _message = new CacheStorageHasParams();
            _message.key = key;
            _message.ownerId = ownerId;
            // has uses ordinal 0, the same value the Stub switch dispatches on and
            // CacheStorageHasResponseParamsForwardToCallback expects back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new CacheStorageHasResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side dispatcher: decodes each request and calls the wrapped implementation with a
     * responder bound to that request.
     */
    public static final class Stub extends Interface.Stub<CacheStorage> {
        public Stub(Core core, CacheStorage impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1 (expects response), or 5 when the header already has
                // bit 4 set; bit 4 is thus allowed, but flag 1 is required on this path.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Dispatch on the message ordinal; -1 is an interface control message.
                switch (header.getType()) {
                    case -1:
                        // Control messages are answered by the helper using MANAGER, not by the
                        // implementation.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), CacheStorage_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        // Decoding happens before the implementation is called, so a bad payload
                        // throws into the catch below and the implementation never sees it.
                        CacheStorageHasParams data = CacheStorageHasParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder captures this request's id; its reply goes back through
                        // receiver with ordinal 0 and flag 2.
                        getImpl().has(data.key, data.ownerId, new CacheStorageHasResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 1:
                        CacheStorageDeleteParams data2 = CacheStorageDeleteParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().delete(data2.key, data2.ownerId, new CacheStorageDeleteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 2:
                        CacheStorageKeysParams data3 = CacheStorageKeysParams.decodeMessage(messageWithHeader.getPayload());
                        // keys takes only ownerId; its responder sends the String16[] back under
                        // ordinal 2.
                        getImpl().keys(data3.ownerId, new CacheStorageKeysResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 3:
                        CacheStorageMatchParams data4 = CacheStorageMatchParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded fields are passed in struct order, with the responder last.
                        getImpl().match(data4.request, data4.options, data4.ignoreSearch, data4.ignoreVary, data4.ownerId, new CacheStorageMatchResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 4:
                        CacheStorageOpenParams data5 = CacheStorageOpenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().open(data5.key, data5.ownerId, new CacheStorageOpenResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    // Unknown ordinals return false without any decoding.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when bit 4 is set, so a message marked as
                // expecting a response is refused on this path.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only interface control messages (-2) are accepted without a responder.
                if (header.getType() == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(CacheStorage_Internal.MANAGER, messageWithHeader);
                }
                // Every CacheStorage method sends a reply, so a method ordinal that arrives
                // without a responder is refused here.
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Holds no state; all its members are static: MANAGER and the nested types.
     */
    public CacheStorage_Internal() {
    }
}
