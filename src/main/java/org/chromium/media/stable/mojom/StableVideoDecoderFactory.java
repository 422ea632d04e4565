/*
 * Mojo interface whose single one-way method hands a pending StableVideoDecoder request to the
 * implementation, which binds a decoder to it; no reply is sent.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface StableVideoDecoderFactory extends Interface {

    public interface Proxy extends StableVideoDecoderFactory, Interface.Proxy {}

    void createStableVideoDecoder(InterfaceRequest<StableVideoDecoder> decoderRequest);
}
