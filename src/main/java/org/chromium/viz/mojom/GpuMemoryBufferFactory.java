/*
 * Declares an interface with three buffer methods. copyGpuMemoryBuffer answers with a Boolean and
 * createGpuMemoryBuffer answers with a GpuMemoryBufferHandle, while destroyGpuMemoryBuffer takes
 * an id and a SyncToken and gets no reply.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.GpuMemoryBufferHandle;
import org.chromium.gfx.mojom.GpuMemoryBufferId;
import org.chromium.gfx.mojom.Size;
import org.chromium.gpu.mojom.SyncToken;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion;

public interface GpuMemoryBufferFactory extends Interface {

    public interface CopyGpuMemoryBuffer_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface CreateGpuMemoryBuffer_Response extends Callbacks.Callback1<GpuMemoryBufferHandle> {
    }

    void copyGpuMemoryBuffer(GpuMemoryBufferHandle gpuMemoryBufferHandle, UnsafeSharedMemoryRegion unsafeSharedMemoryRegion, CopyGpuMemoryBuffer_Response copyGpuMemoryBuffer_Response);

    /**
     * format and j are passed as plain ints; the created handle arrives later through the callback
     * rather than as a return value.
     */
    void createGpuMemoryBuffer(GpuMemoryBufferId gpuMemoryBufferId, Size size, int format, int j, CreateGpuMemoryBuffer_Response createGpuMemoryBuffer_Response);

    void destroyGpuMemoryBuffer(GpuMemoryBufferId gpuMemoryBufferId, SyncToken syncToken);

    public interface Proxy extends GpuMemoryBufferFactory, Interface.Proxy {
    }
}
