/*
 * Declares the calls a client makes on a compositor frame sink: disconnecting, saying whether
 * begin frames are needed, limiting pending frames and submitting frames with a surface id,
 * hit-test regions and a long submit time. Further calls report a frame that was not produced,
 * register shared bitmaps, release shared images and reclaim resources by id.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.Mailbox;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public interface CompositorFrameSink extends Interface {



    void disconnect();


    void setNeedsBeginFrames(boolean needsBeginFrames);


    void setMaxPendingFrames(int value);


    void submitCompositorFrame(LocalSurfaceId localSurfaceId, CompositorFrame frame, HitTestRegionList hitTestRegionList, long submitTime);


    /**
     * Only the synchronous submit has a response, and its callback receives one array of
     * ReturnedResource.
     */
    interface SubmitCompositorFrameSync_Response extends Callbacks.Callback1<ReturnedResource[]> {}
    void submitCompositorFrameSync(LocalSurfaceId localSurfaceId, CompositorFrame frame, HitTestRegionList hitTestRegionList, long submitTime, SubmitCompositorFrameSync_Response callback);


    void didNotProduceFrame(BeginFrameAck ack);


    void registerSharedBitmap(ReadOnlySharedMemoryRegion region, Mailbox id);


    void releaseSharedImage(Mailbox id);


    void reclaimResources(int[] ids);

    interface Proxy extends CompositorFrameSink, Interface.Proxy {}

}
