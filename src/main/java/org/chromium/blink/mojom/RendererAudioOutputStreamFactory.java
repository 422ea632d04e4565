/*
 * Declares an interface whose one method takes a request for an AudioOutputStreamProvider, a
 * token, a device id string and a callback. Its result comes back through that callback as an
 * Integer, an AudioParameters value and a String.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioOutputStreamProvider;
import org.chromium.media.mojom.AudioParameters;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface RendererAudioOutputStreamFactory extends Interface {

    public interface Proxy extends RendererAudioOutputStreamFactory, Interface.Proxy {
    }

    void requestDeviceAuthorization(InterfaceRequest<AudioOutputStreamProvider> streamProvider, UnguessableToken renderFrameId, String deviceId, RequestDeviceAuthorization_Response callback);

    /**
     * The three type parameters set the order of the values the callback receives: Integer first,
     * then AudioParameters, then String.
     */
    public interface RequestDeviceAuthorization_Response extends Callbacks.Callback3<Integer, AudioParameters, String> {
    }
}
