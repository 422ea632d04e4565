/*
 * Declares the Java side of a message-pipe interface with two calls.
 * dispatchFetchEventForSubresource delivers its single Integer reply through a Callback1. clone
 * takes a receiver request, a policy and a reporter, and returns nothing. MANAGER is taken from
 * ControllerServiceWorker_Internal, which builds the proxies and stubs for this interface.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface ControllerServiceWorker
        extends
            Interface {
    public interface DispatchFetchEventForSubresource_Response
            extends Callbacks.Callback1<Integer> { }

    interface Proxy
            extends
                org.chromium.blink.mojom.ControllerServiceWorker,
                Interface.Proxy { }

    Manager<ControllerServiceWorker, ControllerServiceWorker.Proxy> MANAGER =
            ControllerServiceWorker_Internal.MANAGER;

    void dispatchFetchEventForSubresource(DispatchFetchEventParams params,
            ServiceWorkerFetchResponseCallback obj,
            DispatchFetchEventForSubresource_Response response);


    void clone(
            org.chromium.mojo.bindings.InterfaceRequest<org.chromium.blink.mojom.ControllerServiceWorker> receiver,
            org.chromium.network.mojom.CrossOriginEmbedderPolicy policy,
            org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter reporter);
 
}
