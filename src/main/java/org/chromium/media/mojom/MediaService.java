/*
 * Declares the media service interface, whose single method binds an InterfaceFactory request
 * together with a FrameInterfaceFactory and returns nothing.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface MediaService extends Interface {
    public interface Proxy extends MediaService, Interface.Proxy {
    }
    
    void bindInterfaceFactory(InterfaceRequest<InterfaceFactory> mojo_media_client, FrameInterfaceFactory remote_interfaces);
}
