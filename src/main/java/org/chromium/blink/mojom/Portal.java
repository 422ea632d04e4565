/*
 * Declares the Portal mojo interface: activate and navigate report back through callbacks taking
 * one Integer or no argument, postMessage expects no reply, and Proxy pairs it with
 * Interface.Proxy for callers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

public interface Portal extends Interface {

    
    public interface Activate_Response extends Callbacks.Callback1<Integer>  {
    }

    
    public interface Navigate_Response extends Callbacks.Callback0 {
    }

    
    void activate(TransferableMessage data, TimeTicks activationTimestamp, long previousPortalToken, Activate_Response callback);

    
    void navigate(Url url, Referrer referrer, Navigate_Response callback);

    
    void postMessage(TransferableMessage message);

    

    
    public interface Proxy extends Portal, Interface.Proxy {
    }
}
