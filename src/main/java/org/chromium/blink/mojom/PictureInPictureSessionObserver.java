/*
 * Declares the observer a startSession caller supplies; both notifications are one-way. MANAGER
 * comes from the Internal class and is used when encoding or decoding an observer field.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;

public interface PictureInPictureSessionObserver extends Interface  {

    // Static data for the Manager
    static final Interface.Manager<PictureInPictureSessionObserver, PictureInPictureSessionObserver.Proxy> MANAGER = PictureInPictureSessionObserver_Internal.MANAGER;

    void onWindowSizeChanged(Size size);

    void onStopped();





    public interface Proxy
            extends PictureInPictureSessionObserver, Interface.Proxy {
    }

}
