/*
 * Implements both ends of the QuotaManagerHost message protocol. On the calling side, Proxy packs
 * each method's arguments into a parameter struct and serializes it with the method ordinal and
 * flags 1. It hands the message to acceptWithResponder together with a ForwardToCallback receiver,
 * which validates the reply, decodes its response struct and calls the user's callback. On the
 * serving side, Stub validates the header, decodes the parameter struct and calls the
 * implementation with a ProxyToResponder. When called, that object sends a response struct with
 * flags 2 and the original request id. Each struct's encode and decode must use the same field
 * offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class QuotaManagerHost_Internal {
    /**
     * Ordinals tie each request to its reply. Proxy writes them into request headers, the Stub
     * switches on them, ProxyToResponder echoes them in reply headers and ForwardToCallback checks
     * them.
     */
    private static final int REQUEST_STORAGE_QUOTA_ORDINAL = 2;
    private static final int QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL = 1;
    private static final int ADD_CHANGE_LISTENER_ORDINAL = 0;

    /**
     * Names the interface, reports version 0 and builds the Proxy or Stub end. The Stub passes
     * this same object to the control-message helpers.
     */
    public static final Interface.Manager<QuotaManagerHost, QuotaManagerHost.Proxy> manager = new Interface.Manager<QuotaManagerHost, QuotaManagerHost.Proxy>() {
        public String getName() {
            return "blink.mojom.QuotaManagerHost";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, QuotaManagerHost impl) {
            return new Stub(core, impl);
        }

        public QuotaManagerHost[] buildArray(int size) {
            return new QuotaManagerHost[size];
        }
    };

    /**
     * Wire form of addChangeListener, 16 bytes in all: the 8-byte data header, then the listener
     * interface in the 8 bytes from offset 8.
     */
    public static final class QuotaManagerHostAddChangeListenerParams extends Struct {
            private static final int STRUCT_SIZE = 16;
            public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

            public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

            public QuotaChangeListener listener;

        public QuotaManagerHostAddChangeListenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostAddChangeListenerParams() {
            this(0);
        }

            /**
             * Returns null for a null decoder. Otherwise it validates the data header against
             * VERSION_ARRAY and then reads the listener through QuotaChangeListener.manager. The
             * stack depth is restored in finally whether or not a read throws.
             */
            @SuppressWarnings("unchecked")
        public static QuotaManagerHostAddChangeListenerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                QuotaManagerHostAddChangeListenerParams result = new QuotaManagerHostAddChangeListenerParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and the manager here must match those used when encoding in encode().
                result.listener = decoder.readServiceInterface(8, false, QuotaChangeListener.manager);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static QuotaManagerHostAddChangeListenerParams decodeFromMessage(Message mess) {
            return decode(new Decoder(mess));
        }

        /**
         * Writes the data header, then the listener, using the same false flag and manager that
         * decode reads with.
         */
        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.listener, 8, false, QuotaChangeListener.manager);
        }
    }

    /**
     * Client-side receiver for the addChangeListener reply. The reply carries no data, so once the
     * header passes it calls the callback with no arguments and never decodes a payload.
     */
    public static class QuotaManagerHostAddChangeListenerResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final QuotaManagerHost.AddChangeListener_Response mCallback;

        public QuotaManagerHostAddChangeListenerResponseParamsForwardToCallback(
                QuotaManagerHost.AddChangeListener_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expects ordinal 0 and flags 2, the values ProxyToResponder writes on this reply.
                // Any other header returns false, and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in the Stub, a failure here returns false without printing anything.
                return false;
            }
        }
    }

    /**
     * Empty reply struct for addChangeListener: only the 8-byte data header. It has no decode
     * method because its ForwardToCallback never reads a payload.
     */
    public static final class QuotaManagerHostAddChangeListenerResponseParams extends Struct {
            private static final int STRUCT_SIZE = 8;
            public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

            public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public QuotaManagerHostAddChangeListenerResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostAddChangeListenerResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Server-side callback handed to the implementation for addChangeListener. It keeps the core,
     * the response receiver and the request id taken from the incoming header, so call() can send
     * a reply the caller can match to its request.
     */
    public static class QuotaManagerHostAddChangeListenerResponseParamsProxyToResponder
            implements QuotaManagerHost.AddChangeListener_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public QuotaManagerHostAddChangeListenerResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            QuotaManagerHostAddChangeListenerResponseParams _response =
                    new QuotaManagerHostAddChangeListenerResponseParams();
            // Flags 2 plus the stored request id mark this message as the reply to that one
            // request. It is the header that the matching ForwardToCallback validates.
            mMessageReceiver.accept(_response.serializeWithHeader(mCore,
                    new MessageHeader(ADD_CHANGE_LISTENER_ORDINAL, 2, mRequestId)));
        }
    }

    /**
     * Wire form of queryStorageUsageAndQuota: the 8-byte data header, then the storage_type int at
     * offset 8 and 4 bytes of padding, giving 16 bytes.
     */
    public static final class QuotaManagerHostQueryStorageUsageAndQuotaParams extends Struct {
            private static final int STRUCT_SIZE = 16;
            public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

            public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

            public int storage_type;

        public QuotaManagerHostQueryStorageUsageAndQuotaParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostQueryStorageUsageAndQuotaParams() {
            this(0);
        }

            /**
             * Reads storage_type at offset 8 and passes it to StorageType.validate before
             * normalizing it. If either call throws, the partly filled result is dropped, and
             * finally still restores the depth.
             */
            @SuppressWarnings("unchecked")
        public static QuotaManagerHostQueryStorageUsageAndQuotaParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                QuotaManagerHostQueryStorageUsageAndQuotaParams result = new QuotaManagerHostQueryStorageUsageAndQuotaParams(mainDataHeader.elementsOrVersion);
                StorageType.validate(result.storage_type = decoder.readInt(8));
                result.storage_type = StorageType.normalize(result.storage_type);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaParams decodeFromMessage(Message mess) {
            return decode(new Decoder(mess));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.storage_type, 8);
        }
    }

    /**
     * Client-side receiver for the queryStorageUsageAndQuota reply. It checks for ordinal 1 with
     * flags 2, decodes the 40-byte response struct and passes its four fields to the callback in
     * declaration order.
     */
    public static class QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final QuotaManagerHost.QueryStorageUsageAndQuota_Response mCallback;

        public QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsForwardToCallback(
                QuotaManagerHost.QueryStorageUsageAndQuota_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                QuotaManagerHostQueryStorageUsageAndQuotaResponseParams response =
                        QuotaManagerHostQueryStorageUsageAndQuotaResponseParams.decodeFromMessage(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.status_code,
                        response.usage_in_bytes,
                        response.quota_in_bytes,
                        response.usage_breakdown);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A bad header returns false before any decoding, and a DeserializationException
                // during decoding also returns false. In both cases the callback is not called.
                return false;
            }
        }
    }

    /**
     * Reply layout, 40 bytes: data header, then status_code as an int at 8, padded up to 16. Next
     * come usage_in_bytes at 16, quota_in_bytes at 24 and the usage_breakdown pointer in the
     * 8-byte slot from 32 to 40.
     */
    public static final class QuotaManagerHostQueryStorageUsageAndQuotaResponseParams extends Struct {
            private static final int STRUCT_SIZE = 40;
            public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

            public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

            public int status_code;
        public long usage_in_bytes;
        public long quota_in_bytes;
        public UsageBreakdown usage_breakdown;

        public QuotaManagerHostQueryStorageUsageAndQuotaResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostQueryStorageUsageAndQuotaResponseParams() {
            this(0);
        }

            @SuppressWarnings("unchecked")
        public static QuotaManagerHostQueryStorageUsageAndQuotaResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                QuotaManagerHostQueryStorageUsageAndQuotaResponseParams result = new QuotaManagerHostQueryStorageUsageAndQuotaResponseParams(mainDataHeader.elementsOrVersion);
                // status_code must be one of the values that QuotaStatusCode.isValid accepts, for
                // example 0 or 20. Any other value makes validate throw DeserializationException,
                // and the whole decode fails.
                QuotaStatusCode.validate(result.status_code = decoder.readInt(8));
                result.status_code = QuotaStatusCode.normalize(result.status_code);
                result.usage_in_bytes = decoder.readLong(16);
                result.quota_in_bytes = decoder.readLong(24);
                // The pointer at offset 32 is read with false, the same flag encode writes it
                // with. UsageBreakdown.decode then reads the struct it points to.
                result.usage_breakdown = UsageBreakdown.decode(decoder.readPointer(32, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaResponseParams decodeFromMessage(Message mess) {
            return decode(new org.chromium.mojo.bindings.Decoder(mess));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.status_code, 8);
            encoder1.encode(this.usage_in_bytes, 16);
            encoder1.encode(this.quota_in_bytes, 24);
            encoder1.encode(this.usage_breakdown, 32, false);
        }
    }

    /**
     * Server-side callback for queryStorageUsageAndQuota. call() copies its four arguments into a
     * response struct and sends it with ordinal 1, flags 2 and the saved request id.
     */
    public static class QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsProxyToResponder
            implements QuotaManagerHost.QueryStorageUsageAndQuota_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * The boxed Integer and Long arguments are unboxed into primitive fields. A null in any of
         * them throws NullPointerException before anything is sent.
         */
        @Override
        public void call(final Integer status_code, final Long usage_in_bytes, final Long quota_in_bytes, final UsageBreakdown usage_breakdown) {
            QuotaManagerHostQueryStorageUsageAndQuotaResponseParams _response =
                    new QuotaManagerHostQueryStorageUsageAndQuotaResponseParams();
            _response.status_code = status_code;
            _response.usage_in_bytes = usage_in_bytes;
            _response.quota_in_bytes = quota_in_bytes;
            _response.usage_breakdown = usage_breakdown;
            mMessageReceiver.accept(_response.serializeWithHeader(mCore,
                    new MessageHeader(QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL, 2, mRequestId)));
        }
    }

    /**
     * Wire form of requestStorageQuota, 24 bytes: data header, storage_type at 8, 4 bytes of
     * padding, then requested_size as a long at 16.
     */
    public static final class QuotaManagerHostRequestStorageQuotaParams extends Struct {
            private static final int STRUCT_SIZE = 24;
            public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

            public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

            public int storage_type;
        public long requested_size;

        public QuotaManagerHostRequestStorageQuotaParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostRequestStorageQuotaParams() {
            this(0);
        }

            /**
             * Decodes the header, then storage_type and requested_size at the offsets encode
             * writes them to. storage_type goes through StorageType.validate before it is
             * normalized.
             */
            @SuppressWarnings("unchecked")
        public static QuotaManagerHostRequestStorageQuotaParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                QuotaManagerHostRequestStorageQuotaParams result = new QuotaManagerHostRequestStorageQuotaParams(mainDataHeader.elementsOrVersion);
                StorageType.validate(result.storage_type = decoder.readInt(8));
                result.storage_type = StorageType.normalize(result.storage_type);
                result.requested_size = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static QuotaManagerHostRequestStorageQuotaParams decodeFromMessage(Message mess) {
            return decode(new org.chromium.mojo.bindings.Decoder(mess));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.storage_type, 8);
            encoder1.encode(this.requested_size, 16);
        }
    }

    /**
     * Client-side receiver for requestStorageQuota. It accepts only ordinal 2 with flags 2,
     * decodes the 32-byte reply and calls the callback with status, usage and quota.
     */
    public static class QuotaManagerHostRequestStorageQuotaResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final QuotaManagerHost.RequestStorageQuota_Response mCallback;

        public QuotaManagerHostRequestStorageQuotaResponseParamsForwardToCallback(
                QuotaManagerHost.RequestStorageQuota_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                QuotaManagerHostRequestStorageQuotaResponseParams response =
                        QuotaManagerHostRequestStorageQuotaResponseParams.decodeFromMessage(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.status_code,
                        response.usage_in_bytes,
                        response.quota_in_bytes);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply layout for requestStorageQuota: the same first three fields and offsets as the query
     * reply, but without the breakdown pointer, so it ends at 32 instead of 40.
     */
    public static final class QuotaManagerHostRequestStorageQuotaResponseParams extends Struct {
            private static final int STRUCT_SIZE = 32;
            public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

            public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

            public int status_code;
        public long usage_in_bytes;
        public long quota_in_bytes;

        public QuotaManagerHostRequestStorageQuotaResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostRequestStorageQuotaResponseParams() {
            this(0);
        }

            @SuppressWarnings("unchecked")
        public static QuotaManagerHostRequestStorageQuotaResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                QuotaManagerHostRequestStorageQuotaResponseParams result = new QuotaManagerHostRequestStorageQuotaResponseParams(mainDataHeader.elementsOrVersion);
                // Same status check as the query reply: a code outside QuotaStatusCode's list
                // fails the decode with DeserializationException.
                QuotaStatusCode.validate(result.status_code = decoder.readInt(8));
                result.status_code = QuotaStatusCode.normalize(result.status_code);
                result.usage_in_bytes = decoder.readLong(16);
                result.quota_in_bytes = decoder.readLong(24);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static QuotaManagerHostRequestStorageQuotaResponseParams decodeFromMessage(Message mess) {
            return decode(new Decoder(mess));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.status_code, 8);
            encoder1.encode(this.usage_in_bytes, 16);
            encoder1.encode(this.quota_in_bytes, 24);
        }
    }

    /**
     * Server-side callback for requestStorageQuota. call() unboxes its three arguments into the
     * response struct, where a null throws, and sends it with ordinal 2, flags 2 and the saved
     * request id.
     */
    public static class QuotaManagerHostRequestStorageQuotaResponseParamsProxyToResponder
            implements QuotaManagerHost.RequestStorageQuota_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public QuotaManagerHostRequestStorageQuotaResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(final Integer status_code, final Long usage_in_bytes, final Long quota_in_bytes) {
            QuotaManagerHostRequestStorageQuotaResponseParams _response =
                    new QuotaManagerHostRequestStorageQuotaResponseParams();
            _response.status_code = status_code;
            _response.usage_in_bytes = usage_in_bytes;
            _response.quota_in_bytes = quota_in_bytes;
            mMessageReceiver.accept(_response.serializeWithHeader(mCore,
                    new MessageHeader(REQUEST_STORAGE_QUOTA_ORDINAL, 2, mRequestId)));
        }
    }

    /**
     * Receiving end that decodes incoming messages and dispatches them to a QuotaManagerHost
     * implementation.
     */
    public static final class Stub extends Interface.Stub<QuotaManagerHost> {
        public Stub(Core core, QuotaManagerHost impl) {
            super(core, impl);
        }

            @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // accept handles only control ordinal -2. All three methods fall to default there and
                // are rejected, because they are dispatched in acceptWithResponder.
                if (!header.validateHeader((header.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                switch (header.getType()) {
                    case -2: // interface control message
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles every call that expects a reply. After the header check, each ordinal decodes
         * its own parameter struct and calls the implementation with a ProxyToResponder. That
         * object is bound to the response receiver and to this message's request id. True is
         * returned as soon as the implementation returns, whether or not it has called the
         * callback yet, so the reply may be sent later.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver response) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 1, or 5 when flag 4 is set. Flags 1 is what Proxy writes on every
                // request.
                if (!header.validateHeader((header.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                switch (header.getType()) {
                    case -1: // interface control message
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), manager, messageWithHeader, response);
                    case ADD_CHANGE_LISTENER_ORDINAL: {
                            // If decoding throws DeserializationException, the implementation is
                            // not called and the catch below returns false. The same holds for the
                            // other two branches.
                            QuotaManagerHostAddChangeListenerParams data =
                                    QuotaManagerHostAddChangeListenerParams.decodeFromMessage(messageWithHeader.getPayload());
                            getImpl().addChangeListener(data.listener, new QuotaManagerHostAddChangeListenerResponseParamsProxyToResponder(getCore(), response, header.getRequestId()));
                            return true;
                        }
                    case QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL: {
                            QuotaManagerHostQueryStorageUsageAndQuotaParams data =
                                    QuotaManagerHostQueryStorageUsageAndQuotaParams.decodeFromMessage(messageWithHeader.getPayload());
                            getImpl().queryStorageUsageAndQuota(data.storage_type, new QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsProxyToResponder(getCore(), response, header.getRequestId()));
                            return true;
                        }
                    case REQUEST_STORAGE_QUOTA_ORDINAL: {
                            QuotaManagerHostRequestStorageQuotaParams data =
                                    QuotaManagerHostRequestStorageQuotaParams.decodeFromMessage(messageWithHeader.getPayload());
                            getImpl().requestStorageQuota(data.storage_type, data.requested_size, new QuotaManagerHostRequestStorageQuotaResponseParamsProxyToResponder(getCore(), response, header.getRequestId()));
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures from any branch land here, are printed to standard error and are
                // reported as false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending end of the protocol. Each method builds its parameter struct and serializes it with
     * the method ordinal, flags 1 and request id 0. It passes along a ForwardToCallback that wraps
     * the caller's callback, so the reply reaches it.
     */
    public static final class Proxy extends Interface.AbstractProxy implements QuotaManagerHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addChangeListener(QuotaChangeListener listener,
                QuotaManagerHost.AddChangeListener_Response callback) {
            QuotaManagerHostAddChangeListenerParams _message = new QuotaManagerHostAddChangeListenerParams();
            _message.listener = listener;
            // Returns right after the hand-off. The callback runs later, and only if a reply with
            // ordinal 0 and flags 2 arrives and validates.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_CHANGE_LISTENER_ORDINAL, 1, 0)), new QuotaManagerHostAddChangeListenerResponseParamsForwardToCallback(callback));
        }

        @Override
        public void queryStorageUsageAndQuota(int storage_type,
                QuotaManagerHost.QueryStorageUsageAndQuota_Response callback) {
            QuotaManagerHostQueryStorageUsageAndQuotaParams _message = new QuotaManagerHostQueryStorageUsageAndQuotaParams();
            _message.storage_type = storage_type;
            // storage_type is sent as given, with no check on this side. StorageType.validate is
            // applied to it only in the receiving decode.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL, 1, 0)), new QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestStorageQuota(int storage_type,
                long requested_size, QuotaManagerHost.RequestStorageQuota_Response callback) {
            QuotaManagerHostRequestStorageQuotaParams _message = new QuotaManagerHostRequestStorageQuotaParams();
            _message.storage_type = storage_type;
            _message.requested_size = requested_size;
            // requested_size is written as a raw long at offset 16, with no range check on this
            // side.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_STORAGE_QUOTA_ORDINAL, 1, 0)), new QuotaManagerHostRequestStorageQuotaResponseParamsForwardToCallback(callback));
        }
    }
}
