/*
 * Declares a Mojo interface with one call that passes an UnhandledTapInfo and returns nothing,
 * plus its proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface UnhandledTapNotifier
        extends Interface {

    void showUnhandledTapUiIfNeeded(UnhandledTapInfo unhandledTapInfo);


    interface Proxy
            extends UnhandledTapNotifier, Interface.Proxy {
    }
}
