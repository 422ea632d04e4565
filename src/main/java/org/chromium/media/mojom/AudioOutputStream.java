/*
 * Declares four stream controls, flush, pause, play and setVolume, none returning a value; MANAGER
 * is taken from AudioOutputStream_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioOutputStream extends Interface {
    public static final Interface.Manager<AudioOutputStream, AudioOutputStream.Proxy> MANAGER = AudioOutputStream_Internal.a;
 
    void flush();

    void pause();

    void play();

    void setVolume(double volume);

    public interface Proxy extends AudioOutputStream, Interface.Proxy {
    }

}
