/*
 * Declares a one-way interface whose single method, updateController, hands over a
 * ControllerServiceWorker; it defines no reply callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ControllerServiceWorkerConnector
        extends
            Interface {
    interface Proxy
            extends
                org.chromium.blink.mojom.ControllerServiceWorkerConnector,
                Interface.Proxy { }


    void updateController(ControllerServiceWorker controllerServiceWorker);

}
