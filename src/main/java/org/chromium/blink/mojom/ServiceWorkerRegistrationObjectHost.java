/*
 * Declares five requests on a registration host, each answered through a callback object rather
 * than a return value. update, unregister, enableNavigationPreload and setNavigationPreloadHeader
 * reply with an Integer and a String. getNavigationPreloadState replies with an Integer, a String
 * and a NavigationPreloadState. Proxy joins the interface with Interface.Proxy for the calling
 * side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerRegistrationObjectHost extends Interface {

    interface Proxy
            extends ServiceWorkerRegistrationObjectHost,
            org.chromium.mojo.bindings.Interface.Proxy {}



    interface Update_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, String> {}

    void update(FetchClientSettingsObject clientSettingsObject,
            Update_Response callback);



    interface Unregister_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, String> {}

    void unregister(Unregister_Response callback);



    interface EnableNavigationPreload_Response extends Callbacks.Callback2<Integer, String> {}

    void enableNavigationPreload(boolean enable,
            EnableNavigationPreload_Response callback);



    interface GetNavigationPreloadState_Response extends Callbacks.Callback3<Integer, String, NavigationPreloadState> {}

    void getNavigationPreloadState(GetNavigationPreloadState_Response callback);



    interface SetNavigationPreloadHeader_Response extends Callbacks.Callback2<Integer, String> {}

    void setNavigationPreloadHeader(String value,
            SetNavigationPreloadHeader_Response callback);
}
