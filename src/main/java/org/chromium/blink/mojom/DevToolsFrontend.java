/*
 * Declares the two DevToolsFrontend calls, neither with a reply; Proxy merges the interface with
 * Interface.Proxy so callers hold one type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface DevToolsFrontend extends Interface {
    void setupDevToolsExtensionApi(String extensionApiUrl);

    void setupDevToolsFrontend(String url, AssociatedInterfaceNotSupported associatedInterface);

    public interface Proxy extends DevToolsFrontend, Interface.Proxy {
    }
}
