/*
 * Declares one one-way call, transferInstalledScript, that takes a ServiceWorkerScriptInfo.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerInstalledScriptsManager extends Interface {

    interface Proxy extends ServiceWorkerInstalledScriptsManager, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void transferInstalledScript(ServiceWorkerScriptInfo script);

}
