/*
 * Declares the calls for opening, closing, querying, enabling and generating media devices and
 * streams. Three of its eight methods reply through callback interfaces and five take none.
 */
package org.chromium.blink.mojom;

public interface MediaStreamDispatcherHost extends
        org.chromium.mojo.bindings.Interface {

    /**
     * Merges this interface with the binding's Proxy type, so one object both makes these calls
     * and serves as the sending end.
     */
    interface Proxy
            extends MediaStreamDispatcherHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void closeDevice(String label);
    
    void setStreamDeviceId(String label, org.chromium.mojo_base.mojom.UnguessableToken session_id);
    
    void setTrackEnabled(org.chromium.mojo_base.mojom.UnguessableToken session_id, int index, boolean enabled);

    /**
     * One call of this callback delivers a Boolean, a String and a MediaStreamDevice together as
     * the reply to openDevice.
     */
    interface OpenDevice_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Boolean, String, MediaStreamDevice> {}
    
    void openDevice(int render_frame_id, String device_id, int type, OpenDevice_Response callback);
    
    void getOpenDevice(int request_id, org.chromium.mojo_base.mojom.UnguessableToken session_id, GetOpenDevice_Response callback);
    
    /**
     * Declared after getOpenDevice, which uses it; Java allows member types in any order.
     */
    interface GetOpenDevice_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, GetOpenDeviceResponse> {}

    interface GenerateStream_Response extends org.chromium.mojo.bindings.Callbacks.Callback4<Integer, String, StreamDevices, Boolean> {}
    
    void generateStream(int render_frame_id, StreamControls controls, boolean user_gesture, StreamSelectionInfo audio_stream_selection_info_ptr, GenerateStream_Response callback);

    
    /**
     * These void methods take no callback, so the caller gets no result from them.
     */
    void stopStreamDevice(String device_id);
    
    void cancelRequest(int render_frame_id);

}
