package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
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

/**
 * The mojom interface media.mojom.VideoEncodeAcceleratorClient. This file was missing from the tree: it is written from VideoEncodeAcceleratorClient_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface VideoEncodeAcceleratorClient extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<VideoEncodeAcceleratorClient, Proxy> MANAGER = VideoEncodeAcceleratorClient_Internal.MANAGER;

    interface Proxy extends VideoEncodeAcceleratorClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void notifyEncoderInfoChange(VideoEncoderInfo encoderInfo);
    void bitstreamBufferReady(int bitstreamBufferId, BitstreamBufferMetadata metadata);
    void notifyError(int error);
    void requireBitstreamBuffers(int inputFormat, Size inputCodedSize, int outputBufferSize);

}
