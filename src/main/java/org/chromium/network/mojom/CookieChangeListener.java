/*
 * Declares the single-method mojo interface for receiving cookie change notifications. MANAGER
 * delegates to CookieChangeListener_Internal, which supplies the Proxy and Stub.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Interface for observing cookie changes.
 */
public interface CookieChangeListener extends Interface {



    public static final Interface.Manager<CookieChangeListener, CookieChangeListener.Proxy> MANAGER = CookieChangeListener_Internal.MANAGER;


    interface Proxy
            extends CookieChangeListener, Interface.Proxy {
    }


    /**
     * One-way call that takes a change record and has no reply.
     */
    void onCookieChange(CookieChangeInfo changeInfo);

}
