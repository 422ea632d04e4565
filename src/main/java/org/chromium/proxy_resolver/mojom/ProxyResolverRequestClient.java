/*
 * Declares the ProxyResolverRequestClient calls, all returning void, and takes its MANAGER from
 * ProxyResolverRequestClient_Internal.
 */
package org.chromium.proxy_resolver.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.NetworkIsolationKey;

public interface ProxyResolverRequestClient extends Interface {
    public static final Interface.Manager<ProxyResolverRequestClient, ProxyResolverRequestClient.Proxy> MANAGER = ProxyResolverRequestClient_Internal.MANAGER;

    public interface Proxy extends ProxyResolverRequestClient, Interface.Proxy {
    }

    void alert(String message);

    void onError(int errorCode, String errorMessage);

    /**
     * Unlike the factory client's reportResult, the result here comes with a ProxyInfo.
     */
    void reportProxyResult(int result, ProxyInfo proxyInfo);

    void resolveDns(String hostname, int operation, NetworkIsolationKey networkIsolationKey, HostResolverRequestClient client);
}
