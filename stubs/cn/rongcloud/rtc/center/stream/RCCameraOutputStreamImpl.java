// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import video.FrameSink;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import com.meicam.effect.sdk.NvsEffectSdkContext;

/**
 * The default video stream. Its settings are kept; its camera is a phone's two, numbered as Android numbers
 * them (0 faces back, 1 front): it starts, stops and switches, and sends no frames.
 */
public class RCCameraOutputStreamImpl implements RCRTCCameraOutputStream {
    private static final int BACK = 0;
    private static final int FRONT = 1;
    private final String userId;
    private final String streamId;
    private final String tag;
    private RCRTCVideoStreamConfig videoConfig = RCRTCVideoStreamConfig.Builder.create().build();
    private RCRTCVideoStreamConfig tinyVideoConfig;
    private boolean tinyStreamEnabled = true;
    private boolean encoderMirror;
    private boolean previewMirror = true;
    private int displayOrientation;
    private int frameOrientation;
    private RCRTCVideoView videoView;
    private FrameSink frameSink;
    private boolean muted;
    private String modelPath;
    private boolean virtualBackground;
    private boolean backgroundBlur;
    private String backgroundImage;
    private boolean bigStreamPaused;
    private int cameraId = FRONT;
    private boolean started;

    public RCCameraOutputStreamImpl(String userId, String tag) {
        this.userId = userId;
        this.streamId = userId + "_video";
        this.tag = tag;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return RCRTCMediaType.VIDEO;
    }

    @Override
    public RCRTCResourceState getResourceState() {
        return RCRTCResourceState.DISABLED;
    }

    @Override
    public RCRTCType getType() {
        return RCRTCType.DEFAULT;
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        return videoConfig;
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        this.videoConfig = config;
    }

    /** The camera starts at once, on the camera chosen last (at first the front one); it sends no frames. */
    @Override
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        startCamera(cameraId, false, callback);
    }

    @Override
    public void startCamera(int cameraId, boolean reopen, IRCRTCResultDataCallback<Boolean> callback) {
        if (cameraId != BACK && cameraId != FRONT) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.NO_CAMERA_DEVICE);
            }
            return;
        }
        this.cameraId = cameraId;
        this.started = true;
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** The start the app's camera wrapper forwards (its camera, 1 front or 0 back): as startCamera. */
    @Override
    public void setAudioEnabled(int source, boolean enabled, IRCRTCResultDataCallback<Boolean> callback) {
        startCamera(source, enabled, callback);
    }

    /** The stop the app's camera wrapper forwards: as stopCamera. */
    @Override
    public void onError(IRCRTCResultCallback callback) {
        stopCamera(callback);
    }

    @Override
    public void stopCamera(IRCRTCResultCallback callback) {
        this.started = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** To the other camera. */
    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        switchCamera(cameraId == FRONT ? BACK : FRONT, false, handler);
    }

    /** A camera chosen while stopped is the one the next start opens. */
    @Override
    public void switchCamera(int cameraId, boolean reset, CameraVideoCapturer.CameraSwitchHandler handler) {
        if (cameraId != BACK && cameraId != FRONT) {
            if (handler != null) {
                handler.onCameraSwitchError(RTCErrorCode.NO_CAMERA_DEVICE.getReason());
            }
            return;
        }
        this.cameraId = cameraId;
        if (handler != null) {
            handler.onCameraSwitchDone(isFrontCamera());
        }
    }

    @Override
    public boolean isCapturing() {
        return started;
    }

    @Override
    public boolean isFrontCamera() {
        return cameraId == FRONT;
    }

    @Override
    public boolean isEncoderMirror() {
        return encoderMirror;
    }

    @Override
    public void setEncoderMirror(boolean mirror) {
        this.encoderMirror = mirror;
    }

    @Override
    public boolean isPreviewMirror() {
        return previewMirror;
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        this.previewMirror = mirror;
    }

    @Override
    public void setCameraDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;
    }

    @Override
    public void setFrameOrientation(int orientation) {
        this.frameOrientation = orientation;
    }

    @Override
    public boolean setTinyVideoConfig(RCRTCVideoStreamConfig config) {
        this.tinyVideoConfig = config;
        return true;
    }

    @Override
    public void enableTinyStream(boolean enable) {
        this.tinyStreamEnabled = enable;
    }

    @Override
    public void setVideoView(RCRTCVideoView view) {
        this.videoView = view;
    }

    @Override
    public void setFrameSink(FrameSink sink) {
        this.frameSink = sink;
    }

    /** No frames are sent here, so the stream stays DISABLED either way; the choice is kept. */
    @Override
    public void mute(boolean mute) {
        this.muted = mute;
    }

    @Override
    public void setVirtualBackgroundModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    /**
     * As the SDK's virtual background handle does, the Meishe effect SDK is started with its licence
     * first; when the licence is refused, the virtual background stays off.
     */
    @Override
    public void enableVirtualBackground(boolean enable) {
        NvsEffectSdkContext effects = enable ? NvsEffectSdkContext.init(
                RtcEngineImpl.getInstance().getContext(), "assets:/ms_for_virtualbackground.lic", 0) : null;
        this.virtualBackground = effects != null && effects.isSdkAuthorised();
    }

    @Override
    public void setBackgroundBlur(boolean blur) {
        this.backgroundBlur = blur;
    }

    @Override
    public void setBackgroundImage(String imagePath) {
        this.backgroundImage = imagePath;
    }

    @Override
    public void pauseBigStream(boolean pause) {
        this.bigStreamPaused = pause;
    }
}
