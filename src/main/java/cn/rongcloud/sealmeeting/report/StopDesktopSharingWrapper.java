/*
 * Implements DesktopSharingListener around a RequestResultListener for stopping screen sharing.
 * BaseRequestWrapper forwards the results, and slow replies are reported under
 * EXCEPTION_CODE_12049. onError and onSuccess only call super, so reportTimeout is where this
 * class differs from its siblings.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseRequestWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import cn.rongcloud.sealmeetinglib.listener.DesktopSharingListener;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;

/**
 * @description: 监听RTC 关闭屏幕共享操作回调
 */
public class StopDesktopSharingWrapper extends BaseRequestWrapper implements DesktopSharingListener {

    /**
     * The base class supplies the inherited timeout checker and decides what is forwarded to the
     * RequestResultListener.
     */
    public StopDesktopSharingWrapper(RequestResultListener stub) {
        super(stub);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode,errorMsg);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
    }

    @Override
    public void reportTimeout() {
        // This reports only when checkTimeout returns true, and it appends the duration from
        // getTimeoutDuration.
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12049,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }
}
