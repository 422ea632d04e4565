/*
 * Declares a Mojo observer interface told of key system capability changes, each given as a map
 * from string keys to KeySystemCapability values.
 */
package org.chromium.media.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;

public interface KeySystemSupportObserver extends Interface {

    /**
     * The binding manager is taken from the internal class so clients can build proxies and stubs.
     */
    public static final Manager<KeySystemSupportObserver, KeySystemSupportObserver.Proxy> MANAGER =
            KeySystemSupportObserver_Internal.MANAGER;

    interface Proxy
            extends KeySystemSupportObserver, Interface.Proxy {
    }


    void onKeySystemCapabilitiesChanged(Map<String, KeySystemCapability> keySystemCapabilities);

}
