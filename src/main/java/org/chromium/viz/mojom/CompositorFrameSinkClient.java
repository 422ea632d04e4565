/*
 * Declares the calls a frame sink's client receives: resources handed back through two methods,
 * begin-frame arguments with timing details keyed by Integer, frame tokens and begin-frame need
 * changes. MANAGER comes from CompositingFrameSinkClient_Internal.
 */
package org.chromium.viz.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;

public interface CompositorFrameSinkClient extends Interface {



    Manager<CompositorFrameSinkClient, CompositorFrameSinkClient.Proxy> MANAGER = CompositorFrameSinkClient_Internal.MANAGER;




    void reclaimResources(ReturnedResource[] resources);


    void onBeginFrame(BeginFrameArgs args, Map<Integer, FrameTimingDetails> details);


    void onFrameTokenReceived(int frameToken);


    void onReturnResources(ReturnedResource[] resources);


    void onNeedsBeginFrames(boolean value);

    interface Proxy extends CompositorFrameSinkClient, Interface.Proxy {}


}
