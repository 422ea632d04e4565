/*
 * Declares the two calls a decoder makes back to its client, neither with a response type.
 */
package org.chromium.media.mojom;

public interface AudioDecoderClient extends  org.chromium.mojo.bindings.Interface {

    void onWaiting(int reason) ;
    void onBufferDecoded(AudioBuffer decodedBuffer) ;

    interface Proxy extends  AudioDecoderClient, org.chromium.mojo.bindings.Interface.Proxy {}

}
