/*
 * Declares a Mojo interface with one one-way call carrying an int play state; MANAGER is taken
 * from FlingingRendererClientExtension_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FlingingRendererClientExtension extends Interface {


    Manager<FlingingRendererClientExtension, FlingingRendererClientExtension.Proxy> MANAGER = FlingingRendererClientExtension_Internal.MANAGER;



    void onRemotePlayStateChange(
            int state);



    interface Proxy extends FlingingRendererClientExtension, org.chromium.mojo.bindings.Interface.Proxy { }

}
