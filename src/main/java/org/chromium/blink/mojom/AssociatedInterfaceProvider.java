/*
 * Declares one call that takes an interface name and an AssociatedInterfaceRequestNotSupported
 * request, plus a matching Proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface AssociatedInterfaceProvider extends Interface {

    void getAssociatedInterface(String name, AssociatedInterfaceRequestNotSupported request);

    public interface Proxy extends AssociatedInterfaceProvider, Interface.Proxy {
    }
}
