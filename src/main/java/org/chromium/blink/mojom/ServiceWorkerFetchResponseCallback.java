/*
 * Declares three one-way calls, onFallback, onResponse and onResponseStream; each carries a
 * ServiceWorkerFetchEventTiming and none returns a value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerFetchResponseCallback extends Interface {

    /**
     * o1 is the manager a from the _Internal class, which builds the proxy and stub for this
     * interface.
     */
    Interface.Manager<ServiceWorkerFetchResponseCallback, ServiceWorkerFetchResponseCallback.Proxy> o1 = ServiceWorkerFetchResponseCallback_Internal.a;


    interface Proxy extends ServiceWorkerFetchResponseCallback, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onFallback(ServiceWorkerFetchEventTiming timing);

    void onResponse(FetchApiResponse response, ServiceWorkerFetchEventTiming timing);

    void onResponseStream(FetchApiResponse response, ServiceWorkerStreamHandle stream, ServiceWorkerFetchEventTiming timing);

}
