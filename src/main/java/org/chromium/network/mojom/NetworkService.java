/*
 * Declares the methods a network service exposes over Mojo. A method whose last parameter is a
 * *_Response callback expects a reply through that callback; the rest have no callback, so the
 * caller gets nothing back. Callback0 replies carry no value and only mark completion. The only
 * replies that carry a value are those of parseHeaders and getNetworkList. Parameters typed
 * InterfaceRequest hand over the receiving end of another interface's pipe. Proxy joins this
 * interface with Interface.Proxy for the calling side.
 */
package org.chromium.network.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.ByteString;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.File;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public interface NetworkService extends Interface  {
    public interface ParseHeaders_Response extends Callbacks.Callback1<org.chromium.network.mojom.ParsedHeaders> { }

    /**
     * The reply delivers one ParsedHeaders value built from the URL and raw headers.
     */
    void parseHeaders(
            Url url,
            org.chromium.network.mojom.HttpResponseHeaders raw_headers,
            ParseHeaders_Response callback);

    public interface UpdateCrlSet_Response extends Callbacks.Callback0 { }

    /**
     * The reply carries no value; its arrival is the caller's only sign that the call has
     * finished.
     */
    void updateCrlSet(
            ReadOnlyBuffer crl_set,
            UpdateCrlSet_Response callback);

    public interface SetTrustTokenKeyCommitments_Response extends Callbacks.Callback0 { }

    void setTrustTokenKeyCommitments(
            String raw_commitments,
            SetTrustTokenKeyCommitments_Response callback);

    public interface SetCtEnforcementEnabled_Response extends Callbacks.Callback0 { }

    void setCtEnforcementEnabled(
            boolean enabled,
            SetCtEnforcementEnabled_Response callback);

    void Cy();

    public interface UpdateCtLogList_Response extends Callbacks.Callback0 { }

    /**
     * The log list and its update time arrive in one call, so both are received together.
     */
    void updateCtLogList(
            CtLogInfo[] log_list,
            Time update_time,
            UpdateCtLogList_Response callback);

    public interface UpdateCtKnownPopularScTs_Response extends Callbacks.Callback0 { }

    /**
     * Each inner byte array is one hash, so the outer length is the number of hashes sent.
     */
    void updateCtKnownPopularScTs(
            byte[][] sct_hashes,
            UpdateCtKnownPopularScTs_Response callback);

    void ox(
            SctAuditingConfiguration configuration);

    void Mj(
            NetLogProxySource netlog_source,
            InterfaceRequest<NetLogProxySink> netlog_sink_request);

    void a5(
            EnvironmentVariable[] variables);

    void B2(
            NetworkServiceParams params);

    void Le();

    void j4(
            ByteString bytes);

    void Zp(
            File dictionary,
            int length,
            DeprecatedDictionaryValue sri_dictionary);

    public interface GetNetworkList_Response extends Callbacks.Callback1<NetworkInterface[]> { }

    /**
     * The policy is a plain int, and the reply carries an array of NetworkInterface values.
     */
    void getNetworkList(
            int policy,
            GetNetworkList_Response callback);

    void mn(
            InterfaceRequest<NetworkContext> context,
            NetworkContextParams params);

    void cv();

    void N7(
            int effective_connection_type);

    void d2(
            int delay);

    void dg(
            File file);

    void Al(
            InterfaceRequest<NetworkServiceTest> network_service_test);

    void Zf(
            HttpAuthDynamicParams http_auth_dynamic_params);

    void ls(
            HttpAuthStaticParams http_auth_static_params);

    void sb(
            InterfaceRequest<DnsConfigChangeManager> dns_config);

    void Pj(
            Map<SchemefulSite, SchemefulSite> same_party_pairs);

    void hd(
            PinList pins,
            Time update_times);

    void eu(
            int cors_origin_access_entry_id,
            Origin[] cors_origins);

    /**
     * The level is passed as a plain int with no callback, so the sender does not wait for it to
     * be handled.
     */
    void onMemoryPressure(
            int memory_pressure_level);

    void R8(
            Time _now);

    /**
     * Like onMemoryPressure, this is a one-way call taking a plain int state.
     */
    void onApplicationStateChange(
            int state);

    void Ua(
            InterfaceRequest<NetworkChangeManager> network_change_manager);

    void ly(
            InterfaceRequest<NetworkQualityEstimatorManager> manager);

    void nj(
            boolean persist_to_prefs,
            int secure_dns_mode,
            org.chromium.network.mojom.DnsOverHttpsConfig dns_over_https_config,
            boolean additional_dns_types_enabled);

    void te(
            short[] values);

    /**
     * A typed remote end: calls made on it become messages rather than local method calls.
     */
    interface Proxy extends NetworkService, Interface.Proxy {
    }
}
