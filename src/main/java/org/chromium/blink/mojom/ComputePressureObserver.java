/*
 * Declares a mojo interface with the single message onStateChanged; A0 is its manager, which
 * ComputePressureHostAddObserverParams uses to read and write the observer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ComputePressureObserver extends Interface {
    public static final Interface.Manager<ComputePressureObserver, Proxy> A0 = ComputePressureObserver_Internal.MANAGER;

    void onStateChanged(ComputePressureState state);

    public interface Proxy extends ComputePressureObserver, Interface.Proxy {
    }
}
