/*
 * Declares a one-way Mojo client interface for changes in waiting state, int error statuses, and
 * ready frames with a release token.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface VideoDecoderClient extends Interface {

    void onWaiting(boolean waiting);

    void onError(int status);

    void onFrameReady(VideoFrame frame, boolean canReadWithoutStalling, UnguessableToken releaseToken);

    interface Proxy extends VideoDecoderClient, Interface.Proxy {}
}
