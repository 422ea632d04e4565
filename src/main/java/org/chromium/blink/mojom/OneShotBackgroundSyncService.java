/*
 * Declares a service with two calls that reply through callbacks, registerSync and
 * getRegistrations, and one one-way notification, didResolveRegistration, which takes no callback.
 */
package org.chromium.blink.mojom;

public interface OneShotBackgroundSyncService extends org.chromium.mojo.bindings.Interface {
    interface Proxy extends org.chromium.blink.mojom.OneShotBackgroundSyncService, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void registerSync(org.chromium.blink.mojom.SyncRegistrationOptions options, long serviceWorkerRegistrationId, Register_Response callback);

    
    void getRegistrations(long serviceWorkerRegistrationId, GetRegistrations_Response callback);

    
    void didResolveRegistration(org.chromium.blink.mojom.BackgroundSyncRegistrationInfo registrationInfo);

    
    /**
     * Reply of registerSync: an Integer first, then one SyncRegistrationOptions. The
     * getRegistrations reply below has the same Integer but an array of options.
     */
    interface Register_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<java.lang.Integer, org.chromium.blink.mojom.SyncRegistrationOptions> {
    }
    interface GetRegistrations_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<java.lang.Integer, org.chromium.blink.mojom.SyncRegistrationOptions[]> {
    }
}
