/*
 * Declares a single one-way method and the proxy type used to call it remotely.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface GeolocationControl extends Interface {
    void userDidOptIntoLocationServices();

    public interface Proxy extends GeolocationControl, Interface.Proxy {
    }
}
