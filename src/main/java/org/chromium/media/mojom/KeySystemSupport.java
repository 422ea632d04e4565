/*
 * Declares a Mojo interface with one call, addObserver, that hands a KeySystemSupportObserver to
 * the other side.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface KeySystemSupport extends Interface {

    interface Proxy
            extends KeySystemSupport, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void addObserver(KeySystemSupportObserver observer);

}
