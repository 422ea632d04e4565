package app.rtc.camera;

import cn.rongcloud.rtc.engine.RtcEngineImpl;

/**
 * The engine's default camera stream: the video stream tagged "RongCloudRTC" that the local user
 * sends from the camera, beside its small stream ({@link TinyVideoStream}).
 */
public class CameraOutputStream extends VideoOutStreamImpl {

    public CameraOutputStream(String userId) {
        super("RongCloudRTC", userId, RtcEngineImpl.getInstance().getMeid());
    }
}
