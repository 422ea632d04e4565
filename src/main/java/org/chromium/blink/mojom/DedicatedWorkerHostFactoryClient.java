/*
 * Declares the calls a dedicated worker host factory client receives: notice of start, the created
 * host and broker, and the loaded main script with its loader setup.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface DedicatedWorkerHostFactoryClient extends Interface {
    public static final Interface.Manager<
            DedicatedWorkerHostFactoryClient, DedicatedWorkerHostFactoryClient.Proxy> MANAGER =
            DedicatedWorkerHostFactoryClient_Internal.MANAGER;

    void onStarted();

    void onWorkerHostCreated(BrowserInterfaceBroker broker, DedicatedWorkerHost host);

    /**
     * subresourceLoaderUpdater is the only parameter typed as an InterfaceRequest, so the
     * receiving side binds that end rather than calling it.
     */
    void onMainScriptLoaded(ServiceWorkerContainerInfoForClient containerInfo,
            WorkerMainScriptLoadParams mainScriptLoadParams,
            UrlLoaderFactoryBundle subresourceLoaderFactories,
            InterfaceRequest<SubresourceLoaderUpdater> subresourceLoaderUpdater,
            ControllerServiceWorkerInfo controller,
            BackForwardCacheControllerHost backForwardCacheControllerHost);

    interface Proxy extends DedicatedWorkerHostFactoryClient, Interface.Proxy {}
}
