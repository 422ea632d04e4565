package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.MessageReceiverWithResponder;

/**
 * The mojom interface blink.mojom.AudioContextManager. This file was missing from the tree: it is written from AudioContextManager_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface AudioContextManager extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<AudioContextManager, Proxy> MANAGER = AudioContextManager_Internal.MANAGER;

    interface Proxy extends AudioContextManager, org.chromium.mojo.bindings.Interface.Proxy {}

    void notifyPlaybackStopped(int contextId);
    void notifyPlaybackStarted(int contextId);

}
