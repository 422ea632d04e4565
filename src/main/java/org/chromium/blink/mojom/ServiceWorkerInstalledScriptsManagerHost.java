/*
 * Declares one one-way call, requestInstalledScript, that takes a Url. Its manager p1 is used when
 * a host is read or written as a struct field.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ServiceWorkerInstalledScriptsManagerHost extends Interface {

    /**
     * p1 is the _Internal manager a; ServiceWorkerInstalledScriptsInfo passes it to
     * readServiceInterface and encode for its host field.
     */
    Interface.Manager<ServiceWorkerInstalledScriptsManagerHost, ServiceWorkerInstalledScriptsManagerHost.Proxy> p1 = ServiceWorkerInstalledScriptsManagerHost_Internal.a;


    interface Proxy extends ServiceWorkerInstalledScriptsManagerHost, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void requestInstalledScript(Url scriptUrl);

}
