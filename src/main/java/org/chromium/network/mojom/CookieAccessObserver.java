/*
 * Declares the mojo interface through which cookie-access reports are sent and further pipes to
 * the same observer are requested. MANAGER delegates to CookieAccessObserver_Internal, which
 * builds the proxies and stubs behind these two methods.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface CookieAccessObserver extends Interface {



    /**
     * Supplies the interface name, its version, and factories for the Proxy and Stub classes.
     */
    public static final Interface.Manager<CookieAccessObserver, CookieAccessObserver.Proxy> MANAGER = CookieAccessObserver_Internal.MANAGER;


    interface Proxy
            extends CookieAccessObserver, Interface.Proxy {
    }


    void onCookiesAccessed(CookieAccessDetails details);



    void clone(InterfaceRequest<CookieAccessObserver> observer);

}
