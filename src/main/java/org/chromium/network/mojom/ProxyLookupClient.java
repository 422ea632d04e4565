/*
 * Declares a listener whose one method takes an int and a ProxyInfo from the proxy_resolver mojom
 * package, and publishes ProxyLookupClient_Internal.MANAGER as lookupClientManager.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.proxy_resolver.mojom.ProxyInfo;

public interface ProxyLookupClient extends Interface {

    public static final Interface.Manager<ProxyLookupClient, ProxyLookupClient.Proxy> lookupClientManager = ProxyLookupClient_Internal.MANAGER;

    void onProxyLookupResult(int n, ProxyInfo proxyInfo);

    public static interface Proxy extends ProxyLookupClient, Interface.Proxy {
    }

}
