/*
 * Declares the one-way onLazyProxyConfigPoll notification and publishes the manager from
 * ProxyConfigPollerClient_Internal as pollerClientManager.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ProxyConfigPollerClient extends Interface {

    public static final Interface.Manager<ProxyConfigPollerClient, ProxyConfigPollerClient.Proxy> pollerClientManager = ProxyConfigPollerClient_Internal.proxyConfigPollerClientManager;

    void onLazyProxyConfigPoll();

    public static interface Proxy extends ProxyConfigPollerClient, Interface.Proxy {
    }

}
