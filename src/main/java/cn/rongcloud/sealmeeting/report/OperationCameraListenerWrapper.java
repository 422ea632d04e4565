/*
 * Wraps an RtcClient.CameraOperationListener through BaseCameraListenerWrapper, which holds the
 * stub and the inherited timeoutChecker. This subclass only chooses EXCEPTION_CODE_12041 as the
 * code reported when checkTimeout returns true, together with the measured duration.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseCameraListenerWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

/**
 * @description:  监听RTC camera操作回调
 */
public class OperationCameraListenerWrapper extends BaseCameraListenerWrapper{
    public OperationCameraListenerWrapper(RtcClient.CameraOperationListener stub) {
        super(stub);
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12041,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }
}
