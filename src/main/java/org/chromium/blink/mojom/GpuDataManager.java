/*
 * Declares a mojo interface with one request, are3DapIsBlockedForUrl, whose reply reaches the
 * callback as a single Boolean; Proxy joins it with the generic proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface GpuDataManager
        extends Interface {

    interface Are3DapIsBlockedForUrl_Response extends Callbacks.Callback1<Boolean> { }
    void are3DapIsBlockedForUrl(Url url,
            Are3DapIsBlockedForUrl_Response callback);



    interface Proxy
            extends GpuDataManager, Interface.Proxy {
    }
}
