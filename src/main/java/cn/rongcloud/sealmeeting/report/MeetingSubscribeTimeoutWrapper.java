/*
 * Wraps a CancelAwareCallback for subscribing to or unsubscribing from a stream. Everything except
 * the reporting step comes from BaseMeetingSubscribeCallbackWrapper. That step sends exception
 * code 12009 when the inherited timeoutChecker reports a timeout.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseMeetingSubscribeCallbackWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.client.CancelAwareCallback;

/**
 * 收/停流回调 装饰类
 * 对onSuccess及onError监控超时，超过超时时间即将上报12009，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * CancelAwareCallback原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class MeetingSubscribeTimeoutWrapper extends BaseMeetingSubscribeCallbackWrapper {

    public MeetingSubscribeTimeoutWrapper(CancelAwareCallback stub) {
        super(stub);
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12009, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }
}
