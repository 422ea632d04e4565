/*
 * Declares a one-way Mojo interface that receives a DisplayCutoutSafeArea, plus its Proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DisplayCutoutClient extends Interface {

    public interface Proxy extends DisplayCutoutClient, Interface.Proxy {
    }

    void setSafeArea(DisplayCutoutSafeArea displayCutoutSafeArea);
}
