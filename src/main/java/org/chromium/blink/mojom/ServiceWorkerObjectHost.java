/*
 * Declares two calls: postMessageToServiceWorker is one-way, while terminateForTesting reports
 * completion through a callback that takes no arguments.
 */
package org.chromium.blink.mojom;

public interface ServiceWorkerObjectHost extends org.chromium.mojo.bindings.Interface {

    public interface Proxy extends ServiceWorkerObjectHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void terminateForTesting(TerminateForTesting_Response callback);

    void postMessageToServiceWorker(org.chromium.blink.mojom.TransferableMessage message);

    interface TerminateForTesting_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}


}
