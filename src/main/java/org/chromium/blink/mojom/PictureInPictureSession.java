/*
 * Declares the session that startSession replies with: stop answers through a value-less
 * Stop_Response, while start is one-way and takes startSession's arguments minus the observer.
 * MANAGER is the Internal manager, which the reply struct uses to carry this interface.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.viz.mojom.SurfaceId;

public interface PictureInPictureSession extends Interface  {


    public interface Stop_Response extends Callbacks.Callback0 { }

    void stop(Stop_Response callback);

    void start(
            int id, AssociatedInterfaceNotSupported associatedInterface, SurfaceId surfaceId, Size size,
            boolean flag);





    public interface Proxy
            extends PictureInPictureSession, Interface.Proxy {
    }

    static final Interface.Manager<PictureInPictureSession, PictureInPictureSession.Proxy> MANAGER = PictureInPictureSession_Internal.MANAGER;
}
