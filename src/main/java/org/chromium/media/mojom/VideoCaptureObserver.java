/*
 * Declares the four notifications an observer receives about capture state and buffers, none of
 * which returns a value. MANAGER comes from VideoCaptureObserver_Internal, which builds the
 * proxies and stubs that carry them.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface VideoCaptureObserver extends Interface {

    public static final Interface.Manager<
                    VideoCaptureObserver, VideoCaptureObserver.Proxy>
            MANAGER = VideoCaptureObserver_Internal.observerManager;

    interface Proxy extends VideoCaptureObserver, Interface.Proxy {}

    void onStateChanged(VideoCaptureResult result);

    void onNewBuffer(int id, VideoBufferHandle buffer_handle);

    void onBufferReady(ReadyBuffer buffer, ReadyBuffer[] scaled_buffers);

    void onBufferDestroyed(int id);
}
