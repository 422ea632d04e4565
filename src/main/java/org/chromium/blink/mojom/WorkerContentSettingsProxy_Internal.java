/*
 * Carries four argument-free calls, each answered with one boolean, over a message pipe in both
 * directions. On the calling side, Proxy serializes an empty params struct under ordinal 0 to 3
 * with flags 1 and sends it through acceptWithResponder, together with a ForwardToCallback
 * receiver for that method. On the serving side, Stub validates the header, switches on the
 * ordinal, decodes the empty payload and calls the implementation with a ProxyToResponder. That
 * responder later encodes the boolean into a 16-byte response struct under the same ordinal, flags
 * 6 and the original request id. The forwarder then checks that header, decodes the reply and
 * hands the boolean to the caller's callback. Control messages of type -1 and -2 go to
 * InterfaceControlMessagesHelper together with MANAGER.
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

/**
 * Holder for the interface's wire types; every member is either a static constant or a static
 * nested class, so no instance of the holder is ever needed to use them.
 */
class WorkerContentSettingsProxy_Internal {

    /**
     * Ties the interface name returned by getName() to factories: f makes arrays, g wraps a receiver in
     * a Proxy, h wraps an implementation in a Stub.
     */
    public static final Interface.Manager<WorkerContentSettingsProxy, WorkerContentSettingsProxy.Proxy> MANAGER = new Interface.Manager<WorkerContentSettingsProxy, WorkerContentSettingsProxy.Proxy>() {
        @Override
        public String getName() {
            // MANAGER, and with it this name and version, is handed to
            // InterfaceControlMessagesHelper by both Stub dispatch paths, so control messages see
            // these values.
            return "blink.mojom.WorkerContentSettingsProxy";
        }

        @Override
        public int getVersion() {
            // Reports version 0, the same number that each struct below lists in its only
            // DataHeader entry.
            return 0;
        }

        @Override
        public WorkerContentSettingsProxy[] buildArray(int size) {
            // The array's entries start as null; callers fill them.
            return new WorkerContentSettingsProxy[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Each call returns a new Proxy whose four methods send their requests through this
            // receiver's acceptWithResponder.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, WorkerContentSettingsProxy impl) {
            // The Stub decodes incoming requests and passes them to impl, giving it one fresh
            // responder object per request.
            return new Stub(core, impl);
        }

    };

    /**
     * Request payload for allowIndexedDb. The method takes no arguments, so the struct is only its
     * data header and has no fields.
     */
    public static final class WorkerContentSettingsProxyAllowIndexedDbParams extends Struct {

        /**
         * 8 bytes is the data header alone; with no fields, nothing follows it.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        /**
         * encode() writes DEFAULT_STRUCT_INFO, and decode() accepts any entry of VERSION_ARRAY,
         * which here holds just that one header.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * elementsOrVersion comes from the decoded header in decode(), or is 0 when the no-arg
         * constructor is used.
         */
        public WorkerContentSettingsProxyAllowIndexedDbParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyAllowIndexedDbParams() {
            this(0);
        }

        /**
         * Returns null only when decoder0 is null. Otherwise it returns a struct, or a header that
         * fails validation surfaces as a DeserializationException, which every caller in this file
         * catches.
         */
        public static WorkerContentSettingsProxyAllowIndexedDbParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Reading the header checks its size and version against VERSION_ARRAY and keeps
                // the header's version on the new struct. No fields follow, so nothing more is
                // read.
                WorkerContentSettingsProxyAllowIndexedDbParams result = new WorkerContentSettingsProxyAllowIndexedDbParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                // decreaseStackDepth() sits in finally so it runs on every path, including a throw while reading
                // the header, and stays paired with increaseStackDepth() above.
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyAllowIndexedDbParams fromMessage(Message message) {
            // Wraps the whole message in a new Decoder, so decode never sees a null decoder on
            // this path.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only the data header is written. The returned encoder is dropped because no fields
            // need to be placed after the header.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Caller-side receiver for the allowIndexedDb reply. Proxy.allowIndexedDb passes one of these
     * along with each request, and accept unpacks the reply and hands its boolean to the caller's
     * callback.
     */
    public static class WorkerContentSettingsProxyAllowIndexedDbResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WorkerContentSettingsProxy.AllowIndexedDb_Response mCallback;

        public WorkerContentSettingsProxyAllowIndexedDbResponseParamsForwardToCallback(WorkerContentSettingsProxy.AllowIndexedDb_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 0 with flags 6, the exact values the matching
                // ProxyToResponder puts on its reply. When this check returns false, the callback
                // is not invoked.
                if (!messageWithHeader.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                // The payload is decoded as the 16-byte response struct. A malformed payload
                // throws, lands in the catch below, and the callback is never called.
                WorkerContentSettingsProxyAllowIndexedDbResponseParams response = WorkerContentSettingsProxyAllowIndexedDbResponseParams.fromMessage(messageWithHeader.getPayload());
                // The primitive field is autoboxed to Boolean here, so the callback never receives
                // null from this path.
                mCallback.call(response.allowed);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }

    }

    /**
     * Implementation-side responder for allowIndexedDb. Stub case 0 builds one per request, and
     * call() sends the reply back through the receiver the Stub was given.
     */
    public static class WorkerContentSettingsProxyAllowIndexedDbResponseParamsProxyToResponder implements WorkerContentSettingsProxy.AllowIndexedDb_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the incoming request header and returned unchanged in the reply header, so
         * the reply can be matched to its request.
         */
        public final long mRequestId;

        public WorkerContentSettingsProxyAllowIndexedDbResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean allowed) {
            WorkerContentSettingsProxyAllowIndexedDbResponseParams _response = new WorkerContentSettingsProxyAllowIndexedDbResponseParams();
            // Assigning the boxed argument to the primitive field unboxes it, so passing null
            // throws NullPointerException before any reply is sent.
            _response.allowed = allowed;
            // Ordinal 0 and 6 here must match the validateHeader(0, 6) check in
            // WorkerContentSettingsProxyAllowIndexedDbResponseParamsForwardToCallback; change both
            // together.
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(0,
                    6, mRequestId));
            // The boolean returned by accept is ignored, so call() reports nothing to the
            // implementation about whether the reply was taken.
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Reply payload for allowIndexedDb: one boolean placed after the 8-byte header.
     */
    public static final class WorkerContentSettingsProxyAllowIndexedDbResponseParams extends Struct {

        /**
         * 16 is the 8-byte header plus 8 bytes of body. The boolean uses one bit at offset 8, and
         * the remaining body bytes only pad the size to a multiple of 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Starts as false on a new struct, so a reply built with the no-arg constructor and never
         * set reports false.
         */
        public boolean allowed;

        public WorkerContentSettingsProxyAllowIndexedDbResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyAllowIndexedDbResponseParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyAllowIndexedDbResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WorkerContentSettingsProxyAllowIndexedDbResponseParams result = new WorkerContentSettingsProxyAllowIndexedDbResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // The (8, 0) pair must stay equal to the one passed to the encoder in encode(),
                    // since both place allowed inside the 16-byte struct.
                    result.allowed = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyAllowIndexedDbResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes allowed as bit 0 of the byte at offset 8, the exact spot decode() reads it
            // from.
            encoder1.encode(allowed, 8, 0);
        }

    }

    /**
     * Request payload for allowCacheStorage. Its layout and handling are identical to the
     * allowIndexedDb params; only the ordinal it travels under, 1, differs.
     */
    public static final class WorkerContentSettingsProxyAllowCacheStorageParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WorkerContentSettingsProxyAllowCacheStorageParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyAllowCacheStorageParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyAllowCacheStorageParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // No fields exist, so the header is all there is to validate; a wrong size or
                // version throws here instead of producing a struct.
                WorkerContentSettingsProxyAllowCacheStorageParams result = new WorkerContentSettingsProxyAllowCacheStorageParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyAllowCacheStorageParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 8-byte header and nothing else, which matches the fields-free decode
            // above.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Caller-side receiver for the allowCacheStorage reply. It behaves like the allowIndexedDb
     * forwarder but accepts ordinal 1.
     */
    public static class WorkerContentSettingsProxyAllowCacheStorageResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WorkerContentSettingsProxy.AllowCacheStorage_Response mCallback;

        public WorkerContentSettingsProxyAllowCacheStorageResponseParamsForwardToCallback(WorkerContentSettingsProxy.AllowCacheStorage_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Example: a reply carrying ordinal 2 fails this check, and accept returns false
                // without touching mCallback.
                if (!messageWithHeader.getHeader().validateHeader(1, 6)) {
                    return false;
                }
                WorkerContentSettingsProxyAllowCacheStorageResponseParams response = WorkerContentSettingsProxyAllowCacheStorageResponseParams.fromMessage(messageWithHeader.getPayload());
                // The callback runs at most once per accepted message, and only after the header
                // check and the decode have both succeeded.
                mCallback.call(response.allowed);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }

    }

    /**
     * Responder for allowCacheStorage, built by Stub case 1 with that request's id. As in the
     * allowIndexedDb responder, a null argument to call() throws on unboxing.
     */
    public static class WorkerContentSettingsProxyAllowCacheStorageResponseParamsProxyToResponder implements WorkerContentSettingsProxy.AllowCacheStorage_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WorkerContentSettingsProxyAllowCacheStorageResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean allowed) {
            WorkerContentSettingsProxyAllowCacheStorageResponseParams _response = new WorkerContentSettingsProxyAllowCacheStorageResponseParams();
            _response.allowed = allowed;
            // Ordinal 1 and 6 must match the validateHeader(1, 6) check in the allowCacheStorage
            // ForwardToCallback.
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(1,
                    6, mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Reply payload for allowCacheStorage, with the same 16-byte layout as the allowIndexedDb
     * reply.
     */
    public static final class WorkerContentSettingsProxyAllowCacheStorageResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean allowed;

        public WorkerContentSettingsProxyAllowCacheStorageResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyAllowCacheStorageResponseParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyAllowCacheStorageResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WorkerContentSettingsProxyAllowCacheStorageResponseParams result = new WorkerContentSettingsProxyAllowCacheStorageResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // Keep (8, 0) equal to the pair used by the encoder in encode().
                    result.allowed = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyAllowCacheStorageResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The (8, 0) position must match the read in decode(); changing one side alone would
            // make the reply decode to the wrong value.
            encoder1.encode(allowed, 8, 0);
        }

    }

    /**
     * Request payload for allowWebLocks. It is empty like the other params structs and travels
     * under ordinal 2.
     */
    public static final class WorkerContentSettingsProxyAllowWebLocksParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WorkerContentSettingsProxyAllowWebLocksParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyAllowWebLocksParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyAllowWebLocksParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Only the header is read and validated, because the struct declares no fields.
                WorkerContentSettingsProxyAllowWebLocksParams result = new WorkerContentSettingsProxyAllowWebLocksParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyAllowWebLocksParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Caller-side receiver for the allowWebLocks reply. It accepts ordinal 2 with flags 6 and then
     * forwards the decoded boolean.
     */
    public static class WorkerContentSettingsProxyAllowWebLocksResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WorkerContentSettingsProxy.AllowWebLocks_Response mCallback;

        public WorkerContentSettingsProxyAllowWebLocksResponseParamsForwardToCallback(WorkerContentSettingsProxy.AllowWebLocks_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with the right ordinal but flags other than 6 is rejected here just
                // like a wrong ordinal.
                if (!messageWithHeader.getHeader().validateHeader(2, 6)) {
                    return false;
                }
                WorkerContentSettingsProxyAllowWebLocksResponseParams response = WorkerContentSettingsProxyAllowWebLocksResponseParams.fromMessage(messageWithHeader.getPayload());
                // Reached only after a successful decode, so response is never null at this point.
                mCallback.call(response.allowed);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }

    }

    /**
     * Responder for allowWebLocks, built by Stub case 2. call() unboxes its argument, so that
     * argument must not be null.
     */
    public static class WorkerContentSettingsProxyAllowWebLocksResponseParamsProxyToResponder implements WorkerContentSettingsProxy.AllowWebLocks_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WorkerContentSettingsProxyAllowWebLocksResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean allowed) {
            WorkerContentSettingsProxyAllowWebLocksResponseParams _response = new WorkerContentSettingsProxyAllowWebLocksResponseParams();
            _response.allowed = allowed;
            // Ordinal 2 and 6 must match the validateHeader(2, 6) check in the allowWebLocks ForwardToCallback.
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(2,
                    6, mRequestId));
            // The reply leaves through the receiver that Stub.acceptWithResponder was given for
            // this request.
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Reply payload for allowWebLocks, laid out like the other 16-byte response structs.
     */
    public static final class WorkerContentSettingsProxyAllowWebLocksResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean allowed;

        public WorkerContentSettingsProxyAllowWebLocksResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyAllowWebLocksResponseParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyAllowWebLocksResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WorkerContentSettingsProxyAllowWebLocksResponseParams result = new WorkerContentSettingsProxyAllowWebLocksResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // Reads bit 0 at byte offset 8, the position encode() writes; a set bit yields
                    // true.
                    result.allowed = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyAllowWebLocksResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the boolean into the body that follows the header written by
            // getEncoderAtDataOffset.
            encoder1.encode(allowed, 8, 0);
        }

    }

    /**
     * Request payload for requestFileSystemAccessSync: an empty struct sent under ordinal 3.
     */
    public static final class WorkerContentSettingsProxyRequestFileSystemAccessSyncParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WorkerContentSettingsProxyRequestFileSystemAccessSyncParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyRequestFileSystemAccessSyncParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyRequestFileSystemAccessSyncParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The decoded header is validated and its version stored; there are no fields
                // after it.
                WorkerContentSettingsProxyRequestFileSystemAccessSyncParams result = new WorkerContentSettingsProxyRequestFileSystemAccessSyncParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyRequestFileSystemAccessSyncParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Caller-side receiver for the requestFileSystemAccessSync reply. It checks ordinal 3 with
     * flags 6 before forwarding.
     */
    public static class WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WorkerContentSettingsProxy.RequestFileSystemAccessSync_Response mCallback;

        public WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParamsForwardToCallback(WorkerContentSettingsProxy.RequestFileSystemAccessSync_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The ordinal 3 here pairs with case 3 in Stub.acceptWithResponder and with the
                // responder's reply header.
                if (!messageWithHeader.getHeader().validateHeader(3, 6)) {
                    return false;
                }
                WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams response = WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams.fromMessage(messageWithHeader.getPayload());
                // Any exception other than DeserializationException thrown by the callback is not
                // caught here and propagates to whoever called accept.
                mCallback.call(response.allowed);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }

    }

    /**
     * Responder for requestFileSystemAccessSync, built by Stub case 3. It holds that request's id
     * for the reply header.
     */
    public static class WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParamsProxyToResponder implements WorkerContentSettingsProxy.RequestFileSystemAccessSync_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean allowed) {
            WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams _response = new WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams();
            _response.allowed = allowed;
            // Ordinal 3 and 6 must match the validateHeader(3, 6) check in the requestFileSystemAccessSync
            // ForwardToCallback.
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(3,
                    6, mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Reply payload for requestFileSystemAccessSync, with one boolean at offset 8 in a 16-byte
     * struct.
     */
    public static final class WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean allowed;

        public WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams() {
            this(0);
        }

        public static WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams result = new WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // Same (8, 0) position as in encode(); both sides must agree for the value to
                    // survive the round trip.
                    result.allowed = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The boolean is the whole body of the struct; the rest of the 16 bytes is header and
            // padding.
            encoder1.encode(allowed, 8, 0);
        }

    }

    /**
     * Serving side of the pipe: it turns incoming messages into calls on the implementation held
     * by Interface.Stub.
     */
    public static final class Stub extends Interface.Stub<WorkerContentSettingsProxy> {

        public Stub(Core core, WorkerContentSettingsProxy impl) {
            super(core, impl);
        }

        /**
         * Dispatches messages that expect a reply. Every method of this interface replies, so all
         * four ordinals are handled here and none in accept.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags value is 1, or 5 when bit 4 is set on the header, so requests
                // with or without that bit are both accepted. Any other flags make the method
                // return false before dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Type -1 is a control message; 0 to 3 are the four interface methods; any other
                // type is refused.
                switch (header.getType()) {
                    case -1:
                    {
                        // Control messages that expect a reply are answered by the helper using
                        // MANAGER and the same reply receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    }
                    case 0:
                    {
                        // The params struct is decoded only to validate the payload header and is
                        // then discarded, because the method has no arguments. A bad header throws
                        // into the catch below, so the implementation is not called.
                        WorkerContentSettingsProxyAllowIndexedDbParams.fromMessage(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id. The implementation may call it after this method has already
                        // returned true.
                        getImpl().allowIndexedDb(new WorkerContentSettingsProxyAllowIndexedDbResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 1:
                    {
                        WorkerContentSettingsProxyAllowCacheStorageParams.fromMessage(messageWithHeader.getPayload());
                        // Same pattern as case 0: validate the empty payload, then pass the
                        // implementation a responder bound to this request.
                        getImpl().allowCacheStorage(new WorkerContentSettingsProxyAllowCacheStorageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 2:
                    {
                        WorkerContentSettingsProxyAllowWebLocksParams.fromMessage(messageWithHeader.getPayload());
                        // Case 2 pairs the allowWebLocks responder with the request id taken from
                        // this header.
                        getImpl().allowWebLocks(new WorkerContentSettingsProxyAllowWebLocksResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 3:
                    {
                        WorkerContentSettingsProxyRequestFileSystemAccessSyncParams.fromMessage(messageWithHeader.getPayload());
                        // Case 3 pairs the requestFileSystemAccessSync responder with the request
                        // id taken from this header.
                        getImpl().requestFileSystemAccessSync(new WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        // An ordinal outside -1 to 3 is not dispatched, and the message is
                        // reported as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are only printed to standard error; the sender learns nothing
                // beyond the false return.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that do not expect a reply. Each of the four interface methods does
         * expect one, so only the type -2 control message is dispatched here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags value is 0, or 4 when bit 4 is set, so a message carrying
                // flag 1 is rejected by this path.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                if (header.getType() == -2) {
                    // Type -2 control messages are handed to the helper, which may either run them
                    // or close the pipe.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                }
                // A method ordinal arriving without the reply flag ends here, unhandled.
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: each method serializes an empty request and registers a forwarder for the
     * reply. No method returns a value; results arrive only through the callbacks.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WorkerContentSettingsProxy.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void allowIndexedDb(WorkerContentSettingsProxy.AllowIndexedDb_Response callback) {
            WorkerContentSettingsProxyAllowIndexedDbParams _message = new WorkerContentSettingsProxyAllowIndexedDbParams();
            // Ordinal 0 must match case 0 in Stub.acceptWithResponder. The request id passed here is 0L.
            MessageHeader _header = new MessageHeader(0, 1, 0L);
            ServiceMessage _result = _message.serializeWithHeader(getProxyHandler().getCore(), _header);
            // The forwarder wrapping callback travels with the request. When the reply arrives it
            // checks for ordinal 0 and flags 6 before calling callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_result, new WorkerContentSettingsProxyAllowIndexedDbResponseParamsForwardToCallback(callback));
        }

        @Override
        public void allowCacheStorage(WorkerContentSettingsProxy.AllowCacheStorage_Response callback) {
            WorkerContentSettingsProxyAllowCacheStorageParams _message = new WorkerContentSettingsProxyAllowCacheStorageParams();
            // Ordinal 1 must match case 1 in Stub.acceptWithResponder.
            MessageHeader _header = new MessageHeader(1, 1, 0L);
            ServiceMessage _result = _message.serializeWithHeader(getProxyHandler().getCore(), _header);
            // Flags 1 on the header route this request to Stub.acceptWithResponder, not to
            // Stub.accept. The forwarder then waits for an ordinal-1 reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_result, new WorkerContentSettingsProxyAllowCacheStorageResponseParamsForwardToCallback(callback));
        }

        @Override
        public void allowWebLocks(WorkerContentSettingsProxy.AllowWebLocks_Response callback) {
            WorkerContentSettingsProxyAllowWebLocksParams _message = new WorkerContentSettingsProxyAllowWebLocksParams();
            // Ordinal 2 must match case 2 in Stub.acceptWithResponder.
            MessageHeader _header = new MessageHeader(2, 1, 0L);
            ServiceMessage _result = _message.serializeWithHeader(getProxyHandler().getCore(), _header);
            // The request carries ordinal 2 and flags 1; the attached forwarder accepts only an
            // ordinal-2 reply with flags 6.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_result, new WorkerContentSettingsProxyAllowWebLocksResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestFileSystemAccessSync(WorkerContentSettingsProxy.RequestFileSystemAccessSync_Response callback) {
            WorkerContentSettingsProxyRequestFileSystemAccessSyncParams _message = new WorkerContentSettingsProxyRequestFileSystemAccessSyncParams();
            // Ordinal 3 must match case 3 in Stub.acceptWithResponder.
            MessageHeader _header = new MessageHeader(3, 1, 0L);
            ServiceMessage _result = _message.serializeWithHeader(getProxyHandler().getCore(), _header);
            // The request carries ordinal 3; the attached forwarder accepts only an ordinal-3
            // reply with flags 6.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_result, new WorkerContentSettingsProxyRequestFileSystemAccessSyncResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * The constructor does nothing; every useful member of the holder is static.
     */
    public WorkerContentSettingsProxy_Internal() {}
}
