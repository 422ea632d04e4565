/*
 * Carries the TrustedHeaderClient calls across a Mojo message pipe in both directions. On the
 * calling side, Proxy packs the arguments into a params struct and serializes it under a header
 * holding the method ordinal. It passes along a ForwardToCallback receiver that decodes the reply
 * and hands it to the caller's callback. On the serving side, Stub validates the header, decodes
 * the params by ordinal and calls the implementation with a ProxyToResponder, which serializes the
 * reply under the same ordinal and the request's id. Each params struct fixes a byte offset for
 * every field, and its encode and decode must use the same offsets.
 */
package org.chromium.network.mojom;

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
import org.chromium.url.mojom.Url;

/**
 * Groups the Manager, the ordinals and the nested message types; the class holds no per-instance
 * state.
 */
class TrustedHeaderClient_Internal {


    /**
     * Backs TrustedHeaderClient.MANAGER and is also handed to InterfaceControlMessagesHelper by
     * Stub when it answers control messages.
     */
    public static final Interface.Manager<TrustedHeaderClient, TrustedHeaderClient.Proxy> manager =
            new Interface.Manager<TrustedHeaderClient, TrustedHeaderClient.Proxy>() {


        @Override
        public String getName() {
            return "network.mojom.TrustedHeaderClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, TrustedHeaderClient impl) {
            return new Stub(core, impl);
        }

        // Creates a typed array whose slots start as null; for example, size 3 gives three empty
        // entries.
        @Override
        public TrustedHeaderClient[] buildArray(int size) {
            return new TrustedHeaderClient[size];
        }
    };

    /**
     * Serves as the message type on the wire. Proxy writes it into request headers, Stub's switch
     * dispatches on it, and each responder echoes the same value in its reply so the type check in
     * ForwardToCallback passes.
     */
    private static final int ON_BEFORE_SEND_HEADERS_ORDINAL = 0;

    private static final int ON_HEADERS_RECEIVED_ORDINAL = 1;

    public TrustedHeaderClient_Internal() {}

    /**
     * Request payload for onBeforeSendHeaders: a single required pointer to HttpRequestHeaders.
     */
    public static final class TrustedHeaderClientOnBeforeSendHeadersParams extends Struct {

        /**
         * Size is 16 bytes: the struct header fills bytes 0 to 7 and the one pointer fills bytes 8
         * to 15.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only a version 0 layout is listed; readAndValidateDataHeader checks each incoming header
         * against this list.
         */
        public static final DataHeader[] MAP_STRUCT_HEADERS = {
            new DataHeader(STRUCT_SIZE, 0)
        };
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        public HttpRequestHeaders requestHeaders;

        public TrustedHeaderClientOnBeforeSendHeadersParams() {
            this(0);
        }

        public TrustedHeaderClientOnBeforeSendHeadersParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns {@link TrustedHeaderClientOnBeforeSendHeadersParams} struct deserialized from {@code message}.
         */
        public static TrustedHeaderClientOnBeforeSendHeadersParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustedHeaderClientOnBeforeSendHeadersParams decode(Decoder decoder) {
            // A null decoder yields a null struct, so a nested decode given no decoder, as for an
            // absent nullable pointer, leaves the field null.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any read and lowered in finally, so a
            // DeserializationException thrown partway through still leaves the decoder's nesting
            // count as it was for the caller.
            decoder.increaseStackDepth();
            TrustedHeaderClientOnBeforeSendHeadersParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(MAP_STRUCT_HEADERS);
                // The version read from the wire, not 0, becomes the struct's version.
                result = new TrustedHeaderClientOnBeforeSendHeadersParams(mainDataHeader.elementsOrVersion);
                
                // The false flag tells readPointer that this pointer may not be null.
                result.requestHeaders = HttpRequestHeaders.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Must use the same offset 8 that decode reads, or the two sides would see different
            // data.
            encoder0.encode(
                    this.requestHeaders, 8, false);
        }
    }
    /**
     * Reply payload for onBeforeSendHeaders: an int net error plus request headers that may be
     * absent.
     */
    public static final class TrustedHeaderClientOnBeforeSendHeadersResponseParams extends Struct {

        /**
         * Size is 24 bytes: the header ends at 8, the 4-byte int fills 8 to 11, and 4 bytes of
         * padding put the pointer at 16 on an 8-byte boundary, so 16 + 8 = 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] MAP_STRUCT_HEADERS = {
            new DataHeader(STRUCT_SIZE, 0)
        };
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        public int netError;

        public HttpRequestHeaders requestHeaders;

        public TrustedHeaderClientOnBeforeSendHeadersResponseParams() {
            this(0);
        }

        public TrustedHeaderClientOnBeforeSendHeadersResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns {@link TrustedHeaderClientOnBeforeSendHeadersResponseParams} struct deserialized from {@code message}.
         */
        public static TrustedHeaderClientOnBeforeSendHeadersResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustedHeaderClientOnBeforeSendHeadersResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TrustedHeaderClientOnBeforeSendHeadersResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(MAP_STRUCT_HEADERS);
                result = new TrustedHeaderClientOnBeforeSendHeadersResponseParams(mainDataHeader.elementsOrVersion);
                
                result.netError = decoder.readInt(8);
                
                // The true flag allows a reply without headers, which leaves requestHeaders null.
                result.requestHeaders = HttpRequestHeaders.decode(decoder.readPointer(16, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // An int has no nullable flag because a primitive cannot be absent.
            encoder0.encode(
                    this.netError, 8);
            
            encoder0.encode(
                    this.requestHeaders, 16, true);
        }
    }
    /**
     * Request payload for onHeadersReceived; its url field holds the string that Proxy receives as
     * its headers argument.
     */
    public static final class TrustedHeaderClientOnHeadersReceivedParams extends Struct {

        /**
         * Size is 24 bytes: a string pointer at 8 and an IpEndPoint pointer at 16, both required.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] MAP_STRUCT_HEADERS = {
            new DataHeader(STRUCT_SIZE, 0)
        };
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        public String url;

        public IpEndPoint endPoint;

        public TrustedHeaderClientOnHeadersReceivedParams() {
            this(0);
        }

        public TrustedHeaderClientOnHeadersReceivedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns {@link TrustedHeaderClientOnHeadersReceivedParams} struct deserialized from {@code message}.
         */
        public static TrustedHeaderClientOnHeadersReceivedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustedHeaderClientOnHeadersReceivedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TrustedHeaderClientOnHeadersReceivedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(MAP_STRUCT_HEADERS);
                result = new TrustedHeaderClientOnHeadersReceivedParams(mainDataHeader.elementsOrVersion);
                
                // The false flag makes the string pointer mandatory.
                result.url = decoder.readString(8, false);
                
                result.endPoint = IpEndPoint.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(
                    this.url, 8, false);
            
            encoder0.encode(
                    this.endPoint, 16, false);
        }
    }
    /**
     * Reply payload for onHeadersReceived: a net error, optional response headers and an optional
     * redirect Url.
     */
    public static final class TrustedHeaderClientOnHeadersReceivedResponseParams extends Struct {

        /**
         * Size is 32 bytes: the int at 8 is padded out to 16, then a string pointer at 16 and a
         * Url pointer at 24, ending at 24 + 8 = 32.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] MAP_STRUCT_HEADERS = {
            new DataHeader(STRUCT_SIZE, 0)
        };
        public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

        public int netError;

        public String responseHeaders;

        public Url redirectUrl;

        public TrustedHeaderClientOnHeadersReceivedResponseParams() {
            this(0);
        }

        public TrustedHeaderClientOnHeadersReceivedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns {@link TrustedHeaderClientOnHeadersReceivedResponseParams} struct deserialized from {@code message}.
         */
        public static TrustedHeaderClientOnHeadersReceivedResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustedHeaderClientOnHeadersReceivedResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TrustedHeaderClientOnHeadersReceivedResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(MAP_STRUCT_HEADERS);
                result = new TrustedHeaderClientOnHeadersReceivedResponseParams(mainDataHeader.elementsOrVersion);
                
                result.netError = decoder.readInt(8);
                
                // Both pointers are nullable, so a reply that carries only an error code decodes
                // with responseHeaders and redirectUrl set to null.
                result.responseHeaders = decoder.readString(16, true);
                
                result.redirectUrl = Url.decode(decoder.readPointer(24, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(
                    this.netError, 8);
            
            encoder0.encode(
                    this.responseHeaders, 16, true);
            
            encoder0.encode(
                    this.redirectUrl, 24, true);
        }
    }




    /**
     * Serving side: turns incoming messages into calls on the implementation returned by
     * getImpl().
     */
    public static final class Stub extends Interface.Stub<TrustedHeaderClient> {

        public Stub(Core core, TrustedHeaderClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply. It returns true once the call has been handed to
         * the implementation, which answers later through the responder, and false for a bad
         * header, an unknown type or a payload that does not decode.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts flags 1, the value Proxy writes on its requests, or 5 when bit 4 is also
                // set; any other combination is rejected before decoding starts.
                if (!header.validateHeader(header.hasFlag(4) ? 
                            5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case ON_BEFORE_SEND_HEADERS_ORDINAL:
                    {

                        TrustedHeaderClientOnBeforeSendHeadersParams data =
                                TrustedHeaderClientOnBeforeSendHeadersParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps this header's request id so that the reply it
                        // serializes refers to this call; calling it sends that reply.
                        getImpl().onBeforeSendHeaders(data.requestHeaders, 
                                    new TrustedHeaderClientOnBeforeSendHeadersResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case ON_HEADERS_RECEIVED_ORDINAL:
                    {

                        TrustedHeaderClientOnHeadersReceivedParams data =
                                TrustedHeaderClientOnHeadersReceivedParams.deserialize(messageWithHeader.getPayload());
                        // The decoded url field becomes the first argument, which
                        // TrustedHeaderClient names headers.
                        getImpl().onHeadersReceived(data.url, data.endPoint, 
                                    new TrustedHeaderClientOnHeadersReceivedResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), manager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as unhandled instead
                // of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect no reply. Only the control message type is accepted, so
         * ordinals 0 or 1 arriving here return false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be 0, or exactly 4 when bit 4 is set, so a request carrying flag 1
                // fails here and has to come through acceptWithResponder instead.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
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
     * Calling side: each method fills a params struct, serializes it with a header and sends it
     * together with a receiver for the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TrustedHeaderClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onBeforeSendHeaders(
                HttpRequestHeaders headers, TrustedHeaderClient.OnBeforeSendHeaders_Response callback) {
            TrustedHeaderClientOnBeforeSendHeadersParams _message = new TrustedHeaderClientOnBeforeSendHeadersParams();
            _message.requestHeaders = headers;
            // Flags 1 are what Stub.acceptWithResponder validates for requests, and the request id
            // passed here is 0L. The ForwardToCallback receiver decodes the reply and hands it to
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            ON_BEFORE_SEND_HEADERS_ORDINAL,
                            1,
                            0L)),
                    new TrustedHeaderClientOnBeforeSendHeadersResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onHeadersReceived(
                String headers, IpEndPoint endpoint, TrustedHeaderClient.OnHeadersReceived_Response callback) {
            TrustedHeaderClientOnHeadersReceivedParams _message = new TrustedHeaderClientOnHeadersReceivedParams();
            // The headers argument is stored in the url field, the slot Stub reads back as the
            // first argument.
            _message.url = headers;
            _message.endPoint = endpoint;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            ON_HEADERS_RECEIVED_ORDINAL,
                            1,
                            0L)),
                    new TrustedHeaderClientOnHeadersReceivedResponseParamsForwardToCallback(callback));
        }
    }



    /**
     * Stub gives this to the implementation as the callback; calling it turns the reply values
     * into a response message sent through receiver.
     */
    public static class TrustedHeaderClientOnBeforeSendHeadersResponseParamsProxyToResponder implements TrustedHeaderClient.OnBeforeSendHeaders_Response {

        /**
         * These fields are fixed at construction: core serializes the reply, receiver takes the
         * reply message, and requestId comes from the incoming request header.
         */
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public TrustedHeaderClientOnBeforeSendHeadersResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                Integer netError, HttpRequestHeaders requestHeaders) {
            TrustedHeaderClientOnBeforeSendHeadersResponseParams _response = new TrustedHeaderClientOnBeforeSendHeadersResponseParams();
            // netError is unboxed here, so a null Integer throws NullPointerException before
            // anything is sent.
            _response.netError = netError;
            _response.requestHeaders = requestHeaders;
            // The ordinal and flags 2 are exactly what ForwardToCallback.accept validates. The
            // request id is copied from the request, so a request with id 7 gets a reply header of
            // type 0, flags 2, id 7.
            ServiceMessage _message = _response.serializeWithHeader(core, 
                        new MessageHeader(
                                ON_BEFORE_SEND_HEADERS_ORDINAL,
                                2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for onBeforeSendHeaders replies; it passes the decoded fields to the
     * caller's callback.
     */
    public static class TrustedHeaderClientOnBeforeSendHeadersResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final TrustedHeaderClient.OnBeforeSendHeaders_Response mCallback;

        public TrustedHeaderClientOnBeforeSendHeadersResponseParamsForwardToCallback(
                TrustedHeaderClient.OnBeforeSendHeaders_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Any message other than type ON_BEFORE_SEND_HEADERS_ORDINAL with flags 2 is
                // refused, and the callback does not run.
                if (!header.validateHeader(ON_BEFORE_SEND_HEADERS_ORDINAL,
                        2)) {
                    return false;
                }
                TrustedHeaderClientOnBeforeSendHeadersResponseParams response = TrustedHeaderClientOnBeforeSendHeadersResponseParams.deserialize(messageWithHeader.getPayload());
                
                // netError is boxed to Integer, and requestHeaders can be null because the field
                // is nullable.
                this.mCallback.call(response.netError,
                            response.requestHeaders
                        );
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Does for onHeadersReceived what the onBeforeSendHeaders responder does, but carries three
     * reply values.
     */
    public static class TrustedHeaderClientOnHeadersReceivedResponseParamsProxyToResponder implements TrustedHeaderClient.OnHeadersReceived_Response {

        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public TrustedHeaderClientOnHeadersReceivedResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer netError, String responseHeaders, Url redirectUrl) {
            TrustedHeaderClientOnHeadersReceivedResponseParams _response = new TrustedHeaderClientOnHeadersReceivedResponseParams();
            // Unboxing netError means a null Integer throws NullPointerException here.
            _response.netError = netError;
            _response.responseHeaders = responseHeaders;
            _response.redirectUrl = redirectUrl;
            // Echoes ordinal 1 with flags 2 and the original request id, which matches the check
            // in the onHeadersReceived ForwardToCallback.
            ServiceMessage _message = _response.serializeWithHeader(core, 
                        new MessageHeader(
                                ON_HEADERS_RECEIVED_ORDINAL,
                                2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for onHeadersReceived replies.
     */
    public static class TrustedHeaderClientOnHeadersReceivedResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final TrustedHeaderClient.OnHeadersReceived_Response mCallback;

        public TrustedHeaderClientOnHeadersReceivedResponseParamsForwardToCallback(
                TrustedHeaderClient.OnHeadersReceived_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Rejects any message that is not type ON_HEADERS_RECEIVED_ORDINAL with flags 2,
                // and leaves the callback uncalled.
                if (!header.validateHeader(ON_HEADERS_RECEIVED_ORDINAL,
                        2)) {
                    return false;
                }
                TrustedHeaderClientOnHeadersReceivedResponseParams response = TrustedHeaderClientOnHeadersReceivedResponseParams.deserialize(messageWithHeader.getPayload());
                
                // responseHeaders and redirectUrl reach the callback as null when the reply left
                // them empty.
                this.mCallback.call(response.netError,
                            response.responseHeaders,
                            response.redirectUrl
                        );
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }
}
