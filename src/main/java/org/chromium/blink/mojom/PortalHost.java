/*
 * Declares one one-way call, postMessageToHost, and a Proxy type for callers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PortalHost extends Interface {

    
    void postMessageToHost(TransferableMessage message);

    

    
    public interface Proxy extends PortalHost, Interface.Proxy {
    }
}
