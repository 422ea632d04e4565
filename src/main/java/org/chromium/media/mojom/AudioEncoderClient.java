/*
 * Declares the AudioEncoderClient interface: onEncodedBuffer receives an EncodedAudioBuffer
 * together with a byte array.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioEncoderClient extends Interface {



    void onEncodedBuffer(EncodedAudioBuffer buffer, byte[] data);



    interface Proxy extends AudioEncoderClient, Interface.Proxy {}
}
