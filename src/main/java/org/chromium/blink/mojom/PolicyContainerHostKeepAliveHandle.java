/*
 * Declares an interface with no methods of its own; c1 exposes the MANAGER field of
 * PolicyContainerHostKeepAliveHandle_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PolicyContainerHostKeepAliveHandle extends Interface {


    public interface Proxy extends PolicyContainerHostKeepAliveHandle, Interface.Proxy {
    }

    static final Interface.Manager<PolicyContainerHostKeepAliveHandle, PolicyContainerHostKeepAliveHandle.Proxy> c1 = PolicyContainerHostKeepAliveHandle_Internal.MANAGER;

}
