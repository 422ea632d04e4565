/*
 * Mojo interface with a single argument-less notification method that has no reply; MANAGER is
 * taken from ManagedConfigurationObserver_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ManagedConfigurationObserver extends Interface {

    public interface Proxy extends ManagedConfigurationObserver, Interface.Proxy {
    }

    Interface.Manager<ManagedConfigurationObserver, ManagedConfigurationObserver.Proxy> MANAGER = ManagedConfigurationObserver_Internal.MANAGER;

    
    void notifyConfigurationChanged();

}
