/*
 * Declares the single call acquireStream, taking AudioParameters and an
 * AudioOutputStreamProviderClient; Proxy adds Interface.Proxy to it.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioOutputStreamProvider extends Interface {
 
    void acquireStream(AudioParameters parameters, AudioOutputStreamProviderClient client);

    public interface Proxy extends AudioOutputStreamProvider, Interface.Proxy {
    }

}
