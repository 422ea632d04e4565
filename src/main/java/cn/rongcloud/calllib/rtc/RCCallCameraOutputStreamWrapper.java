/*
 * Wraps an RCRTCCameraOutputStream and forwards each camera-stream call to it. Each forwarding
 * method first checks for a null stream; if it is null, the method logs and returns a fixed
 * default such as false, 0, null, an empty string, DISABLED or DEFAULT. The two startCamera
 * overloads and both stopCamera overloads also send a camera-on or camera-off notice through
 * CallSignalManager. That notice goes only to the users of a call session that exists, is not a
 * secret chat and is not a group call. The wrapped stream and the call client are final, set once
 * in the constructor. The session is read from the client each time a notice is built.
 */
package cn.rongcloud.calllib.rtc;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSource;
import cn.rongcloud.rtc.api.callback.RCRTCVideoOutputStreamEventListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCSurfaceTextureHelper;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRect;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.MediaStreamTrack;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RCCallCameraOutputStreamWrapper extends RCCallCameraOutputStream {

    /**
     * Every method checks this stream before touching it. Because the field is final, a wrapper
     * built with null keeps returning defaults for its whole life.
     */
    private final RCRTCCameraOutputStream mCameraOutputStream;
    /**
     * Only reportMediaDowngradeNotice reads it, fetching mCallSession at the moment a notice is
     * built. This field itself is never null-checked, so it must be non-null before any start or
     * stop can send a notice.
     */
    private final RCCallClientImpl mCallClient;

    private final int SUN = 900;
    private RCRTCVideoFrame mVideoFrame;

    /**
     * Neither argument is validated. A null stream is absorbed by the per-method guards.
     */
    public RCCallCameraOutputStreamWrapper(
            RCRTCCameraOutputStream cameraOutputStream, RCCallClientImpl callClient) {
        this.mCameraOutputStream = cameraOutputStream;
        this.mCallClient = callClient;
    }

    /**
     * Builds a JSON signal and sends it asynchronously. For enable=true with session users A and B
     * it produces callId, toUserIds ["A","B"], dialogType 1, action "notice" and extraKeyVal
     * {"cameraOn":1}. Each early return below logs an error and sends nothing.
     */
    private void reportMediaDowngradeNotice(final boolean enable) {
        CallReportUtil.libTask("reportMediaDowngradeNotice", "enable", enable);
        CallSessionImpl callSession = mCallClient.mCallSession;
        // With no active session there is no callId or user list to address, so the notice is
        // dropped.
        if (callSession == null) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). mCallSession is empty");
            return;
        }
        // Secret-chat sessions never receive a camera notice.
        if (callSession.getSecretChat().isSecretChat()) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). isSecretChat");
            return;
        }
        RCCallType callType = mCallClient.mCallSession.getCallType();
        // Group calls are excluded. Only non-group call types go on to send the notice.
        if (callType == RCCallType.GROUP) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). GROUP");
            return;
        }
        JSONObject signal = new JSONObject();
        final String callId = mCallClient.mCallSession.getCallId();
        try {
            // org.json's putOpt leaves the key out when the value is null, so a null callId just
            // omits the field.
            signal.putOpt("callId", callId);
            List<RCCallUser> callUsers = mCallClient.mCallSession.getCallUsers();
            JSONArray toUserId = new JSONArray();
            // Null entries in the user list are skipped. Every other user's id is added in list
            // order.
            for (int i = 0; i < callUsers.size(); i++) {
                RCCallUser rcCallUser = callUsers.get(i);
                if (rcCallUser != null) {
                    toUserId.put(rcCallUser.getUserId());
                }
            }
            signal.putOpt("toUserIds", toUserId);
            // dialogType: 1.单聊
            signal.putOpt("dialogType", 1);
            signal.putOpt("action", "notice");
            JSONObject extraKeyVal = new JSONObject();
            // Maps the boolean to 1 when the camera is enabled and 0 when it is disabled.
            extraKeyVal.putOpt("cameraOn", enable ? 1 : 0);
            signal.put("extraKeyVal", extraKeyVal);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "desc", "reportMediaDowngradeNotice(). " + e);
        }

        final String signalInfo = signal.toString();
        if (TextUtils.isEmpty(signalInfo)) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). signalInfo is empty");
            return;
        }
        // The seqId is generated once and captured by the callback, so a retry after failure
        // reuses the same seqId, callId and payload.
        final String seqId = CallUtils.randomUUID();
        // Returns at once; the outcome arrives later on the callback. On success only a log entry
        // is written. On failure the error code is logged and the same request is handed to the
        // retry helper with no callback.
        CallSignalManager.getInstance().switchMediaType(seqId, callId, signalInfo, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("reportMediaDowngradeNotice", "enable", enable);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("reportMediaDowngradeNotice",
                        "code|enable", errorCode.getValue(), enable);
                CallUtils.retrySwitchMediaType(seqId, callId, signalInfo, "reportMediaDowngradeNotice", null);
            }
        });
    }

    @Override
    public boolean enableCameraTorch(boolean enable) {
        // Returns false without a stream, the same value as an unsupported or rejected torch
        // request.
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.enableCameraTorch(enable);
    }

    @Override
    public void enableTinyStream(boolean enable) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.enableTinyStream(enable);
    }

    @Override
    public float getCameraMaxZoomFactor() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return 0;
        }
        return mCameraOutputStream.getCameraMaxZoomFactor();
    }

    @Override
    public RCRTCMediaType getMediaType() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getMediaType();
    }

    /**
     * A missing stream reports DISABLED rather than null, so callers can compare the state without
     * a null check.
     */
    @Override
    public RCRTCResourceState getResourceState() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return RCRTCResourceState.DISABLED;
        }
        return mCameraOutputStream.getResourceState();
    }

    @Override
    public long getSsrc() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return 0;
        }
        return mCameraOutputStream.getSsrc();
    }

    /**
     * Returns an empty string, not null, when there is no stream. getTag, getUri and getUserId
     * follow the same rule.
     */
    @Override
    public String getStreamId() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";
        }
        return mCameraOutputStream.getStreamId();
    }

    @Override
    public String getTag() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";
        }
        return mCameraOutputStream.getTag();
    }

    @Override
    public RCRTCSurfaceTextureHelper getTextureHelper() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getTextureHelper();
    }

    @Override
    public RCRTCVideoStreamConfig getTinyVideoConfig() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getTinyVideoConfig();
    }

    @Override
    public MediaStreamTrack getTrack() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getTrack();
    }

    /**
     * Without a stream the type falls back to DEFAULT.
     */
    @Override
    public RCRTCStream.RCRTCType getType() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return RCRTCStream.RCRTCType.DEFAULT;
        }
        return mCameraOutputStream.getType();
    }

    @Override
    public String getUri() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";
        }
        return mCameraOutputStream.getUri();
    }

    @Override
    public String getUserId() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";
        }
        return mCameraOutputStream.getUserId();
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getVideoConfig();
    }

    @Override
    public RCRTCBaseView getVideoView() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getVideoView();
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isCameraExposurePositionSupported();
    }

    @Override
    public boolean isCameraFocusSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isCameraFocusSupported();
    }

    @Override
    public boolean isCameraTorchSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isCameraTorchSupported();
    }

    @Override
    public boolean isCameraZoomSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isCameraZoomSupported();
    }

    @Override
    public boolean isCapturing() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isCapturing();
    }

    @Override
    public boolean isEncoderMirror() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isEncoderMirror();
    }

    @Override
    public boolean isFrontCamera() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isFrontCamera();
    }

    @Override
    public boolean isLive() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isLive();
    }

    @Override
    public boolean isMute() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isMute();
    }

    @Override
    public boolean isPreviewMirror() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.isPreviewMirror();
    }

    /**
     * Forwards the caller's callback unchanged, so no camera notice is sent, unlike startCamera.
     * When the stream is null the callback is never invoked.
     */
    @Override
    public void justStartCamera(
            int width, boolean mirror, IRCRTCResultDataCallback<Boolean> callback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.justStartCamera(width, mirror, callback);
    }

    @Override
    public void justStopCamera(IRCRTCResultCallback callback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.justStopCamera(callback);
    }

    /**
     * Muting changes only the local stream and sends no camera notice.
     */
    @Override
    public void mute(boolean mute) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.mute(mute);
    }

    @Override
    public void notifyCameraStatus(boolean active) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.notifyCameraStatus(active);
    }

    @Override
    public void setCameraDisplayOrientation(int orientation) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setCameraDisplayOrientation(orientation);
    }

    @Override
    public boolean setCameraExposurePositionInPreview(float x, float y) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCameraExposurePositionInPreview(x, y);
    }

    @Override
    public boolean setCameraFocusPositionInPreview(float x, float y) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCameraFocusPositionInPreview(x, y);
    }

    @Override
    public boolean setCameraZoomFactor(float zoomFactor) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCameraZoomFactor(zoomFactor);
    }

    @Override
    public boolean setCustomizedCameraParameter(Map<String, String> parameters) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCustomizedCameraParameter(parameters);
    }

    @Override
    public void setEncoderMirror(boolean mirror) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setEncoderMirror(mirror);
    }

    @Override
    public void setFrameOrientation(int orientation) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setFrameOrientation(orientation);
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setPreviewMirror(mirror);
    }

    @Override
    public void setSource(IRCRTCVideoSource source) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setSource(source);
    }

    @Override
    public boolean setTinyVideoConfig(RCRTCVideoStreamConfig config) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setTinyVideoConfig(config);
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setTrack(track);
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig videoConfig) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setVideoConfig(videoConfig);
    }

    /**
     * Logs the listener before the null-stream check, so the call is recorded even when nothing is
     * forwarded. Both branches pass the argument through, so null clears the listener on the
     * wrapped stream.
     */
    @Override
    public void setVideoFrameListener(final IRCRTCVideoOutputFrameListener videoFrameListener) {
        CallReportUtil.libStatus("setVideoFrameListener",
                 "setVideoFrameListener", videoFrameListener);
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        if (videoFrameListener == null) {
            mCameraOutputStream.setVideoFrameListener(null);
        } else {
            mCameraOutputStream.setVideoFrameListener(videoFrameListener);
        }

    }

    @Override
    public void setVideoView(RCRTCBaseView videoView) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setVideoView(videoView);
    }

    @Override
    public boolean setWatermark(Bitmap bitmap, RCRTCRect watermarkArea) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setWatermark(bitmap, watermarkArea);
    }

    /**
     * Replaces the caller's callback with one that first relays the result and then sends the
     * cameraOn=1 notice. Failure relays the error and sends no notice. A null cameraCallback is
     * allowed, and the notice is still sent on success.
     */
    @Override
    public void startCamera(final IRCRTCResultDataCallback<Boolean> cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean iRTCResult) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(iRTCResult);
                }
                reportMediaDowngradeNotice(true);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * The cameraOn=0 notice is sent immediately after the stop request is issued, without waiting
     * for the stop to finish.
     */
    @Override
    public void stopCamera() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.stopCamera();
        reportMediaDowngradeNotice(false);
    }

    /**
     * Switching cameras keeps the camera running, so no notice is sent.
     */
    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler switchHandler) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.switchCamera(switchHandler);
    }


    @Override
    public RCRTCVideoOutputStreamEventListener getStreamEventListener() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getStreamEventListener();
    }

    @Override
    public void setStreamEventListener(RCRTCVideoOutputStreamEventListener streamEventListener) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setStreamEventListener(streamEventListener);
    }

    /**
     * Like the width and mirror overload, this bypasses the notice. A null stream means the
     * callback never fires.
     */
    @Override
    public void justStartCamera(final IRCRTCResultDataCallback<Boolean> callback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.justStartCamera(callback);
    }

    /**
     * Same flow as startCamera(callback): relay the result first, then send the cameraOn=1 notice
     * only on success.
     */
    @Override
    public void startCamera(int width, boolean mirror, final IRCRTCResultDataCallback<Boolean> cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.startCamera(width, mirror, new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean iRTCResult) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(iRTCResult);
                }
                reportMediaDowngradeNotice(true);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void switchCamera(int width, boolean mirror, CameraVideoCapturer.CameraSwitchHandler switchHandler) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.switchCamera(width, mirror, switchHandler);
    }

    /**
     * The notice is sent right after the stop is issued, whatever the callback later reports.
     */
    @Override
    public void stopCamera(IRCRTCResultCallback callback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.stopCamera(callback);
        reportMediaDowngradeNotice(false);
    }

    /**
     * Logs an error on every call that finds a null stream, so a wrapper without a stream writes
     * one log entry per API call.
     */
    private boolean checkRtcCameraOutputStreamIsEmpty(RCRTCCameraOutputStream rtcCameraOutputStream) {
        if (rtcCameraOutputStream == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "RCRTCCameraOutputStream is empty");
            return true;
        }
        return false;
    }


    /**
     * Prints the wrapped stream using its own toString, or "null" when it is absent.
     */
    @Override
    public String toString() {
        return "RCCallCameraOutputStreamWrapper{" +
                "CameraOutputStream=" + mCameraOutputStream +
                '}';
    }
}
