/*
 * Wraps an IRCRTCResultCallback through BaseIRCRTCResultWrapper, which holds the stub and
 * timeoutChecker, for publishing a share-screen stream. The only local behaviour is reportTimeout.
 * It reports EXCEPTION_CODE_12052 with the duration, and only when checkTimeout returns true.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseIRCRTCResultWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

/**
 * @description: 监听RTC 发布共享流回调
 */
public class PublishShareScreenStramWrapper extends BaseIRCRTCResultWrapper {
    public PublishShareScreenStramWrapper(IRCRTCResultCallback stub) {
        super(stub);
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12052,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }
}
