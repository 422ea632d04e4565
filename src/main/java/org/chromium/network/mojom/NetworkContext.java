/*
 * Declares the Java binding for a Mojo network-context interface. Each method is sent as a
 * message. Methods with a trailing *_Response parameter get their results later, through that
 * callback's call(...) with the listed types. Methods without one are one-way. Parameters typed
 * InterfaceRequest<T> pass the receiving end of a new pipe on which the context binds a T. Client,
 * observer and handler parameters are interface objects handed over for calls back.
 * DomainReliabilityClearMode checks an int against the range 0 to 1.
 */
package org.chromium.network.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.mojo_base.mojom.Value;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public interface NetworkContext extends Interface {


    /**
     * Caller-side type: a proxy is both a NetworkContext and an Interface.Proxy, so calls made on
     * it go out as messages instead of running locally.
     */
    public static interface Proxy extends NetworkContext, Interface.Proxy {
    }
    /**
     * Callback1<Integer>: the result arrives later as one Integer passed to call(...), not as a
     * return value of verifyCertificateForTesting.
     */
    interface VerifyCertificateForTesting_Response extends Callbacks.Callback1<Integer> { }

    void verifyCertificateForTesting(X509Certificate cert, String hostname, String ocspResponse, String sctList, VerifyCertificateForTesting_Response callback);

    interface IsHstsActiveForHost_Response extends Callbacks.Callback1<Boolean> { }

    void isHstsActiveForHost(String host, IsHstsActiveForHost_Response callback);

    interface GetHstsState_Response extends Callbacks.Callback1<DeprecatedDictionaryValue> { }

    void getHstsState(String domain, GetHstsState_Response callback);

    void flushCookieStore();

    /**
     * The token this reply carries has the same type as the clientToken parameter of
     * loadHttpAuthCacheProxyEntries below.
     */
    interface SaveHttpAuthCacheProxyEntries_Response extends Callbacks.Callback1<UnguessableToken> { }

    void saveHttpAuthCacheProxyEntries(SaveHttpAuthCacheProxyEntries_Response callback);

    /**
     * Callback0 carries no data, so the reply arriving is the only signal that the call has
     * finished.
     */
    interface LoadHttpAuthCacheProxyEntries_Response extends Callbacks.Callback0 { }

    void loadHttpAuthCacheProxyEntries(UnguessableToken clientToken, LoadHttpAuthCacheProxyEntries_Response callback);

    interface LookupServerBasicAuthCredentials_Response extends Callbacks.Callback1<AuthCredentials> { }

    void lookupServerBasicAuthCredentials(Url url, NetworkIsolationKey networkIsolationKey, LookupServerBasicAuthCredentials_Response callback);

    interface GetExpectCtState_Response extends Callbacks.Callback1<DeprecatedDictionaryValue> { }

    void getExpectCtState(String domain, NetworkIsolationKey networkIsolationKey, GetExpectCtState_Response callback);

    interface DeleteDynamicDataForHost_Response extends Callbacks.Callback1<Boolean> { }

    void deleteDynamicDataForHost(String host, DeleteDynamicDataForHost_Response callback);

    /**
     * addHsts replies with no value, while addExpectCt below replies with a Boolean.
     */
    interface AddHsts_Response extends Callbacks.Callback0 { }

    void addHsts(String host, Time expiry, boolean includeSubdomains, AddHsts_Response callback);

    interface AddExpectCt_Response extends Callbacks.Callback1<Boolean> { }

    void addExpectCt(String domain, Time expiry, boolean enforce, Url reportUri, NetworkIsolationKey networkIsolationKey, AddExpectCt_Response callback);

    interface ClearBadProxiesCache_Response extends Callbacks.Callback0 { }

    void clearBadProxiesCache(ClearBadProxiesCache_Response callback);

    interface ForceReloadProxyConfig_Response extends Callbacks.Callback0 { }

    void forceReloadProxyConfig(ForceReloadProxyConfig_Response callback);

    /**
     * Callback4 delivers four values in this order: Integer, CertVerifyResult, Boolean, String.
     */
    interface VerifyCertForSignedExchange_Response extends Callbacks.Callback4<Integer, CertVerifyResult, Boolean, String> { }

    void verifyCertForSignedExchange(X509Certificate certificate, Url url, NetworkIsolationKey networkIsolationKey, String ocspResponse, String sctList, VerifyCertForSignedExchange_Response callback);

    /**
     * Declared before its response type; Java interface members may be referenced before their
     * declaration, so this order has no effect.
     */
    void clearReportingCacheReports(ClearDataFilter filterPtr, ClearReportingCacheReports_Response callback);

    interface ClearReportingCacheReports_Response extends Callbacks.Callback0 { }

    void clearReportingCacheClients(ClearDataFilter filterPtr, ClearReportingCacheClients_Response callback);

    interface ClearReportingCacheClients_Response extends Callbacks.Callback0 { }

    void clearNetworkErrorLogging(ClearDataFilter filterPtr, ClearNetworkErrorLogging_Response callback);

    interface ClearNetworkErrorLogging_Response extends Callbacks.Callback0 { }

    /**
     * This reply carries a mojo_base Value, not the DeprecatedDictionaryValue that getHstsState
     * and getExpectCtState return.
     */
    void getDomainReliabilityJson(GetDomainReliabilityJson_Response callback);

    interface GetDomainReliabilityJson_Response extends Callbacks.Callback1<Value> { }

    void addDomainReliabilityContext(Url origin, Url uploadUrl, AddDomainReliabilityContextForTesting_Response callback);

    interface AddDomainReliabilityContextForTesting_Response extends Callbacks.Callback0 { }

    /**
     * mode is passed as a plain int rather than as a Java enum type.
     */
    void clearDomainReliability(ClearDataFilter filterPtr, int mode, ClearDomainReliability_Response callback);

    interface ClearDomainReliability_Response extends Callbacks.Callback0 { }

    void forceDomainReliabilityUploadsForTesting(ForceDomainReliabilityUploadsForTesting_Response callback);

    interface ForceDomainReliabilityUploadsForTesting_Response extends Callbacks.Callback0 { }

    /**
     * There is no reply callback here; results, if any, go through responseClient instead of a
     * one-shot reply.
     */
    void resolveHost(HostPortPair host, NetworkIsolationKey networkIsolationKey, ResolveHostParameters optionalParameters, ResolveHostClient responseClient);

    void closeAllConnections(CloseAllConnections_Response callback);

    interface CloseAllConnections_Response extends Callbacks.Callback0 { }

    void closeIdleConnections(CloseIdleConnections_Response callback);

    interface CloseIdleConnections_Response extends Callbacks.Callback0 { }

    /**
     * One-way message: there is no reply type, so the caller gets no confirmation that the
     * conditions were applied.
     */
    void setNetworkConditions(UnguessableToken throttlingProfileId, NetworkConditions conditions);

    /**
     * numStreams is a plain int; the signature states no range for it.
     */
    void preconnectSockets(int numStreams, Url url, boolean allowCredentials, NetworkIsolationKey networkIsolationKey);

    void enableStaticKeyPinningForTesting(EnableStaticKeyPinningForTesting_Response callback);

    interface EnableStaticKeyPinningForTesting_Response extends Callbacks.Callback0 { }

    void setNetworkContextClient(NetworkContextClient client);

    /**
     * urlLoaderFactory is the receiving end of a new pipe where the context binds a
     * UrlLoaderFactory; the caller keeps the other end and talks to the factory through it.
     */
    void createUrlLoaderFactory(InterfaceRequest<UrlLoaderFactory> urlLoaderFactory, UrlLoaderFactoryParams params);

    void preconnectSocket(Url url, String accessToken, NetworkIsolationKey networkIsolationKey, boolean allowCredentials, boolean hasTrustTokenPluginLegacyConfig);

    /**
     * Takes fourteen parameters and no reply callback; the interface-typed parameters are the only
     * objects passed for any later calls back.
     */
    void createWebSocket(Url url, String[] protocols, SiteForCookies siteForCookies, IsolationInfo isolationInfo, HttpHeader[] additionalHeaders, int processId, Origin origin, int childId, MutableNetworkTrafficAnnotationTag trafficAnnotation, WebSocketHandshakeClient handshakeClient, UrlLoaderNetworkServiceObserver urlLoaderNetworkServiceObserver, WebSocketAuthenticationHandler authenticationHandler, TrustedHeaderClient headerClient, UnguessableToken throttlingProfileId);

    /**
     * Uses both an InterfaceRequest and a reply: the socket is bound through socket, while the
     * outcome arrives in CreateTcpConnectedSocket_Response.
     */
    void createTcpConnectedSocket(IpEndPoint localAddr, AddressList remoteAddrList, TcpConnectedSocketOptions tcpConnectedSocketOptions, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<TcpConnectedSocket> socket, SocketObserver observer, CreateTcpConnectedSocket_Response callback);

    /**
     * Callback5 arguments in order: an Integer, two IpEndPoint values, then a DataPipe consumer
     * handle and a producer handle.
     */
    interface CreateTcpConnectedSocket_Response extends Callbacks.Callback5<Integer, IpEndPoint, IpEndPoint, DataPipe.ConsumerHandle, DataPipe.ProducerHandle> { }

    void createTcpBoundSocket(IpEndPoint localAddr, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<TcpBoundSocket> socket, CreateTcpBoundSocket_Response callback);

    interface CreateTcpBoundSocket_Response extends Callbacks.Callback2<Integer, IpEndPoint> { }

    /**
     * backlog is a plain int with no range stated in the signature.
     */
    void createTcpServerSocket(IpEndPoint localAddr, int backlog, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<TcpServerSocket> socket, CreateTcpServerSocket_Response callback);

    interface CreateTcpServerSocket_Response extends Callbacks.Callback2<Integer, IpEndPoint> { }

    /**
     * No reply: the new socket is reached only through receiver, and listener is passed along with
     * it.
     */
    void createUdpSocket(InterfaceRequest<UdpSocket> receiver, UdpSocketListener listener);

    void createHostResolver(DnsConfigOverrides configOverrides, InterfaceRequest<HostResolver> receiver);

    void createMdnsResponder(InterfaceRequest<MdnsResponder> responder);

    void createP2pSocketManager(NetworkIsolationKey networkIsolationKey, P2pTrustedSocketManagerClient trustedSocketManagerClient, InterfaceRequest<P2pTrustedSocketManager> trustedSocketManager, InterfaceRequest<P2pSocketManager> socketManager);

    void createNetLogExporter(InterfaceRequest<NetLogExporter> exporter);

    void createProxyResolvingSocketFactory(InterfaceRequest<ProxyResolvingSocketFactory> factory);

    void createRestrictedCookieManager(InterfaceRequest<RestrictedCookieManager> cookieManager, int role, Origin origin, IsolationInfo isolationInfo, CookieAccessObserver cookieObserver);

    void createCookieManager(InterfaceRequest<CookieManager> cookieManager);

    void createOriginPolicyManager(InterfaceRequest<OriginPolicyManager> originPolicyManager);

    void clearHostCache(ClearDataFilter filterPtr, ClearHostCache_Response callback);

    interface ClearHostCache_Response extends Callbacks.Callback0 { }

    void clearHttpAuthCache(Time initiateTime, Time beginTime, ClearHttpAuthCache_Response callback);

    interface ClearHttpAuthCache_Response extends Callbacks.Callback0 { }

    void clearNetworkingHistoryBetween(Time startTime, Time endTime, ClearNetworkingHistoryBetween_Response callback);

    interface ClearNetworkingHistoryBetween_Response extends Callbacks.Callback0 { }

    void clearHttpCache(Time startTime, Time endTime, ClearDataFilter filterPtr, ClearHttpCache_Response callback);

    interface ClearHttpCache_Response extends Callbacks.Callback0 { }

    void computeHttpCacheSize(Time startTime, Time endTime, ComputeHttpCacheSize_Response callback);

    /**
     * Callback2 delivers a Boolean first and then a Long.
     */
    interface ComputeHttpCacheSize_Response extends Callbacks.Callback2<Boolean, Long> { }

    void forgetNetworkContext(UnguessableToken networkContextId);

    /**
     * extraHeaders maps String to String; this is a one-way call with no reply.
     */
    void setExtraHeaders(UnguessableToken throttlingProfileId, Origin origin, IsolationInfo isolationInfo, Map<String, String> extraHeaders);

    void setCorsOriginAccessLists(Origin origin, CorsOriginPattern[] allowPatterns, CorsOriginPattern[] blockPatterns, SetCorsOriginAccessListsForOrigin_Response callback);

    interface SetCorsOriginAccessListsForOrigin_Response extends Callbacks.Callback0 { }

    void setExpectCtTestReport(Url reportUri, SetExpectCtTestReport_Response callback);

    interface SetExpectCtTestReport_Response extends Callbacks.Callback1<Boolean> { }

    void setUserAgent(String userAgent);

    void addAuthCacheEntry(AuthChallengeInfo challenge, NetworkIsolationKey networkIsolationKey, AuthCredentials credentials, AddAuthCacheEntry_Response callback);

    interface AddAuthCacheEntry_Response extends Callbacks.Callback0 { }

    void addReportingApiObserver(ReportingApiObserver observer);

    void createWebTransport(Url url, Origin origin, NetworkIsolationKey networkIsolationKey, WebTransportCertificateFingerprint[] fingerprints, WebTransportHandshakeClient handshakeClient);

    void reportSignedExchange(SignedExchangeReport report, NetworkIsolationKey networkIsolationKey);

    void addHeaderRecord(String name, String value, Url reportingUrl, UnguessableToken receiverId, NetworkIsolationKey networkIsolationKey, String token, DeprecatedDictionaryValue report);

    void lookupProxyConfig(Url url, NetworkIsolationKey networkIsolationKey, ProxyLookupClient proxyLookupClient);

    void createHasTrustTokensAnswerer(InterfaceRequest<HasTrustTokensAnswerer> answerer, Origin topFrameOrigin);

    void getStoredTrustTokenCounts(GetStoredTrustTokenCounts_Response callback);

    /**
     * The reply is an array of StoredTrustTokensForIssuer, one value for the whole call.
     */
    interface GetStoredTrustTokenCounts_Response extends Callbacks.Callback1<StoredTrustTokensForIssuer[]> { }

    void deleteStoredTrustTokens(Origin issuer, DeleteStoredTrustTokens_Response callback);

    /**
     * deleteStoredTrustTokens replies with a single Integer.
     */
    interface DeleteStoredTrustTokens_Response extends Callbacks.Callback1<Integer> { }

    void clearTrustTokenData(ClearDataFilter filterPtr, ClearTrustTokenData_Response callback);

    interface ClearTrustTokenData_Response extends Callbacks.Callback0 { }

    /**
     * This and the setters below are one-way, so the caller cannot learn from the call itself
     * whether the value took effect.
     */
    void setStrictSecureCookies(boolean strictSecureCookies);

    void setCTPolicy(CtPolicy ctPolicy);

    void setCTEnforcementEnabled(boolean enabled);

    void setCertificateReportingEnabled(boolean enabled);

    void setQUICEnabled(boolean enabled);

    /**
     * limit is a plain int; the signature states no range for it.
     */
    void setConnectionLimit(int limit);

    /**
     * Holds range helpers for a value carried as a plain int; there is no Java enum type behind
     * it.
     */
    final class DomainReliabilityClearMode {

        /**
         * Known values are exactly 0 and 1; for example 1 passes, while 2 and -1 fail.
         */
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 1;
        }

        /**
         * Identity mapping that does no range check, so an unknown value such as 5 comes back as
         * 5; unknown values are caught by validate or isKnownValue.
         */
        public static int toKnownValue(int value) {
            return value;
        }

        /**
         * validate(2) throws DeserializationException; validate(0) and validate(1) return
         * normally.
         */
        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }
}
