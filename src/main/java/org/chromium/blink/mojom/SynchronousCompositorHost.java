/*
 * Declares three one-way calls that return nothing to the caller;
 * SynchronousCompositorHost_Internal builds their proxy and stub.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SynchronousCompositorHost
        extends Interface {


    void updateState(SyncCompositorCommonRendererParams rendererParams);

    void setNeedsBeginFrames(boolean needsBeginFrames);

    void layerTreeFrameSinkCreated();





    
    interface Proxy extends SynchronousCompositorHost, Interface.Proxy {
    }
}
