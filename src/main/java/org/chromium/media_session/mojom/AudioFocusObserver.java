/*
 * Declares the observer callbacks for audio focus changes: focus gained and focus lost each carry
 * an AudioFocusRequestState, while removal carries only a token. MANAGER reuses
 * AudioFocusObserver_Internal.MANAGER, so this interface is bound and built through that manager.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface AudioFocusObserver extends Interface {
    public static final Interface.Manager<AudioFocusObserver, AudioFocusObserver.Proxy> MANAGER = AudioFocusObserver_Internal.MANAGER;

    void onFocusGained(AudioFocusRequestState audioFocusRequestState);

    void onFocusLost(AudioFocusRequestState audioFocusRequestState);

    void onFocusRequestRemoved(UnguessableToken unguessableToken);

    public interface Proxy extends AudioFocusObserver, Interface.Proxy {
    }
}
