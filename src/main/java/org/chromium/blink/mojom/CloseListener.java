package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CloseListener extends Interface {
    /**
     * MANAGER is the binding used when handles of this interface are encoded or decoded.
     */
    public static final Interface.Manager<CloseListener, CloseListener.Proxy> MANAGER = CloseListener_Internal.manager;

    public interface Proxy extends CloseListener, Interface.Proxy {
    }

    void signal();
}
