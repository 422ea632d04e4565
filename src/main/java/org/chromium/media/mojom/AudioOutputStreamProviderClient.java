/*
 * Declares the single callback onStreamCreated, which receives an AudioOutputStream and a
 * ReadWriteAudioDataPipe; MANAGER comes from AudioOutputStreamProviderClient_Internal, and Proxy
 * joins both interfaces.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioOutputStreamProviderClient extends Interface {
    public static final Interface.Manager<AudioOutputStreamProviderClient, AudioOutputStreamProviderClient.Proxy> MANAGER = AudioOutputStreamProviderClient_Internal.a;
 
    void onStreamCreated(AudioOutputStream stream, ReadWriteAudioDataPipe pipe);

    public interface Proxy extends AudioOutputStreamProviderClient, Interface.Proxy {
    }

}
