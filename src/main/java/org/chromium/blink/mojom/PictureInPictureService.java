/*
 * Declares the service that opens a picture-in-picture session from a surface, size, flag and
 * observer, with the result delivered later through a callback rather than returned.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.viz.mojom.SurfaceId;

public interface PictureInPictureService extends Interface  {


    /**
     * Called with the new session, which the reply may leave null, and a Size that the reply
     * decoding requires to be present.
     */
    public interface StartSession_Response extends Callbacks.Callback2<PictureInPictureSession, Size> { }

    void startSession(
            int id, AssociatedInterfaceNotSupported associatedInterface, SurfaceId surfaceId, Size size,
            boolean flag,
            PictureInPictureSessionObserver observer, StartSession_Response callback);




    public interface Proxy
            extends PictureInPictureService, Interface.Proxy {
    }

}
