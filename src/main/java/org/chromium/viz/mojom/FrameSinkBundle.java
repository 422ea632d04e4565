package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.Mailbox;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

/**
 * Every method returns void and takes no callback, so all calls are one-way messages with no
 * reply.
 */
public interface FrameSinkBundle extends Interface {


    interface Proxy extends FrameSinkBundle, Interface.Proxy {}


    void setSinkId(int sourceId, int clientId);


    void setSinkPriorities(int sourceId, int[] priorities);


    void setNeedsBeginFrames(int sourceId, boolean needsBeginFrames);


    void submitFrames(BundledFrameSubmission[] bundledFrameSubmissions);


    void registerSharedBuffer(
                              int sourceId,
            ReadOnlySharedMemoryRegion region,
            Mailbox mailbox);

}
