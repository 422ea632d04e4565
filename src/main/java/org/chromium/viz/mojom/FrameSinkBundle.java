/*
 * Declares the one-way calls a client makes on a bundle of frame sinks, each addressed by a source
 * id, plus submit, which hands over several frame submissions at once. None of the methods returns
 * a value.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.Mailbox;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public interface FrameSinkBundle extends Interface {


    interface Proxy extends FrameSinkBundle, Interface.Proxy {}


    void initializeCompositorFrameSinkType(int sourceId, int clientId);


    void setThreadIds(int sourceId, int[] priorities);


    void setNeedsBeginFrame(int sourceId, boolean needsBeginFrames);


    void submit(BundledFrameSubmission[] bundledFrameSubmissions);


    void didAllocateSharedBitmap(
                              int sourceId,
            ReadOnlySharedMemoryRegion region,
            Mailbox mailbox);

}
