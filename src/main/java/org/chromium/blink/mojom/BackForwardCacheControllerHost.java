/*
 * Declares two calls with no return value, one taking an int reason and one a long of features;
 * MANAGER is taken from BackForwardCacheControllerHost_Internal.manager.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BackForwardCacheControllerHost extends Interface {


    public interface Proxy extends BackForwardCacheControllerHost, Interface.Proxy {
    }

    Manager<BackForwardCacheControllerHost, BackForwardCacheControllerHost.Proxy> MANAGER = BackForwardCacheControllerHost_Internal.manager;


    void evictFromBackForwardCache(
int reason);

    void didChangeBackForwardCacheDisablingFeatures(
long features);

}
