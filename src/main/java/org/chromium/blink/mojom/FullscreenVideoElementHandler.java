/*
 * Declares one void, argument-free request method, plus a Proxy type combining it with
 * Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FullscreenVideoElementHandler extends Interface {

    void requestFullscreenVideoElement();

    interface Proxy extends FullscreenVideoElementHandler, Interface.Proxy { }
}
