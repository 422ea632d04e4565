/*
 * Declares the four one-way notifications a shared worker client receives, each taking one int,
 * String or int array. It also exposes the MANAGER from SharedWorkerClient_Internal, which builds
 * proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedWorkerClient extends Interface {


    Manager<SharedWorkerClient, SharedWorkerClient.Proxy> MANAGER =
            SharedWorkerClient_Internal.MANAGER;

    void onCreated(int creationContextType);

    void onFeatureUsed(int feature);

    void onScriptLoadFailed(String errorMessage);

    void onConnected(int[] portIds);

    interface Proxy extends SharedWorkerClient, Interface.Proxy {
    }
}
