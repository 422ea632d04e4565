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
    public static final Interface.Manager<CacheStorage, CacheStorage.Proxy> MANAGER = new Interface.Manager<CacheStorage, CacheStorage.Proxy>() {
        @Override
        public String j() {
            // This is the fully qualified mojom name of the interface; keep it in step with the
            // package and interface it describes.
            return "blink.mojom.CacheStorage";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public CacheStorage[] f(int size) {
            return new CacheStorage[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, CacheStorage impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Request payload for open: a cache name as String16 plus the owner id.
     */
    public static final class CacheStorageOpenParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public String16 key;
        public long ownerId;

        public CacheStorageOpenParams(int version) {
            super(24, version);
        }

        public CacheStorageOpenParams() {
            this(0);
        }

        public static CacheStorageOpenParams decode(Decoder decoder) {
            // A null decoder yields a null struct rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Every decode in this file brackets its reads between this call and the one in
            // finally. The closing call runs even when a read throws.
            decoder.c();
            try {
                // VERSIONS lists only version 0, and the new struct carries whatever version the
                // header check returns.
                CacheStorageOpenParams result = new CacheStorageOpenParams(decoder.d(VERSIONS).b);
                // The offsets follow the 24-byte layout: an 8-byte header, the key pointer at 8
                // and ownerId at 16. The encoder below must use the same offsets.
                result.key = String16.decode(decoder.D(8, false));
                result.ownerId = decoder.A(16);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageOpenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(HEADER);
            // Same offsets as decode; reordering either side corrupts the other.
            encoder0.r(this.key, 8, false);
            encoder0.k(this.ownerId, 16);
        }
    }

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
            decoder.c();
            try {
                CacheStorageOpenResponseParams result = new CacheStorageOpenResponseParams(decoder.d(VERSIONS).b);
                // OpenResult is decoded from the outer decoder at offset 8 rather than through a
                // pointer. That is why this struct is 24 bytes: an 8-byte header plus 16 bytes for
                // the inline union.
                result.result = OpenResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageOpenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            // This writes the union inline at offset 8, mirroring decode; the two must not drift
            // apart.
            encoder.N(HEADER).s(this.result, 8, false);
        }
    }

    /**
     * Client-side receiver for the Open reply. It decodes the reply and hands the result to the
     * caller's callback. It returns true only after the callback has run.
     */
    public static class CacheStorageOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Open_Response mCallback;

        public CacheStorageOpenResponseParamsForwardToCallback(CacheStorage.Open_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 4 with flag 2 must match the header built by
                // CacheStorageOpenResponseParamsProxyToResponder. Any other reply is refused with
                // false and mCallback is not called.
                if (!messageWithHeader.d().l(4, 2)) {
                    return false;
                }
                this.mCallback.a(CacheStorageOpenResponseParams.decodeMessage(messageWithHeader.e()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback given to the implementation. Calling it encodes the result and sends
     * it as the Open reply through mMessageReceiver.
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
        public void a(OpenResult result) {
            CacheStorageOpenResponseParams _response = new CacheStorageOpenResponseParams();
            _response.result = result;
            // The reply echoes mRequestId so it can be paired with the pending Open call. Ordinal
            // 4 here must stay equal to the one Proxy.open sends.
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for match. Two pointers, two packed booleans and the owner id make up a
     * 40-byte struct.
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
            decoder.c();
            try {
                CacheStorageMatchParams result = new CacheStorageMatchParams(decoder.d(VERSIONS).b);
                result.request = FetchApiRequest.decode(decoder.D(8, false));
                result.options = MultiCacheQueryOptions.decode(decoder.D(16, false));
                // Both booleans share the 8-byte slot at offset 24, as bits 0 and 1. ownerId
                // follows at 32, giving 40 bytes: header 8, request 8, options 8, flags 8, ownerId
                // 8.
                result.ignoreSearch = decoder.g(24, 0);
                result.ignoreVary = decoder.g(24, 1);
                result.ownerId = decoder.A(32);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageMatchParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(HEADER);
            encoder0.r(this.request, 8, false);
            encoder0.r(this.options, 16, false);
            // The bit positions must match decode: ignoreSearch is bit 0 and ignoreVary is bit 1.
            encoder0.v(this.ignoreSearch, 24, 0);
            encoder0.v(this.ignoreVary, 24, 1);
            encoder0.k(this.ownerId, 32);
        }
    }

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
            decoder.c();
            try {
                CacheStorageMatchResponseParams result = new CacheStorageMatchResponseParams(decoder.d(VERSIONS).b);
                // MatchResult is read inline at offset 8 like OpenResult, giving the same 24-byte
                // size.
                result.result = MatchResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageMatchResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER).s(this.result, 8, false);
        }
    }

    public static class CacheStorageMatchResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Match_Response mCallback;

        public CacheStorageMatchResponseParamsForwardToCallback(CacheStorage.Match_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 3 with flag 2 pairs this forwarder with the Match responder's header.
                if (!messageWithHeader.d().l(3, 2)) {
                    return false;
                }
                this.mCallback.a(CacheStorageMatchResponseParams.decodeMessage(messageWithHeader.e()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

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
        public void a(MatchResult result) {
            CacheStorageMatchResponseParams _response = new CacheStorageMatchResponseParams();
            _response.result = result;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    public static final class CacheStorageKeysParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus ownerId at offset 8.
         */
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
            decoder.c();
            try {
                CacheStorageKeysParams result = new CacheStorageKeysParams(decoder.d(VERSIONS).b);
                result.ownerId = decoder.A(8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageKeysParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER).k(this.ownerId, 8);
        }
    }

    /**
     * Reply payload for keys: a non-nullable array of non-nullable String16 names.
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
            decoder.c();
            try {
                CacheStorageKeysResponseParams result = new CacheStorageKeysResponseParams(decoder.d(VERSIONS).b);
                // The keys arrive as a pointer to an array at offset 8, and the array's own header
                // supplies the element count.
                Decoder decoder1 = decoder.D(8, false);
                DataHeader header = decoder1.q(-1);
                result.keys = new String16[header.b];
                // The loop runs exactly the decoded count. An empty array yields a zero-length
                // Java array, not null.
                for (int i = 0; i < header.b; i++) {
                    // Element pointers follow the 8-byte array header, so element i sits at 8 +
                    // i*8. Element 2, for example, is at 24.
                    result.keys[i] = String16.decode(decoder1.D((i * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageKeysResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(HEADER);
            String16[] keysArray = this.keys;
            if (keysArray != null) {
                // This is the encoding side of the same layout: length taken from keysArray, one
                // 8-byte slot per element starting at 8.
                Encoder encoder1 = encoder0.H(keysArray.length, 8, -1);
                int i = 0;
                while (true) {
                    // The bound is re-read from this.keys on each pass while the array above was
                    // sized from keysArray, so both must name the same array throughout encoding.
                    String16[] currentKeys = this.keys;
                    if (i >= currentKeys.length) {
                        return;
                    }
                    encoder1.r(currentKeys[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                // A null keys array takes this branch and no element slots are written.
                encoder0.G(8, false);
            }
        }
    }

    public static class CacheStorageKeysResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Keys_Response mCallback;

        public CacheStorageKeysResponseParamsForwardToCallback(CacheStorage.Keys_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 2 with flag 2 pairs this forwarder with the Keys responder's header.
                if (!messageWithHeader.d().l(2, 2)) {
                    return false;
                }
                this.mCallback.a(CacheStorageKeysResponseParams.decodeMessage(messageWithHeader.e()).keys);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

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
        public void a(String16[] keys) {
            CacheStorageKeysResponseParams _response = new CacheStorageKeysResponseParams();
            _response.keys = keys;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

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
            decoder.c();
            try {
                CacheStorageDeleteParams result = new CacheStorageDeleteParams(decoder.d(VERSIONS).b);
                result.key = String16.decode(decoder.D(8, false));
                result.ownerId = decoder.A(16);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageDeleteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(HEADER);
            encoder0.r(this.key, 8, false);
            encoder0.k(this.ownerId, 16);
        }
    }

    public static final class CacheStorageDeleteResponseParams extends Struct {
        /**
         * 16 bytes: the 8-byte header, then the int error at offset 8 followed by 4 bytes of
         * padding.
         */
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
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
            decoder.c();
            try {
                CacheStorageDeleteResponseParams result = new CacheStorageDeleteResponseParams(decoder.d(VERSIONS).b);
                result.error = decoder.x(8);
                // The raw int goes through CacheStorageError.checkValid before it is kept, and
                // only then through asInt. Keep both calls in this order if the field changes.
                CacheStorageError.c(result.error);
                result.error = CacheStorageError.b(result.error);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageDeleteResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER).j(this.error, 8);
        }
    }

    public static class CacheStorageDeleteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Delete_Response mCallback;

        public CacheStorageDeleteResponseParamsForwardToCallback(CacheStorage.Delete_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 1 with flag 2 pairs this forwarder with the Delete responder's header.
                if (!messageWithHeader.d().l(1, 2)) {
                    return false;
                }
                this.mCallback.a(CacheStorageDeleteResponseParams.decodeMessage(messageWithHeader.e()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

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
        public void a(Integer error) {
            CacheStorageDeleteResponseParams _response = new CacheStorageDeleteResponseParams();
            // A null error throws NullPointerException here, before any reply is built or sent.
            _response.error = error.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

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
            decoder.c();
            try {
                CacheStorageHasParams result = new CacheStorageHasParams(decoder.d(VERSIONS).b);
                result.key = String16.decode(decoder.D(8, false));
                result.ownerId = decoder.A(16);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageHasParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(HEADER);
            encoder0.r(this.key, 8, false);
            encoder0.k(this.ownerId, 16);
        }
    }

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
            decoder.c();
            try {
                CacheStorageHasResponseParams result = new CacheStorageHasResponseParams(decoder.d(VERSIONS).b);
                result.error = decoder.x(8);
                // The same check-then-convert order as the Delete reply applies to the Has reply.
                CacheStorageError.c(result.error);
                result.error = CacheStorageError.b(result.error);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CacheStorageHasResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER).j(this.error, 8);
        }
    }

    public static class CacheStorageHasResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CacheStorage.Has_Response mCallback;

        public CacheStorageHasResponseParamsForwardToCallback(CacheStorage.Has_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 0 with flag 2 pairs this forwarder with the Has responder's header.
                if (!messageWithHeader.d().l(0, 2)) {
                    return false;
                }
                this.mCallback.a(CacheStorageHasResponseParams.decodeMessage(messageWithHeader.e()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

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
        public void a(Integer error) {
            CacheStorageHasResponseParams _response = new CacheStorageHasResponseParams();
            // As with Delete, a null error throws here and nothing is sent.
            _response.error = error.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Client side of the interface. Each method fills its params struct, sends it with that
     * method's ordinal and registers a forwarder for the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CacheStorage.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void keys(long ownerId, CacheStorage.Keys_Response callback) {
            CacheStorageKeysParams _message = new CacheStorageKeysParams();
            _message.ownerId = ownerId;
            // The request header carries ordinal 2, flag 1 and request id 0. The forwarder
            // registered alongside checks ordinal 2 on the reply.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(2, 1, 0)), new CacheStorageKeysResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void open(String16 key, long ownerId, CacheStorage.Open_Response callback) {
            CacheStorageOpenParams _message = new CacheStorageOpenParams();
            _message.key = key;
            _message.ownerId = ownerId;
            // Ordinal 4 must match both the Stub's open case and the Open forwarder's check.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(4, 1, 0)), new CacheStorageOpenResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void match(FetchApiRequest request, MultiCacheQueryOptions options, boolean ignoreSearch, boolean ignoreVary, long ownerId, CacheStorage.Match_Response callback) {
            CacheStorageMatchParams _message = new CacheStorageMatchParams();
            _message.request = request;
            _message.options = options;
            _message.ignoreSearch = ignoreSearch;
            _message.ignoreVary = ignoreVary;
            _message.ownerId = ownerId;
            // Ordinal 3 must match both the Stub's match case and the Match forwarder's check.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(3, 1, 0)), new CacheStorageMatchResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void delete(String16 key, long ownerId, CacheStorage.Delete_Response callback) {
            CacheStorageDeleteParams _message = new CacheStorageDeleteParams();
            _message.key = key;
            _message.ownerId = ownerId;
            // Ordinal 1 must match both the Stub's delete case and the Delete forwarder's check.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(1, 1, 0)), new CacheStorageDeleteResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.CacheStorage
        public void has(String16 key, long ownerId, CacheStorage.Has_Response callback) {
            CacheStorageHasParams _message = new CacheStorageHasParams();
            _message.key = key;
            _message.ownerId = ownerId;
            // Ordinal 0 must match both the Stub's has case and the Has forwarder's check.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(0, 1, 0)), new CacheStorageHasResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service side of the interface. It checks the header, decodes requests by ordinal and calls
     * the implementation with a responder that sends the reply.
     */
    public static final class Stub extends Interface.Stub<CacheStorage> {
        public Stub(Core core, CacheStorage impl) {
            super(core, impl);
        }

        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                // Dispatch on the message ordinal; -1 is an interface control message.
                switch (header.e()) {
                    case -1:
                        // Control messages go to the shared helper together with this interface's
                        // MANAGER, never to the implementation.
                        return InterfaceControlMessagesHelper.a(Fo(), CacheStorage_Internal.MANAGER, messageWithHeader, receiver);
                    // Ordinals are has 0, delete 1, keys 2, match 3 and open 4. Each must agree
                    // with the Proxy request header and with the responder's reply header, or
                    // replies land on the wrong forwarder.
                    case 0:
                        CacheStorageHasParams data = CacheStorageHasParams.decodeMessage(messageWithHeader.e());
                        // The third argument becomes the responder's mRequestId, which is copied
                        // into the reply header.
                        c().has(data.key, data.ownerId, new CacheStorageHasResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                        return true;
                    case 1:
                        CacheStorageDeleteParams data2 = CacheStorageDeleteParams.decodeMessage(messageWithHeader.e());
                        c().delete(data2.key, data2.ownerId, new CacheStorageDeleteResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                        return true;
                    case 2:
                        CacheStorageKeysParams data3 = CacheStorageKeysParams.decodeMessage(messageWithHeader.e());
                        c().keys(data3.ownerId, new CacheStorageKeysResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                        return true;
                    case 3:
                        CacheStorageMatchParams data4 = CacheStorageMatchParams.decodeMessage(messageWithHeader.e());
                        c().match(data4.request, data4.options, data4.ignoreSearch, data4.ignoreVary, data4.ownerId, new CacheStorageMatchResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                        return true;
                    case 4:
                        CacheStorageOpenParams data5 = CacheStorageOpenParams.decodeMessage(messageWithHeader.e());
                        c().open(data5.key, data5.ownerId, new CacheStorageOpenResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                        return true;
                    // Unknown ordinals are refused with false, not with an exception.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed and reported as false. It happens before the
                // responder is constructed, so the implementation is not called and no reply is
                // sent.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                // Only interface control messages (-2) are accepted without a responder.
                if (header.e() == -2) {
                    return InterfaceControlMessagesHelper.b(CacheStorage_Internal.MANAGER, messageWithHeader);
                }
                // Every CacheStorage method here takes a response callback, so none of them can be
                // dispatched through this path without a responder.
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public CacheStorage_Internal() {
    }
}
