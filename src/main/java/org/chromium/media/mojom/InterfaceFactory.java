package org.chromium.media.mojom;

import org.chromium.media.stable.mojom.StableVideoDecoder;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface media.mojom.InterfaceFactory. This file was missing from the tree: it is written from InterfaceFactory_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface InterfaceFactory extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<InterfaceFactory, Proxy> MANAGER = InterfaceFactory_Internal.MANAGER;

    interface Proxy extends InterfaceFactory, org.chromium.mojo.bindings.Interface.Proxy {}

    void createAudioDecoder(InterfaceRequest<AudioDecoder> decoderRequest);
    void createAudioEncoder(InterfaceRequest<AudioEncoder> encoderRequest);
    void createVideoDecoder(InterfaceRequest<VideoDecoder> decoderRequest, StableVideoDecoder stableVideoDecoder);
    void createDefaultRenderer(String deviceId, InterfaceRequest<Renderer> rendererRequest);
    void createMediaPlayerRenderer(MediaPlayerRendererClientExtension clientExtension, InterfaceRequest<Renderer> rendererRequest, InterfaceRequest<MediaPlayerRendererExtension> extensionRequest);
    void createFlingingRenderer(String keySystem, FlingingRendererClientExtension clientExtension, InterfaceRequest<Renderer> rendererRequest);
    void createCdm(CdmConfig cdmConfig, CreateCdm_Response callback);

    interface CreateCdm_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<ContentDecryptionModule, CdmContext, String> {}
}
