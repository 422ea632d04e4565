package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * The mojom interface media.mojom.MediaPlayer. This file was missing from the tree: it is written from MediaPlayer_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaPlayer extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaPlayer, Proxy> MANAGER = MediaPlayer_Internal.mediaPlayerManager;

    interface Proxy extends MediaPlayer, org.chromium.mojo.bindings.Interface.Proxy {}

    void play();
    void pause(boolean paused);
    void seekForward(TimeDelta delta);
    void seekBackward(TimeDelta delta);
    void seekTo(TimeDelta time);
    void enterPictureInPicture();
    void exitPictureInPicture();
    void mute(boolean muted);
    void setVolumeMultiplier(double multiplier);
    void setPersistentState(boolean enabled);
    void setPowerExperimentState(boolean enabled);
    void setAudioSinkId(String sinkId);
    void suspendForFrameClosed();

}
