/*
 * Declares three calls on a registration object that return nothing and take no callback, plus a
 * Proxy type that joins the interface with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerRegistrationObject extends Interface {

    interface Proxy
            extends ServiceWorkerRegistrationObject,
            org.chromium.mojo.bindings.Interface.Proxy {}

    void setServiceWorkerObjects(ChangedServiceWorkerObjectsMask changedMask, ServiceWorkerObjectInfo installing, ServiceWorkerObjectInfo waiting, ServiceWorkerObjectInfo active);


    void setUpdateViaCache(int updateViaCache);


    void onUpdateFound();
}
