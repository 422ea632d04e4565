/*
 * Encodes, decodes and routes the seven calls of the network.mojom.URLLoaderNetworkServiceObserver
 * Mojo interface, which are identified on the wire by ordinals 0 to 6. On the sending side, Proxy
 * fills a Params struct and serializes it with a MessageHeader carrying the ordinal. For ordinals
 * 0, 3 and 4 it also passes a ForwardToCallback receiver, which decodes the reply and hands it to
 * the caller's callback. On the receiving side, Stub checks the header flags, deserializes the
 * matching Params struct and calls the implementation; for the same three ordinals it also passes
 * a ProxyToResponder, which serializes the reply with the original request id. Each struct fixes
 * its byte layout in a single version-0 DataHeader, and its encode and decode methods must use the
 * same field offsets.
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
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

class UrlLoaderNetworkServiceObserver_Internal {
    /**
     * Payload of the one-way clone call, ordinal 6. It is 16 bytes: the 8-byte struct header, then
     * the interface request at offset 8, padded to the next eight-byte boundary.
     */
    public static final class UrlLoaderNetworkServiceObserverCloneParams extends Struct {
        /**
         * The single (size, version) entry describes the version-0 layout that
         * readAndValidateDataHeader checks incoming struct headers against. The same pattern is
         * repeated in every struct here.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<UrlLoaderNetworkServiceObserver> clientRequest;

        public UrlLoaderNetworkServiceObserverCloneParams(int version) {
            super(16, version);
        }

        /**
         * A null decoder yields a null struct rather than an exception. Otherwise the struct
         * header is validated first and then each field is read at its fixed byte offset.
         */
        public static UrlLoaderNetworkServiceObserverCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised before any read and lowered in the finally block, so it stays
            // balanced even when a read throws DeserializationException partway through.
            decoder.increaseStackDepth();
            try {
                // The version stored in the new struct comes from elementsOrVersion of the
                // validated header, so it reflects what the sender wrote and not the constructor
                // default.
                UrlLoaderNetworkServiceObserverCloneParams result = new UrlLoaderNetworkServiceObserverCloneParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The false argument makes the request non-nullable, so decoding rejects a message
                // that does not carry a valid request at offset 8.
                result.clientRequest = decoder.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a fresh Decoder. Stub passes getPayload(), so decoding starts at
         * the struct header, after the message header.
         */
        public static UrlLoaderNetworkServiceObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the struct header from DEFAULT_STRUCT_INFO and returns
            // the encoder that fields are written through. The offset 8 here must match the one
            // read in decode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.clientRequest, 8, false);
        }

        /**
         * The no-argument form builds version 0, which is what Proxy uses when it creates outgoing
         * messages.
         */
        public UrlLoaderNetworkServiceObserverCloneParams() {
            this(0);
        }
    }

    public UrlLoaderNetworkServiceObserver_Internal() {
    }

    /**
     * Payload of the one-way ordinal 5. The 32-byte layout is the 8-byte header, updateType as a
     * 4-byte int at 8 followed by 4 bytes of padding, then bytesReceived at 16 and bytesSent at
     * 24, which ends at 24 + 8 = 32.
     */
    public static final class UrlLoaderNetworkServiceObserverOnDataUseUpdateParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long bytesReceived;
        public long bytesSent;
        public int updateType;

        public UrlLoaderNetworkServiceObserverOnDataUseUpdateParams(int version) {
            super(32, version);
        }

        public static UrlLoaderNetworkServiceObserverOnDataUseUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnDataUseUpdateParams result = new UrlLoaderNetworkServiceObserverOnDataUseUpdateParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Fields are read in offset order, not declaration order. The wire order is fixed
                // by these offsets, and encode writes them the same way.
                result.updateType = decoder.readInt(8);
                result.bytesReceived = decoder.readLong(16);
                result.bytesSent = decoder.readLong(24);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnDataUseUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // A single field encoder is taken once and reused, so all three writes land relative
            // to the same struct start.
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.updateType, 8);
            encoder1.encode(this.bytesReceived, 16);
            encoder1.encode(this.bytesSent, 24);
        }

        public UrlLoaderNetworkServiceObserverOnDataUseUpdateParams() {
            this(0);
        }
    }

    /**
     * Runs on the calling side when the reply to ordinal 4 arrives. The reply struct has no
     * fields, so after the header check it calls the callback with no arguments and never reads
     * the payload.
     */
    public static class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response mCallback;

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsForwardToCallback(UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                // The header must carry ordinal 4 and flag 2, the same pair that the matching
                // ProxyToResponder writes. For any other header it returns false and the callback
                // is not run.
                if (!message.asServiceMessage().getHeader().validateHeader(4, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation by Stub for ordinal 4. Calling call() serializes an empty reply
     * and sends it through the receiver that came with the request.
     */
    public static class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsProxyToResponder implements UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * The request id is copied from the incoming header and echoed in the reply header, so the
         * caller can match this reply to its pending request.
         */
        public final long mRequestId;

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response
        public void call() {
            UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams response = new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams();
            // The reply header is (ordinal 4, flag 2, request id), which is exactly what the
            // ForwardToCallback for ordinal 4 validates.
            this.mMessageReceiver.accept(response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * Payload of ordinal 4. It is 16 bytes: the struct header plus one pointer at offset 8 to the
     * nested LoadInfo struct.
     */
    public static final class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LoadInfo loadInfo;

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams(int version) {
            super(16, version);
        }

        public static UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams result = new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // readPointer finds the nested struct, and LoadInfo.decode reads it. The false
                // argument makes a null LoadInfo a decoding error.
                result.loadInfo = LoadInfo.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // The LoadInfo struct is encoded behind the pointer slot at offset 8. With false, the
            // struct may not be null.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.loadInfo, 8, false);
        }

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams() {
            this(0);
        }
    }

    /**
     * Reply receiver for ordinal 3. Like the one for ordinal 4, it checks the header and calls the
     * callback without reading the empty payload.
     */
    public static class UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UrlLoaderNetworkServiceObserver.OnClearSiteData_Response mCallback;

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsForwardToCallback(UrlLoaderNetworkServiceObserver.OnClearSiteData_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                // The header must carry ordinal 3 and flag 2, which is the pair that the ordinal-3
                // ProxyToResponder writes.
                if (!message.asServiceMessage().getHeader().validateHeader(3, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation for ordinal 3. Its call() sends an empty reply tagged with the
     * request id of the incoming message.
     */
    public static class UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsProxyToResponder implements UrlLoaderNetworkServiceObserver.OnClearSiteData_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver.OnClearSiteData_Response
        public void call() {
            UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams response = new UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams();
            // The reply header (3, 2, request id) mirrors what the ordinal-3 ForwardToCallback
            // checks.
            this.mMessageReceiver.accept(response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * The reply to ordinal 4 carries no fields, so it is 8 bytes of struct header only. Its
     * receiver checks just the message header and ignores the payload.
     */
    public static final class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams(int version) {
            super(8, version);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes only the 8-byte struct header. There are no fields to place after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams() {
            this(0);
        }
    }

    /**
     * Payload of the one-way ordinal 2. The 56 bytes are: token pointer at 8, requestId int at 16,
     * isProxy bit at 20, pointers to url, authInfo and responseHeaders at 24, 32 and 40, and the
     * responder interface filling 48 to 56.
     */
    public static final class UrlLoaderNetworkServiceObserverOnAuthRequiredParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AuthChallengeInfo authInfo;
        public boolean isProxy;
        public AuthChallengeResponder responder;
        public HttpResponseHeaders responseHeaders;
        public int requestId;
        public UnguessableToken processToken;
        public Url url;

        public UrlLoaderNetworkServiceObserverOnAuthRequiredParams(int version) {
            super(56, version);
        }

        public static UrlLoaderNetworkServiceObserverOnAuthRequiredParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnAuthRequiredParams result = new UrlLoaderNetworkServiceObserverOnAuthRequiredParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The true argument makes processToken nullable, so a missing token decodes to
                // null. The url and authInfo fields below use false and must be present.
                result.processToken = UnguessableToken.decode(decoder.readPointer(8, true));
                result.requestId = decoder.readInt(16);
                // isProxy is bit 0 of byte 20. It shares the eight-byte slot that starts with the
                // 4-byte requestId at 16, which is why url starts at 24.
                result.isProxy = decoder.readBoolean(20, 0);
                result.url = Url.decode(decoder.readPointer(24, false));
                result.authInfo = AuthChallengeInfo.decode(decoder.readPointer(32, false));
                // responseHeaders is nullable, so an absent header set arrives as null rather than
                // failing the decode.
                result.responseHeaders = HttpResponseHeaders.decode(decoder.readPointer(40, true));
                // AuthChallengeResponder.manager lets the decoder build the responder object from
                // the interface data at offset 48. Because of false, the responder must be
                // present.
                result.responder = decoder.readServiceInterface(48, false, AuthChallengeResponder.manager);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnAuthRequiredParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.processToken, 8, true);
            encoder1.encode(this.requestId, 16);
            encoder1.encode(this.isProxy, 20, 0);
            encoder1.encode(this.url, 24, false);
            encoder1.encode(this.authInfo, 32, false);
            encoder1.encode(this.responseHeaders, 40, true);
            // The same manager and offset as in decode must be used here, or the two sides would
            // disagree about the responder slot.
            encoder1.encode(this.responder, 48, false, AuthChallengeResponder.manager);
        }

        public UrlLoaderNetworkServiceObserverOnAuthRequiredParams() {
            this(0);
        }
    }

    /**
     * The reply to ordinal 3 has no fields: 8 bytes of struct header only, and encode writes
     * nothing more.
     */
    public static final class UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams(int version) {
            super(8, version);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams() {
            this(0);
        }
    }

    /**
     * Payload of ordinal 3. The 40 bytes are: url pointer at 8, type string pointer at 16, flags
     * int at 24 with 4 bytes of padding, then the nullable partitionKey pointer at 32, ending at
     * 40.
     */
    public static final class UrlLoaderNetworkServiceObserverOnClearSiteDataParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int flags;
        public CookiePartitionKey partitionKey;
        public String type;
        public Url url;

        public UrlLoaderNetworkServiceObserverOnClearSiteDataParams(int version) {
            super(40, version);
        }

        public static UrlLoaderNetworkServiceObserverOnClearSiteDataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnClearSiteDataParams result = new UrlLoaderNetworkServiceObserverOnClearSiteDataParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // The false argument means the type string must be present; a null string pointer
                // fails the decode.
                result.type = decoder.readString(16, false);
                result.flags = decoder.readInt(24);
                // The true argument makes partitionKey nullable, so a message without a key
                // decodes with a null partitionKey.
                result.partitionKey = CookiePartitionKey.decode(decoder.readPointer(32, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnClearSiteDataParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.url, 8, false);
            encoder1.encode(this.type, 16, false);
            encoder1.encode(this.flags, 24);
            encoder1.encode(this.partitionKey, 32, true);
        }

        public UrlLoaderNetworkServiceObserverOnClearSiteDataParams() {
            this(0);
        }
    }

    /**
     * Payload of the one-way ordinal 1. The 32 bytes are: nullable token pointer at 8, requestInfo
     * pointer at 16, and the responder interface at 24 to 32. No reply message exists, so the
     * responder inside the struct is the only return path.
     */
    public static final class UrlLoaderNetworkServiceObserverOnCertificateRequestedParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ClientCertificateResponder responder;
        public SslCertRequestInfo requestInfo;
        public UnguessableToken processToken;

        public UrlLoaderNetworkServiceObserverOnCertificateRequestedParams(int version) {
            super(32, version);
        }

        public static UrlLoaderNetworkServiceObserverOnCertificateRequestedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnCertificateRequestedParams result = new UrlLoaderNetworkServiceObserverOnCertificateRequestedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.processToken = UnguessableToken.decode(decoder.readPointer(8, true));
                result.requestInfo = SslCertRequestInfo.decode(decoder.readPointer(16, false));
                // ClientCertificateResponder.MANAGER builds the responder from the interface data
                // at offset 24. The field is non-nullable.
                result.responder = decoder.readServiceInterface(24, false, ClientCertificateResponder.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnCertificateRequestedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.processToken, 8, true);
            encoder1.encode(this.requestInfo, 16, false);
            encoder1.encode(this.responder, 24, false, ClientCertificateResponder.MANAGER);
        }

        public UrlLoaderNetworkServiceObserverOnCertificateRequestedParams() {
            this(0);
        }
    }

    /**
     * Handed to the implementation for ordinal 0. Assigning status unboxes the Integer, so a null
     * status throws NullPointerException before any reply is sent.
     */
    public static class UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsProxyToResponder implements UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response
        public void call(Integer status) {
            UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams response = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams();
            response.status = status;
            // The reply header (0, 2, request id) is what the ordinal-0 ForwardToCallback
            // validates before decoding.
            this.mMessageReceiver.accept(response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Reply receiver for ordinal 0. Unlike the empty replies, this reply has a status field, so it
     * deserializes the payload before calling the callback.
     */
    public static class UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response mCallback;

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsForwardToCallback(UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // A malformed payload throws DeserializationException, which is caught below. In
                // that case false is returned and the callback is never called.
                UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams response = UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams.deserialize(messageWithHeader.getPayload());
                this.mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * The reply to ordinal 0 is 16 bytes: the struct header, then the status int at offset 8
     * followed by 4 bytes of padding.
     */
    public static final class UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams(int version) {
            super(16, version);
        }

        public static UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams result = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.status = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.status, 8);
        }

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams() {
            this(0);
        }
    }

    /**
     * Payload of ordinal 0. The 32 bytes are: url pointer at 8, netError int at 16, fatal as bit 0
     * of byte 20, and the sslInfo pointer at 24.
     */
    public static final class UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean fatal;
        public int netError;
        public SslInfo sslInfo;
        public Url url;

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams(int version) {
            super(32, version);
        }

        public static UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams result = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                result.netError = decoder.readInt(16);
                // fatal sits in the padding after netError's 4 bytes, so sslInfo can start at 24
                // and the struct stays at 32 bytes.
                result.fatal = decoder.readBoolean(20, 0);
                result.sslInfo = SslInfo.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.url, 8, false);
            encoder1.encode(this.netError, 16);
            encoder1.encode(this.fatal, 20, 0);
            encoder1.encode(this.sslInfo, 24, false);
        }

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams() {
            this(0);
        }
    }

    /**
     * Receives incoming messages for an implementation. acceptWithResponder handles ordinals that
     * expect a reply, and accept handles one-way ordinals and control messages.
     */
    public static final class Stub extends Interface.Stub<UrlLoaderNetworkServiceObserver> {
        public Stub(Core core, UrlLoaderNetworkServiceObserver impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // validateHeader is given the expected flags: 1, or 5 when the header has flag 4
                // set. A header that does not match is rejected before any payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The type is the method ordinal. Ordinal -1 is the control-message path and is
                // handled in the final branch.
                int type = header.getType();
                if (type != -1) {
                    // Ordinal 0 is decoded and passed to the implementation together with a
                    // responder bound to this receiver and request id. A reply is sent only when
                    // that responder's call runs.
                    if (type == 0) {
                        UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams data = UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams.deserialize(messageWithHeader.getPayload());
                        UrlLoaderNetworkServiceObserver impl = getImpl();
                        Url url = data.url;
                        int netError = data.netError;
                        SslInfo sslInfo = data.sslInfo;
                        boolean fatal = data.fatal;
                        Core core = getCore();
                        impl.onSslCertificateError(url, netError, sslInfo, fatal, new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsProxyToResponder(core, receiver, header.getRequestId()));
                        return true;
                    } else if (type == 3) {
                        UrlLoaderNetworkServiceObserverOnClearSiteDataParams data2 = UrlLoaderNetworkServiceObserverOnClearSiteDataParams.deserialize(messageWithHeader.getPayload());
                        UrlLoaderNetworkServiceObserver impl = getImpl();
                        Url url = data2.url;
                        String dataType = data2.type;
                        int flags = data2.flags;
                        CookiePartitionKey cookiePartitionKey = data2.partitionKey;
                        Core core = getCore();
                        impl.onClearSiteData(url, dataType, flags, cookiePartitionKey, new UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsProxyToResponder(core, receiver, header.getRequestId()));
                        return true;
                    } else if (type != 4) {
                        return false;
                    } else {
                        UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams data3 = UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams.deserialize(messageWithHeader.getPayload());
                        UrlLoaderNetworkServiceObserver impl = getImpl();
                        LoadInfo loadInfo = data3.loadInfo;
                        Core core = getCore();
                        impl.onLoadingStateUpdate(loadInfo, new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsProxyToResponder(core, receiver, header.getRequestId()));
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.handleRun(getCore(), UrlLoaderNetworkServiceObserver_Internal.MANAGER, messageWithHeader, receiver)) {
                    return true;
                } else {
                    return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to System.err and reported as false, so a bad
                // message never reaches the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages must carry flags 0, or 4 when flag 4 is set, so a message
                // expecting a reply is rejected on this path.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                if (type == -2) {
                    // A control message with ordinal -2 goes to handleRunOrClosePipe, and its
                    // result becomes the return value.
                    if (InterfaceControlMessagesHelper.handleRunOrClosePipe(UrlLoaderNetworkServiceObserver_Internal.MANAGER, messageWithHeader)) {
                        return true;
                    }
                    return false;
                } else if (type == 1) {
                    // Ordinal 1 passes the token, request info and responder straight to the
                    // implementation. No reply is sent on this path.
                    UrlLoaderNetworkServiceObserverOnCertificateRequestedParams data = UrlLoaderNetworkServiceObserverOnCertificateRequestedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onCertificateRequested(data.processToken, data.requestInfo, data.responder);
                    return true;
                } else if (type == 2) {
                    UrlLoaderNetworkServiceObserverOnAuthRequiredParams data2 = UrlLoaderNetworkServiceObserverOnAuthRequiredParams.deserialize(messageWithHeader.getPayload());
                    // Arguments are passed in the implementation's parameter order, which differs
                    // from the struct's wire order.
                    getImpl().onAuthRequired(data2.processToken, data2.requestId, data2.url, data2.isProxy, data2.authInfo, data2.responseHeaders, data2.responder);
                    return true;
                } else if (type == 5) {
                    UrlLoaderNetworkServiceObserverOnDataUseUpdateParams data3 = UrlLoaderNetworkServiceObserverOnDataUseUpdateParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onDataUseUpdate(data3.updateType, data3.bytesReceived, data3.bytesSent);
                    return true;
                } else if (type != 6) {
                    return false;
                } else {
                    // Ordinal 6 passes the decoded interface request on to the implementation's
                    // clone.
                    UrlLoaderNetworkServiceObserverCloneParams data4 = UrlLoaderNetworkServiceObserverCloneParams.deserialize(messageWithHeader.getPayload());
                    ((UrlLoaderNetworkServiceObserver) getImpl()).clone(data4.clientRequest);
                    return true;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side implementation of the interface. Each method copies its arguments into a fresh
     * Params struct and sends it through the proxy handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements UrlLoaderNetworkServiceObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onSslCertificateError(Url url, int netError, SslInfo sslInfo, boolean fatal, UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response callback) {
            UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams _message = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams();
            _message.url = url;
            _message.netError = netError;
            _message.sslInfo = sslInfo;
            _message.fatal = fatal;
            // The request header is (ordinal 0, flag 1, request id 0), which matches the flags
            // that Stub.acceptWithResponder expects. The ForwardToCallback passed with it handles
            // the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onClearSiteData(Url url, String header, int loadFlags, CookiePartitionKey cookiePartitionKey, UrlLoaderNetworkServiceObserver.OnClearSiteData_Response callback) {
            UrlLoaderNetworkServiceObserverOnClearSiteDataParams _message = new UrlLoaderNetworkServiceObserverOnClearSiteDataParams();
            _message.url = url;
            _message.type = header;
            _message.flags = loadFlags;
            _message.partitionKey = cookiePartitionKey;
            // Header (3, 1, 0) selects the ordinal-3 branch of Stub.acceptWithResponder, and the
            // reply goes to the ordinal-3 ForwardToCallback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onLoadingStateUpdate(LoadInfo info, UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response callback) {
            UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams _message = new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams();
            _message.loadInfo = info;
            // Header (4, 1, 0) pairs with the reply receiver that validates ordinal 4 with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onDataUseUpdate(int updateType, long bytesReceivedDiff, long bytesSentDiff) {
            UrlLoaderNetworkServiceObserverOnDataUseUpdateParams _message = new UrlLoaderNetworkServiceObserverOnDataUseUpdateParams();
            _message.updateType = updateType;
            _message.bytesReceived = bytesReceivedDiff;
            _message.bytesSent = bytesSentDiff;
            // One-way calls use the single-argument header, which holds only the ordinal, and pass
            // no callback. Stub.accept handles ordinal 5.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onCertificateRequested(UnguessableToken windowId, SslCertRequestInfo certInfo, ClientCertificateResponder response) {
            UrlLoaderNetworkServiceObserverOnCertificateRequestedParams _message = new UrlLoaderNetworkServiceObserverOnCertificateRequestedParams();
            _message.processToken = windowId;
            _message.requestInfo = certInfo;
            _message.responder = response;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onAuthRequired(UnguessableToken windowId, int requestId, Url url, boolean firstAuthAttempt, AuthChallengeInfo info, HttpResponseHeaders headers, AuthChallengeResponder authChallengeResponse) {
            UrlLoaderNetworkServiceObserverOnAuthRequiredParams _message = new UrlLoaderNetworkServiceObserverOnAuthRequiredParams();
            _message.processToken = windowId;
            _message.requestId = requestId;
            _message.url = url;
            _message.isProxy = firstAuthAttempt;
            _message.authInfo = info;
            _message.responseHeaders = headers;
            _message.responder = authChallengeResponse;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void clone(InterfaceRequest<UrlLoaderNetworkServiceObserver> observer) {
            UrlLoaderNetworkServiceObserverCloneParams _message = new UrlLoaderNetworkServiceObserverCloneParams();
            _message.clientRequest = observer;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }
    }

    // Describes the interface by name and version and builds its proxies and stubs.
    public static final Interface.Manager<UrlLoaderNetworkServiceObserver, UrlLoaderNetworkServiceObserver.Proxy> MANAGER = new Interface.Manager<UrlLoaderNetworkServiceObserver, UrlLoaderNetworkServiceObserver.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            // The returned name and the version below describe the interface that the proxies and
            // stubs built here serve.
            return "network.mojom.URLLoaderNetworkServiceObserver";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public UrlLoaderNetworkServiceObserver[] buildArray(int size) {
            return new UrlLoaderNetworkServiceObserver[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, UrlLoaderNetworkServiceObserver impl) {
            return new Stub(core, impl);
        }
    };
}
