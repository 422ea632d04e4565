// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

public interface RCRTCCameraOutputStream extends RCRTCVideoOutputStream {
    void startCamera(IRCRTCResultDataCallback<Boolean> callback);

    void startCamera(int cameraId, boolean reopen, IRCRTCResultDataCallback<Boolean> callback);

    void stopCamera(IRCRTCResultCallback callback);

    void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler);

    void switchCamera(int cameraId, boolean reset, CameraVideoCapturer.CameraSwitchHandler handler);

    boolean isFrontCamera();

    boolean isEncoderMirror();

    void setEncoderMirror(boolean mirror);

    boolean isPreviewMirror();

    void setPreviewMirror(boolean mirror);

    void setCameraDisplayOrientation(int orientation);

    void setFrameOrientation(int orientation);

    boolean setTinyVideoConfig(RCRTCVideoStreamConfig config);

    void enableTinyStream(boolean enable);
}
