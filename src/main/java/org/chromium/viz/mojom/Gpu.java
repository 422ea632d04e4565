/*
 * Declares an interface with three methods. Two of them take an interface request from the caller
 * to bind, and establishGpuChannel reports its result through a callback with four values: an
 * Integer, a message pipe handle, a GpuInfo and a GpuFeatureInfo.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.GpuFeatureInfo;
import org.chromium.gpu.mojom.GpuInfo;
import org.chromium.media.mojom.VideoEncodeAcceleratorProvider;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.MessagePipeHandle;

public interface Gpu extends Interface {

    public interface EstablishGpuChannel_Response extends Callbacks.Callback4<Integer, MessagePipeHandle, GpuInfo, GpuFeatureInfo> {
    }

    void bindGpuMemoryBufferFactory(InterfaceRequest<GpuMemoryBufferFactory> gpuMemoryBufferFactory);

    void bindVideoEncodeAcceleratorProvider(InterfaceRequest<VideoEncodeAcceleratorProvider> videoEncodeAcceleratorProvider);

    void establishGpuChannel(EstablishGpuChannel_Response callback);

    /**
     * Joins these methods with Interface.Proxy, so a single caller-side object offers both.
     */
    public interface Proxy extends Gpu, Interface.Proxy {
    }
}
