package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Audio focus contract. Each method ending in a *_Response parameter replies through that
 * callback. Methods without one send no reply.
 */
public interface AudioFocusManager extends Interface {
    void requestIdReleased(UnguessableToken unguessableToken);

    void addObserver(AudioFocusObserver audioFocusObserver);

    void addSourceObserver(UnguessableToken unguessableToken, AudioFocusObserver audioFocusObserver);

    void getFocusRequests(GetFocusRequests_Response getFocusRequests_Response);

    void getSourceFocusRequests(UnguessableToken unguessableToken, GetSourceFocusRequests_Response getSourceFocusRequests_Response);

    /**
     * The reply is an UnguessableToken delivered through RequestAudioFocus_Response.
     */
    void requestAudioFocus(InterfaceRequest<AudioFocusRequestClient> interfaceRequest, MediaSession mediaSession, MediaSessionInfo mediaSessionInfo, int i, RequestAudioFocus_Response requestAudioFocus_Response);

    /**
     * Takes two tokens, unguessableToken and unguessableToken2. Unlike requestAudioFocus, it
     * replies with a Boolean instead of a token.
     */
    void requestGroupedAudioFocus(UnguessableToken unguessableToken, InterfaceRequest<AudioFocusRequestClient> interfaceRequest, MediaSession mediaSession, MediaSessionInfo mediaSessionInfo, int i, UnguessableToken unguessableToken2, RequestGroupedAudioFocus_Response requestGroupedAudioFocus_Response);

    void setEnforcementMode(int i);

    void setSourceName(UnguessableToken unguessableToken, String str);

    /**
     * Both focus-request queries reply with an array of AudioFocusRequestState. One callback type
     * per method keeps reply types checked at compile time.
     */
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
