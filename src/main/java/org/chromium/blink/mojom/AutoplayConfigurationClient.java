/*
 * Declares a Mojo interface whose single method sets an integer autoplay permission for an origin.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;

public interface AutoplayConfigurationClient extends Interface {

    interface Proxy extends AutoplayConfigurationClient, Interface.Proxy {
    }


    void setAutoplayPermission(Origin origin, int permission);
}
