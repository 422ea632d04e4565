/*
 * Carries the six CacheStorageCache calls across a Mojo message pipe in both directions. Proxy
 * turns each call into a request message, Stub turns incoming request messages back into calls on
 * an implementation, and paired params classes fix the byte layout of each request and reply. A
 * call travels from a Proxy method through params encode and acceptWithResponder, then on the far
 * side through Stub.acceptWithResponder, params decode, the implementation method,
 * ProxyToResponder.call and response encode, and finally back through a ForwardToCallback receiver
 * that decodes the reply and runs the caller's callback. The ordinal constants are the shared
 * state that ties these steps together: the same ordinal must appear in the request header, the
 * Stub switch, the response header and the callback's header check. Requests carry flag value 1
 * and request id 0, while responses carry flag value 2 and the request id copied from the incoming
 * request header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

/**
 * Package-private holder for the interface's Manager, its method ordinals and its nested message
 * types. Every member is static or a static nested class, so instances of this class carry no
 * state.
 */
class CacheStorageCache_Internal {

    /**
     * Factory and descriptor for the interface. Both Stub entry points hand it to the
     * interface-control helpers, and code binding the interface uses it to create proxies, stubs
     * and arrays.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<

            CacheStorageCache, CacheStorageCache.Proxy> MANAGER =

            new org.chromium.mojo.bindings.Interface.Manager<

            CacheStorageCache, CacheStorageCache.Proxy>() {



            @Override
            public String getName() {

                // Interface name reported through the Manager; it must match the name the peer
                // uses for the same interface.
                return "blink.mojom.CacheStorageCache";

            }



            @Override
            public int getVersion() {

                // Version 0 is also the only version listed in every MAP_STRUCT_HEADERS table
                // below, each of which holds one DataHeader built with version 0.
                return 0;

            }



            @Override
            public Proxy buildProxy(

                    org.chromium.mojo.system.Core core,

                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {

                // Each proxy wraps the receiver it is given, and all six methods send through that
                // same receiver via getProxyHandler().
                return new Proxy(core, messageReceiver);

            }



            @Override
            public Stub buildStub(org.chromium.mojo.system.Core core,

                          CacheStorageCache impl) {

                // The stub keeps impl and dispatches decoded requests to it. Replies go back
                // through the responder passed to acceptWithResponder, not through anything stored
                // here.
                return new Stub(core, impl);

            }



            @Override
            public CacheStorageCache[] buildArray(int size) {

                // Returns an array of nulls of the requested length; a negative size makes the
                // allocation throw NegativeArraySizeException.
                return new CacheStorageCache[size];

            }

    };

    /**
     * Method ordinals. Proxy writes each value into request headers, Stub matches it in its
     * switch, the ProxyToResponder classes write it into response headers, and the
     * ForwardToCallback classes check it. Renumbering one means both ends of the pipe must change
     * together.
     */
    private static final int MATCH_ORDINAL = 0;

    private static final int MATCH_ALL_ORDINAL = 1;

    private static final int GET_ALL_MATCHED_ENTRIES_ORDINAL = 2;

    private static final int KEYS_ORDINAL = 3;

    private static final int BATCH_ORDINAL = 4;

    /**
     * Highest method ordinal. Any header type other than 0 through 5, -1 or -2 falls to a default
     * branch in Stub and is refused.
     */
    private static final int WRITE_SIDE_DATA_ORDINAL = 5;

    /**
     * Caller-side implementation of the interface. Each method copies its arguments into the
     * matching params struct, serializes it with a request header, and hands it to the receiver
     * together with a ForwardToCallback wrapper around the caller's callback. No method waits for
     * the reply; the callback runs later, when the reply message is accepted.
     */
    public static final class Proxy

            extends org.chromium.mojo.bindings.Interface.AbstractProxy

            implements CacheStorageCache.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,

              org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {

            // Core and receiver are kept by the AbstractProxy handler; the methods below read them
            // back through getProxyHandler().
            super(core, messageReceiver);

        }

        @Override
        public void match(FetchApiRequest request, CacheQueryOptions options, boolean ignoreSearch, boolean ignoreMethod, long traceId, CacheStorageCache.Match_Response callback) {

            // Fields not set before serialization keep their Java defaults. A null request or
            // options here reaches encode, which writes both pointers with nullable set to false.
            CacheStorageCacheMatchParams _message = new CacheStorageCacheMatchParams();

            _message.request = request;

            _message.options = options;

            _message.ignoreSearch = ignoreSearch;

            _message.ignoreMethod = ignoreMethod;

            // The traceId argument is stored in the field named requestId. Stub passes that same
            // field back to the implementation as its traceId, so the value round-trips unchanged.
            _message.requestId = traceId;

            // The header arguments are the ordinal, flag value 1 and request id 0L.
            // acceptWithResponder takes the callback wrapper as the responder for this message,
            // and that wrapper accepts only a reply whose header has MATCH_ORDINAL and flag value
            // 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(

                    getProxyHandler().getCore(),

                    new org.chromium.mojo.bindings.MessageHeader(

                            MATCH_ORDINAL,

                            1,

                            0L)), new CacheStorageCacheMatchResponseParamsForwardToCallback(callback));

        }

        @Override
        public void matchAll(FetchApiRequest request, CacheQueryOptions options, long traceId, CacheStorageCache.MatchAll_Response callback) {

            CacheStorageCacheMatchAllParams _message = new CacheStorageCacheMatchAllParams();

            // Unlike match, this message encodes request with nullable true, so a null
            // FetchApiRequest is allowed here, while options still is not.
            _message.request = request;

            _message.options = options;

            _message.requestId = traceId;

            // Same header pattern as match, using MATCH_ALL_ORDINAL, flag value 1 and request id
            // 0L; the reply is routed to the MatchAll forwarding wrapper.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(

                    getProxyHandler().getCore(),

                    new org.chromium.mojo.bindings.MessageHeader(

                            MATCH_ALL_ORDINAL,

                            1,

                            0L)), new CacheStorageCacheMatchAllResponseParamsForwardToCallback(callback));

        }

        @Override
        public void getAllMatchedEntries(FetchApiRequest request, CacheQueryOptions options, long traceId, CacheStorageCache.GetAllMatchedEntries_Response callback) {

            // Carries the same three fields as matchAll in the same 32-byte layout. It is sent
            // under GET_ALL_MATCHED_ENTRIES_ORDINAL and answered with a GetAllMatchedEntriesResult
            // instead of a MatchAllResult.
            CacheStorageCacheGetAllMatchedEntriesParams _message = new CacheStorageCacheGetAllMatchedEntriesParams();

            _message.request = request;

            _message.options = options;

            _message.requestId = traceId;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(

                    getProxyHandler().getCore(),

                    new org.chromium.mojo.bindings.MessageHeader(

                            GET_ALL_MATCHED_ENTRIES_ORDINAL,

                            1,

                            0L)), new CacheStorageCacheGetAllMatchedEntriesResponseParamsForwardToCallback(callback));

        }

        @Override
        public void keys(FetchApiRequest request, CacheQueryOptions options, long traceId, CacheStorageCache.Keys_Response callback) {

            // Same three-field layout as matchAll: request may be null, options may not.
            CacheStorageCacheKeysParams _message = new CacheStorageCacheKeysParams();

            _message.request = request;

            _message.options = options;

            _message.requestId = traceId;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(

                    getProxyHandler().getCore(),

                    new org.chromium.mojo.bindings.MessageHeader(

                            KEYS_ORDINAL,

                            1,

                            0L)), new CacheStorageCacheKeysResponseParamsForwardToCallback(callback));

        }

        @Override
        public void batch(BatchOperation[] operations, long traceId, CacheStorageCache.Batch_Response callback) {

            // The operations array is written as a non-nullable pointer, and each element is also
            // written as a non-nullable pointer inside CacheStorageCacheBatchParams.encode.
            CacheStorageCacheBatchParams _message = new CacheStorageCacheBatchParams();

            _message.operations = operations;

            _message.requestId = traceId;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(

                    getProxyHandler().getCore(),

                    new org.chromium.mojo.bindings.MessageHeader(

                            BATCH_ORDINAL,

                            1,

                            0L)), new CacheStorageCacheBatchResponseParamsForwardToCallback(callback));

        }

        @Override
        public void writeSideData(Url url, Time expectedResponseTime, BigBuffer data, long traceId, CacheStorageCache.WriteSideData_Response callback) {

            // Argument and field names differ here: expectedResponseTime goes into time and
            // traceId into the field named timestamp. The Stub reads them back from the same
            // fields in the same order.
            CacheStorageCacheWriteSideDataParams _message = new CacheStorageCacheWriteSideDataParams();

            _message.url = url;

            _message.time = expectedResponseTime;

            _message.data = data;

            _message.timestamp = traceId;

            // The header uses WRITE_SIDE_DATA_ORDINAL, flag value 1 and request id 0L; the reply
            // carries a single int error code.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(

                    getProxyHandler().getCore(),

                    new org.chromium.mojo.bindings.MessageHeader(

                            WRITE_SIDE_DATA_ORDINAL,

                            1,

                            0L)), new CacheStorageCacheWriteSideDataResponseParamsForwardToCallback(callback));

        }

    }

    /**
     * Receiver-side dispatcher. It validates each incoming header, decodes the params for the
     * ordinal in it, and calls the matching method on the implementation with a ProxyToResponder
     * that will send the reply.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CacheStorageCache> {



        public Stub(org.chromium.mojo.system.Core core, CacheStorageCache impl) {

            // The base Stub keeps core and impl; the dispatch code reads them back through
            // getCore() and getImpl().
            super(core, impl);

        }

        /**
         * Entry point for messages that expect a reply. It returns true once the implementation
         * method has been called, not once it has replied. It returns false for a bad header, an
         * unknown ordinal or a DeserializationException during decoding.
         */
        @Override
        public boolean acceptWithResponder(

                org.chromium.mojo.bindings.Message message,

                org.chromium.mojo.bindings.MessageReceiver messageReceiver) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();

                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // validateHeader is given 1, or 5 when bit 4 is set. Since 5 is 1 with bit 4
                // added, the expectation follows whether bit 4 is present while always including
                // the flag value 1 that Proxy writes on requests.
                if (!header.validateHeader(header.hasFlag(4)

                        ? 5

                        : 1)) {

                    return false;

                }

                // The header type carries the ordinal. A type of -1 is routed to the
                // interface-control helper before any params decoding happens.
                switch(header.getType()) {

                    // Interface control message
                    case -1:

                        // The helper receives MANAGER, the message and the responder, and its
                        // return value becomes this method's result; control messages never reach
                        // the implementation.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(

                                getCore(),

                                CacheStorageCache_Internal.MANAGER, messageWithHeader, messageReceiver);

                    case MATCH_ORDINAL: {

                        // Payload decoding comes first. If it throws DeserializationException, the
                        // implementation is never called and the catch block returns false.
                        CacheStorageCacheMatchParams data =

                                CacheStorageCacheMatchParams.deserialize(messageWithHeader.getPayload());

                        // The responder captures header.getRequestId() from this incoming message,
                        // so the eventual reply carries the id the sender pairs with its callback,
                        // whatever traceId the payload holds.
                        getImpl()

                                .match(data.request, data.options, data.ignoreSearch, data.ignoreMethod, data.requestId, new CacheStorageCacheMatchResponseParamsProxyToResponder(

                                        getCore(),

                                        messageReceiver,

                                        header.getRequestId()));

                        // True means the request was dispatched; the implementation may call the
                        // responder later, after this method has returned.
                        return true;

                    }

                    case MATCH_ALL_ORDINAL: {

                        CacheStorageCacheMatchAllParams data =

                                CacheStorageCacheMatchAllParams.deserialize(messageWithHeader.getPayload());

                        // Only request, options and the trace id are forwarded. The reply goes
                        // through the MatchAll responder with the same captured request id.
                        getImpl()

                                .matchAll(data.request, data.options, data.requestId, new CacheStorageCacheMatchAllResponseParamsProxyToResponder(

                                        getCore(),

                                        messageReceiver,

                                        header.getRequestId()));

                        return true;

                    }

                    case GET_ALL_MATCHED_ENTRIES_ORDINAL: {

                        CacheStorageCacheGetAllMatchedEntriesParams data =

                                CacheStorageCacheGetAllMatchedEntriesParams.deserialize(messageWithHeader.getPayload());

                        // Same dispatch shape as matchAll; the responder built here sends a
                        // GetAllMatchedEntriesResult under GET_ALL_MATCHED_ENTRIES_ORDINAL.
                        getImpl()

                                .getAllMatchedEntries(data.request, data.options, data.requestId, new CacheStorageCacheGetAllMatchedEntriesResponseParamsProxyToResponder(

                                        getCore(),

                                        messageReceiver,

                                        header.getRequestId()));

                        return true;

                    }

                    case KEYS_ORDINAL: {

                        CacheStorageCacheKeysParams data =

                                CacheStorageCacheKeysParams.deserialize(messageWithHeader.getPayload());

                        // Same dispatch shape as matchAll; the responder built here sends a
                        // CacheKeysResult under KEYS_ORDINAL.
                        getImpl()

                                .keys(data.request, data.options, data.requestId, new CacheStorageCacheKeysResponseParamsProxyToResponder(

                                        getCore(),

                                        messageReceiver,

                                        header.getRequestId()));

                        return true;

                    }

                    case BATCH_ORDINAL: {

                        CacheStorageCacheBatchParams data =

                                CacheStorageCacheBatchParams.deserialize(messageWithHeader.getPayload());

                        // operations arrives as a fully decoded array; every element has finished
                        // decoding before batch is called.
                        getImpl()

                                .batch(data.operations, data.requestId, new CacheStorageCacheBatchResponseParamsProxyToResponder(

                                        getCore(),

                                        messageReceiver,

                                        header.getRequestId()));

                        return true;

                    }

                    case WRITE_SIDE_DATA_ORDINAL: {

                        CacheStorageCacheWriteSideDataParams data =

                                CacheStorageCacheWriteSideDataParams.deserialize(messageWithHeader.getPayload());

                        // Arguments are passed in the Proxy's order: url, time, data, then the
                        // long stored in timestamp, which is the caller's traceId.
                        getImpl()

                                .writeSideData(data.url, data.time, data.data, data.timestamp, new CacheStorageCacheWriteSideDataResponseParamsProxyToResponder(

                                        getCore(),

                                        messageReceiver,

                                        header.getRequestId()));

                        return true;

                    }

                    default:

                        // Unknown ordinals are refused by returning false rather than by throwing.
                        return false;

                }

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                // Only DeserializationException is caught. It is printed to System.err and the
                // message is refused. Any other exception from the implementation propagates out
                // of acceptWithResponder.
                System.err.println(e.toString());

                return false;

            }

        }

        /**
         * Entry point for messages sent without a responder. Every interface method here has a
         * reply, so only the -2 control message is handled; a method ordinal arriving here falls
         * into default and is refused.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader
                        .getHeader();

                // Expected flags are 0, or 4 when bit 4 is set. Unlike acceptWithResponder, flag
                // value 1 is not part of the expectation here.
                if (!header.validateHeader(

                        header.hasFlag(4)

                                ? 4

                                : 0)) {

                    return false;

                }

                switch(header.getType()) {

                    // Interface control message
                    case -2:

                        // handleRunOrClosePipe receives MANAGER and the message but no responder,
                        // because no reply is sent on this path.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(

                                CacheStorageCache_Internal.MANAGER, messageWithHeader);

                    default:

                        return false;

                }

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                System.err.println(e.toString());

                return false;

            }

        }

    }





    /**
     * Wire form of a match request. After the 8-byte struct header come the request pointer at 8,
     * the options pointer at 16, both booleans as bits 0 and 1 of byte 24, and the long at 32,
     * which ends at 40, equal to STRUCT_SIZE.
     */
    public static final class CacheStorageCacheMatchParams extends

            org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 40;

        /**
         * The table passed to readAndValidateDataHeader in decode. It holds one entry, size
         * STRUCT_SIZE at version 0, and DEFAULT_STRUCT_INFO is that same entry, written by encode.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public FetchApiRequest request;



        public CacheQueryOptions options;



        public boolean ignoreSearch;



        public boolean ignoreMethod;



        public long requestId;



        /**
         * The version passed in is the one the struct header declares. decode passes the value
         * read from the wire, and the no-argument constructor passes 0.
         */
        public CacheStorageCacheMatchParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheMatchParams() {

            this(0);

        }



        /**
         * Wraps the message in a fresh Decoder and decodes from its start.
         */
        public static CacheStorageCacheMatchParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        /**
         * Returns null for a null decoder, so nested decodes can be handed whatever decoder
         * readPointer produced without a separate check at each call site.
         */
        public static CacheStorageCacheMatchParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            // Depth is raised before reading and lowered in finally, so a DeserializationException
            // thrown midway still restores the decoder's depth count.
            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                // elementsOrVersion of the validated header becomes the struct's version.
                CacheStorageCacheMatchParams result =

                        new CacheStorageCacheMatchParams(mainDataHeader.elementsOrVersion);



                {

                    // Passing false tells readPointer that a null pointer is not allowed for
                    // request.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);

                    result.request = FetchApiRequest.decode(decoder1);

                }

                {

                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);

                    result.options = CacheQueryOptions.decode(decoder1);

                }

                {

                    // Both booleans share byte 24: bit 0 is ignoreSearch and bit 1 is
                    // ignoreMethod, matching the bit indexes encode uses.
                    result.ignoreSearch = decoder0.readBoolean(24, 0);

                }

                {

                    result.ignoreMethod = decoder0.readBoolean(24, 1);

                }

                {

                    // The long sits at 32 rather than 25 because the 8-byte value is placed on the
                    // next 8-byte boundary after the booleans' byte.
                    result.requestId = decoder0.readLong(32);

                }

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        /**
         * Writes each field at exactly the offset decode reads. Changing an offset or a nullable
         * flag on one side without the other breaks the round trip.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            // getEncoderAtDataOffset writes DEFAULT_STRUCT_INFO, the size-40 version-0 header, and
            // returns an encoder for this struct's fields.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(request, 8, false);

            encoder0.encode(options, 16, false);

            encoder0.encode(ignoreSearch, 24, 0);

            encoder0.encode(ignoreMethod, 24, 1);

            encoder0.encode(requestId, 32);

        }

    }





    /**
     * Wire form of the match reply: a single MatchResult union stored inline at offset 8. The
     * union takes the 16 bytes from 8 to 24, giving STRUCT_SIZE 24.
     */
    public static final class CacheStorageCacheMatchResponseParams

            extends org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 24;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public MatchResult result;



        public CacheStorageCacheMatchResponseParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheMatchResponseParams() {

            this(0);

        }



        public static CacheStorageCacheMatchResponseParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheMatchResponseParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheMatchResponseParams result =

                        new CacheStorageCacheMatchResponseParams(mainDataHeader.elementsOrVersion);



                // The union is decoded from decoder0 at offset 8, not through readPointer, because
                // it is stored inline inside this struct.
                result.result = MatchResult.decode(decoder0, 8);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the union inline at offset 8 with nullable false.
            encoder0.encode(result, 8, false);

        }

    }







    /**
     * Responder that Stub hands to the implementation. Calling it builds the reply and sends it
     * back through the receiver given to acceptWithResponder, tagged with the request id from the
     * request header so the caller's side can match it.
     */
    public static class CacheStorageCacheMatchResponseParamsProxyToResponder

            implements CacheStorageCache.Match_Response {



        public final org.chromium.mojo.system.Core core;

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        /**
         * Copied from the incoming request header, not generated here; the caller's side pairs the
         * reply with its callback using this value.
         */
        public final long requestId;



        public CacheStorageCacheMatchResponseParamsProxyToResponder(

                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver,

                long requestId) {

            this.core = core;

            this.messageReceiver = messageReceiver;

            this.requestId = requestId;

        }



        @Override
        public void call(

                MatchResult result) {

            CacheStorageCacheMatchResponseParams _response =

                    new CacheStorageCacheMatchResponseParams();

            _response.result = result;

            // The header is MATCH_ORDINAL, flag value 2 and the stored requestId, the combination
            // the ForwardToCallback check expects.
            org.chromium.mojo.bindings.ServiceMessage _m =

                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(

                            CacheStorageCache_Internal.MATCH_ORDINAL,

                            2, requestId));

            // The boolean returned by accept is discarded, so a failed send is not reported back
            // to the implementation.
            messageReceiver.accept(_m);

        }

    }





    /**
     * Caller-side receiver for the match reply. It validates the header, decodes the payload and
     * passes the result to the caller's callback; it returns false without running the callback
     * when the header or payload is bad.
     */
    public static class CacheStorageCacheMatchResponseParamsForwardToCallback

            extends org.chromium.mojo.bindings.SideEffectFreeCloseable

            implements org.chromium.mojo.bindings.MessageReceiver {



        public final CacheStorageCache.Match_Response callback;



        public CacheStorageCacheMatchResponseParamsForwardToCallback(

                CacheStorageCache.Match_Response callback) {

            this.callback = callback;

        }



        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                // Requires MATCH_ORDINAL with flag value 2. A reply tagged with another ordinal,
                // such as one meant for matchAll, is refused here.
                if (!messageWithHeader.getHeader().validateHeader(

                        CacheStorageCache_Internal.MATCH_ORDINAL,

                        2)) {

                    return false;

                }

                CacheStorageCacheMatchResponseParams response =

                        CacheStorageCacheMatchResponseParams.deserialize(messageWithHeader.getPayload());



                // The callback runs on the thread calling accept. An exception it throws is not
                // caught, since only DeserializationException is handled below.
                callback.call(

                        response.result);



                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                // Decoding failures are dropped here without printing, unlike in Stub.
                return false;

            }



        }

    }







    /**
     * Wire form of a matchAll request: request pointer at 8, options pointer at 16, long at 24,
     * and 24 + 8 = 32 = STRUCT_SIZE. The getAllMatchedEntries and keys requests use the same
     * layout.
     */
    public static final class CacheStorageCacheMatchAllParams extends

            org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 32;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public FetchApiRequest request;



        public CacheQueryOptions options;



        public long requestId;



        public CacheStorageCacheMatchAllParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheMatchAllParams() {

            this(0);

        }



        public static CacheStorageCacheMatchAllParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheMatchAllParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheMatchAllParams result =

                        new CacheStorageCacheMatchAllParams(mainDataHeader.elementsOrVersion);



                // request is read as nullable (true) while options at 16 is not, the same split
                // encode uses.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);

                result.request = FetchApiRequest.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);

                result.options = CacheQueryOptions.decode(decoder1);

                // With no booleans in this struct, the long sits directly at 24.
                result.requestId = decoder0.readLong(24);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null request is written as a null pointer instead of failing, because nullable is
            // true.
            encoder0.encode(request, 8, true);

            encoder0.encode(options, 16, false);

            encoder0.encode(requestId, 24);

        }

    }





    /**
     * Reply for matchAll: one MatchAllResult union inline at offset 8, 24 bytes in all.
     */
    public static final class CacheStorageCacheMatchAllResponseParams

            extends org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 24;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public MatchAllResult result;



        public CacheStorageCacheMatchAllResponseParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheMatchAllResponseParams() {

            this(0);

        }



        public static CacheStorageCacheMatchAllResponseParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheMatchAllResponseParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheMatchAllResponseParams result =

                        new CacheStorageCacheMatchAllResponseParams(mainDataHeader.elementsOrVersion);



                // The inline union is read from the parent decoder, as in the match reply.
                result.result = MatchAllResult.decode(decoder0, 8);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(result, 8, false);

        }

    }







    /**
     * Sends the matchAll reply with MATCH_ALL_ORDINAL, flag value 2 and the request id captured by
     * Stub.
     */
    public static class CacheStorageCacheMatchAllResponseParamsProxyToResponder

            implements CacheStorageCache.MatchAll_Response {



        public final org.chromium.mojo.system.Core core;

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        public final long requestId;



        public CacheStorageCacheMatchAllResponseParamsProxyToResponder(

                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver,

                long requestId) {

            this.core = core;

            this.messageReceiver = messageReceiver;

            this.requestId = requestId;

        }



        @Override
        public void call(

                MatchAllResult result) {

            CacheStorageCacheMatchAllResponseParams _response =

                    new CacheStorageCacheMatchAllResponseParams();

            _response.result = result;

            org.chromium.mojo.bindings.ServiceMessage _m =

                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(

                            CacheStorageCache_Internal.MATCH_ALL_ORDINAL,

                            2, requestId));

            // As with the match responder, the result of accept is not checked.
            messageReceiver.accept(_m);

        }

    }





    /**
     * Delivers the matchAll reply to the callback after checking for MATCH_ALL_ORDINAL and flag
     * value 2.
     */
    public static class CacheStorageCacheMatchAllResponseParamsForwardToCallback

            extends org.chromium.mojo.bindings.SideEffectFreeCloseable

            implements org.chromium.mojo.bindings.MessageReceiver {



        public final CacheStorageCache.MatchAll_Response callback;



        public CacheStorageCacheMatchAllResponseParamsForwardToCallback(

                CacheStorageCache.MatchAll_Response callback) {

            this.callback = callback;

        }



        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                if (!messageWithHeader.getHeader().validateHeader(

                        CacheStorageCache_Internal.MATCH_ALL_ORDINAL,

                        2)) {

                    return false;

                }

                CacheStorageCacheMatchAllResponseParams response =

                        CacheStorageCacheMatchAllResponseParams.deserialize(messageWithHeader.getPayload());



                // The MatchAllResult union is passed on as decoded, with no further checks here.
                callback.call(

                        response.result);



                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                return false;

            }



        }

    }







    /**
     * Request for getAllMatchedEntries. It has byte for byte the same layout as the matchAll and
     * keys requests, so only the ordinal in the header tells them apart.
     */
    public static final class CacheStorageCacheGetAllMatchedEntriesParams extends

            org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 32;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public FetchApiRequest request;



        public CacheQueryOptions options;



        public long requestId;



        public CacheStorageCacheGetAllMatchedEntriesParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheGetAllMatchedEntriesParams() {

            this(0);

        }



        public static CacheStorageCacheGetAllMatchedEntriesParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheGetAllMatchedEntriesParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheGetAllMatchedEntriesParams result =

                        new CacheStorageCacheGetAllMatchedEntriesParams(mainDataHeader.elementsOrVersion);



                // Nullable request at 8, non-nullable options at 16, then the long at 24,
                // mirroring encode below.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);

                result.request = FetchApiRequest.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);

                result.options = CacheQueryOptions.decode(decoder1);

                result.requestId = decoder0.readLong(24);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(request, 8, true);

            encoder0.encode(options, 16, false);

            encoder0.encode(requestId, 24);

        }

    }





    /**
     * Reply for getAllMatchedEntries; its one field, entries, is a GetAllMatchedEntriesResult
     * union inline at offset 8.
     */
    public static final class CacheStorageCacheGetAllMatchedEntriesResponseParams

            extends org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 24;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public GetAllMatchedEntriesResult entries;



        public CacheStorageCacheGetAllMatchedEntriesResponseParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheGetAllMatchedEntriesResponseParams() {

            this(0);

        }



        public static CacheStorageCacheGetAllMatchedEntriesResponseParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheGetAllMatchedEntriesResponseParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheGetAllMatchedEntriesResponseParams result =

                        new CacheStorageCacheGetAllMatchedEntriesResponseParams(

                                mainDataHeader.elementsOrVersion);



                // Inline union at offset 8, read from decoder0 rather than through a pointer.
                result.entries = GetAllMatchedEntriesResult.decode(decoder0, 8);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(entries, 8, false);

        }

    }







    /**
     * Responder for getAllMatchedEntries; the reply header uses GET_ALL_MATCHED_ENTRIES_ORDINAL,
     * flag value 2 and the captured request id.
     */
    public static class CacheStorageCacheGetAllMatchedEntriesResponseParamsProxyToResponder

            implements CacheStorageCache.GetAllMatchedEntries_Response {



        public final org.chromium.mojo.system.Core core;

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        public final long requestId;



        public CacheStorageCacheGetAllMatchedEntriesResponseParamsProxyToResponder(

                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver,

                long requestId) {

            this.core = core;

            this.messageReceiver = messageReceiver;

            this.requestId = requestId;

        }



        @Override
        public void call(

                GetAllMatchedEntriesResult entries) {

            CacheStorageCacheGetAllMatchedEntriesResponseParams _response =

                    new CacheStorageCacheGetAllMatchedEntriesResponseParams();

            _response.entries = entries;

            org.chromium.mojo.bindings.ServiceMessage _m =

                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(

                            CacheStorageCache_Internal.GET_ALL_MATCHED_ENTRIES_ORDINAL,

                            2, requestId));

            messageReceiver.accept(_m);

        }

    }





    /**
     * Delivers the entries union to the callback once the header and payload check out.
     */
    public static class CacheStorageCacheGetAllMatchedEntriesResponseParamsForwardToCallback

            extends org.chromium.mojo.bindings.SideEffectFreeCloseable

            implements org.chromium.mojo.bindings.MessageReceiver {



        public final CacheStorageCache.GetAllMatchedEntries_Response callback;



        public CacheStorageCacheGetAllMatchedEntriesResponseParamsForwardToCallback(

                CacheStorageCache.GetAllMatchedEntries_Response callback) {

            this.callback = callback;

        }



        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                // Requires GET_ALL_MATCHED_ENTRIES_ORDINAL and flag value 2; anything else returns
                // false before the payload is touched.
                if (!messageWithHeader.getHeader().validateHeader(

                        CacheStorageCache_Internal.GET_ALL_MATCHED_ENTRIES_ORDINAL,

                        2)) {

                    return false;

                }

                CacheStorageCacheGetAllMatchedEntriesResponseParams response =

                        CacheStorageCacheGetAllMatchedEntriesResponseParams.deserialize(messageWithHeader.getPayload());



                callback.call(

                        response.entries);



                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                return false;

            }



        }

    }







    /**
     * Request for keys: nullable request at 8, non-nullable options at 16, long at 24, STRUCT_SIZE
     * 32.
     */
    public static final class CacheStorageCacheKeysParams extends

            org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 32;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public FetchApiRequest request;



        public CacheQueryOptions options;



        public long requestId;



        public CacheStorageCacheKeysParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheKeysParams() {

            this(0);

        }



        public static CacheStorageCacheKeysParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheKeysParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheKeysParams result =

                        new CacheStorageCacheKeysParams(mainDataHeader.elementsOrVersion);



                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);

                result.request = FetchApiRequest.decode(decoder1);

                decoder1 = decoder0.readPointer(16, false);

                result.options = CacheQueryOptions.decode(decoder1);

                // The trace id stored at 24 is passed by Stub to keys unchanged.
                result.requestId = decoder0.readLong(24);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(request, 8, true);

            encoder0.encode(options, 16, false);

            encoder0.encode(requestId, 24);

        }

    }





    /**
     * Reply for keys: a CacheKeysResult union inline at offset 8, 24 bytes in all.
     */
    public static final class CacheStorageCacheKeysResponseParams

            extends org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 24;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public CacheKeysResult keys;



        public CacheStorageCacheKeysResponseParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheKeysResponseParams() {

            this(0);

        }



        public static CacheStorageCacheKeysResponseParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheKeysResponseParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheKeysResponseParams result =

                        new CacheStorageCacheKeysResponseParams(mainDataHeader.elementsOrVersion);



                // The union is decoded in place at offset 8 of this struct.
                result.keys = CacheKeysResult.decode(decoder0, 8);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(keys, 8, false);

        }

    }







    /**
     * Responder for keys; it wraps the CacheKeysResult in a reply tagged KEYS_ORDINAL, flag value
     * 2 and the captured request id.
     */
    public static class CacheStorageCacheKeysResponseParamsProxyToResponder

            implements CacheStorageCache.Keys_Response {



        public final org.chromium.mojo.system.Core core;

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        public final long requestId;



        public CacheStorageCacheKeysResponseParamsProxyToResponder(

                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver,

                long requestId) {

            this.core = core;

            this.messageReceiver = messageReceiver;

            this.requestId = requestId;

        }



        @Override
        public void call(

                CacheKeysResult keys) {

            CacheStorageCacheKeysResponseParams _response =

                    new CacheStorageCacheKeysResponseParams();

            _response.keys = keys;

            org.chromium.mojo.bindings.ServiceMessage _m =

                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(

                            CacheStorageCache_Internal.KEYS_ORDINAL,

                            2, requestId));

            messageReceiver.accept(_m);

        }

    }





    /**
     * Delivers the keys reply to the callback after the KEYS_ORDINAL and flag value 2 check and a
     * successful decode.
     */
    public static class CacheStorageCacheKeysResponseParamsForwardToCallback

            extends org.chromium.mojo.bindings.SideEffectFreeCloseable

            implements org.chromium.mojo.bindings.MessageReceiver {



        public final CacheStorageCache.Keys_Response callback;



        public CacheStorageCacheKeysResponseParamsForwardToCallback(

                CacheStorageCache.Keys_Response callback) {

            this.callback = callback;

        }



        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                // A header with a different ordinal or flags is refused and the callback does not
                // run.
                if (!messageWithHeader.getHeader().validateHeader(

                        CacheStorageCache_Internal.KEYS_ORDINAL,

                        2)) {

                    return false;

                }

                CacheStorageCacheKeysResponseParams response =

                        CacheStorageCacheKeysResponseParams.deserialize(messageWithHeader.getPayload());



                callback.call(

                        response.keys);



                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                return false;

            }



        }

    }







    /**
     * Request for batch: a pointer to an array of BatchOperation pointers at offset 8 and the long
     * at 16, giving STRUCT_SIZE 24.
     */
    public static final class CacheStorageCacheBatchParams extends

            org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 24;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public BatchOperation[] operations;



        public long requestId;



        public CacheStorageCacheBatchParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheBatchParams() {

            this(0);

        }



        public static CacheStorageCacheBatchParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheBatchParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheBatchParams result =

                        new CacheStorageCacheBatchParams(mainDataHeader.elementsOrVersion);



                {

                    // The array pointer is read as non-nullable; decoder1 then addresses the
                    // array, whose own data header gives the element count.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);

                    {

                        // Passes -1 as the expected length, the same value encodePointerArray
                        // receives in encode; the returned header's elementsOrVersion is the
                        // element count.
                        org.chromium.mojo.bindings.DataHeader si1 =

                                decoder1.readDataHeaderForPointerArray(-1);

                        // The Java array is sized from the count on the wire before any element is
                        // read.
                        result.operations =

                                new BatchOperation[si1.elementsOrVersion];

                        // Element i's pointer sits 8 bytes past the array header plus 8 per
                        // element, so element 0 is at 8 and element 2 at 24. Each element pointer
                        // is read as non-nullable and decoded through BatchOperation.decode.
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            org.chromium.mojo.bindings.Decoder decoder2

                                    = decoder1.readPointer(8 * i1 + 8, false);

                            (result.operations)[i1] = BatchOperation.decode(decoder2);

                        }

                    }

                }

                {

                    // The long is read only after every operation has decoded; a failure on any
                    // element throws before this point.
                    result.requestId = decoder0.readLong(16);

                }

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array takes the encodeNullPointer branch with nullable false; it is not
            // turned into an empty array.
            if (operations == null) {

                encoder0.encodeNullPointer(8, false);

            } else {

                // encodePointerArray writes the array header for operations.length elements at
                // field offset 8 and returns an encoder for the array body.
                org.chromium.mojo.bindings.Encoder encoder1

                        = encoder0.encodePointerArray(operations.length, 8, -1);

                // Each element goes at 8 * i0 + 8 inside the array body, matching the offsets
                // decode reads; with 3 operations they land at 8, 16 and 24.
                for (int i0 = 0; i0 < operations.length; ++i0) {

                    encoder1.encode(

                            operations[i0], 8 * i0 + 8, false);

                }

            }

            // The long stays at 16 in the struct itself, whatever the array's length.
            encoder0.encode(requestId, 16);

        }

    }





    /**
     * Reply for batch: one non-nullable pointer to a CacheStorageVerboseError at offset 8, so
     * STRUCT_SIZE is 8 + 8 = 16.
     */
    public static final class CacheStorageCacheBatchResponseParams

            extends org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 16;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public CacheStorageVerboseError error;



        public CacheStorageCacheBatchResponseParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheBatchResponseParams() {

            this(0);

        }



        public static CacheStorageCacheBatchResponseParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheBatchResponseParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheBatchResponseParams result =

                        new CacheStorageCacheBatchResponseParams(mainDataHeader.elementsOrVersion);



                {

                    // The pointer is read with nullable false, so the reply layout has an error
                    // struct present in every case.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);

                    result.error = CacheStorageVerboseError.decode(decoder1);

                }

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(error, 8, false);

        }

    }







    /**
     * Responder for batch. The implementation calls it with a CacheStorageVerboseError, which is
     * sent under BATCH_ORDINAL with flag value 2 and the captured request id.
     */
    public static class CacheStorageCacheBatchResponseParamsProxyToResponder

            implements CacheStorageCache.Batch_Response {



        public final org.chromium.mojo.system.Core core;

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        public final long requestId;



        public CacheStorageCacheBatchResponseParamsProxyToResponder(

                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver,

                long requestId) {

            this.core = core;

            this.messageReceiver = messageReceiver;

            this.requestId = requestId;

        }



        @Override
        public void call(

                CacheStorageVerboseError error) {

            CacheStorageCacheBatchResponseParams _response =

                    new CacheStorageCacheBatchResponseParams();

            _response.error = error;

            org.chromium.mojo.bindings.ServiceMessage _m =

                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(

                            CacheStorageCache_Internal.BATCH_ORDINAL,

                            2, requestId));

            // Send result ignored, as in the other responders.
            messageReceiver.accept(_m);

        }

    }





    /**
     * Delivers the batch reply's error struct to the callback after checking for BATCH_ORDINAL and
     * flag value 2.
     */
    public static class CacheStorageCacheBatchResponseParamsForwardToCallback

            extends org.chromium.mojo.bindings.SideEffectFreeCloseable

            implements org.chromium.mojo.bindings.MessageReceiver {



        public final CacheStorageCache.Batch_Response callback;



        public CacheStorageCacheBatchResponseParamsForwardToCallback(

                CacheStorageCache.Batch_Response callback) {

            this.callback = callback;

        }



        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                if (!messageWithHeader.getHeader().validateHeader(

                        CacheStorageCache_Internal.BATCH_ORDINAL,

                        2)) {

                    return false;

                }

                CacheStorageCacheBatchResponseParams response =

                        CacheStorageCacheBatchResponseParams.deserialize(messageWithHeader.getPayload());



                // The callback receives the decoded CacheStorageVerboseError object.
                callback.call(

                        response.error);



                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                return false;

            }



        }

    }







    /**
     * Request for writeSideData: url pointer at 8, time pointer at 16, a BigBuffer union inline
     * from 24 to 40, and the long at 40, for STRUCT_SIZE 48.
     */
    public static final class CacheStorageCacheWriteSideDataParams extends

            org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 48;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public Url url;



        public Time time;



        public org.chromium.mojo_base.mojom.BigBuffer data;



        public long timestamp;



        public CacheStorageCacheWriteSideDataParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheWriteSideDataParams() {

            this(0);

        }



        public static CacheStorageCacheWriteSideDataParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheWriteSideDataParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheWriteSideDataParams result =

                        new CacheStorageCacheWriteSideDataParams(mainDataHeader.elementsOrVersion);



                {

                    // Both url and time are non-nullable pointers, each decoded through its own
                    // type's decode.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);

                    result.url = Url.decode(decoder1);

                }

                {

                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);

                    result.time = Time.decode(decoder1);

                }

                {

                    // BigBuffer is a union, so it is decoded inline from decoder0 at 24 and fills
                    // the 16 bytes up to the long at 40.
                    result.data = org.chromium.mojo_base.mojom.BigBuffer.decode(decoder0, 24);

                }

                {

                    // timestamp holds whatever long the Proxy put there, which is the caller's
                    // traceId.
                    result.timestamp = decoder0.readLong(40);

                }

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(url, 8, false);

            encoder0.encode(time, 16, false);

            // The union is encoded inline at 24 with nullable false, mirroring the read at the
            // same offset.
            encoder0.encode(data, 24, false);

            encoder0.encode(timestamp, 40);

        }

    }





    /**
     * Reply for writeSideData: a single int error code at offset 8, padded out to STRUCT_SIZE 16.
     */
    public static final class CacheStorageCacheWriteSideDataResponseParams

            extends org.chromium.mojo.bindings.Struct {



        private static final int STRUCT_SIZE = 16;

        public static final org.chromium.mojo.bindings.DataHeader[] MAP_STRUCT_HEADERS

                = { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =

                MAP_STRUCT_HEADERS[0];



        public int error;



        public CacheStorageCacheWriteSideDataResponseParams(int version) {

            super(STRUCT_SIZE, version);

        }



        public CacheStorageCacheWriteSideDataResponseParams() {

            this(0);

        }



        public static CacheStorageCacheWriteSideDataResponseParams deserialize(

                org.chromium.mojo.bindings.Message message) {

            return decode(new org.chromium.mojo.bindings.Decoder(message));

        }



        public static CacheStorageCacheWriteSideDataResponseParams decode(

                org.chromium.mojo.bindings.Decoder decoder0) {

            if (decoder0 == null) {

                return null;

            }

            decoder0.increaseStackDepth();

            try {

                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(

                        MAP_STRUCT_HEADERS);

                CacheStorageCacheWriteSideDataResponseParams result =

                        new CacheStorageCacheWriteSideDataResponseParams(mainDataHeader.elementsOrVersion);



                // Read as a raw int first; the next two steps run before the struct is returned,
                // so the callback sees only the value they produce.
                result.error = decoder0.readInt(8);

                // CacheStorageError.validate checks the raw value read from the wire.
                CacheStorageError.validate(result.error);

                // toKnownValue then maps that value, and the result replaces the raw int in error.
                result.error = CacheStorageError.toKnownValue(result.error);

                return result;

            } finally {

                decoder0.decreaseStackDepth();

            }

        }



        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {

            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the int as held, with no validate or toKnownValue step on the sending side.
            encoder0.encode(error, 8);

        }

    }







    /**
     * Responder for writeSideData; the boxed Integer the implementation passes is stored in the
     * response's int field.
     */
    public static class CacheStorageCacheWriteSideDataResponseParamsProxyToResponder

            implements CacheStorageCache.WriteSideData_Response {



        public final org.chromium.mojo.system.Core core;

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        public final long requestId;



        public CacheStorageCacheWriteSideDataResponseParamsProxyToResponder(

                org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver,

                long requestId) {

            this.core = core;

            this.messageReceiver = messageReceiver;

            this.requestId = requestId;

        }



        @Override
        public void call(

                Integer error) {

            CacheStorageCacheWriteSideDataResponseParams _response =

                    new CacheStorageCacheWriteSideDataResponseParams();

            // Auto-unboxing happens here, so a null Integer throws NullPointerException before any
            // message is built.
            _response.error = error;

            org.chromium.mojo.bindings.ServiceMessage _m =

                    _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(

                            CacheStorageCache_Internal.WRITE_SIDE_DATA_ORDINAL,

                            2, requestId));

            messageReceiver.accept(_m);

        }

    }





    /**
     * Delivers the writeSideData error code to the callback after the WRITE_SIDE_DATA_ORDINAL and
     * flag value 2 check.
     */
    public static class CacheStorageCacheWriteSideDataResponseParamsForwardToCallback

            extends org.chromium.mojo.bindings.SideEffectFreeCloseable

            implements org.chromium.mojo.bindings.MessageReceiver {



        public final CacheStorageCache.WriteSideData_Response callback;



        public CacheStorageCacheWriteSideDataResponseParamsForwardToCallback(

                CacheStorageCache.WriteSideData_Response callback) {

            this.callback = callback;

        }



        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {

            try {

                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =

                        message.asServiceMessage();

                if (!messageWithHeader.getHeader().validateHeader(

                        CacheStorageCache_Internal.WRITE_SIDE_DATA_ORDINAL,

                        2)) {

                    return false;

                }

                CacheStorageCacheWriteSideDataResponseParams response =

                        CacheStorageCacheWriteSideDataResponseParams.deserialize(messageWithHeader.getPayload());



                // response.error is the int left by validate and toKnownValue in decode, boxed to
                // Integer for the callback.
                callback.call(

                        response.error);



                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {

                return false;

            }



        }

    }







    /**
     * The no-argument constructor does nothing, because every member is static or a static nested
     * class.
     */
    public CacheStorageCache_Internal() {}







}
