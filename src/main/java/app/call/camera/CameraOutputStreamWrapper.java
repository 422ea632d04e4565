/*
 * Wraps a camera output stream for the call layer. Most overrides first check the wrapped stream
 * with isOutputStreamEmpty, which logs when it is null, and then forward to the stream's method of
 * the same name. With no stream they return a neutral default instead, such as false, 0, an empty
 * string, null or DISABLED. A few overrides ignore the stream and return fixed values. After
 * onEngineReady, after onError and after setAudioEnabled succeeds, the wrapper sends a
 * camera-state notice to the remote users of the current call session through
 * reportMediaDowngrade, which reads the session from callContext.
 */
package app.call.camera;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import android.text.TextUtils;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import app.callback2.ValueListener;
import app.user.VideoFormatInfo;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

import call.model.CallErrorCode;
import call.model.CallEventHandler;
import call.model.CallSnapshot;
import call.model.ConversationType;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;

import video.FrameSink;
import video.VideoProcessor2;
import video.VideoSourceSink;
import render.RenderView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraOutputStreamWrapper extends CallEventHandler {
    /**
     * The wrapped stream. It is final, so every null check gives the same answer for the wrapper's
     * whole life, and a wrapper built with null answers every call with its default.
     */
    public final RCRTCCameraOutputStream outputStream;
    /**
     * Supplies currentCallSession to reportMediaDowngrade, which dereferences it directly, so it
     * must be non-null whenever that method runs.
     */
    public final CallManagerImpl callContext;
    public final int timeout = 15 * 60;

    public CameraOutputStreamWrapper(RCRTCCameraOutputStream outputStream, CallManagerImpl callContext) {
        this.outputStream = outputStream;
        this.callContext = callContext;
    }

    @Override
    public void setTrackListener(RenderView rendererView) {
        // As in the other forwarding methods, a null stream makes this a logged no-op.
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setTrackListener(rendererView);
    }

    @Override
    public boolean onStateChange(VideoFormatInfo frameListener) {
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }
        return outputStream.onStateChange(frameListener);
    }

    @Override
    public void setVideoFrameListener(VideoProcessor2 frameListener) {

        // This log entry is written before the null check, so it appears even when no stream is
        // wrapped.
        CallLog.logLocalSuccess("setVideoFrameListener", "setVideoFrameListener", frameListener);
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        // A null listener is passed on as null, which detaches any frame listener from the stream.
        if (frameListener == null) {
            outputStream.setVideoFrameListener(null);
            return;
        }

        outputStream.setVideoFrameListener(frameListener);
    }

    @Override
    public String getCameraId() {
        // With no stream this returns an empty string rather than null, so callers can use the
        // result without a null check.
        if (isOutputStreamEmpty(outputStream)) {
            return "";
        }
        return outputStream.getCameraId();
    }

    /**
     * 判断输出流是否为空
     *
     * @return true : 为空
     */
    public final boolean isOutputStreamEmpty(RCRTCCameraOutputStream accent) {
        if (accent == null) {
            CallLog.logLocalError("CallProcessLog", "desc", "RCRTCCameraOutputStream is empty");
            return true;
        }
        return false;
    }

    @Override
    public FrameSink getConfig() {
        if (isOutputStreamEmpty(outputStream)) {
            return null;
        }
        return outputStream.getConfig();
    }

    /**
     * Returns null without consulting the stream.
     */
    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Ignores the tag, so getTag still returns the wrapped stream's own value.
     */
    @Override
    public void setStreamTag(String tag) {
        return;
    }

    @Override
    public void addTrack(MediaStreamTrack track) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.addTrack(track);
    }

    @Override
    public void onEngineReady() {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        // The stream handles the ready event before the notice is sent. The notice reports the
        // camera as off (cameraOn 0) and is skipped entirely when no stream is wrapped.
        outputStream.onEngineReady();
        reportMediaDowngrade(false);
    }

    @Override
    public SurfaceTextureHelper getTextureHelper() {
        if (isOutputStreamEmpty(outputStream)) {
            return null;
        }
        return outputStream.getTextureHelper();
    }

    @Override
    public void setCameraPreview(boolean frontCamera) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setCameraPreview(frontCamera);
    }

    @Override
    public void setAudioEnabled(int source, boolean v, IRCRTCResultDataCallback<Boolean> callback) {
        // With no stream the callback is never called, so the caller receives neither success nor
        // failure.
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        // The caller's callback is wrapped so that a notice can follow success. A null callback is
        // allowed on both paths.
        outputStream.setAudioEnabled(source, v, new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onFailed(RTCErrorCode p0) {
                IRCRTCResultDataCallback<Boolean> cb = callback;
                if (cb != null) {
                    cb.onFailed(p0);
                }
            }

            @Override
            public void onSuccess(Boolean p0) {
                if (callback != null) {
                    callback.onSuccess(p0);
                }
                // Sent after the caller has been told, and always with cameraOn 1 whatever value v
                // requested.
                reportMediaDowngrade(true);
            }
        });
    }

    /**
     * Returns 0 and leaves mirroring unchanged; mirroring is set through setEncoderMirror and
     * setPreviewMirror instead.
     */
    @Override
    public int setMirror(boolean b) {
        return 0;
    }

    @Override
    public void setVideoEnabled(int source, boolean enabled, IRCRTCResultDataCallback<Boolean> callback) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        // The callback goes to the stream directly, so unlike setAudioEnabled this sends no
        // notice.
        outputStream.setVideoEnabled(source, enabled, callback);
    }

    /**
     * Builds a JSON notice and sends it through GroupCallSignalApi.sendHeartbeat. It stops early
     * with a log entry when there is no current session, when the session state is a secret chat,
     * or when the session's getLocalUser() equals ConversationType.GROUP. Example: open true with
     * two remote snapshots yields callId, toUserIds holding their two getCallId() values,
     * dialogType 1, action "notice" and extraKeyVal {"cameraOn":1}.
     */
    public final void reportMediaDowngrade(boolean open) {

        CallLog.logLocalTrace("reportMediaDowngradeNotice", "enable", open);

        CallSessionImpl session = callContext.currentCallSession;
        if (session == null) {
            CallLog.logLocalError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). mCallSession is empty");
            return;
        }

        if (session.getState().isSecretChat()) {
            CallLog.logLocalError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). isSecretChat");
            return;
        }

        if (callContext.currentCallSession.getLocalUser() == ConversationType.GROUP) {
            CallLog.logLocalError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). GROUP");
            return;
        }

        JSONObject signal = new JSONObject();
        // callId is read before the try block so the send call and the failure callback can use it
        // too.
        String callId = callContext.currentCallSession.getCallId();
        try {
            signal.putOpt("callId", callId);

            List<CallSnapshot> list = callContext.currentCallSession.getRemoteUsers();
            JSONArray array = new JSONArray();
            // Null entries are skipped, so toUserIds can be shorter than the remote list, and an
            // empty list still yields an empty array.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    array.put(list.get(i).getCallId());
                }
            }
            signal.putOpt("toUserIds", array);
            signal.putOpt("dialogType", 1);
            signal.putOpt("action", "notice");

            JSONObject js = new JSONObject();
            int cameraOn = open ? 1 : 0;
            js.putOpt("cameraOn", cameraOn);
            signal.put("extraKeyVal", js);
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("reportMediaDowngradeNotice", "desc", "desc", "reportMediaDowngradeNotice(). " + e);
        }

        String signalInfo = signal.toString();
        if (TextUtils.isEmpty(signalInfo)) {
            CallLog.logLocalError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice(). signalInfo is empty");
            return;
        }

        // One uuid per notice, shared by the send call and the failure path so that both refer to
        // the same message.
        final String uuid = CallUtils.generateUuid();

        GroupCallSignalApi.getInstance().sendHeartbeat(uuid, callId, signalInfo,
                new ValueListener<String>() {
                    @Override
                    public void onResult(CallErrorCode callErrorCode) {
                        // On failure the error code and the requested state are logged, and the
                        // same uuid, callId and payload are handed to CallUtils.postPublishTask.
                        CallLog.logLocalError("reportMediaDowngradeNotice", "code|enable", callErrorCode.getValue(), open);
                        CallUtils.postPublishTask(uuid, callId, signalInfo, "reportMediaDowngradeNotice", null);
                    }

                    @Override
                    public void onData(String s) {
                        // Success only writes a report entry; the returned string is not read.
                        CallLog.logLocalReport("reportMediaDowngradeNotice", "enable", open);
                    }
                });
    }

    @Override
    public void setStatus(FrameSink p0) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.setStatus(p0);
    }

    @Override
    public void onRemoteEvent(VideoFormatInfo p0) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.onRemoteEvent(p0);
    }

    @Override
    public RCRTCResourceState getMediaState() {
        if (isOutputStreamEmpty(outputStream)) {
            // DISABLED is the fallback when no stream is wrapped; getResourceState uses the same
            // fallback.
            return RCRTCResourceState.DISABLED;
        }

        return outputStream.getMediaState();
    }

    @Override
    public boolean isVideoEnabled() {
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }

        return outputStream.isVideoEnabled();
    }

    @Override
    public void onError(IRCRTCResultCallback p0) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        // The stream handles the error first, then a notice with cameraOn 0 is sent.
        outputStream.onError(p0);
        reportMediaDowngrade(false);
    }

    @Override
    public RCRTCMediaType getMediaType() {
        if (isOutputStreamEmpty(outputStream)) {
            return null;
        }

        return outputStream.getMediaType();
    }

    @Override
    public long getSsrc() {
        if (isOutputStreamEmpty(outputStream)) {
            // An SSRC of 0 is returned when no stream is wrapped.
            return 0;
        }

        return outputStream.getSsrc();
    }

    @Override
    public String getStreamId() {
        if (isOutputStreamEmpty(outputStream)) {
            // This method, getTag, getUri and getUserId all return an empty string, not null, when
            // no stream is wrapped.
            return "";
        }

        return outputStream.getStreamId();
    }

    @Override
    public String getTag() {
        if (isOutputStreamEmpty(outputStream)) {
            return "";
        }

        return outputStream.getTag();
    }

    @Override
    public String getUri() {
        if (isOutputStreamEmpty(outputStream)) {
            return "";
        }

        return outputStream.getUri();
    }

    @Override
    public String getUserId() {
        if (isOutputStreamEmpty(outputStream)) {
            return "";
        }

        return outputStream.getUserId();
    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler switchHandler) {

        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.switchCamera(switchHandler);
    }

    @Override
    public void switchCameraWithId(int cameraId, boolean frontFacing, CameraVideoCapturer.CameraSwitchHandler p2) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.switchCameraWithId(cameraId, frontFacing, p2);
    }

    @Override
    public boolean isCapturing() {
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }

        return outputStream.isCapturing();
    }

    @Override
    public long getBitrate() {
        // Fixed at 0, and getFrameRate likewise returns 0 whether remote is true or false.
        return 0;
    }

    @Override
    public void setRoomTag(String roomTag) {
        // Ignores the room tag.
        return;
    }

    @Override
    public int getFrameRate(boolean remote) {
        return 0;
    }

    @Override
    public void setCameraParams(IRCRTCResultCallback p0) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setCameraParams(p0);
    }

    @Override
    public void setCameraCallback(IRCRTCResultDataCallback<Boolean> callback) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.setCameraCallback(callback);
    }

    @Override
    public void setCameraListener(VideoSourceSink videoListener) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.setCameraListener(videoListener);
    }

    @Override
    public String toString() {
        // Includes the wrapped stream's own toString, which appears as "null" when no stream is
        // wrapped.
        return "RCCallCameraOutputStreamWrapper{" +
                "CameraOutputStream=" + outputStream +
                '}';
    }

    @Override
    public void setCameraMute(boolean mute) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }

        outputStream.setCameraMute(mute);
    }

    @Override
    public MediaStreamTrack getVideoTrack() {
        if (isOutputStreamEmpty(outputStream)) {
            return null;
        }

        return outputStream.getVideoTrack();
    }

    @Override
    public RenderView getRenderer() {
        if (isOutputStreamEmpty(outputStream)) {
            return null;
        }

        return outputStream.getRenderer();
    }

    @Override
    public RCRTCResourceState getResourceState() {
        if (isOutputStreamEmpty(outputStream)) {
            return RCRTCResourceState.DISABLED;
        }
        return outputStream.getResourceState();
    }

    @Override
    public RCRTCType getType() {
        if (isOutputStreamEmpty(outputStream)) {
            // DEFAULT is the type reported when no stream is wrapped.
            return RCRTCType.DEFAULT;
        }
        return outputStream.getType();
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        if (isOutputStreamEmpty(outputStream)) {
            return null;
        }
        return outputStream.getVideoConfig();
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setVideoConfig(config);
    }

    @Override
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        // Both startCamera overloads and stopCamera pass the caller's callback straight through,
        // and with no stream that callback is never called.
        outputStream.startCamera(callback);
    }

    @Override
    public void startCamera(int cameraId, boolean reopen, IRCRTCResultDataCallback<Boolean> callback) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.startCamera(cameraId, reopen, callback);
    }

    @Override
    public void stopCamera(IRCRTCResultCallback callback) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.stopCamera(callback);
    }

    @Override
    public void switchCamera(int cameraId, boolean reset, CameraVideoCapturer.CameraSwitchHandler handler) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.switchCamera(cameraId, reset, handler);
    }

    @Override
    public boolean isFrontCamera() {
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }
        return outputStream.isFrontCamera();
    }

    @Override
    public boolean isEncoderMirror() {
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }
        return outputStream.isEncoderMirror();
    }

    @Override
    public void setEncoderMirror(boolean mirror) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setEncoderMirror(mirror);
    }

    @Override
    public boolean isPreviewMirror() {
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }
        return outputStream.isPreviewMirror();
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setPreviewMirror(mirror);
    }

    @Override
    public void setCameraDisplayOrientation(int orientation) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        // The orientation is passed on as given; no range is enforced here, and
        // setFrameOrientation does the same.
        outputStream.setCameraDisplayOrientation(orientation);
    }

    @Override
    public void setFrameOrientation(int orientation) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        outputStream.setFrameOrientation(orientation);
    }

    @Override
    public boolean setTinyVideoConfig(RCRTCVideoStreamConfig config) {
        // False covers both a missing stream and a config the stream rejects, so false alone does
        // not tell the two apart.
        if (isOutputStreamEmpty(outputStream)) {
            return false;
        }
        return outputStream.setTinyVideoConfig(config);
    }

    @Override
    public void enableTinyStream(boolean enable) {
        if (isOutputStreamEmpty(outputStream)) {
            return;
        }
        // The wrapped stream decides how to apply the flag; with no stream the call is a logged
        // no-op.
        outputStream.enableTinyStream(enable);
    }
}
