/*
 * Takes the engine's default microphone stream, and wraps its default video stream together with
 * the call manager in a CameraOutputStreamWrapper, both once at construction. Each getter logs the
 * access and returns that same instance every time.
 */
package app.call4;

import app.call.camera.CameraOutputStreamWrapper;
import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import call.model.CallEventHandler;
import call.model.CallStateHolder;

public class LocalAudioVideoStreams extends CallStateHolder {

    public final RCRTCMicOutputStream micOutputStream;
    public final CallEventHandler cameraOutputStream;

    public LocalAudioVideoStreams(CallManagerImpl callManager) {
        micOutputStream =
                RtcEngineWrapper.getInstance().getDefaultAudioStream2();

        cameraOutputStream = new CameraOutputStreamWrapper(
                RtcEngineWrapper.getInstance().getDefaultVideoStream2(),
                callManager);

        CallLog.logLocalSuccess("createLocalAudioVideoStream",
                "RCCallCameraOutputStream|RCRTCMicOutputStream",
                cameraOutputStream, micOutputStream);
    }

    /**
     * Returns the camera wrapper built in the constructor as the event handler.
     */
    @Override
    public CallEventHandler getEventHandler() {
        CallLog.logLocalSuccess("createLocalAudioVideoStream",
                "getCameraOutputStream",
                cameraOutputStream);

        return cameraOutputStream;
    }

    /**
     * Overrides getCallTimer with the microphone stream as its result type, so callers get the
     * stored mic stream from it.
     */
    @Override
    public RCRTCMicOutputStream getCallTimer() {
        CallLog.logLocalSuccess("createLocalAudioVideoStream",
                "getMicOutputStream ", micOutputStream);

        return micOutputStream;
    }
}
