/*
 * Declares three playback callbacks with no return values; AudioOutputStreamObserver_Internal
 * numbers them 0 for start, 1 for stop and 2 for audibility changes.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioOutputStreamObserver extends Interface {
    final class DisconnectReason {
        public @interface EnumType {
        }
    }
 
    void onAudibleStateChanged(boolean audible);

    void onStartedPlaying();

    void onStoppedPlaying();

    public interface Proxy extends AudioOutputStreamObserver, Interface.Proxy {
    }

}
