/*
 * Declares a Mojo interface with one call, didChooseColor, and exposes a shared manager taken from
 * ColorChooserClient_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ColorChooserClient extends Interface {
    Interface.Manager<ColorChooserClient, ColorChooserClient.Proxy> MANAGER = ColorChooserClient_Internal.MANAGER;

    void didChooseColor(int color);

    public interface Proxy extends ColorChooserClient, Interface.Proxy {
    }
}
