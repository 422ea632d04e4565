/*
 * Mojo interface for a video decoder that is driven over a message pipe. The callback types carry
 * the replies to getSupportedConfigs, initialize, decode and reset, while start sends no reply.
 * The manager is taken from StableVideoDecoder_Internal, which turns these calls into messages.
 */
package org.chromium.media.stable.mojom;
import org.chromium.media.mojom.SupportedVideoDecoderConfig;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

public interface StableVideoDecoder extends Interface {

    public interface Proxy extends StableVideoDecoder, Interface.Proxy {}

    /**
     * Receives the supported decoder configurations and an Integer.
     */
    interface GetSupportedConfigs_Response extends Callbacks.Callback2<SupportedVideoDecoderConfig[], Integer> {
    }

    void getSupportedConfigs(GetSupportedConfigs_Response callback);

    /**
     * Receives a Status, a Boolean and two Integers.
     */
    interface Initialize_Response extends Callbacks.Callback4<Status, Boolean, Integer, Integer> {}

    void initialize(VideoDecoderConfig config, boolean lowDelay, StableCdmContext cdmContext, Initialize_Response callback);

    /**
     * Passes the pipes the decoder needs after it starts: a media log, a request for a frame
     * releaser, a data pipe consumer and a colour space. It has no reply callback.
     */
    void start(AssociatedInterfaceNotSupported selfDestructReceiver, MediaLog stableMediaLog, InterfaceRequest<VideoFrameHandleReleaser> stableFrameReleaseReceiver, DataPipe.ConsumerHandle rendererHandle, ColorSpace rendererColorSpace);

    interface Decode_Response extends Callbacks.Callback1<Status> {}

    /**
     * Each buffer is answered with its own Status through the callback.
     */
    void decode(DecoderBuffer decoderBuffer, Decode_Response callback);

    /**
     * A reply with no arguments, used only to signal that the reset is done.
     */
    interface Reset_Response extends Callbacks.Callback0 {}

    void reset(Reset_Response callback);

    Manager<StableVideoDecoder, StableVideoDecoder.Proxy> stableVideoDecoderManager =
            StableVideoDecoder_Internal.stableVideoDecoderManager;
}
