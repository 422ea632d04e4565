/*
 * Declares one call, issueKeepAliveHandle, which passes an InterfaceRequest for a KeepAliveHandle;
 * Proxy is its caller-side form.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface KeepAliveHandleFactory extends Interface {

    public interface Proxy extends KeepAliveHandleFactory, Interface.Proxy {
    }


    void issueKeepAliveHandle(
            InterfaceRequest<KeepAliveHandle> request);

}
