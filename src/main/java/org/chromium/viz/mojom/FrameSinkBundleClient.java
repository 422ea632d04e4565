/*
 * Declares the one-way notifications sent back to a frame sink bundle client: returned resources
 * and begin-frame info batched into one flush, plus per-source pause and directive-processed
 * events.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FrameSinkBundleClient extends Interface {


    interface Proxy extends FrameSinkBundleClient, Interface.Proxy {}


    void flushNotifications(BundledReturnedResources[] returnedResources, BeginFrameInfo[] frameInfos, BundledReturnedResources[] lateReturnedResources);


    void onBeginFramePausedChanged(
                              int sourceId,
            boolean paused);


    void onCompositorFrameTransitionDirectiveProcessed(
                              int sourceId,
            int directiveId);

}
