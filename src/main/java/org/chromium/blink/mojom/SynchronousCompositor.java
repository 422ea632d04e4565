/*
 * Declares the calls one end of a synchronous compositor pipe can make on the other, together with
 * a callback type for each call that answers. Four methods take such a callback: the two demand
 * draws, setSharedMemory and zoomBy. Each callback's type parameters give the reply's values in
 * order. Every other method is one-way and gives the caller nothing back. demandDrawHwAsync takes
 * the same params as demandDrawHw but no callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.viz.mojom.CompositorFrame;
import org.chromium.viz.mojom.CompositorFrameMetadata;
import org.chromium.viz.mojom.HitTestRegionList;
import org.chromium.viz.mojom.LocalSurfaceId;

public interface SynchronousCompositor
        extends Interface {



    public interface DemandDrawSw_Response extends Callbacks.Callback3<SyncCompositorCommonRendererParams, Integer, CompositorFrameMetadata> { }



    public interface SetSharedMemory_Response extends Callbacks.Callback2<Boolean, SyncCompositorCommonRendererParams> { }



    public interface ZoomBy_Response extends Callbacks.Callback1<SyncCompositorCommonRendererParams> { }



    public interface DemandDrawHw_Response extends Callbacks.Callback6<SyncCompositorCommonRendererParams, Integer, Integer, LocalSurfaceId, CompositorFrame, HitTestRegionList> { }


    void demandDrawSw(SyncCompositorDemandDrawSwParams params, DemandDrawSw_Response callback);


    void demandDrawHw(SyncCompositorDemandDrawHwParams params, DemandDrawHw_Response callback);


    void setSharedMemory(org.chromium.mojo_base.mojom.WritableSharedMemoryRegion shmemRegion, SetSharedMemory_Response callback);

    void setMemoryPolicy(int bytesLimit);

    void setScrollOffset(org.chromium.gfx.mojom.PointF scrollOffset);

    void computeScroll();

    void beginFrame(org.chromium.viz.mojom.BeginFrameArgs args, java.util.Map<Integer, org.chromium.viz.mojom.FrameTimingDetails> timings);

    void reclaimResources(int layerTreeFrameSinkId, org.chromium.viz.mojom.ReturnedResource[] resources);


    void zoomBy(float pageScaleDelta, org.chromium.gfx.mojom.Point anchor, ZoomBy_Response callback);

    void reset();


    void demandDrawHwAsync(SyncCompositorDemandDrawHwParams params);

    void setActive(boolean enabled);


    /**
     * Proxy joins this interface with Interface.Proxy, so one object can both issue these calls
     * and offer the proxy operations of the bindings.
     */
    interface Proxy extends SynchronousCompositor, Interface.Proxy {
    }
}
