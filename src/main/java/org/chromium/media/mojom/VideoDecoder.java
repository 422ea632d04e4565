/*
 * Declares the Mojo video decoder interface: four calls that report back through callbacks and two
 * one-way calls, setOverlayInfo and connectPipes.
 */
package org.chromium.media.mojom;
import org.chromium.media.stable.mojom.MediaLog;

import org.chromium.gfx.mojom.ColorSpace;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface VideoDecoder extends Interface {

    /**
     * Initialize replies with a DecoderStatus, a Boolean and two Integers, delivered together in
     * one callback.
     */
    interface Initialize_Response extends Callbacks.Callback4<DecoderStatus, Boolean, Integer, Integer> {}

    interface Decode_Response extends Callbacks.Callback1<DecoderStatus> {}

    /**
     * Reset's reply carries no values, so its arrival is the only signal.
     */
    interface Reset_Response extends Callbacks.Callback0 {}

    /**
     * The reply pairs an array of SupportedVideoDecoderConfig with an Integer.
     */
    interface GetSupportedConfigs_Response extends Callbacks.Callback2<SupportedVideoDecoderConfig[], Integer> {}

    void getSupportedConfigs(
            GetSupportedConfigs_Response callback);

    void initialize(VideoDecoderConfig config, boolean lowDelay, UnguessableToken cdmId,
            Initialize_Response callback);

    void decode(DecoderBuffer buffer, Decode_Response callback);

    void reset(Reset_Response callback);

    void setOverlayInfo(OverlayInfo overlayInfo);

    /**
     * Passes a VideoFrameHandleReleaser request end, a data pipe consumer handle and the other
     * connections in one message, with no reply.
     */
    void connectPipes(AssociatedInterfaceNotSupported rendererExtension,
            MediaLog mediaLog, InterfaceRequest<VideoFrameHandleReleaser> client,
            DataPipe.ConsumerHandle mediaConsumerHandle, CommandBufferId commandBufferId,
            ColorSpace targetColorSpace);

    interface Proxy extends VideoDecoder, Interface.Proxy {}
}
