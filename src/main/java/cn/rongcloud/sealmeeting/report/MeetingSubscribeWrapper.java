/*
 * Wraps a CancelAwareCallback for audio and video subscription and unsubscription. Everything
 * except the reporting step comes from BaseMeetingSubscribeCallbackWrapper. That step sends
 * exception code 12037 when the inherited timeoutChecker reports a timeout.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseMeetingSubscribeCallbackWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.client.CancelAwareCallback;

/**
 * 音視頻的訂閱和取消訂閱 装饰类
 * 对onSuccess及onError监控超时，超过超时时间即将上报12037，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * CancelAwareCallback原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class MeetingSubscribeWrapper extends BaseMeetingSubscribeCallbackWrapper {

    public MeetingSubscribeWrapper(CancelAwareCallback stub) {
        super(stub);
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12037, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }
}
