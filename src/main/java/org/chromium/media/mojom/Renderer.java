package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * The mojom interface media.mojom.Renderer. This file was missing from the tree: it is written from Renderer_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface Renderer extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<Renderer, Proxy> MANAGER = Renderer_Internal.a;

    interface Proxy extends Renderer, org.chromium.mojo.bindings.Interface.Proxy {}

    void initialize(AssociatedInterfaceNotSupported associatedInterface, DemuxerStream[] streams, MediaUrlParams urlParams, Renderer.Initialize_Response callback);
    void flush(Renderer.Flush_Response callback);
    void setCdm(UnguessableToken cdmId, Renderer.SetCdm_Response callback);
    void setPlaybackRate(double playbackRate);
    void setVolume(float volume);
    void startPlayingFrom(TimeDelta startTime);

    interface Flush_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface Initialize_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
    interface SetCdm_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
}
