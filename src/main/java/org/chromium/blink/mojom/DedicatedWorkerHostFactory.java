/*
 * Declares the factory contract for dedicated worker hosts. One call creates a host for a token
 * and URL, takes two interface requests, and replies once with a CrossOriginEmbedderPolicy and a
 * BackForwardCacheControllerHost. The other call starts the worker and reports back through the
 * supplied client.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.network.mojom.CrossOriginEmbedderPolicy;
import org.chromium.url.mojom.Url;

public interface DedicatedWorkerHostFactory extends Interface {
    interface CreateWorkerHost_Response extends Callbacks.Callback2<
                                                   CrossOriginEmbedderPolicy, BackForwardCacheControllerHost> {}

    void createWorkerHost(DedicatedWorkerToken dedicatedWorkerToken,
            Url url, InterfaceRequest<BrowserInterfaceBroker> browserInterfaceBroker,
            InterfaceRequest<DedicatedWorkerHost> dedicatedWorkerHost,
            CreateWorkerHost_Response callback);

    /**
     * Unlike createWorkerHost, this takes no callback; the caller passes a
     * DedicatedWorkerHostFactoryClient instead.
     */
    void startDedicatedWorker(DedicatedWorkerToken dedicatedWorkerToken,
            Url scriptUrl, int scriptType,
            FetchClientSettingsObject fetchClientSettingsObject,
            BlobUrlToken blobUrlToken,
            DedicatedWorkerHostFactoryClient client);

    interface Proxy extends DedicatedWorkerHostFactory, Interface.Proxy {}
}
