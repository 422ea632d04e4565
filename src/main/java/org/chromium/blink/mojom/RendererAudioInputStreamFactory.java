/*
 * Mojo interface with two calls, neither of which takes a response callback. createStream passes a
 * client proxy together with a session token, parameters, a flag and a segment count, and
 * associateInputAndOutputForAec pairs a group token with an output device id.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioParameters;
import org.chromium.media.mojom.AudioProcessingConfig;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface RendererAudioInputStreamFactory extends Interface {
    void createStream(RendererAudioInputStreamFactoryClient factoryClientProxy, UnguessableToken sessionId, AudioParameters params, boolean flag, int totalSegments, AudioProcessingConfig processingConfig);

    void associateInputAndOutputForAec(UnguessableToken groupId, String outputDeviceId);

    public interface Proxy extends RendererAudioInputStreamFactory, Interface.Proxy {
    }
}
