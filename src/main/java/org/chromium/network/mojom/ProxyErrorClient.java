/*
 * Declares a listener with two one-way notifications, one taking an int and an error message and
 * one taking only an int, and publishes the shared manager as errorClientManager.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ProxyErrorClient extends Interface {

    public static final Interface.Manager<ProxyErrorClient, ProxyErrorClient.Proxy> errorClientManager = ProxyErrorClient_Internal.proxyErrorClientManager;

    void onPacScriptError(int n, String errorMessage);

    void onRequestMaybeFailedDueToProxySettings(int n);

    public static interface Proxy extends ProxyErrorClient, Interface.Proxy {
    }

}
