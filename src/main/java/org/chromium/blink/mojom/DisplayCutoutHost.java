/*
 * Declares a Mojo interface with one void method taking an int, and its Proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DisplayCutoutHost extends Interface {

    public interface Proxy extends DisplayCutoutHost, Interface.Proxy {
    }

    void bd(int i);
}
