/*
 * Carries calls of the SimpleCache interface across a message pipe in both directions. On the
 * calling side, Proxy packs each call's arguments into a params struct and serializes it under a
 * header whose type is the method's ordinal. For calls with a reply it registers a
 * ForwardToCallback receiver that checks the reply header, decodes the response struct and invokes
 * the caller's callback. On the serving side, Stub validates each header's flags, dispatches by
 * ordinal to the implementation, and gives it a ProxyToResponder that sends the result back under
 * the same ordinal and request id.
 */
package org.chromium.network.mojom;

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

/**
 * Manager, proxy, stub and message structs for the network.mojom.SimpleCache interface.
 */
class SimpleCache_Internal {
    /**
     * Single entry point for binding the interface: it builds a Proxy around a message receiver
     * for callers and a Stub around an implementation for servers, and the Stub passes it to the
     * interface control-message helpers.
     */
    public static final Interface.Manager<SimpleCache, SimpleCache.Proxy> MANAGER =
            new Interface.Manager<SimpleCache, SimpleCache.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.SimpleCache";
        }

        @Override
        public int getVersion() {
            // Reports interface version 0; the Stub hands MANAGER to the control-message helpers,
            // which therefore see this value.
            return 0;
        }

        @Override
        public SimpleCache[] buildArray(int size) {
            // Array elements start out null, as with any new Java object array.
            return new SimpleCache[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            // The proxy holds no pipe of its own; every call it makes goes to the given receiver,
            // which is also handed the responder for replies.
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, SimpleCache impl) {
            // The stub forwards the decoded calls it accepts to impl.
            return new Stub(core, impl);
        }
    };

    /**
     * Ordinals become the type field of each message header: the Proxy writes them, the Stub
     * switches on them and each ForwardToCallback checks that the reply carries the same one, so
     * renumbering any of them breaks calls between the two ends.
     */
    private static final int CREATE_ENTRY_ORDINAL = 0;

    private static final int OPEN_ENTRY_ORDINAL = 1;

    private static final int DOOM_ENTRY_ORDINAL = 2;

    private static final int DOOM_ALL_ENTRIES_ORDINAL = 3;

    /**
     * Used for getEntryEnumerator, the one call in this interface sent without expecting a
     * response, so the Stub handles it in accept rather than acceptWithResponder.
     */
    private static final int ENUMERATE_ENTRIES_ORDINAL = 4;

    /**
     * Highest ordinal; types outside 0 to 5, other than the control types -1 and -2, fall to the
     * default branches of the Stub and are rejected.
     */
    private static final int DETACH_ORDINAL = 5;

    /**
     * Caller-side implementation: each method builds one params struct, serializes it with the
     * core from the proxy handler, and hands the message to that handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SimpleCache.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        /**
         * Flow for a reply-bearing call, for example createEntry with key "k" and callback cb: the
         * key goes into a 16-byte params struct, the header gets type 0 with the expects-response
         * flag, and a ForwardToCallback wrapping cb is passed along to decode the matching reply.
         */
        @Override
        public void createEntry(String key, SimpleCache.CreateEntry_Response callback) {
            SimpleCacheCreateEntryParams _message = new SimpleCacheCreateEntryParams();
            _message.key = key;
            // Request id 0 is passed in the header; relating the eventual reply to the given
            // responder is left to the receiver returned by getMessageReceiver.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                            CREATE_ENTRY_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new SimpleCacheCreateEntryResponseParamsForwardToCallback(callback));
        }

        /**
         * Carries no arguments, so the params struct is only its 8-byte data header; the result
         * arrives later through the callback.
         */
        @Override
        public void doomAllEntries(SimpleCache.DoomAllEntries_Response callback) {
            SimpleCacheDoomAllEntriesParams _message = new SimpleCacheDoomAllEntriesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                            DOOM_ALL_ENTRIES_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new SimpleCacheDoomAllEntriesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void doomEntry(String key, SimpleCache.DoomEntry_Response callback) {
            SimpleCacheDoomEntryParams _message = new SimpleCacheDoomEntryParams();
            _message.key = key;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                            DOOM_ENTRY_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new SimpleCacheDoomEntryResponseParamsForwardToCallback(callback));
        }

        /**
         * Same pattern as createEntry, with ordinal 1 and a reply decoded into an entry plus a
         * result code.
         */
        @Override
        public void openEntry(String key, SimpleCache.OpenEntry_Response callback) {
            SimpleCacheOpenEntryParams _message = new SimpleCacheOpenEntryParams();
            _message.key = key;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                            OPEN_ENTRY_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new SimpleCacheOpenEntryResponseParamsForwardToCallback(callback));
        }

        /**
         * The reply to detach carries no fields, so its callback takes no arguments.
         */
        @Override
        public void detach(SimpleCache.Detach_Response callback) {
            SimpleCacheDetachParams _message = new SimpleCacheDetachParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                            DETACH_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new SimpleCacheDetachResponseParamsForwardToCallback(callback));
        }

        /**
         * Passes the interface request to the remote implementation; no callback is registered and
         * no reply is expected.
         */
        @Override
        public void getEntryEnumerator(InterfaceRequest<SimpleCacheEntryEnumerator> entryEnumerator) {
            SimpleCacheEnumerateEntriesParams _message = new SimpleCacheEnumerateEntriesParams();
            _message.entryEnumerator = entryEnumerator;
            // Plain accept and a header holding only the ordinal, without the expects-response
            // flag, so it is the Stub's accept branch, which expects no flags or only the sync
            // flag, that takes it.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(ENUMERATE_ENTRIES_ORDINAL)));
        }
    }

    /**
     * Receives the reply to createEntry on the caller side and turns it back into a callback
     * invocation; each createEntry call creates its own instance.
     */
    public static class SimpleCacheCreateEntryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Callback supplied by the caller of createEntry; invoked once for each reply this
         * receiver accepts.
         */
        public final SimpleCache.CreateEntry_Response mCallback;

        public SimpleCacheCreateEntryResponseParamsForwardToCallback(
                SimpleCache.CreateEntry_Response callback) {
            mCallback = callback;
        }

        /**
         * Returns false for a reply that is not a valid createEntry response or whose payload does
         * not decode, and in those cases the callback is not invoked.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                // Converting to a service message gives access to header and payload; the header
                // check below decides whether the payload is read at all.
                ServiceMessage response = message.asServiceMessage();

                MessageHeader header = response.getHeader();

                // A reply must carry ordinal 0 and the is-response flag; a header with another
                // type or other flags is rejected before any payload is read.
                if (!header.validateHeader(CREATE_ENTRY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                // Decoding checks the struct header against version 0's size of 24 bytes and reads
                // the entry interface and the result code at their fixed offsets.
                SimpleCacheCreateEntryResponseParams data =
                        SimpleCacheCreateEntryResponseParams.deserialize(response.getPayload());
                // result is an int field passed where the callback takes an Integer, so it is
                // autoboxed and never null here; entry may be null because it is decoded as
                // nullable.
                mCallback.call(data.entry, data.result);
                return true;
            } catch (DeserializationException e) {
                // Malformed payloads are reported to the caller of accept as false rather than
                // thrown.
                return false;
            }
        }
    }

    /**
     * Caller-side receiver for doomEntry replies; same checks as the createEntry one, but with
     * ordinal 2 and a reply holding only a result code.
     */
    public static class SimpleCacheDoomEntryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCache.DoomEntry_Response mCallback;

        public SimpleCacheDoomEntryResponseParamsForwardToCallback(
                SimpleCache.DoomEntry_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();

                MessageHeader header = response.getHeader();

                if (!header.validateHeader(DOOM_ENTRY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                SimpleCacheDoomEntryResponseParams data =
                        SimpleCacheDoomEntryResponseParams.deserialize(response.getPayload());
                mCallback.call(data.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Caller-side receiver for doomAllEntries replies, matched on ordinal 3 and carrying one
     * result code.
     */
    public static class SimpleCacheDoomAllEntriesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCache.DoomAllEntries_Response mCallback;

        public SimpleCacheDoomAllEntriesResponseParamsForwardToCallback(
                SimpleCache.DoomAllEntries_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();

                MessageHeader header = response.getHeader();

                if (!header.validateHeader(DOOM_ALL_ENTRIES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                SimpleCacheDoomAllEntriesResponseParams data =
                        SimpleCacheDoomAllEntriesResponseParams.deserialize(response.getPayload());
                mCallback.call(data.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Caller-side receiver for openEntry replies, matched on ordinal 1; the decoded reply has the
     * createEntry reply's layout, an optional entry plus a result code.
     */
    public static class SimpleCacheOpenEntryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCache.OpenEntry_Response mCallback;

        public SimpleCacheOpenEntryResponseParamsForwardToCallback(
                SimpleCache.OpenEntry_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();

                MessageHeader header = response.getHeader();

                if (!header.validateHeader(OPEN_ENTRY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                SimpleCacheOpenEntryResponseParams data =
                        SimpleCacheOpenEntryResponseParams.deserialize(response.getPayload());
                mCallback.call(data.entry, data.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Caller-side receiver for detach replies, matched on ordinal 5.
     */
    public static class SimpleCacheDetachResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCache.Detach_Response mCallback;

        public SimpleCacheDetachResponseParamsForwardToCallback(
                SimpleCache.Detach_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();

                MessageHeader header = response.getHeader();

                if (!header.validateHeader(DETACH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                // The response payload is not decoded here; once the header passes validation the
                // completion callback runs with no arguments.
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side callback handed to the implementation's createEntry; calling it serializes the
     * entry and result into a response and sends it through the receiver supplied with the
     * original request.
     */
    public static class SimpleCacheCreateEntryResponseParamsProxyToResponder implements SimpleCache.CreateEntry_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Request id copied from the incoming call's header; echoing it in the response header
         * lets the calling end match the reply to its pending request.
         */
        public final long mRequestId;

        public SimpleCacheCreateEntryResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Each call sends one response message, so calling it twice sends two replies under the
         * same request id.
         */
        @Override
        public void call(SimpleCacheEntry entry, Integer result) {
            SimpleCacheCreateEntryResponseParams _result = new SimpleCacheCreateEntryResponseParams();
            _result.entry = entry;
            _result.result = result;
            // Header type 0 with the is-response flag is exactly what
            // SimpleCacheCreateEntryResponseParamsForwardToCallback validates on the other end.
            ServiceMessage _message =
                    _result.serializeWithHeader(mCore,
                            new MessageHeader(
                                    CREATE_ENTRY_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            // The reply goes to the receiver given with the original request, not through any
            // proxy.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Server-side callback for doomEntry: wraps the result code in a 16-byte response with ordinal
     * 2 and the original request id.
     */
    public static class SimpleCacheDoomEntryResponseParamsProxyToResponder implements SimpleCache.DoomEntry_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SimpleCacheDoomEntryResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            SimpleCacheDoomEntryResponseParams _result = new SimpleCacheDoomEntryResponseParams();
            _result.result = result;
            ServiceMessage _message =
                    _result.serializeWithHeader(mCore,
                            new MessageHeader(
                                    DOOM_ENTRY_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Server-side callback for doomAllEntries, replying under ordinal 3 with the original request
     * id.
     */
    public static class SimpleCacheDoomAllEntriesResponseParamsProxyToResponder implements SimpleCache.DoomAllEntries_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SimpleCacheDoomAllEntriesResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            SimpleCacheDoomAllEntriesResponseParams _result = new SimpleCacheDoomAllEntriesResponseParams();
            _result.result = result;
            ServiceMessage _message =
                    _result.serializeWithHeader(mCore,
                            new MessageHeader(
                                    DOOM_ALL_ENTRIES_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Server-side callback for openEntry; builds the same entry-plus-result layout as the
     * createEntry responder but tags it with ordinal 1.
     */
    public static class SimpleCacheOpenEntryResponseParamsProxyToResponder implements SimpleCache.OpenEntry_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SimpleCacheOpenEntryResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SimpleCacheEntry entry, Integer result) {
            SimpleCacheOpenEntryResponseParams _result = new SimpleCacheOpenEntryResponseParams();
            _result.entry = entry;
            _result.result = result;
            ServiceMessage _message =
                    _result.serializeWithHeader(mCore,
                            new MessageHeader(
                                    OPEN_ENTRY_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Server-side callback for detach; calling it sends an empty 8-byte reply under ordinal 5 with
     * the original request id.
     */
    public static class SimpleCacheDetachResponseParamsProxyToResponder implements SimpleCache.Detach_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SimpleCacheDetachResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            SimpleCacheDetachResponseParams _result = new SimpleCacheDetachResponseParams();
            ServiceMessage _message =
                    _result.serializeWithHeader(mCore,
                            new MessageHeader(
                                    DETACH_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Server-side dispatcher: decodes messages arriving on the pipe and calls the matching method
     * of the implementation passed to the constructor.
     */
    public static final class Stub extends Interface.Stub<SimpleCache> {

        public Stub(Core core, SimpleCache impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply; receiver is where each response built for this
         * message is sent.
         */
        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message,
                MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int expectedFlags;
                // The expected flag set depends on whether the sender marked the call sync: sync
                // calls must carry sync plus expects-response, async calls expects-response alone.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    expectedFlags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                } else {
                    expectedFlags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                }
                // A header whose flags do not fit the expected set is refused before its type is
                // examined.
                if (!header.validateHeader(expectedFlags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        // Type -1 is reserved for interface control messages expecting a reply;
                        // the helper answers them using MANAGER instead of the implementation.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), SimpleCache_Internal.MANAGER, messageWithHeader, receiver);

                    // Ordinal 0: decode the key and pass the implementation a responder bound to
                    // this message's request id and receiver.
                    case CREATE_ENTRY_ORDINAL: {

                        SimpleCacheCreateEntryParams data =
                                SimpleCacheCreateEntryParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, receiver and request id, so sending the
                        // reply does not depend on this method's locals; true means the request
                        // was dispatched, not that the cache operation succeeded.
                        getImpl().createEntry(data.key, new SimpleCacheCreateEntryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case OPEN_ENTRY_ORDINAL: {

                        SimpleCacheOpenEntryParams data =
                                SimpleCacheOpenEntryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().openEntry(data.key, new SimpleCacheOpenEntryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case DOOM_ENTRY_ORDINAL: {

                        SimpleCacheDoomEntryParams data =
                                SimpleCacheDoomEntryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().doomEntry(data.key, new SimpleCacheDoomEntryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case DOOM_ALL_ENTRIES_ORDINAL: {

                        SimpleCacheDoomAllEntriesParams data =
                                SimpleCacheDoomAllEntriesParams.deserialize(messageWithHeader.getPayload());
                        // doomAllEntries takes no arguments, yet the payload is still decoded
                        // above, so a malformed header is rejected through the catch below.
                        getImpl().doomAllEntries(new SimpleCacheDoomAllEntriesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case DETACH_ORDINAL: {

                        SimpleCacheDetachParams data =
                                SimpleCacheDetachParams.deserialize(messageWithHeader.getPayload());
                        getImpl().detach(new SimpleCacheDetachResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    // Unknown ordinals, and ordinal 4, which this stub handles only without a
                    // response, are refused here.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and turned into false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect no reply: the no-reply control type and getEntryEnumerator.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int expectedFlags;
                // Without a reply, a sync message must carry only the sync flag and an async one
                // no flags at all.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    expectedFlags = MessageHeader.MESSAGE_IS_SYNC_FLAG;
                } else {
                    expectedFlags = MessageHeader.NO_FLAG;
                }
                if (!header.validateHeader(expectedFlags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        // Type -2 is the control message that needs no reply; it goes to
                        // handleRunOrClosePipe with MANAGER and that boolean is returned
                        // unchanged.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                SimpleCache_Internal.MANAGER, messageWithHeader);

                    case ENUMERATE_ENTRIES_ORDINAL: {

                        SimpleCacheEnumerateEntriesParams data =
                                SimpleCacheEnumerateEntriesParams.deserialize(messageWithHeader.getPayload());
                        // The decoded interface request is passed straight to the implementation;
                        // nothing is sent back.
                        getImpl().getEntryEnumerator(data.entryEnumerator);
                        return true;
                    }

                    // Ordinals of reply-bearing methods that arrive here without the
                    // expects-response flag are rejected.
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
     * Request payload for createEntry: a data header followed by one non-null string pointer.
     */
    public static final class SimpleCacheCreateEntryParams extends Struct {

        /**
         * 16 bytes: the 8-byte data header plus the 8-byte pointer to the key string at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Lists the one known version and its size; readAndValidateDataHeader checks an incoming
         * header against this list.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        /**
         * Header written by encode; it is the version 0 entry of VERSION_ARRAY.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String key;

        /**
         * When decoding, version comes from the header's elementsOrVersion, so a decoded struct
         * records the version the sender wrote.
         */
        public SimpleCacheCreateEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheCreateEntryParams() {
            this(0);
        }

        /**
         * Wraps the message in a new Decoder and decodes the struct from it.
         */
        public static SimpleCacheCreateEntryParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheCreateEntryParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheCreateEntryParams result;
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when validation throws.
            decoder0.increaseStackDepth();
            try {
                // Throws DeserializationException if the header does not fit a known version; the
                // Stub and the callback receivers turn that into false.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheCreateEntryParams(mainDataHeader.elementsOrVersion);
                
                // false marks the string as non-nullable, so a null pointer in the payload fails
                // decoding.
                result.key = decoder0.readString(8, false);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the version 0 data header and returns an encoder positioned at the struct's
            // start, against which offset 8 is measured.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offset 8 must match the readString offset in decode; with false, a null key is
            // refused during encoding.
            encoder0.encode(key, 8, false);
        }
    }

    /**
     * Reply payload for createEntry: an optional entry interface and an int result code.
     */
    public static final class SimpleCacheCreateEntryResponseParams extends Struct {

        /**
         * 24 bytes: 8-byte header, entry at offsets 8 to 15, result at 16 to 19, then padding up
         * to the next multiple of 8.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SimpleCacheEntry entry;
        public int result;

        public SimpleCacheCreateEntryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheCreateEntryResponseParams() {
            this(0);
        }

        public static SimpleCacheCreateEntryResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheCreateEntryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheCreateEntryResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheCreateEntryResponseParams(mainDataHeader.elementsOrVersion);
                
                // true makes entry nullable, so a reply without an entry decodes to null;
                // SimpleCacheEntry.MANAGER is used to wrap the received handle.
                result.entry = decoder0.readServiceInterface(8, true, SimpleCacheEntry.MANAGER);
                // The int sits right after the 8-byte interface field; moving either offset would
                // put encoder and decoder out of step.
                result.result = decoder0.readInt(16);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offsets and nullability here mirror decode exactly.
            encoder0.encode(entry, 8, true, SimpleCacheEntry.MANAGER);
            encoder0.encode(this
  .result, 16);
        }
    }

    /**
     * Request payload for openEntry; same 16-byte layout as the createEntry request, a non-null
     * key at offset 8.
     */
    public static final class SimpleCacheOpenEntryParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String key;

        public SimpleCacheOpenEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheOpenEntryParams() {
            this(0);
        }

        public static SimpleCacheOpenEntryParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheOpenEntryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheOpenEntryParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheOpenEntryParams(mainDataHeader.elementsOrVersion);
                
                result.key = decoder0.readString(8, false);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(key, 8, false);
        }
    }

    /**
     * Reply payload for openEntry, laid out like the createEntry reply.
     */
    public static final class SimpleCacheOpenEntryResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SimpleCacheEntry entry;
        public int result;

        public SimpleCacheOpenEntryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheOpenEntryResponseParams() {
            this(0);
        }

        public static SimpleCacheOpenEntryResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheOpenEntryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheOpenEntryResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheOpenEntryResponseParams(mainDataHeader.elementsOrVersion);
                
                result.entry = decoder0.readServiceInterface(8, true, SimpleCacheEntry.MANAGER);
                result.result = decoder0.readInt(16);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(entry, 8, true, SimpleCacheEntry.MANAGER);
            encoder0.encode(this
  .result, 16);
        }
    }

    /**
     * Request payload for doomEntry, again a single non-null key at offset 8.
     */
    public static final class SimpleCacheDoomEntryParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String key;

        public SimpleCacheDoomEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheDoomEntryParams() {
            this(0);
        }

        public static SimpleCacheDoomEntryParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheDoomEntryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheDoomEntryParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheDoomEntryParams(mainDataHeader.elementsOrVersion);
                
                result.key = decoder0.readString(8, false);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(key, 8, false);
        }
    }

    /**
     * Reply payload for doomEntry: just the int result code.
     */
    public static final class SimpleCacheDoomEntryResponseParams extends Struct {

        /**
         * 16 bytes: 8-byte header plus the 4-byte result at offset 8, padded from 12 up to 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public SimpleCacheDoomEntryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheDoomEntryResponseParams() {
            this(0);
        }

        public static SimpleCacheDoomEntryResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheDoomEntryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheDoomEntryResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheDoomEntryResponseParams(mainDataHeader.elementsOrVersion);
                
                // Offset 8 is the first byte after the data header; encode writes the result at
                // the same place.
                result.result = decoder0.readInt(8);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this
  .result, 8);
        }
    }

    /**
     * Request payload for doomAllEntries, which has no fields.
     */
    public static final class SimpleCacheDoomAllEntriesParams extends Struct {

        /**
         * 8 bytes, the data header alone.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SimpleCacheDoomAllEntriesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheDoomAllEntriesParams() {
            this(0);
        }

        public static SimpleCacheDoomAllEntriesParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheDoomAllEntriesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheDoomAllEntriesParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Only the header is read and checked; nothing follows it.
                result = new SimpleCacheDoomAllEntriesParams(mainDataHeader.elementsOrVersion);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Reply payload for doomAllEntries: one int result code at offset 8, the same layout as the
     * doomEntry reply.
     */
    public static final class SimpleCacheDoomAllEntriesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public SimpleCacheDoomAllEntriesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheDoomAllEntriesResponseParams() {
            this(0);
        }

        public static SimpleCacheDoomAllEntriesResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheDoomAllEntriesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheDoomAllEntriesResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheDoomAllEntriesResponseParams(mainDataHeader.elementsOrVersion);
                
                result.result = decoder0.readInt(8);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this
  .result, 8);
        }
    }

    /**
     * Request payload for detach, with no fields, so it is the 8-byte header alone.
     */
    public static final class SimpleCacheDetachParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SimpleCacheDetachParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheDetachParams() {
            this(0);
        }

        public static SimpleCacheDetachParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheDetachParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheDetachParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheDetachParams(mainDataHeader.elementsOrVersion);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Built and encoded by the detach responder; it has no fields, so its encoding is the 8-byte
     * header alone.
     */
    public static final class SimpleCacheDetachResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SimpleCacheDetachResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheDetachResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Payload for the no-reply enumeration call: an interface request for
     * SimpleCacheEntryEnumerator.
     */
    public static final class SimpleCacheEnumerateEntriesParams extends Struct {

        /**
         * 16 bytes: header plus the 4-byte handle at offset 8, padded to 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<SimpleCacheEntryEnumerator> entryEnumerator;

        public SimpleCacheEnumerateEntriesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SimpleCacheEnumerateEntriesParams() {
            this(0);
        }

        public static SimpleCacheEnumerateEntriesParams deserialize(org.chromium.mojo.bindings.Message message) {
          return decode(new Decoder(message));
        }

        public static SimpleCacheEnumerateEntriesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            SimpleCacheEnumerateEntriesParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SimpleCacheEnumerateEntriesParams(mainDataHeader.elementsOrVersion);
                
                // false makes the request non-nullable, so a message without a valid handle fails
                // to decode.
                result.entryEnumerator = decoder0.readInterfaceRequest(8, false);
            
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The request's handle is written into the message at offset 8, with the same
            // non-nullable rule that decode applies.
            encoder0.encode(entryEnumerator, 8, false);
        }
    }
}
