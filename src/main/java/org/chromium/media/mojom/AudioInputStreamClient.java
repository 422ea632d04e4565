/*
 * Declares a mojo interface with two void calls, onMuteChanged and onError, neither taking a reply
 * callback, plus its Proxy subinterface.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioInputStreamClient extends Interface {


    Interface.Manager<AudioInputStreamClient, AudioInputStreamClient.Proxy> j2 = AudioInputStreamClient_Internal.MANAGER;


    void onMuteChanged(boolean muted);


    void onError(int code);

    public interface Proxy extends AudioInputStreamClient, Interface.Proxy {
    }
}
