/*
 * Declares the calls a shared worker host receives, none with a return value. hostManager exposes
 * SharedWorkerHost_Internal.MANAGER, which SharedWorkerFactory_Internal passes when it encodes and
 * decodes the host argument.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface SharedWorkerHost extends Interface {
    public static final Manager<SharedWorkerHost, Proxy> hostManager = SharedWorkerHost_Internal.MANAGER;

    public interface Proxy extends SharedWorkerHost, Interface.Proxy {
    }

    void bindDevToolsAgent(DevToolsAgent agent, InterfaceRequest<DevToolsAgentHost> host);

    void onFeatureUsed(int count);

    void onReady();

    void onStateChanged(int state);

    void reportError(String message);
}
