/*
 * Declares one close request whose completion arrives through a no-argument callback; Proxy adds
 * Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface NativeIoFileHost extends Interface {

    interface Close_Response extends Callbacks.Callback0 {}

    void close(Close_Response callback);

    interface Proxy extends NativeIoFileHost, Interface.Proxy {
    }

}
