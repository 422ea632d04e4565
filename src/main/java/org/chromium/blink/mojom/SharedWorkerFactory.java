/*
 * Declares the one call that asks for a shared worker to be created. It takes 21 arguments, which
 * SharedWorkerFactory_Internal packs into a single message and unpacks in the same order, and it
 * returns nothing. Proxy joins this call with Interface.Proxy so a remote endpoint can stand where
 * a SharedWorkerFactory is expected.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;

public interface SharedWorkerFactory extends Interface {

    public interface Proxy extends SharedWorkerFactory, Interface.Proxy {
    }

    /**
     * Of the object arguments, only the container info and the controller info are written and
     * read as nullable by SharedWorkerFactory_Internal.
     */
    void createSharedWorker(SharedWorkerInfo sharedWorkerInfo, SharedWorkerToken sharedWorkerToken, Origin origin, boolean firstFlag, String name, String url, String fetchReferrer, UserAgentMetadata userAgentMetadata, boolean secondFlag, UnguessableToken unguessableToken, RendererPreferences rendererPreferences, InterfaceRequest<RendererPreferenceWatcher> preferenceWatcherRequest, WorkerContentSettingsProxy workerContentSettingsProxy, ServiceWorkerContainerInfoForClient serviceWorkerContainerInfoForClient, WorkerMainScriptLoadParams workerMainScriptLoadParams, UrlLoaderFactoryBundle urlLoaderFactoryBundle, ControllerServiceWorkerInfo controllerServiceWorkerInfo, SharedWorkerHost sharedWorkerHost, InterfaceRequest<SharedWorker> sharedWorkerRequest, BrowserInterfaceBroker browserInterfaceBroker, long sequenceNumber);
}
