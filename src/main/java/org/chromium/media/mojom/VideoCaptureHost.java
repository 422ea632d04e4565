/*
 * Declares the calls a client makes on a video capture host, each naming a device or session by
 * UnguessableToken. Only start hands over a VideoCaptureObserver. Only the two format queries
 * answer, through callbacks that each receive an array of VideoCaptureFormat; every other method
 * returns nothing to the caller.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface VideoCaptureHost extends Interface {

    public interface GetDeviceSupportedFormats_Response
            extends Callbacks.Callback1<VideoCaptureFormat[]> {}

    public interface GetDeviceFormatsInUse_Response
            extends Callbacks.Callback1<VideoCaptureFormat[]> {}

    /**
     * Proxy joins this interface with Interface.Proxy, so a caller-side object exposes both these
     * methods and the Interface.Proxy members.
     */
    interface Proxy extends VideoCaptureHost, Interface.Proxy {}

    void bindDevice(UnguessableToken device_id, String handle);

    void start(
            UnguessableToken device_id,
            UnguessableToken session_id,
            VideoCaptureParams params,
            VideoCaptureObserver observer);

    void restart(UnguessableToken device_id);

    void stop(UnguessableToken device_id);

    void pause(UnguessableToken device_id);

    void resume(
            UnguessableToken device_id,
            UnguessableToken session_id,
            VideoCaptureParams params);

    void getDeviceSupportedFormats(
            UnguessableToken deviceId,
            UnguessableToken session_id,
            VideoCaptureHost.GetDeviceSupportedFormats_Response callback);

    void getDeviceFormatsInUse(
            UnguessableToken deviceId,
            UnguessableToken session_id,
            VideoCaptureHost.GetDeviceFormatsInUse_Response callback);

    void provideFeedback(
            UnguessableToken device_id, int framebuffer_id, VideoCaptureFeedback feedback);

    void setFrameRate(UnguessableToken session_id, int framesPerSec);
}
