/*
 * Declares two one-way calls, dispatchLoadEvent and forwardMessageFromGuest, neither with a reply;
 * Proxy pairs the interface with Interface.Proxy for callers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;

public interface PortalClient extends Interface {

    
    void dispatchLoadEvent();

    
    void forwardMessageFromGuest(TransferableMessage message, Origin sourceOrigin);

    

    
    public interface Proxy extends PortalClient, Interface.Proxy {
    }
}
