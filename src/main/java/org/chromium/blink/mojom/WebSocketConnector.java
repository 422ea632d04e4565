/*
 * Declares a one-way connect call that hands a URL, a subprotocol list, a cookie site, a
 * user-agent string, a handshake client and a throttling token to an implementation.
 */
package org.chromium.blink.mojom;

public interface WebSocketConnector extends org.chromium.mojo.bindings.Interface {



    public interface Proxy extends WebSocketConnector, org.chromium.mojo.bindings.Interface.Proxy {

    }

    void connect(org.chromium.url.mojom.Url url, String[] protocols, org.chromium.network.mojom.SiteForCookies siteForCookies, String userAgent, org.chromium.network.mojom.WebSocketHandshakeClient handshakeClient, org.chromium.mojo_base.mojom.UnguessableToken throttlingProfileId);

}
