/*
 * Turns the four CodeCacheHost calls into Mojo messages and turns incoming messages back into
 * calls. Each call has a parameter struct that writes its arguments at fixed byte offsets after an
 * 8-byte header and reads them back at the same offsets. The Proxy fills one of these structs and
 * sends it with message type 0 to 3. The Stub switches on that type, decodes the matching struct
 * and calls the implementation. Only fetchCachedCode gets a reply: the Stub answers through a
 * ProxyToResponder that echoes the request id, and on the calling side ForwardToCallback decodes
 * the reply and hands it to the caller's callback.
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
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

class CodeCacheHost_Internal {
    /**
     * Used to build proxies and stubs, and passed to InterfaceControlMessagesHelper by both Stub
     * paths when control messages arrive.
     */
    public static final Interface.Manager<CodeCacheHost, CodeCacheHost.Proxy> manager =
            new Interface.Manager<CodeCacheHost, CodeCacheHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.CodeCacheHost";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public CodeCacheHost[] buildArray(int size) {
                    return new CodeCacheHost[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, CodeCacheHost host) {
                    return new Stub(core, host);
                }
            };

    public CodeCacheHost_Internal() {}

    public static final class CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams extends Struct {
        /**
         * Layout of 56 bytes: 8-byte header, url pointer at 8, time pointer at 16, inline
         * BigBuffer from 24 to 40, origin pointer at 40 and cacheName pointer at 48, giving 48 + 8
         * = 56.
         */
        private static final int STRUCT_SIZE = 56;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(56, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;

        public Time time;

        public BigBuffer buffer;

        public Origin origin;

        public String cacheName;

        public CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams() {
            this(0);
        }

        public static CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Nested decoding raises the depth counter, and the finally block lowers it again even
            // if a field read throws partway through.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams result = new CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams(elementsOrVersion);

                {
                    // Each pointer read passes false for nullable, so a null url, time, origin or
                    // cache name makes decoding fail instead of leaving a null field.
                    result.url = Url.decode(decoder.readPointer(8, false));
                }
                {
                    result.time = Time.decode(decoder.readPointer(16, false));
                }
                {
                    // BigBuffer is a union stored inline in the struct, so it is decoded from the
                    // same decoder at offset 24 and not through a pointer; it takes 16 bytes,
                    // which is why origin starts at 40.
                    result.buffer = BigBuffer.decode(decoder, 24);
                }
                {
                    result.origin = Origin.decode(decoder.readPointer(40, false));
                }
                {
                    result.cacheName = decoder.readString(48, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The offsets here must match decode exactly; changing only one side breaks the round
            // trip between Proxy and Stub.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(url, 8, false);

            encoder0.encode(time, 16, false);

            encoder0.encode(buffer, 24, false);

            encoder0.encode(origin, 40, false);

            encoder0.encode(cacheName, 48, false);
        }
    }

    public static final class CodeCacheHostClearCodeCacheEntryParams extends Struct {
        /**
         * Layout of 24 bytes: 8-byte header, 4-byte cacheType at 8 padded out to 16, then the url
         * pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @CodeCacheType.EnumType
        public int cacheType;

        public Url url;

        public CodeCacheHostClearCodeCacheEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CodeCacheHostClearCodeCacheEntryParams() {
            this(0);
        }

        public static CodeCacheHostClearCodeCacheEntryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                CodeCacheHostClearCodeCacheEntryParams result = new CodeCacheHostClearCodeCacheEntryParams(elementsOrVersion);

                // The raw int is stored first and then checked; any value other than 0 or 1 throws
                // DeserializationException, which the Stub catches and turns into a rejected
                // message.
                CodeCacheType.validate(result.cacheType = decoder.readInt(8));
                result.cacheType = CodeCacheType.asValue(result.cacheType);
                {
                    result.url = Url.decode(decoder.readPointer(16, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CodeCacheHostClearCodeCacheEntryParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // cacheType is written as a plain int with no check on the sending side, so an
            // out-of-range value is caught only by the receiver's decode.
            encoder0.encode(cacheType, 8);

            encoder0.encode(url, 16, false);
        }
    }

    /**
     * The Stub builds one of these for each fetchCachedCode request; calling it sends the reply
     * back through the receiver that came with that request.
     */
    public static class CodeCacheHostFetchCachedCodeResponseParamsProxyToResponder
            implements CodeCacheHost.FetchCachedCode_Response {
        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Copied from the request header so that the calling side can match this reply to its
         * pending callback.
         */
        public final long requestId;

        public CodeCacheHostFetchCachedCodeResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Time expectedResponseTime, BigBuffer data) {
            CodeCacheHostFetchCachedCodeResponseParams _result = new CodeCacheHostFetchCachedCodeResponseParams();
            _result.time = expectedResponseTime;
            _result.buffer = data;
            ServiceMessage _message =
                    _result.serializeWithHeader(core, new MessageHeader(1,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Proxy.fetchCachedCode registers this as the responder; it takes the reply message and
     * unpacks its two fields into the caller's callback.
     */
    public static class CodeCacheHostFetchCachedCodeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final CodeCacheHost.FetchCachedCode_Response callback;

        public CodeCacheHostFetchCachedCodeResponseParamsForwardToCallback(CodeCacheHost.FetchCachedCode_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any message other than type 1 carrying exactly the response flag is refused
                // before decoding, and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(1,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CodeCacheHostFetchCachedCodeResponseParams response =
                        CodeCacheHostFetchCachedCodeResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.time, response.buffer);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    public static final class CodeCacheHostFetchCachedCodeResponseParams extends Struct {
        /**
         * Layout of 32 bytes: 8-byte header, time pointer at 8, then the inline 16-byte BigBuffer
         * from 16 to 32.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Time time;

        public BigBuffer buffer;

        public CodeCacheHostFetchCachedCodeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CodeCacheHostFetchCachedCodeResponseParams() {
            this(0);
        }

        public static CodeCacheHostFetchCachedCodeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                CodeCacheHostFetchCachedCodeResponseParams result = new CodeCacheHostFetchCachedCodeResponseParams(elementsOrVersion);

                {
                    result.time = Time.decode(decoder.readPointer(8, false));
                }
                {
                    result.buffer = BigBuffer.decode(decoder, 16);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CodeCacheHostFetchCachedCodeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(time, 8, false);

            encoder0.encode(buffer, 16, false);
        }
    }

    public static final class CodeCacheHostFetchCachedCodeParams extends Struct {
        /**
         * Same layout as the clear-entry struct: 8-byte header, cacheType at 8 and url pointer at
         * 16, which gives 24 bytes.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @CodeCacheType.EnumType
        public int cacheType;

        public Url url;

        public CodeCacheHostFetchCachedCodeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CodeCacheHostFetchCachedCodeParams() {
            this(0);
        }

        public static CodeCacheHostFetchCachedCodeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                CodeCacheHostFetchCachedCodeParams result = new CodeCacheHostFetchCachedCodeParams(elementsOrVersion);

                // Uses the same enum check as the clear-entry struct, so an unknown cache type
                // stops the fetch before the implementation runs.
                CodeCacheType.validate(result.cacheType = decoder.readInt(8));
                result.cacheType = CodeCacheType.asValue(result.cacheType);
                {
                    result.url = Url.decode(decoder.readPointer(16, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CodeCacheHostFetchCachedCodeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(cacheType, 8);

            encoder0.encode(url, 16, false);
        }
    }

    public static final class CodeCacheHostDidGenerateCacheableMetadataParams extends Struct {
        /**
         * Layout of 48 bytes: 8-byte header, cacheType at 8, url pointer at 16, time pointer at
         * 24, then the inline BigBuffer from 32 to 48.
         */
        private static final int STRUCT_SIZE = 48;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @CodeCacheType.EnumType
        public int cacheType;

        public Url url;

        public Time time;

        public BigBuffer buffer;

        public CodeCacheHostDidGenerateCacheableMetadataParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CodeCacheHostDidGenerateCacheableMetadataParams() {
            this(0);
        }

        public static CodeCacheHostDidGenerateCacheableMetadataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                CodeCacheHostDidGenerateCacheableMetadataParams result = new CodeCacheHostDidGenerateCacheableMetadataParams(elementsOrVersion);

                CodeCacheType.validate(result.cacheType = decoder.readInt(8));
                result.cacheType = CodeCacheType.asValue(result.cacheType);
                {
                    result.url = Url.decode(decoder.readPointer(16, false));
                }
                {
                    result.time = Time.decode(decoder.readPointer(24, false));
                }
                {
                    // The union is read last, at offset 32, matching the order and offsets that
                    // encode writes.
                    result.buffer = BigBuffer.decode(decoder, 32);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CodeCacheHostDidGenerateCacheableMetadataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(cacheType, 8);

            encoder0.encode(url, 16, false);

            encoder0.encode(time, 24, false);

            encoder0.encode(buffer, 32, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements CodeCacheHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void didGenerateCacheableMetadata(int cacheType, Url url, Time expectedResponseTime, BigBuffer data) {
            CodeCacheHostDidGenerateCacheableMetadataParams _message =
                    new CodeCacheHostDidGenerateCacheableMetadataParams();
            _message.cacheType = cacheType;
            _message.url = url;
            _message.time = expectedResponseTime;
            _message.buffer = data;
            // Type 0 with no flags is a one-way message that the Stub handles in accept, so no
            // reply comes back.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void fetchCachedCode(int cacheType, Url url, CodeCacheHost.FetchCachedCode_Response callback) {
            CodeCacheHostFetchCachedCodeParams _message =
                    new CodeCacheHostFetchCachedCodeParams();
            _message.cacheType = cacheType;
            _message.url = url;
            // Type 1 with the expects-response flag; this header gives 0 as the request id, and
            // the reply is routed to ForwardToCallback wrapping the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                    new CodeCacheHostFetchCachedCodeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clearCodeCacheEntry(int cacheType, Url url) {
            CodeCacheHostClearCodeCacheEntryParams _message =
                    new CodeCacheHostClearCodeCacheEntryParams();
            _message.cacheType = cacheType;
            _message.url = url;
            // Type 2 is one-way and leads to clearCodeCacheEntry in the Stub's accept.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void didGenerateCacheableMetadataInCacheStorage(Url url, Time expectedResponseTime, BigBuffer data, Origin cacheStorageOrigin, String cacheStorageCacheName) {
            CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams _message =
                    new CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams();
            _message.url = url;
            _message.time = expectedResponseTime;
            _message.buffer = data;
            _message.origin = cacheStorageOrigin;
            _message.cacheName = cacheStorageCacheName;
            // Type 3 is one-way and leads to didGenerateCacheableMetadataInCacheStorage in the
            // Stub's accept.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }
    }

    public static final class Stub extends Interface.Stub<CodeCacheHost> {
        public Stub(Core core, CodeCacheHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a synchronous message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // Rejects the message when its flags are not the expected set, 1 or 5 when the
                    // sync bit is present.
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                CodeCacheHost_Internal.manager, messageWithHeader, receiver);
                    case 1: {
                        CodeCacheHostFetchCachedCodeParams data =
                                CodeCacheHostFetchCachedCodeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().fetchCachedCode(
                                data.cacheType, data.url,
                        new CodeCacheHostFetchCachedCodeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed payload, including an invalid cacheType, is logged to standard error
                // and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a synchronous message.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    // The expected flags are 0, or 4 when the sync bit is present; any other flags
                    // cause rejection.
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CodeCacheHost_Internal.manager,
                                messageWithHeader);
                    case 0: {
                        CodeCacheHostDidGenerateCacheableMetadataParams data =
                                CodeCacheHostDidGenerateCacheableMetadataParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation receives the fields exactly as decoded; decode has
                        // already rejected an unknown cacheType and any null non-nullable field.
                        getImpl().didGenerateCacheableMetadata(data.cacheType, data.url, data.time, data.buffer);
                        return true;
                    }
                    case 2: {
                        CodeCacheHostClearCodeCacheEntryParams data =
                                CodeCacheHostClearCodeCacheEntryParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().clearCodeCacheEntry(data.cacheType, data.url);
                        return true;
                    }
                    case 3: {
                        CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams data =
                                CodeCacheHostDidGenerateCacheableMetadataInCacheStorageParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didGenerateCacheableMetadataInCacheStorage(
                                data.url, data.time, data.buffer, data.origin, data.cacheName);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding errors end here, so a bad message returns false and the implementation
                // is never called.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
