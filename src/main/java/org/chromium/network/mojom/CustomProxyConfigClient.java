package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Custom proxy config monitoring interface.
 */
public interface CustomProxyConfigClient extends Interface {



    /**
     * Called on a config update.
     */
    void onCustomProxyConfigUpdated(CustomProxyConfig proxy_config, OnCustomProxyConfigUpdated_Response callback);
    /**
     * Callback for onCustomProxyConfigUpdated.
     */
    interface OnCustomProxyConfigUpdated_Response extends Callbacks.Callback0 {    }


    /**
     * Called to request that the proxy config be refreshed.
     */
    void refreshProxyConfig();


    /**
     * Called to report bad proxies, which are bypassed for |bypass_duration|.
     */
    void markProxiesAsBad(TimeDelta bypass_duration, ProxyList bad_proxies, MarkProxiesAsBad_Response callback);
    /**
     * Callback for markProxiesAsBad.
     */
    interface MarkProxiesAsBad_Response extends Callbacks.Callback0 {    }


    /**
     * Proxy joins this interface with Interface.Proxy, so the remote end can be held as a
     * CustomProxyConfigClient. The response types extend Callback0, so replies carry no values and
     * only signal completion.
     */
    interface Proxy extends CustomProxyConfigClient, Interface.Proxy {}
}
