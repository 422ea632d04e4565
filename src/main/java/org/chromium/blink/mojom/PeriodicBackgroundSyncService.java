/*
 * Declares the calls that register, list and unregister periodic background sync entries for a
 * service worker registration id, each answering through a callback. Proxy extends both this
 * interface and Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface PeriodicBackgroundSyncService
        extends
            Interface {


    interface Register_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, SyncRegistrationOptions> {
    }


    void register(
SyncRegistrationOptions options, long serviceWorkerRegistrationId, Register_Response callback);


    interface GetRegistrations_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, SyncRegistrationOptions[]> {
    }


    void getRegistrations(
long serviceWorkerRegistrationId, GetRegistrations_Response callback);


    interface Unregister_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {
    }


    /**
     * The entry is identified by registration id and tag, and the callback receives a single
     * Integer.
     */
    void unregister(
long serviceWorkerRegistrationId, String tag, Unregister_Response callback);


    interface Proxy extends PeriodicBackgroundSyncService, Interface.Proxy {
    }
}
