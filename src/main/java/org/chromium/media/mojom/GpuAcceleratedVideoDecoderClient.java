/*
 * Declares the six one-way callbacks a decoder client receives: buffer requests and dismissals,
 * ready pictures, errors, the initialization result and processed bitstream buffers. The nested
 * Proxy joins them with the binding proxy type.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;

public interface GpuAcceleratedVideoDecoderClient 
        extends Interface  {

    void providePictureBuffers(int requestedBufferCount,
            int pixelFormat,
            int textureTarget,
            Size codedSize, int planeCount);

    void dismissPictureBuffer(int pictureBufferId);

    void pictureReady(PictureReadyParams picture);

    void onError(int error);

    void initializationComplete(boolean success);

    void bitstreamBufferProcessed(int bitstreamBufferId);

    interface Proxy extends Interface.Proxy, GpuAcceleratedVideoDecoderClient {
    }
}
