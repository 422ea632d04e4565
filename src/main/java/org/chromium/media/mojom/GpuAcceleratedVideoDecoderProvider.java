/*
 * Declares one call that requests a hardware video decoder. It takes a decoder config, a decoder
 * request and a client endpoint, and reports its result later through a callback that carries a
 * single Boolean.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface GpuAcceleratedVideoDecoderProvider 
        extends Interface  {

    public interface CreateAcceleratedVideoDecoder_Response extends Callbacks.Callback1<Boolean> {

    }

    void createAcceleratedVideoDecoder(VideoDecodeAcceleratorConfig config,
            AssociatedInterfaceRequestNotSupported decoderRequest,
            AssociatedInterfaceNotSupported client
, CreateAcceleratedVideoDecoder_Response callback);

    interface Proxy extends Interface.Proxy, GpuAcceleratedVideoDecoderProvider {
    }
}
