/*
 * Declares the three one-way calls a service worker container accepts; none takes a response
 * callback, so callers get no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerContainer extends Interface {

    interface Proxy extends ServiceWorkerContainer, Interface.Proxy {}



    void setController(ControllerServiceWorkerInfo info, boolean shouldNotifyControllerChange);

    void postMessageToClient(ServiceWorkerObjectInfo source, TransferableMessage message);

    /**
     * Counts a use of the given feature.
     */
    void countFeatureUsage(int feature);

}
