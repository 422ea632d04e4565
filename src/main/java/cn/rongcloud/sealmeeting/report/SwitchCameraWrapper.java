/*
 * Wraps a CameraVideoCapturer.CameraSwitchHandler so that the result of a camera switch still
 * reaches the caller, and a slow switch is reported under EXCEPTION_CODE_12046. The caller sets
 * the limit with timeout(...) and starts tracking with init(), and both return this for chaining.
 * Both the done and the error callbacks forward first and then run the check.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

/**
 * @description: 监听RTC 切换摄像头回调
 */
public class SwitchCameraWrapper implements CameraVideoCapturer.CameraSwitchHandler {

    private TimeoutChecker timeoutChecker;

    private CameraVideoCapturer.CameraSwitchHandler stub;

    public SwitchCameraWrapper(CameraVideoCapturer.CameraSwitchHandler stub) {
        timeoutChecker = new TimeoutChecker();
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12046,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }


    public SwitchCameraWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        // If stub is null, the switch result is neither forwarded nor checked for a timeout.
        if (stub != null) {
            stub.onCameraSwitchDone(isFrontCamera);
            reportTimeout();
        }
    }

    @Override
    public void onCameraSwitchError(String s) {
        // The error path reports exactly as the done path does. The outcome does not affect
        // whether a report is sent; only checkTimeout decides.
        if (stub != null) {
            stub.onCameraSwitchError(s);
            reportTimeout();
        }
    }

    public SwitchCameraWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
