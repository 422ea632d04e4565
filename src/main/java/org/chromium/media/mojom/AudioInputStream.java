/*
 * Declares a mojo interface whose two void calls, setVolume and record, take no reply callback,
 * plus its Proxy subinterface.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioInputStream extends Interface {


    Interface.Manager<AudioInputStream, AudioInputStream.Proxy> i2 = AudioInputStream_Internal.MANAGER;


    void setVolume(double volume);


    void record();

    public interface Proxy extends AudioInputStream, Interface.Proxy {
    }
}
