/*
 * Declares the audio focus manager interface that clients call to request, group and release audio
 * focus, to register observers and to list current focus requests. The four methods with results
 * take a one-argument callback type declared here, and the remaining methods return nothing. Proxy
 * combines the interface with Interface.Proxy for the client end.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface AudioFocusManager extends Interface {
    void requestIdReleased(UnguessableToken requestId);

    void addObserver(AudioFocusObserver observer);

    /**
     * Like addObserver, but the observer is tied to the given source id token.
     */
    void addSourceObserver(UnguessableToken sourceId, AudioFocusObserver observer);

    void getFocusRequests(GetFocusRequests_Response callback);

    /**
     * Narrows the listing to one source id; both listing methods deliver an array of
     * AudioFocusRequestState through their callback.
     */
    void getSourceFocusRequests(UnguessableToken sourceId, GetSourceFocusRequests_Response callback);

    /**
     * The callback receives an UnguessableToken once the request is handled; focusType is a plain
     * int.
     */
    void requestAudioFocus(InterfaceRequest<AudioFocusRequestClient> client, MediaSession mediaSession, MediaSessionInfo sessionInfo, int focusType, RequestAudioFocus_Response callback);

    /**
     * Takes two tokens, requestId and groupId. Unlike requestAudioFocus, it
     * replies with a Boolean instead of a token.
     */
    void requestGroupedAudioFocus(UnguessableToken requestId, InterfaceRequest<AudioFocusRequestClient> client, MediaSession mediaSession, MediaSessionInfo sessionInfo, int focusType, UnguessableToken groupId, RequestGroupedAudioFocus_Response callback);

    void setEnforcementMode(int mode);

    void setSourceName(UnguessableToken unguessableToken, String str);

    public interface GetFocusRequests_Response extends Callbacks.Callback1<AudioFocusRequestState[]> {
    }

    public interface GetSourceFocusRequests_Response extends Callbacks.Callback1<AudioFocusRequestState[]> {
    }

    public interface Proxy extends AudioFocusManager, Interface.Proxy {
    }

    public interface RequestAudioFocus_Response extends Callbacks.Callback1<UnguessableToken> {
    }

    public interface RequestGroupedAudioFocus_Response extends Callbacks.Callback1<Boolean> {
    }
}
