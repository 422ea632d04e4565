/*
 * Wraps the callback for refreshing meeting information. Everything except the reporting step
 * comes from BaseJoinMeetingListenerWrapper. That step sends exception code 12038 when the
 * inherited timeoutChecker reports a timeout.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseJoinMeetingListenerWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import cn.rongcloud.sealmeetinglib.listener.MeetingJoinCallback;

/**
 * 会议信息刷新回调 装饰类
 * 对onSuccess及onError监控超时，超过超时时间即将上报12038，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * JoinMeetingCallback原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class OnRefreshMeetingInfoWrapper extends BaseJoinMeetingListenerWrapper {


    public OnRefreshMeetingInfoWrapper(MeetingJoinCallback stub) {
        super(stub);
    }


    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12038, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

}
