/*
 * Wraps an IRCRTCResultCallback through BaseIRCRTCResultWrapper, which keeps the stub and
 * timeoutChecker, for unpublishing a share stream. Its only local behaviour is reportTimeout,
 * which sends EXCEPTION_CODE_12047 with the duration when checkTimeout returns true.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseIRCRTCResultWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

/**
 * @description:  监听RTC 取消发布共享流回调
 */
public class StopShareRCRTResultWrapper  extends BaseIRCRTCResultWrapper{
    public StopShareRCRTResultWrapper(IRCRTCResultCallback stub) {
        super(stub);
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12047,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }
}
