/*
 * Declares five notification callbacks, each taking one value and returning nothing: a session
 * token, a position, an action array, metadata or session info. MANAGER reuses the one defined in
 * MediaControllerObserver_Internal.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface MediaControllerObserver extends Interface {

    Interface.Manager<MediaControllerObserver, MediaControllerObserver.Proxy> MANAGER = MediaControllerObserver_Internal.MANAGER;


    public interface Proxy extends MediaControllerObserver, Interface.Proxy {
    }
    void onSessionIdChanged(UnguessableToken sessionId);

    void onPositionChanged(MediaPosition position);

    void onActionsChanged(int[] actions);

    void onMetadataChanged(MediaMetadata metadata);

    void onSessionInfoChanged(MediaSessionInfo info);
}
