/*
 * Declares one cancel(requestId) call and the proxy type that clients hold.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ResolveHostHandle extends Interface {
    void cancel(int requestId);

    interface Proxy extends ResolveHostHandle, Interface.Proxy {
    }
}
