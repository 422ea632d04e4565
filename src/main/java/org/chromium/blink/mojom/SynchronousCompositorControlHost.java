/*
 * Declares two one-way calls, beginFrameResponse and returnFrame, whose callers get no reply.
 * MANAGER is taken from SynchronousCompositorControlHost_Internal, which builds the proxy and stub
 * that carry these calls over a message pipe.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SynchronousCompositorControlHost
        extends Interface {

    public static final Interface.Manager<SynchronousCompositorControlHost, SynchronousCompositorControlHost.Proxy> MANAGER = SynchronousCompositorControlHost_Internal.MANAGER;


    void beginFrameResponse(SyncCompositorCommonRendererParams rendererParams);

    void returnFrame(int layerTreeFrameSinkId, int compositorFrameSinkId, org.chromium.viz.mojom.LocalSurfaceId localSurfaceId, org.chromium.viz.mojom.CompositorFrame frame, org.chromium.viz.mojom.HitTestRegionList hitTestRegionList);





    
    interface Proxy extends SynchronousCompositorControlHost, Interface.Proxy {
    }
}
