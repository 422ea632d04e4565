package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioOutputStreamProvider extends Interface {
 
    void acquireStream(AudioParameters audioParameters, AudioOutputStreamProviderClient audioOutputStreamProviderClient);

    /**
     * Proxy combines AudioOutputStreamProvider and Interface.Proxy in one type for callers.
     */
    public interface Proxy extends AudioOutputStreamProvider, Interface.Proxy {
    }

}
