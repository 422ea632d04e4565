package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * The mojom interface media_session.mojom.MediaController. This file was missing from the tree: it is written from MediaController_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaController extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaController, Proxy> MANAGER = MediaController_Internal.controllerManager;

    interface Proxy extends MediaController, org.chromium.mojo.bindings.Interface.Proxy {}

    void addObserver(MediaControllerObserver observer);
    void enterPictureInPicture();
    void exitPictureInPicture();
    void hangUp();
    void nextTrack();
    void observeImages(int imageType, int minWidth, int minHeight, MediaControllerImageObserver observer);
    void previousTrack();
    void raise();
    void resume();
    void scrubTo(TimeDelta position);
    void seek(TimeDelta position);
    void seekTo(TimeDelta position);
    void setAudioSinkId(String sinkId);
    void setMute(boolean mute);
    void stop();
    void suspend();
    void toggleCamera();
    void toggleMicrophone();
    void toggleSuspendResume();

}
