/*
 * Declares a mojo interface with one method, choose, which reports its result through a callback
 * taking a Boolean and an Integer; Proxy joins it with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface EyeDropperChooser extends Interface {

    interface Choose_Response extends Callbacks.Callback2<Boolean, Integer> {}

    void choose(Choose_Response callback);

    interface Proxy extends EyeDropperChooser, Interface.Proxy {
    }
}
