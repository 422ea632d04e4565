/*
 * Declares the BackgroundFetchService calls a client can make and the callback type that carries
 * each reply. Every call returns void and delivers its result by invoking the given callback.
 * Proxy combines the service with Interface.Proxy for the client end.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.BitmapN32;

public interface BackgroundFetchService extends Interface {

    public interface GetIconDisplaySize_Response extends Callbacks.Callback1<Size> { }

    /**
     * The reply carries an Integer status and the registration; Fetch_Response uses the same pair
     * of types.
     */
    public interface GetRegistration_Response extends Callbacks.Callback2<Integer, BackgroundFetchRegistration> { }

    public interface Fetch_Response extends Callbacks.Callback2<Integer, BackgroundFetchRegistration> { }

    public interface GetDeveloperIds_Response extends Callbacks.Callback2<Integer, String[]> { }

    void getIconDisplaySize(GetIconDisplaySize_Response callback);

    void getRegistration(long serviceWorkerRegistrationId,
            String developerId, GetRegistration_Response callback);

    void fetch(long serviceWorkerRegistrationId,
            String developerId, FetchApiRequest[] requests, BackgroundFetchOptions options, BitmapN32 icon, BackgroundFetchUkmData ukmData, Fetch_Response callback);

    /**
     * Replies with a status code and an array of developer id strings for the given service worker
     * registration.
     */
    void getDeveloperIds(long serviceWorkerRegistrationId,
            GetDeveloperIds_Response callback);


    interface Proxy extends BackgroundFetchService, Interface.Proxy {
    }
}
