/*
 * A one-way Mojo interface: manifestUrlChanged takes a Url and returns nothing, and Proxy is its
 * sending-side form.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ManifestUrlChangeObserver extends Interface {

    void manifestUrlChanged(Url url);

    public interface Proxy extends ManifestUrlChangeObserver, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
