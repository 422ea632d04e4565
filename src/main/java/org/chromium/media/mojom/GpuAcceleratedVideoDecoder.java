/*
 * Declares a Mojo video decoder interface. decode, setOverlayInfo, assignPictureBuffers and
 * setSurfaceId are one-way calls, while flush and reset each take a callback with no arguments.
 * Proxy joins the interface with the bindings proxy type.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface GpuAcceleratedVideoDecoder extends Interface {


    public interface Flush_Response extends Callbacks.Callback0 {}

    public interface Reset_Response extends Callbacks.Callback0 {}



    void decode(

    BitstreamBuffer bitstreamBuffer);



    void setOverlayInfo(

    OverlayInfo overlayInfo);



    void flush(

    Flush_Response callback);



    void assignPictureBuffers(

    PictureBufferAssignment[] pictureBuffers);



    void reset(

    Reset_Response callback);



    void setSurfaceId(

    int surfaceId);



    interface Proxy extends GpuAcceleratedVideoDecoder, org.chromium.mojo.bindings.Interface.Proxy { }

}
