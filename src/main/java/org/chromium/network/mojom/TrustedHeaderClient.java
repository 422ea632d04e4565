/*
 * Declares two calls that each get a reply through a callback: one carries request headers and one
 * carries a header string with the peer's IpEndPoint. MANAGER builds the proxies and stubs that
 * carry these calls over a pipe.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

/**
 * Mojo interface network.mojom.TrustedHeaderClient.
 */
public interface TrustedHeaderClient extends Interface {



    Manager<TrustedHeaderClient, TrustedHeaderClient.Proxy> MANAGER = TrustedHeaderClient_Internal.manager;




    /**
     * Reply values come in the order net error, response headers, redirect Url, which matches the
     * fields of the response struct.
     */
    interface OnHeadersReceived_Response extends Callbacks.Callback3<Integer, String, Url> {}

    void onHeadersReceived(String headers, IpEndPoint endpoint, OnHeadersReceived_Response callback);


    interface OnBeforeSendHeaders_Response extends Callbacks.Callback2<Integer, HttpRequestHeaders> {}

    void onBeforeSendHeaders(HttpRequestHeaders headers, OnBeforeSendHeaders_Response callback);

    interface Proxy extends TrustedHeaderClient, Interface.Proxy {}
}
