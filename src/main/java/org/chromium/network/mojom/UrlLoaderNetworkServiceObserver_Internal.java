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

/**
 * Wire structs, reply adapters, Stub, Proxy and MANAGER for UrlLoaderNetworkServiceObserver. Both
 * ends rely on the same method ordinals and byte offsets, so a change here must be matched on the
 * peer.
 */
class UrlLoaderNetworkServiceObserver_Internal {
    public static final class UrlLoaderNetworkServiceObserverCloneParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte slot for clientRequest at offset 8.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<UrlLoaderNetworkServiceObserver> clientRequest;

        public UrlLoaderNetworkServiceObserverCloneParams(int version) {
            super(16, version);
        }

        public static UrlLoaderNetworkServiceObserverCloneParams decode(Decoder decoder) {
            // A null decoder gives null instead of an exception. Every decode in this file follows
            // the same pattern.
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                // VERSION_ARRAY lists only the version 0 layout, so every read below assumes that
                // layout.
                UrlLoaderNetworkServiceObserverCloneParams result = new UrlLoaderNetworkServiceObserverCloneParams(decoder.d(VERSION_ARRAY).b);
                result.clientRequest = decoder.y(8, false);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_STRUCT_INFO).q(this.clientRequest, 8, false);
        }

        /**
         * The no-argument constructor builds version 0, the only entry in VERSION_ARRAY.
         */
        public UrlLoaderNetworkServiceObserverCloneParams() {
            this(0);
        }
    }

    public UrlLoaderNetworkServiceObserver_Internal() {
    }

    public static final class UrlLoaderNetworkServiceObserverOnDataUseUpdateParams extends Struct {
        /**
         * 32 bytes: 8-byte header, updateType int at 8 padded to 16, then bytesReceived at 16 and
         * bytesSent at 24, each 8 bytes.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnDataUseUpdateParams result = new UrlLoaderNetworkServiceObserverOnDataUseUpdateParams(decoder.d(VERSION_ARRAY).b);
                // updateType is read first because it has the lowest offset, even though it is
                // declared last.
                result.updateType = decoder.x(8);
                result.bytesReceived = decoder.A(16);
                result.bytesSent = decoder.A(24);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnDataUseUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            Encoder encoder1 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder1.j(this.updateType, 8);
            encoder1.k(this.bytesReceived, 16);
            encoder1.k(this.bytesSent, 24);
        }

        public UrlLoaderNetworkServiceObserverOnDataUseUpdateParams() {
            this(0);
        }
    }

    /**
     * Caller side of the onLoadingStateUpdate reply. It wraps the caller's callback and runs it
     * once a matching reply arrives.
     */
    public static class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response mCallback;

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsForwardToCallback(UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean Y1(Message message) {
            try {
                // The pair (4, 2) must match the header written in the ProxyToResponder's call.
                // The reply body is empty, so nothing is decoded before the callback runs.
                if (!message.a().d().l(4, 2)) {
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
     * Implementation side of the onLoadingStateUpdate reply. The Stub builds it with the incoming
     * request id, and calling it sends an empty reply back through the receiver.
     */
    public static class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsProxyToResponder implements UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response
        public void call() {
            UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams response = new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams();
            this.mMessageReceiver.Y1(response.d(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams extends Struct {
        /**
         * 16 bytes: the header plus one slot for loadInfo at offset 8.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams result = new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams(decoder.d(VERSION_ARRAY).b);
                result.loadInfo = LoadInfo.decode(decoder.D(8, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_STRUCT_INFO).r(this.loadInfo, 8, false);
        }

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams() {
            this(0);
        }
    }

    /**
     * Caller side of the onClearSiteData reply. It runs the wrapped callback for a matching reply,
     * and the reply carries no data.
     */
    public static class UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UrlLoaderNetworkServiceObserver.OnClearSiteData_Response mCallback;

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsForwardToCallback(UrlLoaderNetworkServiceObserver.OnClearSiteData_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean Y1(Message message) {
            try {
                // The pair (3, 2) must match the header written in the ProxyToResponder's call.
                // The body carries no fields, so the callback gets no arguments.
                if (!message.a().d().l(3, 2)) {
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
     * Implementation side of the onClearSiteData reply. Calling it sends an empty reply tagged
     * with the original request id.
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
            this.mMessageReceiver.Y1(response.d(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams extends Struct {
        /**
         * 8 bytes is the header alone, since the reply has no fields. No decode is defined because
         * the callback side never reads the body.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams(int version) {
            super(8, version);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_STRUCT_INFO);
        }

        public UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParams() {
            this(0);
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnAuthRequiredParams extends Struct {
        /**
         * Layout after the 8-byte header: processToken at 8, requestId at 16, isProxy at bit 0 of
         * byte 20, url at 24, authInfo at 32, responseHeaders at 40, responder at 48. The last
         * slot ends at 48 + 8 = 56.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnAuthRequiredParams result = new UrlLoaderNetworkServiceObserverOnAuthRequiredParams(decoder.d(VERSION_ARRAY).b);
                // Fields are read in offset order, not in the order they are declared. Decode and
                // encode must agree on each offset and each true/false flag.
                result.processToken = UnguessableToken.decode(decoder.D(8, true));
                result.requestId = decoder.x(16);
                // isProxy shares the 8-byte slot that starts at 16, right after the 4-byte
                // requestId (16 + 4 = 20). A field added there means recomputing both offsets.
                result.isProxy = decoder.g(20, 0);
                result.url = Url.decode(decoder.D(24, false));
                result.authInfo = AuthChallengeInfo.decode(decoder.D(32, false));
                result.responseHeaders = HttpResponseHeaders.decode(decoder.D(40, true));
                result.responder = decoder.F(48, false, AuthChallengeResponder.manager);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnAuthRequiredParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            // The offsets and flags must mirror decode exactly. processToken and responseHeaders
            // pass true, and every other reference field passes false.
            Encoder encoder1 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder1.r(this.processToken, 8, true);
            encoder1.j(this.requestId, 16);
            encoder1.v(this.isProxy, 20, 0);
            encoder1.r(this.url, 24, false);
            encoder1.r(this.authInfo, 32, false);
            encoder1.r(this.responseHeaders, 40, true);
            encoder1.p(this.responder, 48, false, AuthChallengeResponder.manager);
        }

        public UrlLoaderNetworkServiceObserverOnAuthRequiredParams() {
            this(0);
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams extends Struct {
        /**
         * Header-only reply, 8 bytes. The ForwardToCallback for onClearSiteData never deserializes
         * it.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams(int version) {
            super(8, version);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_STRUCT_INFO);
        }

        public UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParams() {
            this(0);
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnClearSiteDataParams extends Struct {
        /**
         * 40 bytes: header 8, url at 8, type at 16, flags int at 24 padded to 32, partitionKey at
         * 32.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnClearSiteDataParams result = new UrlLoaderNetworkServiceObserverOnClearSiteDataParams(decoder.d(VERSION_ARRAY).b);
                result.url = Url.decode(decoder.D(8, false));
                result.type = decoder.K(16, false);
                result.flags = decoder.x(24);
                // partitionKey is the only field here decoded with true. Encode must use the same
                // flag at offset 32.
                result.partitionKey = CookiePartitionKey.decode(decoder.D(32, true));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnClearSiteDataParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            Encoder encoder1 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder1.r(this.url, 8, false);
            encoder1.l(this.type, 16, false);
            encoder1.j(this.flags, 24);
            encoder1.r(this.partitionKey, 32, true);
        }

        public UrlLoaderNetworkServiceObserverOnClearSiteDataParams() {
            this(0);
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnCertificateRequestedParams extends Struct {
        /**
         * 32 bytes: header 8, processToken at 8, requestInfo at 16, responder at 24.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnCertificateRequestedParams result = new UrlLoaderNetworkServiceObserverOnCertificateRequestedParams(decoder.d(VERSION_ARRAY).b);
                result.processToken = UnguessableToken.decode(decoder.D(8, true));
                result.requestInfo = SslCertRequestInfo.decode(decoder.D(16, false));
                result.responder = decoder.F(24, false, ClientCertificateResponder.MANAGER);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnCertificateRequestedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            Encoder encoder1 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder1.r(this.processToken, 8, true);
            encoder1.r(this.requestInfo, 16, false);
            encoder1.p(this.responder, 24, false, ClientCertificateResponder.MANAGER);
        }

        public UrlLoaderNetworkServiceObserverOnCertificateRequestedParams() {
            this(0);
        }
    }

    /**
     * Implementation side of the onSslCertificateError reply. It sends the status back tagged with
     * the original request id.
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
        public void a(Integer status) {
            UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams response = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams();
            // status is unboxed into an int field, so a null Integer throws NullPointerException
            // here before any message is built.
            response.status = status;
            // Ordinal 0 with the value 2 is the pair that the matching ForwardToCallback checks.
            // The third argument echoes the request id taken when the Stub received the call.
            this.mMessageReceiver.Y1(response.d(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    public static class UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response mCallback;

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsForwardToCallback(UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // The pair (0, 2) must stay in step with the header written by the
                // ProxyToResponder above. A reply with any other pair returns false and the
                // callback is not run.
                if (!messageWithHeader.d().l(0, 2)) {
                    return false;
                }
                UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams response = UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams.deserialize(messageWithHeader.e());
                // status reaches the callback boxed, but it comes from an int field, so it is
                // never null here.
                this.mCallback.a(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams extends Struct {
        /**
         * 16 bytes: the header plus the status int at offset 8, padded to a full slot.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams result = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams(decoder.d(VERSION_ARRAY).b);
                result.status = decoder.x(8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_STRUCT_INFO).j(this.status, 8);
        }

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParams() {
            this(0);
        }
    }

    public static final class UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams extends Struct {
        /**
         * 32 bytes: url at 8, netError int at 16, fatal at bit 0 of byte 20 in the same slot,
         * sslInfo at 24.
         */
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
            decoder.c();
            try {
                UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams result = new UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams(decoder.d(VERSION_ARRAY).b);
                result.url = Url.decode(decoder.D(8, false));
                result.netError = decoder.x(16);
                result.fatal = decoder.g(20, 0);
                result.sslInfo = SslInfo.decode(decoder.D(24, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            Encoder encoder1 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder1.r(this.url, 8, false);
            encoder1.j(this.netError, 16);
            encoder1.v(this.fatal, 20, 0);
            encoder1.r(this.sslInfo, 24, false);
        }

        public UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams() {
            this(0);
        }
    }

    public static final class Stub extends Interface.Stub<UrlLoaderNetworkServiceObserver> {
        public Stub(Core core, UrlLoaderNetworkServiceObserver impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean Ec(Message message, MessageReceiver receiver) {
            // Only the methods the Proxy sends with a callback land here: ordinals 0, 3 and 4,
            // plus control messages of type -1. A method moved between reply and one-way must be
            // moved both here and in the Proxy, or its messages are rejected.
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.e();
                // Type -1 goes to the control helper together with the receiver, so the helper can
                // answer. Any ordinal besides 0, 3, 4 and -1 returns false rather than throwing.
                if (type != -1) {
                    if (type == 0) {
                        UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams data = UrlLoaderNetworkServiceObserverOnSslCertificateErrorParams.deserialize(messageWithHeader.e());
                        UrlLoaderNetworkServiceObserver impl = c();
                        Url url = data.url;
                        int netError = data.netError;
                        SslInfo sslInfo = data.sslInfo;
                        boolean fatal = data.fatal;
                        Core core = Fo();
                        // The responder keeps the id from the incoming header, so the reply it
                        // sends can be matched to this request.
                        impl.onSslCertificateError(url, netError, sslInfo, fatal, new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsProxyToResponder(core, receiver, header.c()));
                        return true;
                    } else if (type == 3) {
                        UrlLoaderNetworkServiceObserverOnClearSiteDataParams data2 = UrlLoaderNetworkServiceObserverOnClearSiteDataParams.deserialize(messageWithHeader.e());
                        UrlLoaderNetworkServiceObserver impl = c();
                        Url url = data2.url;
                        String dataType = data2.type;
                        int flags = data2.flags;
                        CookiePartitionKey cookiePartitionKey = data2.partitionKey;
                        Core core = Fo();
                        impl.onClearSiteData(url, dataType, flags, cookiePartitionKey, new UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsProxyToResponder(core, receiver, header.c()));
                        return true;
                    } else if (type != 4) {
                        return false;
                    } else {
                        UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams data3 = UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams.deserialize(messageWithHeader.e());
                        UrlLoaderNetworkServiceObserver impl = c();
                        LoadInfo loadInfo = data3.loadInfo;
                        Core core = Fo();
                        impl.onLoadingStateUpdate(loadInfo, new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsProxyToResponder(core, receiver, header.c()));
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.a(Fo(), UrlLoaderNetworkServiceObserver_Internal.MANAGER, messageWithHeader, receiver)) {
                    return true;
                } else {
                    return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean Y1(Message message) {
            // One-way methods land here: ordinals 1, 2, 5 and 6, which the Proxy sends without a
            // callback, plus control messages of type -2. None of these produce a reply.
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.e();
                if (type == -2) {
                    if (InterfaceControlMessagesHelper.b(UrlLoaderNetworkServiceObserver_Internal.MANAGER, messageWithHeader)) {
                        return true;
                    }
                    return false;
                } else if (type == 1) {
                    UrlLoaderNetworkServiceObserverOnCertificateRequestedParams data = UrlLoaderNetworkServiceObserverOnCertificateRequestedParams.deserialize(messageWithHeader.e());
                    c().onCertificateRequested(data.processToken, data.requestInfo, data.responder);
                    return true;
                } else if (type == 2) {
                    UrlLoaderNetworkServiceObserverOnAuthRequiredParams data2 = UrlLoaderNetworkServiceObserverOnAuthRequiredParams.deserialize(messageWithHeader.e());
                    c().onAuthRequired(data2.processToken, data2.requestId, data2.url, data2.isProxy, data2.authInfo, data2.responseHeaders, data2.responder);
                    return true;
                } else if (type == 5) {
                    UrlLoaderNetworkServiceObserverOnDataUseUpdateParams data3 = UrlLoaderNetworkServiceObserverOnDataUseUpdateParams.deserialize(messageWithHeader.e());
                    c().onDataUseUpdate(data3.updateType, data3.bytesReceived, data3.bytesSent);
                    return true;
                } else if (type != 6) {
                    return false;
                } else {
                    // clone passes the request on to the implementation, and no reply is sent.
                    UrlLoaderNetworkServiceObserverCloneParams data4 = UrlLoaderNetworkServiceObserverCloneParams.deserialize(messageWithHeader.e());
                    ((UrlLoaderNetworkServiceObserver) c()).clone(data4.clientRequest);
                    return true;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sends each call as a message. The ordinals must match the ones Stub dispatches: 0
     * onSslCertificateError, 1 onCertificateRequested, 2 onAuthRequired, 3 onClearSiteData, 4
     * onLoadingStateUpdate, 5 onDataUseUpdate, 6 clone.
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
            // A call that expects a reply uses the three-argument header with the value 1 and id
            // 0. It also passes a ForwardToCallback that handles the answer.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(0, 1, 0)), new UrlLoaderNetworkServiceObserverOnSslCertificateErrorResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onClearSiteData(Url url, String header, int loadFlags, CookiePartitionKey cookiePartitionKey, UrlLoaderNetworkServiceObserver.OnClearSiteData_Response callback) {
            UrlLoaderNetworkServiceObserverOnClearSiteDataParams _message = new UrlLoaderNetworkServiceObserverOnClearSiteDataParams();
            _message.url = url;
            _message.type = header;
            _message.flags = loadFlags;
            _message.partitionKey = cookiePartitionKey;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(3, 1, 0)), new UrlLoaderNetworkServiceObserverOnClearSiteDataResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onLoadingStateUpdate(LoadInfo info, UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response callback) {
            UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams _message = new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateParams();
            _message.loadInfo = info;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(4, 1, 0)), new UrlLoaderNetworkServiceObserverOnLoadingStateUpdateResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onDataUseUpdate(int updateType, long bytesReceivedDiff, long bytesSentDiff) {
            UrlLoaderNetworkServiceObserverOnDataUseUpdateParams _message = new UrlLoaderNetworkServiceObserverOnDataUseUpdateParams();
            _message.updateType = updateType;
            _message.bytesReceived = bytesReceivedDiff;
            _message.bytesSent = bytesSentDiff;
            // One-way calls use the single-argument header, which holds only the ordinal, and pass
            // no callback. Stub.Y1 handles ordinal 5.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(5)));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void onCertificateRequested(UnguessableToken windowId, SslCertRequestInfo certInfo, ClientCertificateResponder response) {
            UrlLoaderNetworkServiceObserverOnCertificateRequestedParams _message = new UrlLoaderNetworkServiceObserverOnCertificateRequestedParams();
            _message.processToken = windowId;
            _message.requestInfo = certInfo;
            _message.responder = response;
            // Ordinal 1 is sent one-way, and the responder travels inside the message instead of
            // as a reply.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(1)));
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
            // Ordinal 2 is sent one-way. The caller's arguments are stored under the struct field
            // names shown, so the Stub reads them back from the same fields.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(2)));
        }

        @Override // org.chromium.network.mojom.UrlLoaderNetworkServiceObserver
        public void clone(InterfaceRequest<UrlLoaderNetworkServiceObserver> observer) {
            UrlLoaderNetworkServiceObserverCloneParams _message = new UrlLoaderNetworkServiceObserverCloneParams();
            _message.clientRequest = observer;
            // Ordinal 6 is sent one-way. The observer request is moved into the message.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(6)));
        }
    }

    // Describes the interface by name and version and builds its proxies and stubs.
    public static final Interface.Manager<UrlLoaderNetworkServiceObserver, UrlLoaderNetworkServiceObserver.Proxy> MANAGER = new Interface.Manager<UrlLoaderNetworkServiceObserver, UrlLoaderNetworkServiceObserver.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String j() {
            // This name identifies the interface on both ends and must match the peer's definition
            // character for character. Its letter case differs from the Java class name.
            return "network.mojom.URLLoaderNetworkServiceObserver";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int k() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public UrlLoaderNetworkServiceObserver[] f(int size) {
            // Builds an array of the requested size, with every element null.
            return new UrlLoaderNetworkServiceObserver[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub h(Core core, UrlLoaderNetworkServiceObserver impl) {
            return new Stub(core, impl);
        }
    };
}
