/*
 * Declares a media session service whose calls return nothing. Actions are enabled, disabled,
 * reset or requested by int code; metadata, playback state and position are set through their own
 * calls; and setClient takes a MediaSessionClient.
 */
package org.chromium.blink.mojom;

import org.chromium.media_session.mojom.MediaPosition;
import org.chromium.mojo.bindings.Interface;

public interface MediaSessionService
        extends Interface  {


    public interface Proxy extends MediaSessionService, Interface.Proxy {
    }

    void enableAction(int action);

    void disableAction(int action);

    void setMetadata(SpecMediaMetadata metadata);

    void setPlaybackState(int state);

    void requestAction(int action);

    void setPosition(MediaPosition position);

    void setClient(MediaSessionClient client);

    void resetAction(int action);

}
