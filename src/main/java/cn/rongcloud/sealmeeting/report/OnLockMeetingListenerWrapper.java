/*
 * Wraps a request result listener for locking or unlocking a meeting. Success and error handling
 * come from BaseRequestWrapper. This class supplies only the reporting step, which sends exception
 * code 12025 when the inherited timeoutChecker reports a timeout.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseRequestWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;


/**
 * 会议锁定/解锁
 * RequestResultListener 装饰类
 * 对onSuccess及onError监控超时，超过超时时间即将上报12025，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * RequestCallback原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class OnLockMeetingListenerWrapper extends BaseRequestWrapper implements RequestResultListener {

    public OnLockMeetingListenerWrapper(RequestResultListener stub) {
        super(stub);
    }

    @Override
    public void onError(int i, String s) {
        // Forwards the error code and message to the base implementation as received.
        super.onError(i, s);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12025, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

}
