/*
 * Declares five one-way observer callbacks for a media session's actions, images, metadata,
 * position and session info; MANAGER comes from MediaSessionObserver_Internal, which builds the
 * Proxy and Stub.
 */
package org.chromium.media_session.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;

public interface MediaSessionObserver extends Interface {

    public static final Manager<MediaSessionObserver, MediaSessionObserver.Proxy> MANAGER = MediaSessionObserver_Internal.MANAGER;

    void onActionsChanged(int[] actions);

    void onImagesChanged(Map<Integer, MediaImage[]> images);

    void onMetadataChanged(MediaMetadata metadata);

    void onPositionChanged(MediaPosition position);

    void onSessionInfoChanged(MediaSessionInfo info);

    public interface Proxy extends MediaSessionObserver, Interface.Proxy {
    }
}
