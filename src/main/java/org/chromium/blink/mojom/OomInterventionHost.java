/*
 * Declares a host interface with one call, onHighMemoryUsage, which takes no arguments and returns
 * nothing. MANAGER reuses the manager from OomInterventionHost_Internal, so callers can reach it
 * through the interface.
 */
package org.chromium.blink.mojom;

public interface OomInterventionHost extends org.chromium.mojo.bindings.Interface {
    public static final org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.OomInterventionHost, org.chromium.blink.mojom.OomInterventionHost.Proxy> MANAGER = org.chromium.blink.mojom.OomInterventionHost_Internal.MANAGER;
    interface Proxy extends org.chromium.blink.mojom.OomInterventionHost, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onHighMemoryUsage();
}
