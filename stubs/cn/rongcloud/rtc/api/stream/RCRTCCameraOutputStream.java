// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import app.user.VideoFormatInfo;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import render.RenderView;
import video.FrameSink;
import video.VideoProcessor2;
import video.VideoSourceSink;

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

    // Virtual background (segmentation) of the camera picture, and pausing of the normal-size stream.
    // Nothing is captured here, so these only keep the settings.

    /** The segmentation model that virtual backgrounds need. */
    default void setVirtualBackgroundModelPath(String modelPath) {
    }

    /** Turns the virtual background on or off; blur or an image applies only while it is on. */
    default void enableVirtualBackground(boolean enable) {
    }

    default void setBackgroundBlur(boolean blur) {
    }

    default void setBackgroundImage(String imagePath) {
    }

    /** Stops (true) or resumes sending the normal-size stream; the tiny stream goes on. */
    default void pauseBigStream(boolean pause) {
    }

    // The members below are the ones the app's camera wrapper (app.call.camera.CameraOutputStreamWrapper)
    // forwards to. These defaults have no camera behind them: nothing captures, camera requests answer NO_CAMERA_DEVICE,
    // media requests RTC_ENGINE_NOT_AVAILABLE, and queries give the state of a stream that never started.

    default void setTrackListener(RenderView renderView) {
    }

    /** Tells whether the new format was taken; without a capturer none is. */
    default boolean onStateChange(VideoFormatInfo formatInfo) {
        return false;
    }

    default void setVideoFrameListener(VideoProcessor2 processor) {
    }

    default String getCameraId() {
        return "";
    }

    default FrameSink getConfig() {
        return null;
    }

    default String getDescription() {
        return "";
    }

    default void setStreamTag(String tag) {
    }

    default void addTrack(MediaStreamTrack track) {
    }

    default void onEngineReady() {
    }

    default SurfaceTextureHelper getTextureHelper() {
        return null;
    }

    default void setCameraPreview(boolean frontCamera) {
    }

    default void setAudioEnabled(int source, boolean enabled, IRCRTCResultDataCallback<Boolean> callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }

    default int setMirror(boolean mirror) {
        setPreviewMirror(mirror);
        return 0;
    }

    default void setVideoEnabled(int source, boolean enabled, IRCRTCResultDataCallback<Boolean> callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.NO_CAMERA_DEVICE);
        }
    }

    default void setVideoState(int source, boolean enabled, IRCRTCResultDataCallback<Boolean> callback) {
        setVideoEnabled(source, enabled, callback);
    }

    default void refresh(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }

    default void setStatus(FrameSink sink) {
    }

    default void onRemoteEvent(VideoFormatInfo formatInfo) {
    }

    default RCRTCResourceState getMediaState() {
        return getResourceState();
    }

    default boolean isVideoEnabled() {
        return false;
    }

    default void onError(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }

    default long getSsrc() {
        return 0;
    }

    default String getUri() {
        return "";
    }

    default void switchCameraWithId(int cameraId, boolean frontFacing, CameraVideoCapturer.CameraSwitchHandler handler) {
        switchCamera(cameraId, frontFacing, handler);
    }

    default boolean isCapturing() {
        return false;
    }

    default long getBitrate() {
        return 0;
    }

    default void setRoomTag(String roomTag) {
    }

    default int getFrameRate(boolean remote) {
        return 0;
    }

    default void setCameraParams(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.NO_CAMERA_DEVICE);
        }
    }

    default void setCameraCallback(IRCRTCResultDataCallback<Boolean> callback) {
    }

    default void setCameraListener(VideoSourceSink listener) {
    }

    default void setCameraMute(boolean mute) {
    }

    default MediaStreamTrack getVideoTrack() {
        return null;
    }

    default RenderView getRenderer() {
        return null;
    }
}
