/*
 * Declares a Mojo interface with one call, setSelectedColor, which takes an int color.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ColorChooser extends Interface {
    void setSelectedColor(int color);

    public interface Proxy extends ColorChooser, Interface.Proxy {
    }
}
