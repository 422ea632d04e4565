/*
 * Declares one one-way call, stateChanged, which carries a state as a plain int.
 */
package org.chromium.blink.mojom;

public interface ServiceWorkerObject
        extends org.chromium.mojo.bindings.Interface {

    public interface Proxy extends ServiceWorkerObject, org.chromium.mojo.bindings.Interface.Proxy {}

    void stateChanged(int state);
}
