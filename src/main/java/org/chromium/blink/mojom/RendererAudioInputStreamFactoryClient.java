/*
 * Client interface with one call, streamCreated, which hands over an AudioInputStream, a request
 * for its AudioInputStreamClient, a ReadOnlyAudioDataPipe, a flag and a stream token. A factory's
 * createStream call takes a proxy of this type, and n1 is set to the MANAGER of
 * RendererAudioInputStreamFactoryClient_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioInputStream;
import org.chromium.media.mojom.AudioInputStreamClient;
import org.chromium.media.mojom.ReadOnlyAudioDataPipe;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface RendererAudioInputStreamFactoryClient extends Interface {
    public static final Interface.Manager<RendererAudioInputStreamFactoryClient, Proxy> n1 = RendererAudioInputStreamFactoryClient_Internal.MANAGER;

    void streamCreated(AudioInputStream audioInputStream, InterfaceRequest<AudioInputStreamClient> audioInputStreamClientRequest, ReadOnlyAudioDataPipe pipe, boolean flag, UnguessableToken streamId);

    public interface Proxy extends RendererAudioInputStreamFactoryClient, Interface.Proxy {
    }
}
