/*
 * Declares two calls that take no arguments and return nothing, plus a Proxy type that joins the
 * interface with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerStreamCallback extends Interface {

    interface Proxy
            extends ServiceWorkerStreamCallback,
            org.chromium.mojo.bindings.Interface.Proxy {}



    void onCompleted();


    void onAborted();
}
