/*
 * Declares a call with no reply callback that releases a frame handle, given the frame's token and
 * a sync token; Proxy joins it with Interface.Proxy for the caller side.
 */
package org.chromium.media.mojom;

import org.chromium.gpu.mojom.SyncToken;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface VideoFrameHandleReleaser extends Interface  {
    interface Proxy extends VideoFrameHandleReleaser, Interface.Proxy {
    }

    void releaseFrameHandle(
            UnguessableToken frameId,
            SyncToken releaseSyncToken);
}
