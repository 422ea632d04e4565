/*
 * Declares three one-way calls: two take an InterfaceRequest<MediaController> to bind, one of
 * those with an UnguessableToken, and suspendAllSessions takes nothing.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface MediaControllerManager extends Interface {


    public interface Proxy extends MediaControllerManager, Interface.Proxy {
    }

    void createActiveMediaController(InterfaceRequest<MediaController> controller);

    void suspendAllSessions();

    void createMediaControllerForSession(InterfaceRequest<MediaController> request, UnguessableToken id);
}
